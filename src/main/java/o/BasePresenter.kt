package o

import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.FlowState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Base of the screens' presenters. The view attaches its callbacks with onResume and detaches them
 * by disposing what onResume returns; the presenter posts its page VM, errors, messages, progress
 * and view events to them. The page VM is built by initializeVM on first use and is handed again
 * to each view that attaches; the other outputs reach only an attached view.
 */
abstract class BasePresenter<T> {
    private var vm: T? = null
    private var vmPosted = false
    private var view: View<T>? = null
    val compositeDisposable = CompositeDisposable()
    var flowState: FlowState? = null
    var performanceCommonParams: PerformanceParams? = null
        private set

    abstract fun initializeVM(): T

    val pageVM: T
        get() = vm ?: initializeVM().also { vm = it }

    private class View<T>(
        val onFlowState: (FlowState) -> Unit,
        val onPageVM: (T) -> Unit,
        val onError: (ErrorResult) -> Unit,
        val onSuccess: (String) -> Unit,
        val onWarning: (String?) -> Unit,
        val onProgress: (Boolean) -> Unit,
        val onViewEvent: (Any?) -> Unit
    )

    fun onResume(
        onFlowState: (FlowState) -> Unit,
        onPageVM: (T) -> Unit,
        onError: (ErrorResult) -> Unit,
        onSuccess: (String) -> Unit,
        onWarning: (String?) -> Unit,
        onProgress: (Boolean) -> Unit,
        onViewEvent: (Any?) -> Unit
    ): Disposable {
        val attached = View(onFlowState, onPageVM, onError, onSuccess, onWarning, onProgress, onViewEvent)
        view = attached
        if (vmPosted) {
            onPageVM(pageVM)
        }
        return object : Disposable {
            override fun dispose() {
                if (view === attached) view = null
            }

            override fun isDisposed(): Boolean = view !== attached
        }
    }

    /** Keeps the flow state the screen was opened with (a null one leaves it as it is) and posts the page VM. */
    open fun onStart(flowState: FlowState?) {
        if (flowState != null) this.flowState = flowState
        postPageVM(pageVM)
    }

    open fun postPageVM(pageVM: T?) {
        if (pageVM == null) return
        vm = pageVM
        vmPosted = true
        view?.onPageVM?.invoke(pageVM)
    }

    fun postFlowState(flowState: FlowState) {
        view?.onFlowState?.invoke(flowState)
    }

    fun postViewEvent(event: Any?) {
        view?.onViewEvent?.invoke(event)
    }

    fun postError(error: ErrorResult?) {
        if (error != null) view?.onError?.invoke(error)
    }

    fun postError(message: ErrorMessage?) {
        if (message == null) return
        val result = ErrorResult()
        result.message = message
        postError(result)
    }

    fun postError(message: String?) {
        postError(ErrorMessage("", message ?: ""))
    }

    fun postSuccessMessage(message: String) {
        view?.onSuccess?.invoke(message)
    }

    fun postWarningMessage(message: String?) {
        view?.onWarning?.invoke(message)
    }

    fun showHideProgressBar(show: Boolean) {
        view?.onProgress?.invoke(show)
    }

    fun setPerformanceCommonParams(params: PerformanceParams) {
        performanceCommonParams = params
    }

    /** Runs the source on the io scheduler, answers on the main thread, and keeps the subscription until unsubscribe or onDestroy. */
    fun <R : Any> subscribe(source: Observable<R>, onNext: (R) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        compositeDisposable.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
        )
    }

    /** Drops the running subscriptions; the presenter stays usable. */
    fun unsubscribe() {
        compositeDisposable.clear()
    }

    open fun onPause() {}

    open fun onDestroy() {
        compositeDisposable.clear()
        view = null
    }
}
