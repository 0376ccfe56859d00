/*
 * Base bottom-sheet dialog that inflates a data-bound layout and drives it from a ScreenPresenter.
 * The constructor runs initView, which sets the content, picks a draggable or non-draggable
 * behavior with its peek height, and registers show and dismiss listeners; onCreate, which Android
 * runs before the first show, stores the subclass's presenter. Each show subscribes the dialog's
 * callbacks through presenter.onResume and keeps the subscription in compositeDisposable, and each
 * dismiss disposes that container. The callbacks set the page VM on the binding, show errors or
 * messages, toggle a progress dialog and hand flow states to the host activity.
 */
package common

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.customviews.NoDraggBehaviourBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Callable

abstract class FlowBottomSheetDialog<T> : BottomSheetDialog, ScreenPresenter.Host {
    protected var binding: ViewDataBinding? = null

    /**
     * Never hands back null or a disposed container: when the field is null or already disposed, a
     * new CompositeDisposable is stored and returned, so each show after a dismiss collects its
     * subscription in a fresh one.
     */
    var compositeDisposable: CompositeDisposable? = null
        get() {
            val current = field
            if (current != null && !current.isDisposed) {
                return current
            }
            return CompositeDisposable().also { field = it }
        }

    var pageVM: T? = null
    protected var presenter: ScreenPresenter<T>? = null
    private var progressbar: ProgressDialog? = null
    private val context: BaseActivity
    private val isDraggingBehaviourEnabled: Boolean
    /**
     * Passed to presenter.onStart on every show, not only the first.
     */
    private val flowState: FlowState
    var isFullScreen: Boolean

    constructor(
        context: BaseActivity,
        isDraggingBehaviourEnabled: Boolean = true,
        flowState: FlowState,
        isFullScreen: Boolean = true
    ) : super(context) {
        this.context = context
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        this.isFullScreen = isFullScreen
        initView()
    }

    constructor(
        context: BaseActivity,
        isDraggingBehaviourEnabled: Boolean = true,
        flowState: FlowState,
        isFullScreen: Boolean,
        theme: Int
    ) : super(context, theme) {
        this.context = context
        this.isFullScreen = isFullScreen
        this.isDraggingBehaviourEnabled = isDraggingBehaviourEnabled
        this.flowState = flowState
        initView()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = getScreenPresenter()
    }

    open fun initView() {
        val inflater = LayoutInflater.from(context)
        val layout = getLayout()
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        // Not cancelable, so the back key cannot close the progress dialog; only show and hide
        // calls change it.
        progressbar = ProgressDialog(context).also { it.setCancelable(false) }
        binding?.root?.let { root ->
            setContentView(root)
            val behavior: BottomSheetBehavior<*>
            if (!isDraggingBehaviourEnabled) {
                // Requires the sheet container's layout params to be
                // CoordinatorLayout.LayoutParams; the drag-blocking behavior is installed there
                // first so the from call below returns it.
                val layoutParams = (binding?.root?.parent as View).layoutParams
                (layoutParams as CoordinatorLayout.LayoutParams).behavior = NoDraggBehaviourBottomSheet<View>()
                behavior = NoDraggBehaviourBottomSheet.from(root.parent as View)
            } else {
                behavior = BottomSheetBehavior.from(root.parent as View)
            }
            if (isFullScreen) {
                // Multiplying by 100 and dividing by 100 keeps the display height, e.g. 1920 gives
                // 1920, so the sheet peeks at the full height.
                behavior.peekHeight = context.windowManager.defaultDisplay.height * 100 / 100
            } else {
                // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO, leaving the peek height to the
                // behavior.
                behavior.peekHeight = -1
            }
        }
        setOnShowListener { initializeBottomSheet() }
        setOnDismissListener {
            val compositeDisposable = compositeDisposable
            if (compositeDisposable != null && !compositeDisposable.isDisposed) {
                compositeDisposable.dispose()
            }
            onHide()
        }
    }

    private fun initializeBottomSheet() {
        // With a null presenter nothing is subscribed and onStart is skipped, but onShow still
        // runs.
        val subscription = presenter?.onResume(
            this::onFlowStateChange,
            this::onPageVMUpdate,
            this::onError,
            this::onSuccessMessage,
            this::onWarningMessage,
            this::showHideProgressBar,
            this::onViewEvent
        )
        presenter?.onStart(flowState)
        if (subscription != null) {
            compositeDisposable?.add(subscription)
        }
        onShow()
    }

    protected fun onFlowStateChange(flowState: FlowState) {
        val context = this.context
        if (context is BaseActivity) {
            context.performFlowOperation(flowState)
        }
    }

    protected fun onPageVMUpdate(pageVM: T) {
        this.pageVM = pageVM
        // An id of zero or less skips the binding, yet the field is still set and afterPageVM
        // still runs.
        if (getBindingVariableId() > 0) {
            binding?.setVariable(getBindingVariableId(), pageVM)
        }
        afterPageVM()
    }

    protected fun onError(errorModel: ErrorModel) {
        binding?.root?.let { root ->
            ErrorViewHandler.getInstance().showError(root, errorModel)
        }
    }

    protected fun onSuccessMessage(msg: String) {
        binding?.root?.let { root ->
            MessageBars.showSuccess(context, root, "", msg, true)
        }
    }

    protected open fun onWarningMessage(message: String?) {
        binding?.root?.let { root ->
            MessageBars.showWarning(context, root, "", message)
        }
    }

    protected fun showHideProgressBar(show: Boolean) {
        // Show or hide is wrapped in an Observable and scheduled with runOn on
        // AppSchedulers.main() rather than called in place; showLoader and hiderLoader call the
        // dialog directly.
        Observable.fromCallable(Callable {
            if (show) progressbar?.show() else progressbar?.hide()
        }).runOn(AppSchedulers.main()).subscribe()
    }

    open fun onViewEvent(event: Any) {
        if (event is ViewEvent) {
            // Event type 3 carries a progress message; without one the default network text is shown
            if (event.type == 3) {
                // Data that is not a String also falls back to the default text.
                val message = event.data as? String ?: context.getString(R.string.dpay_network_call)
                setProgressbarMessage(message)
            }
        }
    }

    fun showLoader() {
        progressbar?.show()
    }

    fun hiderLoader() {
        progressbar?.hide()
    }

    fun setProgressbarMessage(message: String) {
        progressbar?.setMessage(message)
    }

    override fun postFlowStateForGettingResult(flowState: FlowState): Observable<FlowStateResult> =
        context.performFlowOperationForResult(flowState)

    protected open fun afterPageVM() {
    }

    abstract fun getBindingVariableId(): Int

    /**
     * Called from the constructor through initView, so an override runs before the subclass's own
     * properties are initialized.
     */
    abstract fun getLayout(): Int

    /**
     * Called in onCreate; returning null leaves the dialog without presenter callbacks.
     */
    abstract fun getScreenPresenter(): ScreenPresenter<T>?

    open fun onHide() {
    }

    protected open fun onShow() {
    }

    override fun postFlowStateResult(result: FlowStateResult) {
    }
}
