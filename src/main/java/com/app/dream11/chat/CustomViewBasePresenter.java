/*
 * Keeps a page VM and two PublishSubject streams, one for view events and one for flow states,
 * which subclasses feed through postViewEvent and postFlowState. onStart creates the VM once.
 * onResume subscribes the host's two consumers and returns a container that the host disposes.
 * onDestroy disposes the separate container that subclasses use for their own subscriptions.
 * Because the subjects are PublishSubjects, anything posted while no onResume subscription is
 * active is dropped.
 */
package com.app.dream11.chat;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;

import common.FlowStateCallbacks.FlowStateResultListener;
import io.reactivex.Observable;
import o.ThrowingConsumer;
import o.ErrorLog;
import o.AndroidMainScheduler;
import o.hasSpans;
import io.reactivex.disposables.Disposable;

public abstract class CustomViewBasePresenter<T> {

    private final PublishSubject<FlowState> flowStateSubject;
    private final PublishSubject<Object> viewEventSubject;
    private hasSpans compositeDisposable;
    private FlowStateResultListener flowStateForResultListener;
    private T pageVM;

    public abstract T initializeVM();

    public CustomViewBasePresenter() {
        flowStateSubject = PublishSubject.create();
        viewEventSubject = PublishSubject.create();
        compositeDisposable = new hasSpans();
    }

    protected final hasSpans getCompositeDisposable() {
        // Replaced once disposed, so subclasses can add subscriptions again after onDestroy, for
        // example when the view is attached a second time.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new hasSpans();
        }
        return compositeDisposable;
    }


    public final void unSubscribe() {
        try {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        } catch (Exception e) {
            ErrorLog.$values(e);
        }
    }

    public final void setFlowStateForResultListener(FlowStateResultListener flowStateResultListener) {
        this.flowStateForResultListener = flowStateResultListener;
    }

    public final void postViewEvent(Object o) {
        viewEventSubject.onNext(o);
    }

    public final void postFlowState(FlowState flowState) {
        flowStateSubject.onNext(flowState);
    }

    protected final Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        // Null until a host registers a listener, and null again after the host clears it on
        // detach.
        return flowStateForResultListener !=null ? flowStateForResultListener.postFlowStateForGettingResult(flowState)
                : null;
    }

    public T getPageVM() {
        return pageVM;
    }

    public void setPageVM(T pageVM) {
        this.pageVM = pageVM;
    }

    public final void onStart() {
        // A VM kept from an earlier onStart is reused; if initializeVM returns null, postPageVM is
        // not called.
        if(getPageVM()==null) setPageVM(initializeVM());
        if (getPageVM() != null) {
            postPageVM(getPageVM());
        }
    }

    public void postPageVM(T pageVM){}

    public void onDestroy() {
        unSubscribe();
    }

    public final Disposable onResume(ThrowingConsumer<Object> viewEventConsumer, ThrowingConsumer<FlowState> flowStateConsumer) {
        hasSpans disposable = new hasSpans();
        disposable.$values(viewEventSubject
                .observeOn(AndroidMainScheduler.$values())
                .subscribe(event -> {
                    // Consumer errors are caught here rather than thrown, because an exception
                    // leaving the onNext callback would end the subscription and later events
                    // would be lost.
                    try {
                        viewEventConsumer.accept(event);
                    } catch (Throwable t) {
                        onErrorOnSubscribe(t);
                    }
                }, this::onErrorOnSubscribe));
        disposable.$values(flowStateSubject
                .observeOn(AndroidMainScheduler.$values())
                .subscribe(state -> {
                    try {
                        flowStateConsumer.accept(state);
                    } catch (Throwable t) {
                        onErrorOnSubscribe(t);
                    }
                }, this::onErrorOnSubscribe));
        return disposable;
    }

    protected void onErrorOnSubscribe(Throwable error) {
        ErrorLog.$values(error);
    }
}
