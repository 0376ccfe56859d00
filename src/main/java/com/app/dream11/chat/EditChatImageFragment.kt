/*
 * Shows a chosen image with a message box and returns both to the caller once the user confirms.
 * View events from the layout drive every action: finishing, cropping, hiding the keyboard, or
 * finishing with a FlowStateResult. Cropping opens a separate flow for result and stores any
 * returned path in the presenter, which is created lazily and also supplied through getPresenter.
 */
package com.app.dream11.chat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import o.BasePresenter
import o.Keep
import common.ImageEditViewEvent
import common.KeyboardUtils
import common.getStringExtra

class EditChatImageFragment : BaseFragmentMVP<EditChatImageVM>() {
    private val imageEditPresenter: EditImageChatPresenter by lazy { Keep.getInstance().createEditImageChatPresenter() }

    override fun onPageVMUpdate(vm: EditChatImageVM?) {
        rootBinding.setVariable(BR.vm, vm)
        // The toolbar is hidden on each view-model update.
        hideToolBar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The preview fills the screen height minus the header. For example, 2000 px minus a 150
        // px header gives 1850 px.
        view.findViewById<View>(R.id.imagePreviewContainer)!!.layoutParams.height =
            resources.displayMetrics.heightPixels -
            resources.getDimensionPixelOffset(R.dimen.headerHeight)
        // Returning true consumes every touch on the bottom options, so touches do not pass
        // through to views behind them.
        view.findViewById<View>(R.id.bottomOptions)!!.setOnTouchListener { _, _ -> true }
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is ImageEditViewEvent) {
            // 1: close, 2: crop, 3: hide keyboard, 4: return image and message
            when (event.type) {
                1 -> baseActivity.finish()
                2 -> cropImage()
                3 -> {
                    view?.findViewById<View>(R.id.saveButton)?.let {
                        KeyboardUtils.hideKeyboard(baseActivity, it)
                    }
                }
                // event.data is sent back as image_path, and the edited text is trimmed before it
                // is returned.
                4 -> {
                    val messageText = view?.findViewById<EditText>(R.id.message)?.text
                    val resultFlow =
                        FlowStateResult(true).apply {
                            putExtra("image_path", event.data.toString())
                            putExtra("message", messageText?.trim().toString())
                        }
                    baseActivity.setResultAndFinish(resultFlow)
                }
            }
        }
    }

    private fun cropImage() {
        val flowState = FlowState(FlowStates.CROP_IMAGE)
        flowState.putExtra("image_path", imageEditPresenter.getImagePath())
        // The subscription is added to the presenter's disposable container. The path changes only
        // when the crop succeeds and returns a non-null image_path.
        imageEditPresenter.getPresenterDisposable().add(
            baseActivity.performFlowOperationForResult(flowState).subscribe { flowResult ->
                if (flowResult.success) {
                    flowResult.getStringExtra("image_path")?.let {
                        imageEditPresenter.setImagePath(it)
                    }
                }
            },
        )
    }

    override fun getPresenter(): BasePresenter<EditChatImageVM> = imageEditPresenter

    override fun getFragmentLayout(): Int = R.layout.fragment_edit_image
}
