// Stand-in for the Instabug React Native SDK (not served by a registry).
/*
 * Building it starts the
 * SDK's core with the application, hands the SDK a screenshot captor (it draws the root views of the
 * activity on screen), turns on the invocation events it was given (a shake opens a bug report) and
 * has the bug reporting welcome message checked (it shows 10 s later unless disabled).
 */
package com.instabug.reactlibrary;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.instabug.bug.BugReporting;
import com.instabug.bug.onboardingbugreporting.utils.WelcomeMessagePresenter;
import com.instabug.library.Instabug;
import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.screenshot.ScreenshotCaptorHolder;

import java.util.List;

public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];

        public Builder(Application application, String token) {
            this.application = application;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.invocationEvents = events;
            return this;
        }

        public Builder setCodePushVersion(String version) {
            return this;
        }

        public void build() {
            Instabug.setApplicationContext(application);
            ScreenshotCaptorHolder.getInstance().setScreenshotCaptor(callback -> {
                Activity activity = Instabug.getCurrentActivity();
                List<RootViewInfo> roots = activity == null ? null
                        : FieldHelper.getRootViews(activity, CoreServiceLocator.getIgnoredViewsIds());
                if (roots == null || roots.isEmpty() || roots.get(0).getView().getWidth() == 0) {
                    callback.onCapturingFailure(new IllegalStateException("No screen to capture"));
                    return;
                }
                View first = roots.get(0).getView();
                Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (RootViewInfo root : roots) {
                    root.getView().draw(canvas);
                }
                callback.onCapturingSuccess(bitmap);
            });
            BugReporting.setInvocationEvents(application, invocationEvents);
            new WelcomeMessagePresenter().checkAutoShow();
        }
    }
}
