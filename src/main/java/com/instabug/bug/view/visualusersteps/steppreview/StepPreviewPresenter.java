/*
 * Decrypts a stored visual-user-step bitmap off the main thread and shows it in the preview view.
 * loadPreview turns on the loading state and runs the decryption on the io scheduler. It delivers
 * the result on the main thread, where loading is turned off and the bitmap is shown. On failure,
 * the error is logged and the view is closed. The subscription is kept in a field so that
 * disposePreview can cancel a load that is still running.
 */
package com.instabug.bug.view.visualusersteps.steppreview;

import android.graphics.Bitmap;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StepPreviewPresenter extends BasePresenter<StepPreviewView> {

    /**
     * Subscription of the most recent loadPreview call, cancelled by disposePreview.
     */
    private Disposable disposable;

    public StepPreviewPresenter(StepPreviewView view) {
        super(view);
    }

    public void loadPreview(String relativePath) {
        // Both the holder and its referent are checked, so a view that is already gone starts no
        // load.
        if (view != null) {
            StepPreviewView previewView = view.get();
            if (previewView != null) {

                previewView.setLoading(true);

                disposable = loadDecryptedBitmap(relativePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                InstabugSDKLogger.e("IBG-BR",
                                        "Error: " + throwable.getMessage() + ", while previewing bitmap");
                                previewView.close();

                            }
                        })
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) {
                                previewView.setLoading(false);
                                previewView.showBitmap(bitmap);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Logged and handled in doOnError above.
                            }
                        });

            }
        }
    }

    public void disposePreview() {
        // Calling this before any load, or calling it again, does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Single<Bitmap> loadDecryptedBitmap(final String path) {
        // fromCallable defers decryption until subscription, so it runs on the io thread. A thrown
        // exception, or a null bitmap (which RxJava 2 rejects), becomes the error handled in
        // loadPreview.
        return Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return VisualUserStepsHelper.decryptBitmap(path);
            }
        });
    }
}
