/*
 * Generic base for fragments driven by a BasePresenter whose page view-model updates have type T.
 * onCreate sets up a non-cancelable progress dialog, restores any saved flow state, obtains the
 * presenter and can pass it performance params. onCreateView inflates the data binding once per
 * instance, connects the presenter's result listener and data stream, starts the presenter with
 * the flow state, and then handles a pending group-invite deep link. Presenter streams are
 * subscribed in onResume and disposed in onPause. The data stream and presenter subscriptions end
 * in onDestroyView, and the presenter, dialog and binding are released in onDestroy.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import shared.BasePresenter;
import o.ErrorResult;
import o.PerformanceEvents;
import o.PerformanceParams;
import android.app.ProgressDialog;
import common.ResultObservable;
import shared.SubscriptionHandle;

public abstract class BaseFragmentMVP<T> extends BaseFragment
        implements BasePresenter.FlowStateResultListener {

    /**
     * Kept across view recreation within one instance, so onCreateView only inflates when this is
     * null. onCreate and onDestroy reset it.
     */
    ViewDataBinding binding = null;

    BasePresenter<T> presenter;
    private static final String FLOW_STATE = "flowState";
    ProgressDialog progressable;
    /**
     * Subscription from presenter.onCreateView, held from onCreateView until onDestroyView.
     */
    private SubscriptionHandle dataDisposable;
    /**
     * Subscription from presenter.onResume, held from onResume until onPause.
     */
    SubscriptionHandle disposable;
    /**
     * Pending deep link state, consumed at most once in onCreateView.
     */
    private FlowState deeplinkflowState = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressable = new ProgressDialog(getContext());
        progressable.setCancelable(false);
        // The flow state is restored before the presenter is obtained. When performance tracking
        // is on, a flow state must exist here, because getPrevScreenNameFromFlowState reads its
        // extras.
        updateFlowStateIfNull(savedInstanceState);
        presenter = getPresenter();
        setPerformanceCommonParamsToPresenter();
        binding = null;
    }

    public void setDeeplinkflowState(FlowState flowState){
        deeplinkflowState = flowState;
    }

    public abstract BasePresenter<T> getPresenter();

    public void setPerformanceCommonParamsToPresenter() {
        if (shouldTrackPerformanceEvents()) {
            // Built from getLoadInstanceIdComponentName(), which defaults to the simple class
            // name.
            String loadInstanceId = PerformanceEvents.componentId(getLoadInstanceIdComponentName());
            String componentName = getPrevScreenNameFromFlowState();
            PerformanceParams performanceParams = new PerformanceParams(loadInstanceId, componentName,
                    getActiveScreenName());
            presenter.setPerformanceCommonParams(performanceParams);
        }
    }

    private void updateFlowStateIfNull(Bundle savedInstanceState) {
        // Applies only when the bundle holds a FlowState and none is set yet, so a state set
        // before creation wins. Coming from null, setFlowState does not call onNewFlowState.
        if (savedInstanceState != null && savedInstanceState.getSerializable(FLOW_STATE) instanceof FlowState && getFlowState() == null) {
            FlowState flowState = (FlowState) savedInstanceState.getSerializable(FLOW_STATE);
            setFlowState(flowState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passed to postViewCreated so subclasses can tell a fresh inflation from a reused
        // binding.
        boolean bindingWasNull = binding == null;
        if (bindingWasNull) {
            binding = DataBindingUtil
                    .inflate(inflater, getFragmentLayout(), container, false);
            binding.setLifecycleOwner(this);
        }

        // Registered before the presenter starts so it can route results; onDestroyView clears it.
        presenter.setFlowStateForResultListener(this);
        dataDisposable = presenter
                .onCreateView(this::onDataViewEvent);
        // Second restore attempt; it does nothing when onCreate already set a flow state.
        updateFlowStateIfNull(savedInstanceState);
        // Set before postViewCreated and the presenter start, so both can use rootView.
        rootView = binding.getRoot();
        postViewCreated(bindingWasNull, savedInstanceState);
        presenter.onStart(getFlowState());
        postPresenterStart();
        if(deeplinkflowState!=null) {
            // Only a group-invite deep link is handled, and only when this screen's own flow is
            // not already a group invite. An empty groupId leaves the deep link pending for the
            // next onCreateView; otherwise the popup flow goes to the host activity and the deep
            // link is cleared.
            if(deeplinkflowState.getFlowState()== FlowStates.GROUP_INVITE && !(getFlowState().getFlowState() == FlowStates.GROUP_INVITE)) {
                String string = deeplinkflowState.getString("groupId");
                if(!"".equals(string)) {
                    GroupInvitePopupFlowState flowstate1 = new GroupInvitePopupFlowState(string);
                    ((ReactHomeActivity) getBaseActivity()).handleFlowState(flowstate1);
                    deeplinkflowState = null;
                }
            }

        }
        return rootView;
    }

    //subclass can add more function
    public void postViewCreated(boolean bindingWasNull, Bundle savedInstanceState) {

    }

    public void postPresenterStart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            // Read back by updateFlowStateIfNull when the fragment is recreated.
            outState.putSerializable(FLOW_STATE, getFlowState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            presenter.setFlowStateForResultListener(null);
            if (dataDisposable != null && !dataDisposable.isDisposed()) {
                dataDisposable.dispose();
            }
        } catch (Exception e) {
            // The reference is dropped only when disposal throws; presenter.unsubscribe() still
            // runs after the catch.
            dataDisposable = null;
            e.printStackTrace();
        }
        presenter.unsubscribe();
        rootView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Ends the subscriptions made in onResume; the next resume creates a fresh set.
        disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        showToolBar();
        // Each presenter stream is bound to its handler in this parameter order: flow changes, VM
        // updates, errors, success, warning, progress, then view events.
        disposable = presenter.onResume(this::onFlowStateChange,
                this::onPageVMUpdate,
                this::onError,
                this::onSuccessMessage,
                this::onWarningMessage,
                this::showHideProgressBar,
                this::onViewEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showHideProgressBar(Boolean show) {
        // The dialog is hidden rather than dismissed, so the same dialog is reused until onDestroy
        // dismisses it.
        if (show)
            progressable.show();
        else
            progressable.hide();
    }

    protected void setProgressbarMessage(String message) {
        progressable.setMessage(message);
    }

    @Deprecated
    public void onViewEvent(Object viewEvent) {

    }

    public void onError(ErrorResult message) {
        showError(rootView, message);
    }

    public abstract void onPageVMUpdate(T pageVmEvent);

    public ViewDataBinding getRootBinding() {
        return binding;
    }

    public boolean shouldTrackPerformanceEvents() {
        return false;
    }

    public abstract int getFragmentLayout();

    public void onFlowStateChange(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    public void onSuccessMessage(String message) {
        // Uses the binding root, not rootView, with an empty title.
        showSnackBar(binding.getRoot(), "", message, true);
    }

    public void onWarningMessage(String message) {
        showWarningSnackBar(binding.getRoot(), "", message);
    }

    public void onDataViewEvent(Object event) {

    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and nulled before the binding, so no presenter call can
        // follow onDestroy.
        presenter.onDestroy();
        presenter = null;
        progressable.dismiss();
        binding = null;
        super.onDestroy();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void postFlowStateResult(FlowStateResult flowStateResult) {
        // The result goes to the host activity, which sets it and finishes.
        getBaseActivity().setResultAndFinish(flowStateResult);
    }

    @Override
    public ResultObservable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        return getBaseActivity().performFlowOperationForResult(flowState);
    }

    public String getLoadInstanceIdComponentName() {
        return getActiveScreenName();
    }

    public String getPrevScreenNameFromFlowState() {
        // Sources are tried in order: the sourcestate flow name if non-empty, then
        // sources.toString(), then the "source" argument, then getDefaultSource(). For example,
        // with no sourcestate and sources "home", the result is "home".
        Serializable sources = (Serializable) getFlowState().getExtras().get("sources");
        FlowState sourceState = (FlowState) getFlowState().getExtras().get("sourcestate");
        if (sourceState != null && !TextUtils.isEmpty(sourceState.getFlowState()
                .getString())) {
            return sourceState.getFlowState().getString();
        }
        else if (sources != null && !TextUtils.isEmpty(sources.toString())) {
            return sources.toString();
        } else if (getArguments() != null && getArguments().containsKey("source")) {
            return requireArguments().getString("source");
        } else {
            return getDefaultSource();
        }
    }

    /**
     * Returns empty by default, so the screen has no previous-screen name unless a subclass
     * overrides this.
     */
    public String getDefaultSource() {
        return "";
    }
}
