package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * On each tick of the app's periodic timer, fetches the feature flags again, so a long-running
 * process does not keep stale ones.
 */
public class PeriodicSyncObserver implements Observer<Long> {
    private final DreamApplication application;

    public PeriodicSyncObserver(DreamApplication application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Ticks before the services are up are skipped.
     */
    @Override
    public void onNext(Long tick) {
        if (application.getServiceLocator() != null && ServiceFactory.getInstance() != null) {
            ServiceFactory.getInstance().getAnalytics().getConfig().getFeatureFlags().prefetch();
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logException(e);
    }

    @Override
    public void onComplete() {
    }
}
