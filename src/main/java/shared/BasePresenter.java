package shared;

import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import common.ScreenPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.ErrorResult;
import o.PerformanceParams;

/**
 * A screen's presenter. It makes the page VM once (initializeVM, on first use) and passes
 * its outputs to the screen that subscribed through onResume / onCreateView: the page VM (the last
 * one is handed again to each new subscriber), flow states, errors, messages, the progress bar and
 * view events, on the main thread (at once when posted there). Outputs posted while no screen is
 * subscribed are dropped, the page VM aside.
 */
public abstract class BasePresenter<T> implements ScreenPresenter<T> {

    /** The screen that hands a presenter's flow states on for a result. */
    public interface FlowStateResultListener extends ScreenPresenter.Host {
    }

    private final PublishSubject<FlowState> flowStates = PublishSubject.create();
    private final BehaviorSubject<T> pageVMs = BehaviorSubject.create();
    private final PublishSubject<ErrorResult> errors = PublishSubject.create();
    private final PublishSubject<String> successMessages = PublishSubject.create();
    private final PublishSubject<String> warningMessages = PublishSubject.create();
    private final PublishSubject<Boolean> progress = PublishSubject.create();
    private final PublishSubject<Object> viewEvents = PublishSubject.create();
    private final PublishSubject<Object> dataViewEvents = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FlowStateResultListener flowStateResultListener;
    private FlowState flowState;
    private T pageVM;
    private PerformanceParams performanceCommonParams;

    public abstract T initializeVM();

    /** Keeps the flow state the screen was opened with (a null one leaves it as it is) and posts the page VM. */
    @Override
    public void onStart(FlowState flowState) {
        if (flowState != null) {
            this.flowState = flowState;
        }
        T vm = getPageVM();
        if (vm != null) {
            postPageVM(vm);
        }
    }

    @Override
    public SubscriptionHandle onResume(Consumer<FlowState> flowStateConsumer,
                                       Consumer<T> pageVMConsumer,
                                       Consumer<ErrorResult> errorConsumer,
                                       Consumer<String> successMessageConsumer,
                                       Consumer<String> warningMessageConsumer,
                                       Consumer<Boolean> progressConsumer,
                                       Consumer<Object> viewEventConsumer) {
        Subscriptions subscriptions = new Subscriptions();
        subscriptions.add(flowStates.subscribe(flowStateConsumer));
        subscriptions.add(pageVMs.subscribe(pageVMConsumer));
        subscriptions.add(errors.subscribe(errorConsumer));
        subscriptions.add(successMessages.subscribe(successMessageConsumer));
        subscriptions.add(warningMessages.subscribe(warningMessageConsumer));
        subscriptions.add(progress.subscribe(progressConsumer));
        subscriptions.add(viewEvents.subscribe(viewEventConsumer));
        return subscriptions;
    }

    /** The data view events, which a screen takes from its view's creation to its destruction. */
    public SubscriptionHandle onCreateView(Consumer<Object> dataViewEventConsumer) {
        Subscriptions subscriptions = new Subscriptions();
        subscriptions.add(dataViewEvents.subscribe(dataViewEventConsumer));
        return subscriptions;
    }

    public void onPause() {
    }

    /** Ends the presenter's own work (the subscriptions it added to getCompositeDisposable). */
    public void unsubscribe() {
        compositeDisposable.clear();
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }

    /** Made again once disposed, so a presenter that is started again can work again. */
    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    public T getPageVM() {
        if (pageVM == null) {
            pageVM = initializeVM();
        }
        return pageVM;
    }

    public FlowState getFlowState() {
        return flowState;
    }

    public void postPageVM(T pageVM) {
        this.pageVM = pageVM;
        onMain(() -> pageVMs.onNext(pageVM));
    }

    public void postFlowState(FlowState flowState) {
        onMain(() -> flowStates.onNext(flowState));
    }

    public void postViewEvent(Object viewEvent) {
        onMain(() -> viewEvents.onNext(viewEvent));
    }

    public void postDataViewEvent(Object dataViewEvent) {
        onMain(() -> dataViewEvents.onNext(dataViewEvent));
    }

    public void postError(ErrorResult error) {
        if (error != null) {
            onMain(() -> errors.onNext(error));
        }
    }

    public void postError(ErrorMessage message) {
        if (message != null) {
            ErrorResult result = new ErrorResult();
            result.setMessage(message);
            postError(result);
        }
    }

    /** A failure as the features map it: its title and text, or its message when it has no error. */
    public void postError(ErrorModel error) {
        if (error != null) {
            ErrorModel.Error detail = error.getError();
            String title = detail != null && detail.getMsgTitle() != null ? detail.getMsgTitle() : "";
            String text = detail != null && detail.getMsgText() != null ? detail.getMsgText() : error.getMessage();
            postError(new ErrorMessage(title, text != null ? text : ""));
        }
    }

    public void postError(String message) {
        postError(new ErrorMessage("", message != null ? message : ""));
    }

    public void postSuccessMessage(String message) {
        onMain(() -> successMessages.onNext(message));
    }

    public void postWarningMessage(String message) {
        onMain(() -> warningMessages.onNext(message));
    }

    public void showHideProgressBar(boolean show) {
        onMain(() -> progress.onNext(show));
    }

    private static void onMain(Runnable output) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            output.run();
        } else {
            new Handler(Looper.getMainLooper()).post(output);
        }
    }

    /** Runs the source on the io scheduler, answers on the main thread, and keeps the subscription until unsubscribe or onDestroy. */
    public <R> void subscribe(Observable<R> source, Function1<R, Unit> onNext,
                              Function1<Throwable, Unit> onError, Function0<Unit> onComplete) {
        getCompositeDisposable().add(source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext::invoke, onError::invoke, onComplete::invoke));
    }

    /** What the screen's performance events carry (set by screens that track them). */
    public void setPerformanceCommonParams(PerformanceParams params) {
        this.performanceCommonParams = params;
    }

    public PerformanceParams getPerformanceCommonParams() {
        return performanceCommonParams;
    }

    public void setFlowStateForResultListener(FlowStateResultListener listener) {
        this.flowStateResultListener = listener;
    }

    /** Null while no screen listens (between its view's destruction and its next creation). */
    protected Observable<FlowStateResult> postFlowStateForResult(FlowState flowState) {
        return flowStateResultListener != null
                ? flowStateResultListener.postFlowStateForGettingResult(flowState) : null;
    }

    protected void postFlowStateResult(FlowStateResult result) {
        if (flowStateResultListener != null) {
            flowStateResultListener.postFlowStateResult(result);
        }
    }

    private static final class Subscriptions implements SubscriptionHandle {
        private final CompositeDisposable subscriptions = new CompositeDisposable();

        void add(io.reactivex.disposables.Disposable subscription) {
            subscriptions.add(subscription);
        }

        @Override
        public void dispose() {
            subscriptions.dispose();
        }

        @Override
        public boolean isDisposed() {
            return subscriptions.isDisposed();
        }
    }
}
