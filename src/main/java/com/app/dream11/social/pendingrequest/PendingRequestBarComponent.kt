/*
 * Hosts pending-request content in a FrameLayout through a ComponentHelper built with this view,
 * which gets a fixed layout id and binding variable id, and whose getScreenPresenter hands over
 * the lazily obtained PendingRequestPresenter. Callers push PendingRequestData in through setData,
 * which goes through the helper's presenter.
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

/**
 * The presenter is fetched only on first access, so constructing the view alone does not reach
 * o.Keep.
 */
class PendingRequestBarComponent : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Declared above componentHelper so the lazy delegate already exists in case the helper asks
     * for the presenter while it is being constructed.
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
        override fun getLayout(): Int = 2131558550
    }

    /**
     * Forwards only when the helper's presenter is a PendingRequestPresenter; with any other
     * presenter the data is dropped without error.
     */
    fun setData(data: PendingRequestData) {
        if (componentHelper.presenter is PendingRequestPresenter) {
            (componentHelper.presenter as PendingRequestPresenter).setData(data)
        }
    }
}
