/*
 * Base screen fragment that reports its screen name to an AppController on create and resume, and
 * sends a screen-loaded tracking event on every start unless turned off. The custom event name and
 * the send flag are saved to and restored from the instance state bundle. Error, snackbar and
 * toolbar helpers delegate to ErrorHandler, AppUtils and the hosting BaseActivity. A user-log
 * lifecycle observer is attached to the host activity between attach and detach, and the
 * fragment's view is removed from its parent when the view is destroyed.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import common.AppController;
import common.Logger;
import common.CoreComponent;
import common.CoreComponentProvider;
import o.ErrorHandler;
import o.ErrorResult;
import com.app.dream11.model.ErrorMessage;
import o.ScreenLoadedTracker;
import common.ScreenName;
import o.AppUtils;
import shared.TitleOwner;

public class BaseFragment extends Fragment implements CoreComponentProvider {
    protected Logger logger = new Logger(this);
    /**
     * Name used by sendEvents; when empty, the event falls back to the simple class name. It is
     * separate from the name given to AppController in setScreenName().
     */
    private String mScreenName = "";
    private FlowState flowState;
    /**
     * Defaults to true. It is saved and restored with the instance state, so a disabled event
     * stays disabled after recreation.
     */
    private boolean mShouldSendEvent = true;
    /**
     * Assigned by subclasses. removeViewFragment only falls back to it, and clears it, when
     * getView() returns null.
     */
    protected View rootView = null;
    protected AppController appController;
    protected IAppDataProvider provider;


    private static final String EXTRA_SCREEN_NAME = "screen_name";
    private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";
    /**
     * Built once per instance, keyed by the simple class name, and reused across every
     * attach/detach cycle.
     */
    private final UserLogLifecycleObserver userLogObsvr;

    public BaseFragment() {
        super();
        this.userLogObsvr = new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before setScreenName(), which skips reporting while appController is
        // null.
        appController = new AppController();
        provider = DreamApplication.getInstance().getAppDataProvider();
        // On first creation the bundle is null and the defaults remain; on recreation the stored
        // name and flag replace them.
        restoreBundleParams(savedInstanceState);
        setScreenName();
    }

    public boolean shouldShowChatNotification(String channelId) {
        return false;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the event fires again whenever the fragment becomes visible, not
        // only on first creation.
        sendEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Observes the host activity's lifecycle rather than the fragment's; onDetach removes it
        // again.
        getBaseActivity().getLifecycle().addObserver(userLogObsvr);
    }

    public void setOverFlowIcon() {
        Drawable overflowHelp = ContextCompat.getDrawable(getContext(), R.drawable.overflow_help);
        if (getBaseActivity() != null && getBaseActivity().getToolbar() != null) {
            getBaseActivity().getToolbar().setOverflowIcon(overflowHelp);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
            outState.putString(EXTRA_SCREEN_NAME, mScreenName);
        }
        super.onSaveInstanceState(outState);
    }

    private void restoreBundleParams(Bundle bundle) {
        if (bundle != null) {
            // These fallbacks equal the field initial values, so a bundle without these keys
            // changes nothing.
            mScreenName = bundle.getString(EXTRA_SCREEN_NAME, "");
            mShouldSendEvent = bundle.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showError(View rootView, ErrorModel error) {
        ErrorHandler.getInstance().showError(rootView, error);
    }

    public void showError(View rootView, ErrorResult error) {
        ErrorHandler.getInstance().showError(rootView, error);
    }

    public void showError(View rootView, ErrorMessage message) {
        ErrorHandler.getInstance().showErrorMessage(rootView, message);
    }

    public void showError(View rootView, ErrorModel error, boolean isDialog) {
        ErrorHandler.getInstance().showErrorInternal(rootView, error, isDialog);
    }

    public void showSnackBar(View rootView, String title, String subTitle, boolean isSuccess) {
        AppUtils.showColoredSnackbar(getContext(), rootView, title, subTitle, isSuccess);
    }

    public void showWarningSnackBar(View rootView, String title, String subTitle) {
        AppUtils.showSnackbar(getContext(), rootView, title, subTitle);
    }

    public void showError(View rootView, String title, String message) {
        showError(rootView, new ErrorModel("", title, message));
    }

    public void showError(View rootView, String title, String message, boolean isDialog) {
        showError(rootView, new ErrorModel("", title, message), isDialog);
    }

    public void showError(View rootView, Throwable throwable) {
        showError(rootView, ErrorHandler.getInstance().toErrorModel(throwable));
    }

    public void setTitle(String title) {
        // A TitleOwner parent manages the title itself, so the toolbar is neither shown nor
        // changed.
        if (getParentFragment() != null
                && getParentFragment() instanceof TitleOwner)
            return;
        showToolBar();
        if (getBaseActivity() == null) {
            return;
        }

        getBaseActivity().showBackArrow();
        CustomTextView customTextView = (CustomTextView) getBaseActivity()
                .findViewById(R.id.toolbar_title);

        if (customTextView != null) {
            // Padding is zeroed and the view made visible, since another screen may have altered
            // or hidden it.
            customTextView.setPadding(0, 0, 0, 0);
            customTextView.setVisibility(View.VISIBLE);
            customTextView.setText(title);
        }

        // Both the alternate text layout and the toolbar image are hidden so only the plain title
        // shows.
        View customLayoutText = getBaseActivity().findViewById(R.id.toolbar_layout_text);
        if (customLayoutText != null)
            customLayoutText.setVisibility(View.GONE);

        if (getBaseActivity().getToolbarImage() != null)
            getBaseActivity().getToolbarImage().setVisibility(View.GONE);

    }

    public void showBackArrow() {
        getBaseActivity().showBackArrow();
    }

    public void showToolBar() {
        if (getBaseActivity() != null)
            getBaseActivity().showToolbar();
    }

    public void hideToolBar() {
        if (getBaseActivity() != null)
            getBaseActivity().hideToolbar();
    }

    @Override
    public void onResume() {
        Logger.log("resumed " + this.getClass().getSimpleName());
        super.onResume();
        // Reported again on resume so AppController points back at this screen after another one
        // was current.
        setScreenName();
    }

    @Override
    public void onPause() {
        Logger.log("paused " + this.getClass().getSimpleName());
        super.onPause();
    }

    // Uses the class's screen name annotation when present, else the simple class name
    private void setScreenName() {
        // The simple class name is the default; a ScreenName annotation on the runtime class
        // replaces it. For example, an annotated class reports the annotation's name() and an
        // unannotated one reports its class name.
        String screenName = getClass().getSimpleName();
        try {
            Annotation[] annotations = getClass().getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ScreenName) {
                    screenName = ((ScreenName) annotation).name();
                }
            }
        } catch (Exception e) {
            // On a reflection failure the stack trace is printed and the class-name default is
            // still reported.
            e.printStackTrace();
        }
        if (appController != null) {
            appController.setCurrentScreen(screenName);
        }
    }

    protected void performFlowOperation(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    public void setFlowState(FlowState flowState) {
        // Only replacing an existing state notifies subclasses: setting A from null is silent,
        // then setting B calls onNewFlowState(B). Setting null after A also calls it, with null.
        boolean isNullFlowState = (this.flowState == null);
        this.flowState = flowState;
        if (!isNullFlowState) {
            onNewFlowState(flowState);
        }
    }

    public void onNewFlowState(FlowState flowState) {

    }

    public void changeStatusBarColor(int colorId) {
        getBaseActivity().setStatusBarColor(colorId);
    }


    public FlowState getFlowState() {
        return flowState;
    }


    protected boolean shouldSendEvents() {
        return mShouldSendEvent;
    }

    public void sendEvents() {
        if (shouldSendEvents()) {
            // Covers both null and empty names.
            String screenName = TextUtils.isEmpty(mScreenName) ? this.getClass().getSimpleName() : mScreenName;
            // Extra params are null unless a subclass overrides getExtraScreenLoadedParams.
            ScreenLoadedTracker.trackScreen(screenName, getExtraScreenLoadedParams());
        }
    }

    public void setShouldSendEvent(boolean shouldSendEvent) {
        mShouldSendEvent = shouldSendEvent;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public String getActiveScreenName() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return mScreenName;
    }

    /**
     * Extra params sent with the screen loaded event; none by default.
     */
    protected Map<String, Object> getExtraScreenLoadedParams() {
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in onAttach, so the same observer instance can be added again
        // on a later attach.
        getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return getBaseActivity().provideCoreComponent();
    }

    @Override
    public void onDestroyView() {
        // The view is taken out of its parent before the framework tears the view down.
        removeViewFragment();
        super.onDestroyView();
    }

    private void removeViewFragment() {
        // Prefers the framework view. rootView is used, and then cleared, only when getView()
        // returns null.
        View fragmentView = getView();
        if (fragmentView != null) {
            removeView(fragmentView);
        } else if (rootView != null) {
            removeView(rootView);
            rootView = null;
        }
    }

    public View getRootView() {
        return rootView;
    }

    private void removeView(View removeView) {
        // A view without a parent is left untouched, so calling this twice does nothing the second
        // time.
        ViewGroup parentView = (ViewGroup) removeView.getParent();
        if (parentView != null) {
            parentView.removeView(removeView);
        }
    }
}
