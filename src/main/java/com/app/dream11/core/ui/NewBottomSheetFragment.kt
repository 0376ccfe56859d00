/*
 * Drives a data-bound bottom sheet from a presenter. onCreate obtains the presenter and restores
 * flowState. onCreateView inflates the layout, registers seven callbacks with the presenter,
 * starts it and creates a progress dialog. onDestroyView disposes the subscription, tears the
 * presenter down and clears the binding. Errors and messages are shown as snackbars on the binding
 * root using the host activity's base context where there is one, and progress show/hide is moved
 * from a background scheduler back onto the main looper.
 */
package com.app.dream11.core.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import java.io.Serializable
import o.BasePresenter
import o.Disposable
import o.ErrorHandler
import o.ErrorResult
import o.SchedulerProvider
import o.SnackbarHelper
import o.showError

/**
 * Same presenter wiring as BaseBottomSheetFragment. This one shows errors as snackbars, keeps a
 * ProgressDialog, and does not finish the activity on dismiss.
 */
abstract class NewBottomSheetFragment<T>(
    val isFullScreen: Boolean = false
) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate, so it must not be touched before onCreate runs.
     */
    lateinit var mPresenter: BasePresenter<T>
    /**
     * Null until the first onCreateView, so setCancelableProgressBar also has no effect before
     * then.
     */
    private var progressbar: ProgressDialog? = null
    /**
     * Replaced on every onCreateView and disposed in onDestroyView.
     */
    lateinit var disposable: Disposable
    var flowState: FlowState? = null
    private val FLOW_STATE = "flowState"
    protected var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = getPresenter()
        setSheetStyle()
        // Restoring flowState here lets a bundle-held value be in place before onCreateView passes
        // it to onStart.
        updateFlowStateIfNull(savedInstanceState)
    }

    abstract fun getFragmentLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
            // If no binding is produced, the view stays null and the binding?.root below returns
            // null instead of throwing.
            if (binding != null) {
                binding!!.lifecycleOwner = viewLifecycleOwner
            }
        }
        // View events from the presenter go to onViewEvent, which does nothing by default.
        disposable = mPresenter
                .onResume(this::onFlowStateChange
                        , this::onPageVMUpdate,
                        this::onError,
                        this::onSuccessMessage,
                        this::onWarningMessage,
                        this::showHideProgressBar,
                        this::onViewEvent)
        updateFlowStateIfNull(savedInstanceState)
        // onStart comes after the callbacks are registered, so they are in place when the
        // presenter starts.
        mPresenter.onStart(flowState)
        // A new ProgressDialog is created on every onCreateView and replaces the previous one.
        progressbar = ProgressDialog(context)
        return binding?.root
    }

    protected open fun afterPageVM() {}

    abstract fun getPresenter(): BasePresenter<T>
    abstract fun onPageVMUpdate(vm: T)
    open fun onViewEvent(viewEvent: Any?) {

    }

    open fun setSheetStyle() {
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        // The subscription is cut before the presenter is destroyed and the binding is cleared;
        // after this the message handlers are no-ops.
        disposable.dispose()
        mPresenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    open fun onError(errorModel: ErrorResult) {
        // Requires errorModel.value to be an ErrorMessage; any other value makes the cast throw
        // ClassCastException.
        this.binding?.root?.let { view ->
            SnackbarHelper.show(getContextForToast(), view, "", (errorModel.value as ErrorMessage).message, false)
        }
    }

    open fun onSuccessMessage(msg: String) {
        this.binding?.root?.let { view ->
            SnackbarHelper.show(getContextForToast(), view, "", msg, true)
        }
    }

    open fun onWarningMessage(msg: String?) {
        this.binding?.root?.let { view ->
            SnackbarHelper.showWarning(
                getContextForToast(),
                view,
                "",
                msg
            )
        }
    }

    /**
     * Returns the base context of a hosting BaseActivity; otherwise returns the fragment's own
     * context, which is null while detached.
     */
    fun getContextForToast(): Context? {
        return if (context is BaseActivity) (context as BaseActivity).baseContext else context
    }

    /**
     * Passed only to a hosting BaseActivity; under any other or a null context the flow change is
     * dropped.
     */
    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    /**
     * Fills flowState only while it is still null and the bundle holds a FlowState under the key.
     */
    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState && flowState == null) {
            flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With a null flowState nothing is saved for the key.
        if (flowState != null) {
            outState.putSerializable(FLOW_STATE, flowState as Serializable)
        }
        super.onSaveInstanceState(outState)
    }

    open fun showHideProgressBar(show: Boolean) {
        // Posts the dialog update to the main thread. Before the first onCreateView there is no
        // dialog, and the call does nothing.
        Observable.fromCallable {
            // The main-looper Handler makes show and hide run on the UI thread even though the
            // callable itself runs on the background scheduler.
            Handler(Looper.getMainLooper()).post {
                if (show) {
                    progressbar?.show()
                } else {
                    progressbar?.hide()
                }
            }
        }.subscribeOn(SchedulerProvider.background()).subscribe()
    }

    protected open fun setCancelableProgressBar(isCancelable: Boolean) {
        // Unlike show and hide, setCancelable runs directly on the background scheduler thread and
        // is not posted to the main looper.
        Observable.fromCallable {
            progressbar?.setCancelable(isCancelable)
        }.subscribeOn(SchedulerProvider.background()).subscribe()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Sends the view, model and hideView flag to ErrorHandler; this method is not registered with
     * the presenter, unlike onError.
     */
    open fun showError(view: View?, model: ErrorModel?, hideView: Boolean) {
        ErrorHandler.instance.showError(view = view, errorModel = model, hideViewOnError = hideView)
    }
}
