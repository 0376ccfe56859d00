// Stand-in for the Giphy SDK's grid recycler (the SDK is not served here): a plain RecyclerView,
// which app/GridViewBinding binds as the grid's list (layout gph_grid_view).
package com.giphy.sdk.ui.universallist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SmartGridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
