/*
 * Hosts a data-bound layout inside a given ViewGroup and ties it to a CustomViewBasePresenter
 * whose lifetime follows the group's window attachment. The constructor inflates getLayout(),
 * obtains the presenter, adds the layout root and calls the presenter's onStart, so a page VM
 * exists before attach. Each attach binds that VM, registers this helper as the presenter's result
 * listener and subscribes to its view events and flow states. Each detach undoes those steps. Flow
 * states go to the nearest BaseActivity found by unwrapping the group's context.
 */
package com.app.dream11.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import common.FlowStateCallbacks.FlowStateResultListener;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
* Custom view implementation
**/
public abstract class ComponentHelper<T> implements FlowStateResultListener{
    private final ViewGroup component;
    private CustomViewBasePresenter<T> presenter;
    private androidx.databinding.ViewDataBinding rootBinding;
    private Disposable disposable;

    /**
     * getLayout and getScreenPresenter run here, inside the superclass constructor, so a
     * subclass's own fields are not yet assigned when they are called.
     */
    public ComponentHelper(ViewGroup component){
        this.component = component;
        initView();
        presenter = getScreenPresenter();
        component.addView(rootBinding !=null ? rootBinding.getRoot() : null);
        if(presenter != null) presenter.onStart();
        // Attach and detach may repeat; each attach makes a new subscription that the matching
        // detach disposes.
        component.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                onAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                onDetached();
            }
        });
    }

    protected final void onAttached() {
        if (presenter != null) {
            presenter.setFlowStateForResultListener(this);
        }
        onPageVMUpdate(presenter !=null ? presenter.getPageVM() : null);
        // The listener is set before subscribing, so flow-state results requested while handling
        // these events reach this helper.
        disposable = presenter !=null ? presenter.onResume(viewEvent -> onViewEvent(viewEvent),
                this::onFlowStateChange
        ) : null;
    }

    protected final void onFlowStateChange(FlowState flowState){
        Context context = unwrapContext(component.getContext());
        if(context instanceof BaseActivity){
            ((BaseActivity)context).performFlowOperation(flowState);
        }
    }

    /**
     * Follows getBaseContext() through wrappers until it reaches a BaseActivity or a context that
     * is not a wrapper; the result may still not be a BaseActivity, which is why callers test it.
     */
    public final Context unwrapContext(Context context){
        while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public final void initView() {
        rootBinding =  DataBindingUtil.inflate(LayoutInflater.from(component.getContext()),
                getLayout(),null,false);
    }

    public void onViewEvent(Object o){

    }

    public void onPageVMUpdate(T pageVM){
        // A binding variable id of zero or below skips binding, as does a failed inflation.
        if(getBindingVariableId()>0 && rootBinding !=null) {
            rootBinding .setVariable(getBindingVariableId(), pageVM);
        }
    }

    public abstract CustomViewBasePresenter<T> getScreenPresenter();

    public abstract int getLayout();

    public abstract int getBindingVariableId();

    @Override
    public Observable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
        Context context = unwrapContext(component.getContext());
        if(context instanceof BaseActivity){
            return ((BaseActivity)context).performFlowOperationForResult(flowState);
        }
        // With no BaseActivity behind the context, the presenter's postFlowStateForResult returns
        // null.
        return null;
    }

    @Override
    public void postFlowStateResult(FlowStateResult flowState) {

    }

    protected void onDetached(){
        // The listener is cleared before onDestroy, so no result request reaches this detached
        // helper.
        if(presenter!=null) presenter.setFlowStateForResultListener(null);
        if(presenter!=null) presenter.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final ViewGroup getComponent() {
        return component;
    }

    public final ViewDataBinding getRootViewBinding() {
        return rootBinding;
    }

    protected final ViewDataBinding getRootBinding() {
        return rootBinding;
    }

    protected final void setRootBinding(ViewDataBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    public final CustomViewBasePresenter<T> getPresenter() {
        return presenter;
    }

    public final void setPresenter(CustomViewBasePresenter<T> presenter) {
        this.presenter = presenter;
    }

    public final Disposable getDisposable$app_proProdRelease() {
        return disposable;
    }

    public final void setDisposable$app_proProdRelease(Disposable disposable) {
        this.disposable = disposable;
    }
}
