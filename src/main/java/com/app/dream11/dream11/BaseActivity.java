/*
 * Base class for the app's React-hosted screens. It wraps the context with the configured locale,
 * builds a shared layout with an optional toolbar that subclasses fill through setChildsContent,
 * and routes navigation requests (FlowState objects) to subclass hooks, overlays or new
 * activities. A flow state arrives either in the launch intent's "Flow_State" extra, read in
 * postCreate, or from the AppFlowController stream, which is acted on only while activityState is
 * RESUMED. performFlowOperation then tries router interception, then handleFlowState, then
 * starting the target activity. Result requests are keyed by request code and completed in
 * onActivityResult. Back presses go to the current fragment first, then to handleBackPressed.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.model.GameConfig;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.ResultObservable;
import common.ResultObserver;
import com.app.dream11.dream11.ResultCallback;
import common.FlowOperationHandler;
import common.FlowLogger;
import common.SecureActivity;
import common.PermissionHelper;
import common.PermissionRequest;
import common.SecureFlags;
import common.AppFlowController;
import common.FlowRouter;
import o.ErrorHandler;
import o.ReactHostManager;
import common.ReactActivityDelegateImpl;
import o.FontLoader;
import common.StateRestorer;
import common.AppController;
import common.NextFlowHandler;
import io.reactivex.functions.Consumer;
import common.DefaultPostResponseListener;
import common.GameConfigProvider;
import common.FlowLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import common.FragmentHelper;
import common.Logger;
import common.PerformanceMonitor;
import io.reactivex.disposables.CompositeDisposable;
import common.LoginController;
import common.LocaleContextFactory;
import common.ItemsChangedListener;
import common.CoreComponent;
import common.PostResponseListener;
import common.ScreenName;
import common.ActivityHelper;
import common.Analytics;

import org.json.JSONObject;

public abstract class BaseActivity extends ReactActivity
        implements ItemsChangedListener, FlowOperationHandler {
    /**
     * Extra keys that handleGameChange writes into a flow state when the current game changes: the
     * previous game id and a true flag.
     */
    public static final String PREV_GAME_ID = "prevGameId";
    public static final String IS_GAME_CHANGED = "isGameChanged";
    protected Logger logger = new Logger(this);
    public AppController appController = new AppController();
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected Toolbar toolbar;
    private View rootView;
    private ImageView toolbarImage;
    private CircularImageView toolBarProfilePic;
    private CircularImageView toolBarProfileHamburger;
    private CustomTextView toolBarTitle;
    private FragmentHelper fragmentHelper;
    private ViewGroup baseRootLayout;
    public ActivityState activityState;
    private LoginController loginController;
    private AppFlowController appFlowController;
    /**
     * Tagged with the concrete subclass's simple name; it is added in onCreate and removed in
     * onDestroy.
     */
    private final UserLogLifecycleObserver userLogObsvr =
            new UserLogLifecycleObserver(getClass().getSimpleName(), DreamApplication.getInstrumentation());

    /**
     * Matched by exact class through getClass(), so a subclass of ReactHomeActivity is not in this
     * set. At task root on the last fragment, listed classes finish with CANCELLED_RESULT instead
     * of opening the next flow.
     */
    private final Set<Class> ROOT_ACTIVITIES = new HashSet<Class>() {{
        add(ReactHomeActivity.class);
    }};
    private static final String RESULT_KEY = "resultKey";
    /**
     * Callbacks for performFlowOperationForResult, keyed by the flow-state enum ordinal used as
     * request code; an entry is written only when the returned observable is subscribed.
     */
    private Map<Integer, ResultCallback<FlowStateResult>> resultCallbackMap = new HashMap<>();

    /**
     * Codes passed to setResult; onActivityResult compares against SUCCESS_RESULT when no
     * FlowStateResult extra comes back.
     */
    public static final int SUCCESS_RESULT = 1;
    public static final int FAIL_RESULT = 2;
    public static final int CANCELLED_RESULT = 3;
    private PerformanceMonitor performanceMonitor;

    void showErrorDialog(String message) {
        // No dialog is attached to a window that is already closing.
        if (isFinishing()) {
            return;
        }
        ErrorHandler.getInstance().showErrorInternal(getRootView(), new ErrorModel(message), true);
    }

    public CircularImageView getToolBarProfilePic() {
        return toolBarProfilePic;
    }

    public CircularImageView getToolBarProfileHamburger() {
        return toolBarProfileHamburger;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The wrapped context goes to super before any resources load, so the activity resolves
        // strings and layouts with the locale from appController's config; appController is a
        // field initializer, so it already exists here.
        super.attachBaseContext(LocaleContextFactory.create(appController.getLocaleConfig()).wrap(base));
    }

    private boolean isActivityInPictureMode() {
        // isInPictureInPictureMode exists only from API 24, so the SDK check short-circuits to
        // false on older devices before the call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // StateRestorer runs on the saved bundle before super.onCreate consumes it.
        if (savedInstanceState != null) {
            StateRestorer.restore(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        performanceMonitor = ((DreamApplication) getApplication()).getPerformanceMonitor();

        // Checked with instanceof, so ReactHomeActivity and its subclasses skip the shared layout,
        // and rootView, baseRootLayout and the toolbar fields are not set here for them.
        if (!(this instanceof ReactHomeActivity)) {
            setBaseActivityView();
        }

        if (shouldSetOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        loginController = new LoginController();
        appFlowController = new AppFlowController();
        // States are delivered on the main thread and pass through flowStateConsumer; the
        // subscription is held in compositeDisposable, which onDestroy clears.
        compositeDisposable.add(
                appFlowController.getFlowStates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(flowStateConsumer));
        if (shouldHideSoftInput()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // SecureActivity acts as a marker; FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays unless SecureFlags.disabled is set.
        if (this instanceof SecureActivity) {
            if (!SecureFlags.disabled) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }

        }

        // start time to calculate screen load time or trace_fully_drawn;
        performanceMonitor.startTrace("trace_fully_drawn_" + getClass().getSimpleName());

        getLifecycle().addObserver(userLogObsvr);
    }


    public Toolbar getToolbar() {
        return toolbar;
    }

    protected boolean shouldHideSoftInput() {
        return true;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        postCreate();
    }


    public void setStatusBarColor(int colorResourceId) {
        // The status bar color only takes effect while the window draws its own system bar
        // backgrounds, so the flag is set first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(colorResourceId));
    }

    /**
     * Reads the launch intent. When "Flow_State" holds a FlowState it goes to handleFlowState, and
     * its overlay is shown whatever that returns. Other extras trigger onEmptyFlowState; an intent
     * with no extras reaches neither hook.
     */
    public void postCreate() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("Flow_State") && (bundle.getSerializable("Flow_State") instanceof FlowState)) {
                FlowState flowState = (FlowState) bundle.getSerializable("Flow_State");
                handleFlowState(flowState);
                postFlowStateHandled(flowState);
            } else {
                onEmptyFlowState();
            }
        }
    }

    public void showError(View view, Throwable throwable) {
        ErrorModel errorModel = ErrorHandler.getInstance().toErrorModel(throwable);
        showError(view, errorModel);
    }

    public void showError(View view, ErrorModel errorModel) {
        ErrorHandler.getInstance().showError(view, errorModel);
    }

    public void showError(@Nullable View view, String errorCode, String message) {
        // Built with an empty string as the first ErrorModel argument.
        ErrorModel errorModel = new ErrorModel("", errorCode, message);
        ErrorHandler.getInstance().showError(view, errorModel);
    }


    public void showSnackBar(@NonNull View view, String message,
                             String actionLabel, boolean isCrossEnabled) {
        ActivityHelper.showSnackBar(this, view, message, actionLabel, isCrossEnabled);
    }

    public void setChildsContent(int layoutResID) {
        // Inflated without a parent, so the layout root's own params are dropped and addView gives
        // it the container's default params.
        setChildsContent(getLayoutInflater().inflate(layoutResID, null));
    }


    public void setChildsContent(View view) {
        // baseRootLayout is set only by setBaseActivityView, so this needs the shared layout. The
        // toolbar lookup then runs again so views with the toolbar ids inside the new content can
        // be found.
        baseRootLayout.addView(view);
        initializeToolbar();

    }

    /**
     * Overloads Activity.setTitle with a String; the text goes into the custom title view with the
     * back arrow shown, while the action bar's own title stays empty.
     */
    public void setTitle(final String title) {
        showToolbar();
        setTitleTxt(title, false);
    }

    public CustomTextView getToolBarTitle() {
        return toolBarTitle;
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        // The visibility check avoids a redundant setVisibility when the toolbar is already shown.
        if (toolbar != null && toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void hideBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled by showBackArrow arrives as android.R.id.home and follows the same
        // path as the hardware back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showCrossImageOnToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_close_24_px);
    }

    public FragmentHelper getFragmentHelper() {
        // Created lazily on first use; fragments go into fl_main_activity_container, the same view
        // as baseRootLayout.
        if (fragmentHelper == null) {
            fragmentHelper = new FragmentHelper(getSupportFragmentManager(), R.id.fl_main_activity_container);
        }
        return fragmentHelper;
    }

    @Override
    public void onBackPressed() {
        // The current fragment is always asked first, but its answer decides only for non-home
        // screens. For ReactHomeActivity: a ReactTransparentActivity finishes, otherwise
        // shouldFinishAffinity picks between closing the whole task and the default back handling.
        boolean handled = false;
        if (getFragmentHelper() != null
                && getFragmentHelper().getCurrentFragment() != null) {
            handled = getFragmentHelper().getCurrentFragment().onBackPressed();
        }
        if (this instanceof ReactHomeActivity) {
            if (this instanceof ReactTransparentActivity) {
                finish();
            } else {
                if (((ReactHomeActivity) this).shouldFinishAffinity()) {
                    finishAffinity();
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            if (!handled) {
                handleBackPressed();
            }
        }
    }

    /**
     * A back stack count of one or zero means nothing is left to pop. If this activity is alone in
     * its task and is not a listed root class, the flow controller is reset and the next flow
     * opens, so back does not leave the user with no screen. Otherwise the caller receives
     * CANCELLED_RESULT.
     */
    public final void handleBackPressed() {
        try {
            if (getFragmentHelper().getBackStackCount() <= 1) {
                if (isTaskRoot() && !ROOT_ACTIVITIES.contains(getClass())) {
                    appFlowController.reset();
                    openNext(appFlowController);
                } else {
                    setResult(CANCELLED_RESULT);
                    finishFromChild(this);
                }
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setResultAndFinish(FlowStateResult result) {
        setResultToFlowState(result);
        finish();
    }

    public void setResultWithoutFinishing(FlowStateResult result) {
        setResultToFlowState(result);
    }

    /**
     * Always reports SUCCESS_RESULT; the FlowStateResult itself travels under RESULT_KEY, which
     * the caller's onActivityResult reads back.
     */
    private void setResultToFlowState(FlowStateResult result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, result);
        setResult(SUCCESS_RESULT, intent);
    }

    private void openNext(AppFlowController appFlowController) {
        // The handler is marked on each emitted state and gets any error through doOnError. The
        // empty error consumer below stops RxJava from raising its missing-handler error. After
        // routing the next flow this activity finishes with result code 1111.
        NextFlowHandler handler = new NextFlowHandler(this);
        compositeDisposable.add(appFlowController.getNextFlowState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((FlowState flowState) -> handler.markHandled())
                .doOnError(handler::fallback)
                .subscribe((FlowState flowState) -> {
                    performFlowOperation(flowState);
                    appController.onActivityResized();
                    setResult(1111, new Intent());
                    finish();
                }, throwable -> { }));
    }


    @Override
    public void onPause() {
        Logger.log("paused " + getClass().getSimpleName());
        // super.onPause is wrapped so appController and activityState are still set to paused if
        // it throws.
        try {
            super.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        appController.setResumed(false);
        activityState = ActivityState.PAUSED;
    }

    public BaseFragment getCurrentFragment() {
        return getFragmentHelper().getCurrentFragment();
    }


    @Override
    public void onResume() {
        Logger.log("resumed " + getClass().getSimpleName());

        super.onResume();
        // Errors raised after this point are shown against this activity. RESUMED also lets
        // flowStateConsumer act on stream states again.
        ErrorHandler.getInstance().setActivity(this);
        activityState = ActivityState.RESUMED;
        appController.setResumed(true);
        setScreenName();
    }

    private void setScreenName() {
        String name = null;
        try {
            for (Annotation annotation : getClass().getAnnotations()) {
                if (annotation instanceof ScreenName) {
                    name = ((ScreenName) annotation).value();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name != null) {
            appController.setActiveScreen(name);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Marks the activity RESUMED as soon as a new intent arrives, without waiting for
        // onResume.
        activityState = ActivityState.RESUMED;
    }

    /**
     * Values stored in activityState; flowStateConsumer acts only on RESUMED.
     */
    public enum ActivityState {
        STARTED,
        PAUSED,
        RESUMED,
    }

    private void setBaseActivityView() {
        // super.setContentView installs the frame; subclass content belongs in
        // fl_main_activity_container through setChildsContent, not in a content view of its own.
        // rootView and rootLayout are the same coordinator.
        super.setContentView(R.layout.activity_base);
        rootView = findViewById(R.id.coordinator_layout_root);
        CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout_root);
        if (shouldShowDefaultToolbar()) {
            AppBarLayout appBarLayout = getDefaultAppBarLayout();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The default app bar is appended to the coordinator at full width and wrap-content
            // height.
            rootLayout.addView(appBarLayout, params);
        }
        baseRootLayout = (ViewGroup) findViewById(R.id.fl_main_activity_container);
        initializeToolbar();
    }

    protected void initializeToolbar() {
        // Each lookup returns null when the ids are absent, for example when
        // shouldShowDefaultToolbar is false and the content has no toolbar; the framework accepts
        // setSupportActionBar(null).
        toolbar = findViewById(R.id.commonToolbar);
        toolBarTitle = findViewById(R.id.tv_fragment_toolbar_title);
        toolbarImage = findViewById(R.id.iv_fragment_toolbar_title);
        toolBarProfilePic = findViewById(R.id.toolbar_profile_pic);
        toolBarProfileHamburger = findViewById(R.id.toolbar_profile_hamburger);
        if (toolBarProfilePic != null) {
            // Gives the profile picture a 1 dp border.
            CircularImageView.setBorderWidthDp(toolBarProfilePic, 1);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar title is emptied so that only the custom title view shows text.
            getSupportActionBar().setTitle("");
        }
    }

    protected boolean shouldShowDefaultToolbar() {
        return true;
    }


    public void setToolbar() {
        initializeToolbar();
    }

    public ImageView getToolbarImage() {
        return toolbarImage;
    }

    public AppBarLayout getDefaultAppBarLayout() {
        // Inflated without a parent, so each call returns a new, unattached instance.
        return ((AppBarLayout) getLayoutInflater().inflate(R.layout.app_bar_layout, null));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework callback, PermissionHelper matches the grant results against the
        // pending requests.
        PermissionHelper.handleResult(this, permissions, grantResults);
    }

    public void askPermission(String s, PermissionRequest permissionRequest, int requestCode) {
        PermissionHelper.request(s, permissionRequest, this, requestCode);
    }

    public View getRootView() {
        return rootView;
    }

    public boolean shouldSetOrientation() {
        return true;
    }

    public String getActiveScreenName() {
        // Delegates to the visible fragment; an empty string when there is none.
        if (getCurrentFragment() != null) {
            return getCurrentFragment().getActiveScreenName();
        }
        return "";
    }

    public boolean shouldChildFragmentsShowChatNotification() {
        return false;
    }

    public void removeFragmentOrFinish(String tag) {
        // Uses the fragment manager's own back stack count: with one entry the activity finishes
        // instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getFragmentHelper().popFragment(tag);
        }
    }


    public void clearFragmentContainer() {
    }

    @NonNull
    public ActivityState getActivityState() {
        return activityState;
    }

    protected void onEmptyFlowState() {
    }

    /**
     * HELPDESK opens the "contactus/" web page and OPEN_APP goes back to the flow controller. Any
     * other state starts its target activity, with HOME rewritten in place to RN_HOME when the
     * flag is on. isActivityToBeFinished closes this screen after the new one starts.
     */
    public void executeActivityFlowState(FlowState flowState) {
        if (flowState.getFlowState() == FlowStates.HELPDESK) {
            ActivityHelper.openWebView(this, getString(R.string.help_desk), "contactus/");
        } else if (flowState.getFlowState() == FlowStates.OPEN_APP) {
            appFlowController.handle(flowState);
        } else {
            if (flowState.getFlowState() == FlowStates.HOME && appController.isRNBottomTabsEnabled2()) {
                flowState.setFlowState(FlowStates.RN_HOME);
            }
            Intent nextStateIntent = getIntentForScreen(flowState);
            handleNextStateIntent(nextStateIntent);
            if (flowState.isActivityToBeFinished()) {
                finish();
            }
        }

    }

    @SuppressWarnings("WeakerAccess")
    public void handleNextStateIntent(Intent nextStateIntent) {
        startActivity(nextStateIntent);
    }

    @SuppressWarnings("WeakerAccess")
    public Intent getIntentForScreen(FlowState flowState) {
        return getIntentForScreen(flowState, this);
    }

    /**
     * The target class comes from the flow-state enum, extras are copied over, and clear-task
     * flags make the target the only activity in a new task. The FlowState itself rides under
     * "Flow_State" so the target's postCreate can pick it up.
     */
    public static Intent getIntentForScreen(FlowState flowState, Activity fromActivity) {
        FlowLog.log("Get Intent called for Flow state " + flowState.toString());
        Intent intent = new Intent(fromActivity, flowState.getFlowState().getParentActivity());
        ActivityHelper.putExtras(flowState.getExtras(), intent);
        if (flowState.isTaskToBeCleared()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("Flow_State", flowState);
        return intent;
    }


    /**
     * Default hooks report "not handled": flow states go on to start an activity, and overlays go
     * to ActivityHelper.showOverlay.
     */
    public boolean handleFlowState(FlowState flowState) {
        return false;
    }

    public boolean handleOverlayState(FlowState flowState) {
        return false;
    }

    public void setToolbarBackgroundColor(int colorResourceId) {
        setToolbarBackgroundColor(toolbar, colorResourceId);
    }

    @SuppressWarnings("WeakerAccess")
    public void setToolbarBackgroundColor(Toolbar toolbar, int colorResourceId) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorResourceId));
        }
    }

    @Override
    public void performFlowOperation(FlowState flowState) {
        if (flowState != null) {
            Logger.log("Flow State requested: " + flowState.getFlowState().toString());
            FlowLogger.instance.trace(
                    "BaseActivity::Flow State requested: " + flowState.getFlowState(),
                    System.currentTimeMillis() + "");
            handleGameChange(flowState);
            FlowRouter flowRouter = FlowRouter.instance;
            if (flowRouter.shouldIntercept(flowState, this)) {
                postFlowStateHandled(flowState);
                return;
            }
            boolean stateHandled = handleFlowState(flowState);

            if (!stateHandled) {
                executeActivityFlowState(flowState);
            } else {
                postFlowStateHandled(flowState);
            }
        }
    }

    /**
     * The request code is the enum ordinal, so two requests for the same flow type share one key.
     * The activity starts immediately, but the callback is stored only when subscribe is called.
     */
    public ResultObservable<FlowStateResult> performFlowOperationForResult(FlowState flowState) {
        Intent intent = getIntentForScreen(flowState);
        final int requestCode = flowState.getFlowState().ordinal();
        startActivityForResult(intent, requestCode);
        final ResultCallback<FlowStateResult> resultCallback = new ResultCallback<>();

        return new ResultObservable<FlowStateResult>() {
            @Override
            public void subscribe(ResultObserver<? super FlowStateResult> observer) {
                resultCallback.observe(observer);
                resultCallbackMap.put(requestCode, resultCallback);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallbackMap.containsKey(requestCode) &&
                resultCallbackMap.get(requestCode) instanceof ResultCallback) {
            ResultCallback<FlowStateResult> resultCallback = resultCallbackMap.get(requestCode);
            FlowStateResult result =
                    (data != null && data.getSerializableExtra(RESULT_KEY) instanceof FlowStateResult)
                            ?
                            (FlowStateResult) data.getSerializableExtra(RESULT_KEY)
                            :
                            (FlowStateResult) null;
            if (result == null) {
                result = new FlowStateResult(resultCode == SUCCESS_RESULT);
            }
            resultCallback.emit(result);
        }
    }

    public final void postFlowStateHandled(FlowState flowState) {
        // The overlay is a FlowState nested inside the handled one; a null overlay makes this a
        // no-op.
        executeOverlayFlowState(flowState.getOverLayState());
    }

    private void executeOverlayFlowState(FlowState flowState) {
        // A subclass overriding handleOverlayState gets the first chance; only an unhandled
        // overlay falls through to the shared display.
        if (flowState != null && !handleOverlayState(flowState)) {
            ActivityHelper.showOverlay(this, flowState);
        }
    }


    /**
     * Reads "gameID" from the JSON string in the "launchData" extra. Example: current game "2" and
     * launchData {"gameID":"3"} with a known config make "3" current and add prevGameId "2" and
     * isGameChanged true. An id equal to the current one, ignoring case, changes nothing. Parse or
     * cast failures are logged and routing continues.
     */
    private void handleGameChange(FlowState flowState) {
        try {
            if (flowState.getExtras() != null && flowState.getExtras().containsKey("launchData")) {
                Object launchData = flowState.getExtras().get("launchData");
                if (launchData instanceof String) {
                    JSONObject extras = new JSONObject(launchData.toString());
                    String gameId = (String) extras.get("gameID");

                    // fall back to the default game when the requested one has no config
                    if (ActivityHelper.isSwitchRequired(appController.getSportSwitchState())
                            && appController.getGameConfig(gameId) == null) {
                        gameId = "1";
                    }
                    if (gameId != null && !gameId.equalsIgnoreCase(appController.getCurrentGameId())) {
                        flowState.putExtra(PREV_GAME_ID, appController.getCurrentGameId());
                        appController.setCurrentGameId(gameId);
                        flowState.putExtra(IS_GAME_CHANGED, true);
                        Analytics.get().track("sport_change_refresh");
                    }
                }
            }
        } catch (Exception ignored) {
            new Logger(this).logError("Error while switching sport");
        }
    }

    public GameConfig getActiveGameConfig() {
        // A new provider is built on every call.
        GameConfigProvider provider = new GameConfigProvider();
        return provider.getConfig();
    }


    public void updateToolBar(BaseActivity activity) {
        showToolbar();
    }


    public void hideImage() {
        if (toolbarImage != null) {
            toolbarImage.setVisibility(View.GONE);
        }
    }


    public void showImage() {
        if (toolbarImage != null) {
            toolbarImage.setVisibility(View.VISIBLE);
        }
    }


    @SuppressWarnings("WeakerAccess")
    public void setTitleTxt(String str, boolean shouldRemoveBackArrow) {
        showToolbar();
        if (shouldRemoveBackArrow) {
            hideBackArrow();
        } else {
            showBackArrow();
        }
        if (getToolbarImage() != null) {
            getToolbarImage().setVisibility(View.GONE);
        }
        if (toolBarTitle != null) {
            if (shouldRemoveBackArrow) {
                toolBarTitle.setPadding(80, 0, 0, 0);
            } else {
                toolBarTitle.setPadding(0, 0, 0, 0);
            }
            toolBarTitle.setText(str);
            Typeface typeface = FontLoader.loadTypeface(getApplicationContext(), getString(R.string.font_medium));

            toolBarTitle.setTypeface(typeface);
        }
    }

    public void showProgressBar(ProgressBar progressBar) {
        try {
            // runOnUiThread runs at once on the UI thread and posts the change from any other
            // thread.
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        } catch (Exception ignored) {

        }
    }

    public void hideProgressBar(ProgressBar progressBar) {
        try {
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void reportFullyDrawn() {
        super.reportFullyDrawn();
        // Ends the trace that onCreate started under the same name, so it spans from creation to
        // the subclass calling reportFullyDrawn.
        performanceMonitor.stopTrace("trace_fully_drawn_" + getClass().getSimpleName());
    }

    public PostResponseListener getPostResponseListener() {
        return postResponseListener;
    }

    /**
     * Field initializers run during construction whatever their position in the class, so the
     * getter above never sees this unset after construction.
     */
    private PostResponseListener postResponseListener = new DefaultPostResponseListener();


    /**
     * Emissions that arrive while the activity is not RESUMED are dropped, not queued.
     */
    public Consumer<FlowState> flowStateConsumer = new Consumer<FlowState>() {
        @Override
        public void accept(FlowState flowState) throws Exception {
            handleState(flowState);
        }

        public void handleState(FlowState flowState) throws Exception {
            if (activityState == ActivityState.RESUMED) {
                performFlowOperation(flowState);
            }
        }
    };

    public boolean isPaddingNeeded() {
        return true;
    }

    /**
     * Sets the toolbar to black and the status bar to primary_dark.
     */
    public void setBlacktoolbar() {
        setToolbarBackgroundColor(R.color.black);
        setStatusBarColor(R.color.primary_dark);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // clear disposes the flow-state and next-flow subscriptions, so no stream callbacks
            // reach a destroyed activity.
            compositeDisposable.clear();
        }
        getLifecycle().removeObserver(userLogObsvr);
    }

    @Override
    public CoreComponent provideCoreComponent() {
        // Casts the application context, so the app's Application class must be DreamApplication.
        DreamApplication dreamApplication = (DreamApplication) getApplicationContext();
        return dreamApplication.provideCoreComponent();
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // The React delegate runs the app name that ReactHostManager supplies.
        return new ReactActivityDelegateImpl(this, ReactHostManager.getAppName());
    }
}
