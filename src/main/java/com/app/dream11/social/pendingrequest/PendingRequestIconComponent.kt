/*
 * A FrameLayout whose content comes from a ComponentHelper with a fixed layout id and binding
 * variable id 11. The helper gets its presenter from a lazily obtained PendingRequestPresenter,
 * and setData pushes PendingRequestData through it.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import o.Keep
import o.PendingRequestData
import o.PendingRequestItem
import o.PendingRequestPresenter

class PendingRequestIconComponent : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Not fetched until first needed, so building the view alone does not touch Keep. It is
     * declared before componentHelper so the delegate is ready if the helper asks during
     * construction.
     */
    private val pendingRequestPresenter: PendingRequestPresenter by lazy {
        Keep.getInstance().getInitSettings()
    }

    private val componentHelper: ComponentHelper<PendingRequestItem> = object : ComponentHelper<PendingRequestItem>(this) {
        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestItem> {
            return pendingRequestPresenter as CustomViewBasePresenter<PendingRequestItem>
        }

        override fun getBindingVariableId(): Int = 11

        @LayoutRes
        override fun getLayout(): Int = 2131558551
    }

    /**
     * Silently ignores the data unless the helper's presenter is a PendingRequestPresenter.
     */
    fun setData(data: PendingRequestData) {
        if (componentHelper.presenter is PendingRequestPresenter) {
            (componentHelper.presenter as PendingRequestPresenter).setData(data)
        }
    }
}
