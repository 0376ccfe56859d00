package com.instabug.library.instacapture.screenshot

import android.view.View

/** One of an activity's window root views. */
class RootViewInfo(val view: View)
