/*
 * Runs a presenter-driven bottom sheet. The subclass supplies a layout and a presenter. The sheet
 * inflates a data binding, registers callbacks with the presenter for flow changes, page
 * view-model updates, errors, messages, progress and view events, and then starts the presenter
 * with the current flowState. The Disposable from the presenter's onResume is held until
 * onDestroyView, which disposes it, tears the presenter down and drops the binding. flowState
 * survives recreation through the saved-instance bundle, and on dismiss the host activity is
 * finished if its fragment back stack is empty.
 */
package com.app.dream11.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.R
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import o.BasePresenter
import o.Disposable
import o.ErrorHandler
import o.ErrorResult
import o.PerformanceEvents
import o.PerformanceParams
import o.SnackbarHelper

/**
 * T is the page view-model type that the presenter delivers to onPageVMUpdate.
 */
abstract class BaseBottomSheetFragment<T> : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreate from getPresenter(), so it must not be touched before onCreate runs.
     */
    lateinit var mPresenter: BasePresenter<T>
    /**
     * Replaced on every onCreateView and disposed in onDestroyView.
     */
    lateinit var disposable: Disposable
    var flowState: FlowState? = null
    private val FLOW_STATE = "flowState"
    protected var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist before setPerformanceCommonParamsToPresenter below writes into
        // it.
        mPresenter = getPresenter()
        setSheetStyle()
        // Restoring flowState before the performance params are built matters because
        // PerformanceEvents.source reads flowState.
        updateFlowStateIfNull(savedInstanceState)
        setPerformanceCommonParamsToPresenter()
    }

    abstract fun getFragmentLayout(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is cleared in onDestroyView, so each onCreateView inflates a fresh layout
        // bound to the current view lifecycle owner.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
            // Binding to viewLifecycleOwner rather than the fragment keeps observed data from
            // updating a destroyed view.
            binding!!.lifecycleOwner = viewLifecycleOwner
        }
        // Each new view subscribes afresh, because the previous subscription was disposed in
        // onDestroyView.
        disposable = mPresenter
            .onResume(
                this::onFlowStateChange
                , this::onPageVMUpdate
                , this::onError
                , this::onSuccessMessage
                , this::onWarningMessage
                , this::showHideProgressBar
                , this::onDataViewEvent
            )
        // Repeated with the bundle passed to onCreateView; a flowState that is already set is
        // kept.
        updateFlowStateIfNull(savedInstanceState)
        // onStart comes after onResume, so the callbacks are already registered when the presenter
        // starts.
        mPresenter.onStart(flowState)
        return binding!!.root
    }

    protected open fun afterPageVM() {}

    abstract fun getPresenter(): BasePresenter<T>
    abstract fun onPageVMUpdate(vm: T)
    open fun setSheetStyle() {
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    open fun shouldTrackPerformanceEvents() = false

    override fun onDestroyView() {
        // The subscription is cut first, then the presenter is destroyed, then the binding is
        // cleared, which makes the message handlers below no-ops.
        disposable.dispose()
        mPresenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * onError, onSuccessMessage and onWarningMessage each do nothing while binding is null, before
     * onCreateView or after onDestroyView.
     */
    open fun onError(errorModel: ErrorResult) {
        this.binding?.root?.let { view ->
            ErrorHandler.instance.showErrorView(view, errorModel)
        }
    }

    open fun onSuccessMessage(msg: String) {
        this.binding?.root?.let { view ->
            SnackbarHelper.show(context, view, "", msg, true)
        }
    }

    open fun onWarningMessage(msg: String?) {
        this.binding?.root?.let { view ->
            SnackbarHelper.showWarning(
                context,
                view,
                "",
                msg
            )
        }
    }

    /**
     * Flow changes reach the hosting BaseActivity only; under any other context, or when detached
     * with a null context, they are dropped.
     */
    fun onFlowStateChange(flowState: FlowState) {
        if (context is BaseActivity) {
            (context as BaseActivity).performFlowOperation(flowState)
        }
    }

    /**
     * Fills flowState only while it is still null and the bundle holds a FlowState under the key;
     * a missing key or another type leaves flowState unchanged.
     */
    open fun updateFlowStateIfNull(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) is FlowState && flowState == null) {
            flowState = savedInstanceState.getSerializable(FLOW_STATE) as FlowState
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With a null flowState nothing is saved, so a recreated sheet keeps whatever flowState it
        // is given instead.
        if (flowState != null)
            outState.putSerializable(FLOW_STATE, flowState as Serializable)
        super.onSaveInstanceState(outState)
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    fun getRootBinding(): ViewDataBinding {
        return binding!!
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFinishActivity()
    }

    open fun getLoadInstanceIdComponentName(): String = ""

    open fun getDefaultSource(): String = ""

    /**
     * Ensures launched activity is also finished when dismissing sheet
     */
    open fun onDismissFinishActivity() {
        val activity = activity
        val fragmentManager = activity?.supportFragmentManager
        // Example: a sheet shown over its own activity with 0 back stack entries finishes that
        // activity on dismiss; with 1 or more entries, or for a GifBottomSheet, the activity
        // stays.
        if (activity != null && fragmentManager != null && fragmentManager.backStackEntryCount == 0 && this !is GifBottomSheet) {
            activity?.finish()
        }
    }

    /**
     * Only subclasses that return true from shouldTrackPerformanceEvents send params; otherwise
     * the presenter gets none.
     */
    open fun setPerformanceCommonParamsToPresenter() {
        if (shouldTrackPerformanceEvents()) {
            val performanceParams = PerformanceParams(
                componentId = PerformanceEvents.componentId(getLoadInstanceIdComponentName()),
                source = PerformanceEvents.source(flowState, arguments, getDefaultSource()),
                currentScreenName = getActiveScreenNme()
            )
            mPresenter.setPerformanceCommonParams(performanceParams)
        }
    }

    fun getActiveScreenNme(): String {
        val currentActivity = DreamApplication.currentActivityProvider().invoke()
        val activeScreenName = (currentActivity as? BaseActivity)?.activeScreenName
        // Falls back to this class's simple name when the current activity is not a BaseActivity
        // or has no active screen name.
        return activeScreenName ?: this.javaClass.simpleName
    }

    /**
     * Progress updates from the presenter are ignored unless a subclass overrides this.
     */
    open fun showHideProgressBar(show: Boolean) {

    }

    open fun onDataViewEvent(viewEvent: Any?) {
    }
}
