package com.instabug.bug.view.visualusersteps.steppreview;

import android.graphics.Bitmap;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.util.concurrent.Callable;

import o.AndroidSchedulers;
import o.AsyncSource;
import o.Disposable;
import o.ResultConsumer;
import o.WorkerSchedulers;

public class StepPreviewPresenter extends BasePresenter<StepPreviewView> {

    private Disposable disposable;

    public StepPreviewPresenter(StepPreviewView view) {
        super(view);
    }

    /**
     * Does nothing once the view reference is gone. The view fetched here stays referenced by the
     * callbacks until the load finishes or is disposed.
     */
    public void loadPreview(String relativePath) {
        if (view != null) {
            StepPreviewView previewView = view.get();
            if (previewView != null) {

                previewView.setLoading(true);

                // Decryption runs on the io worker, and results reach the view on the main thread,
                // as the view calls require.
                disposable = loadDecryptedBitmap(relativePath)
                        .subscribeOn(WorkerSchedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                InstabugSDKLogger.e("IBG-BR",
                                        "Error: " + throwable.getMessage() + ", while previewing bitmap");
                                // On failure the preview is closed rather than left in the loading
                                // state.
                                previewView.close();

                            }
                        })
                        .subscribe(new ResultConsumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) {
                                previewView.setLoading(false);
                                previewView.showBitmap(bitmap);
                            }
                        });

            }
        }
    }

    /**
     * Can be called repeatedly or before any load; it only disposes a live subscription.
     */
    public void disposePreview() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private AsyncSource<Bitmap> loadDecryptedBitmap(final String path) {
        // Wrapping the call in a Callable defers decryption until subscription, so it runs on the
        // subscribeOn scheduler, not the caller's thread.
        return AsyncSource.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return VisualUserStepsHelper.decryptBitmap(path);
            }
        });
    }
}
