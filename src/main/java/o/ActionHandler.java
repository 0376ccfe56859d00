/*
 * Singleton coordinator that starts a flow, builds the view for its type, and turns the user's
 * actions on that view into redirects, clipboard copies, tracking calls and navigation callbacks.
 * start marks the SDK busy, waits params.showDelayMillis on a DelayedTask, lets ViewPreparer
 * prepare, then calls showFlow with a ViewRequestHandler as the ready callback. showFlow records
 * currentParams, then either hands anchored types to ViewPositionCallback through fetchConfig or
 * wraps a dialog in a ViewController and passes it straight to the callback. The singleton's
 * currentParams, currentController and pendingTask are shared with ViewRequestHandler and
 * ViewRequestRunnable, and the shared event listener drops any event whose flow id differs from
 * currentParams. The floating button helpers keep the button's drag offset in the same singleton
 * and hold its screen-name label through a weak reference.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.FloaterDialog;
import so.plotline.insights.Modal.FloatingButtonView;

public class ActionHandler {
    /**
     * Returns an empty string when no flow has been started or its flowId is null; the event
     * listener in showFlow compares against this to ignore events from a flow that is no longer
     * current.
     */
    public static  String getCurrentFlowId() {
        String flowId = "";
        FlowParams params = getInstance().currentParams;
        if(params != null && params.flowId != null) {
            flowId = params.flowId;
        }
        return flowId;
    }

    /**
     * Receives every action raised by a shown flow view. isDismiss closes both the controller and
     * the host, isDone closes only the host, and a null actionType with isDone selects the
     * layout's default action.
     */
    public interface EventListener2 {
        void onEvent(String flowId, String actionId, String actionType, String payload, String platform, boolean isDismiss, boolean isDone);
    }

    public interface TextListener {
        void onText(String text);
    }

    public interface NavigationListener {
        void onShow(String flowId);
        void onSkip(String flowId);
        void onEnd();
    }


    /**
     * Uniform wrapper over each kind of flow view, so ViewRequestRunnable, the auto-hide task and
     * the event listener can show, dismiss and forward actions without knowing the view type.
     */
    public interface ViewController {
        void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone);
        void show();
        void dismiss();
        boolean isShowing();
    }

    /**
     * Called with a null controller when the view cannot be built; ViewRequestHandler then only
     * clears the busy flag.
     */
    public interface ViewReadyCallback {
        void onViewReady(ViewController viewController, ViewHost viewHolderController);
    }

    /**
     * Shared singleton that holds the state of the one flow in progress.
     */
    public static ActionHandler instance;

    /**
     * Set by ViewRequestHandler once a view is ready and cleared by ViewRequestRunnable when
     * showing fails; the event listener dismisses through it.
     */
    public ViewController currentController = null;
    /**
     * Auto-hide task scheduled by ViewRequestHandler; any event of the current flow cancels it.
     */
    public DelayedTask pendingTask = null;
    /**
     * Set by showFlow before the view is built, so events from the new view pass the flow id check
     * in the listener.
     */
    public FlowParams currentParams = null;

    public static ActionHandler getInstance() {
        if (instance == null) {
            instance = new ActionHandler();
        }
        return instance;
    }


    /**
     * Returns at once while a flow is in progress. The busy flag set here is cleared by the event
     * listener after each action, by ViewRequestHandler when no view is produced, or by
     * ViewRequestRunnable when showing fails. targetRect is reset so an earlier flow's anchor is
     * not reused.
     */
    public static void start(Activity activity, FlowParams params, NavigationListener listener) {
        if (InsightsSdk.getInstance().isInProgress()) {
            return;
        }
        InsightsSdk.getInstance().setBusy(true);
        ActionHandler.getInstance().targetRect = null;

        // Waits showDelayMillis on the thread pool before preparing and showing the flow.
        DelayedTask task = new DelayedTask(() -> {
            ViewPreparer.prepare(activity, params, () -> {
                Activity latest = activity;

                // switch to the foreground activity when the original one is no longer resumed on a native setup
                if (activity instanceof FragmentActivity && ((FragmentActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && InsightsSdk.getInstance().getSdkPlatform().equals("NATIVE") && InsightsSdk.getInstance().getForegroundActivity() != null) {
                    latest = InsightsSdk.getInstance().getForegroundActivity();
                }

                // Falls back to the original activity when it is still resumed, is not a
                // FragmentActivity, the platform is not NATIVE, or no foreground activity is
                // known.
                showFlow(latest, params, listener, new ViewRequestHandler(listener, params));
            });
        }, params.showDelayMillis);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Anchor rectangle of the current anchored flow, written by ViewPositionCallback and cleared
     * by start.
     */
    public RectF targetRect = null;
    /**
     * Weak so the single text listener does not keep an old button's label alive; repointed to the
     * new label each time a button is shown.
     */
    private static WeakReference<TextView> screenNameView = null;
    /**
     * Ensures the SDK text listener is registered only once; later buttons are reached through
     * screenNameView instead.
     */
    private static boolean textListenerAdded = false;
    /**
     * Last drag position reported by the floating button, in the coordinates passed to setX and
     * setY; zero on an axis means use the default position for that axis.
     */
    public float offsetX = 0;
    public float offsetY = 0;

    public void setOffset(float dx, float dy) {
        offsetX = dx;
        offsetY = dy;
    }

    /**
     * Removes a leading "a:" only once, so "a:Home" becomes "Home", a null value becomes "" and
     * any other string is returned unchanged.
     */
    public static String stripPrefix(String val) {
        if(val == null) {
            return "";
        }
        if(val.startsWith("a:")) {
            return val.substring(2);
        }
        return val;
    }


    /**
     * Does nothing while the SDK is disabled. An existing button with the same id is removed
     * first, so showing it again replaces it rather than stacking a second one.
     */
    public static void showFloatingButton(Activity activity) {
        if(!InsightsSdk.getInstance().isSdkEnabled()) {
            return;
        }
        FloatingButtonView button = activity.findViewById(R.id.plotlinefloatingbutton);
        if(button != null) {
            ViewGroup parent = (ViewGroup) button.getParent();
            parent.removeView(button);
        }

        // The drag callback stores the offset on the singleton, so a button shown later, even in
        // another activity, reappears where it was left.
        button = new FloatingButtonView(activity, (dx, dy) -> ActionHandler.getInstance().setOffset(dx, dy));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setId(R.id.plotlinefloatingbutton);
        button.setOnClickListener(new FloatingButtonClickListener(button, activity));
        TextView tv = button.findViewById(R.id.plotlinefloatingbutton_screen_name);

        // Initial label is the current screen name; later changes arrive through the text listener
        // below.
        tv.setText(stripPrefix(InsightsSdk.getInstance().getScreenName()));

        screenNameView = new WeakReference<>(tv);
        if (!textListenerAdded) {
            textListenerAdded = true;
            InsightsSdk.getInstance().addTextListener(text -> {
                TextView current = screenNameView != null ? screenNameView.get() : null;
                if (current != null) {
                    current.setText(stripPrefix(text));
                }
            });
        }

        activity.addContentView(button, layoutParams);

        FloatingButtonView finalButton1 = button;
        // Posted so it runs after layout and getWidth returns the measured width. By default the
        // button is centred horizontally and placed one button-width above the bottom, e.g. a 1080
        // x 1920 screen with a 120 px button gives x = 480 and y = 1800.
        finalButton1.post(() -> {
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            int bw = finalButton1.getWidth();
            int bx = (screenWidth - bw)/2;
            int by = screenHeight - bw;

            // Each nonzero saved offset replaces the default on its own axis.
            if (ActionHandler.getInstance().offsetX != 0) {
                bx = (int) ActionHandler.getInstance().offsetX;
            }
            if (ActionHandler.getInstance().offsetY != 0) {
                by = (int) ActionHandler.getInstance().offsetY;
            }
            finalButton1.setX(bx);
            finalButton1.setY(by);
        });

    }

    /**
     * Hides the button, then after a 1 ms delay on the thread pool loads the image, fetches the
     * JSON, and runs ImageLoadTask with both; the button becomes visible only when that task
     * completes. The image must load before the JSON is requested.
     */
    public static void loadAndShow(FloatingButtonView button, Activity activity) {
        button.setVisibility(View.INVISIBLE);
        DelayedTask task = new DelayedTask(() -> {
            AssetManager.getInstance().getImageLoader().loadImage(activity, bm -> {
                AssetManager.getInstance().getViewFactory().fetchJson(activity, new JsonCallback() {
                    @Override
                    public void onJson(JSONArray json) {
                        new ImageLoadTask(activity, () -> {
                            button.setVisibility(View.VISIBLE);
                        }, bm, json).execute();
                    }
                });
            });

        }, 1);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Same image-then-JSON chain as loadAndShow, but it starts immediately and does not hide the
     * button first.
     */
    public static void loadBitmap(Activity activity, FloatingButtonView button) {
        AssetManager.getInstance().getImageLoader().loadImage(activity, bm -> {
            AssetManager.getInstance().getViewFactory().fetchJson(activity, new JsonCallback() {
                @Override
                public void onJson(JSONArray json) {
                    new ImageLoadTask(activity, () -> {
                        button.setVisibility(View.VISIBLE);
                    }, bm, json).execute();
                }
            });
        });
    }


    /**
     * Starts the chain from an already loaded bitmap, so only the JSON fetch and ImageLoadTask
     * remain.
     */
    public static void loadJson(Activity activity, FloatingButtonView button, Bitmap bm) {
        JsonCallback cb = new JsonCallback() {
            @Override
            public void onJson(JSONArray json) {
                new ImageLoadTask(activity, () -> {
                    button.setVisibility(View.VISIBLE);
                }, bm, json).execute();
            }
        };
        AssetManager.getInstance().getViewFactory().fetchJson(activity, cb);
    }

    /**
     * Returns null for a null activity. An empty fragment id, or any platform other than NATIVE,
     * searches the whole content view; otherwise each fragment is checked, with a NavHostFragment
     * replaced by its primary navigation fragment unless NavHostFragment itself is the target. A
     * fragment counts only when its simple class name matches and it is visible with a view, and a
     * later match overwrites an earlier one. Exceptions are logged and the view found so far is
     * returned.
     */
    public static View findFlowView(Activity activity, String clientFragmentId, String clientElementId) {
        View view = null;
        if(activity == null) {
            return view;
        }
        if(clientFragmentId.equals("") || !InsightsSdk.getInstance().getSdkPlatform().equals("NATIVE")) {
            view = ViewFinder.findView(activity, activity.findViewById(android.R.id.content), clientElementId);
        } else {
            try {
                for (Fragment f: InsightsSdk.getInstance().getFragments()) {
                    if (f instanceof NavHostFragment && !clientFragmentId.equals("NavHostFragment")) {
                        f = ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
                    }
                    if (f != null && f.getClass().getSimpleName().equals(clientFragmentId) && f.isVisible() && f.getView() != null) {
                        view = ViewFinder.findView(activity, f.getView(), clientElementId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }



    /**
     * The one event listener is built before any view, so every view type shares the same action
     * handling. Anchored types report later through ViewPositionCallback; the dialog types report
     * synchronously, passing (null, null) when their factory returns null.
     */
    public static void showFlow(Activity activity, FlowParams params, NavigationListener navListener, ViewReadyCallback callback) {
        ViewHost viewHost = new ViewHost(activity, params);

        EventListener2 _eventListener = new EventListener2() {
            @Override
            public void onEvent(String flowId, String actionId, String actionType, String payload, String platform, boolean isDismiss, boolean isDone) {
                // Drops events from a flow that is no longer current, such as a late action from a
                // view of an earlier flow.
                if(!flowId.equals(getCurrentFlowId())) {
                    return;
                }
                // cancel the pending auto-hide task

                if (ActionHandler.getInstance().pendingTask != null) {
                    ActionHandler.getInstance().pendingTask.cancel(true);                }

                // dismiss
                if(ActionHandler.getInstance().currentController != null && isDismiss) {
                    // The controller is dismissed only on an explicit dismiss, and exceptions are
                    // logged so the action itself still runs.
                    try {
                        ActionHandler.getInstance().currentController.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A done or dismissed flow also closes the host, but only when the host is
                // dismissible.
                if (isDone || isDismiss) {
                    if(viewHost.dismissible) {
                        viewHost.dismiss();
                    }
                }

                // Ids are read at event time and used only by the analytics call at the end.
                String campaignId = InsightsSdk.getInstance().getSessionTracker().campaignId;
                String _flowId = params.flowId;
                String sessionId = InsightsSdk.getInstance().getSessionTracker().sessionId;
                String type;
                String _payload;
                String _platform;

                // Coachmark completion and the auto-hide task send a null actionType with isDone
                // true, so they run the layout's configured action instead.
                if(actionType == null && isDone) {
                    // fall back to the layout's default action
                    type = params.layout.actions.type;
                    _payload = params.layout.actions.payload;
                    _platform = params.layout.actions.platform;
                } else {
                    type = actionType;
                    _payload = payload;
                    _platform = platform;
                }


                // A null type skips every action, and a type that matches no case does nothing.
                if(type != null) {
                    switch (type) {
                        case "REDIRECTANDEND":
                            if(navListener != null) {
                                navListener.onEnd();
                            }
                            // falls through to the redirect
                        case "REDIRECT":
                            // Redirects apply only to the ANDROID platform. An app-supplied
                            // redirect handler takes precedence over an ACTION_VIEW intent, and
                            // failures such as no activity able to open the URI are logged.
                            if(_payload != null && _platform.equals("ANDROID")) {
                                try {
                                    if(InsightsSdk.getInstance().getRedirectHandler() != null) {
                                        InsightsSdk.getInstance().getRedirectHandler().onRedirect(_payload);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(_payload));
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // The payload is a JSON object with copyText and copyToast. If copyToast
                        // is missing, the text has already been copied when the exception is
                        // thrown and logged.
                        case "COPY_TEXT":
                            if(_payload != null) {
                                try {
                                    JSONObject obj = new JSONObject(_payload);
                                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Insights", obj.getString("copyText"));
                                    clipboardManager.setPrimaryClip(clipData);
                                    Toast.makeText(activity, obj.getString("copyToast"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // The payload is the flow id passed to onSkip; a null or empty payload is
                        // ignored.
                        case "SKIP":
                            if(_payload != null && !_payload.equals("")) {
                                if(navListener != null) {
                                    navListener.onSkip(_payload);
                                }
                            }
                            break;
                        case "IDENTIFY_USER":
                            // The whole parsed object is passed on as the user's traits.
                            if(_payload != null) {
                                try {
                                    JSONObject obj = new JSONObject(_payload);
                                    InsightsSdk.identifyUser(obj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // eventName is required and a missing one aborts with a logged exception;
                        // properties are optional and default to an empty object.
                        case "TRACK_EVENT":
                            if(_payload != null) {
                                try {
                                    JSONObject obj = new JSONObject(_payload);
                                    String eventName = obj.getString("eventName");
                                    JSONObject properties = obj.has("properties") ? obj.getJSONObject("properties") : new JSONObject();
                                    InsightsSdk.trackEvent(eventName, properties);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "CALLBACKANDEND":
                            if(navListener != null) {
                                navListener.onEnd();
                            }
                            // falls through to the callback
                        case "CALLBACK":
                            // Runs only for ANDROID and only when a validation callback is set.
                            // Each top-level key is read with getString into a flat map, and any
                            // parse failure is logged with no callback made.
                            if(_payload != null && _platform.equals("ANDROID")) {
                                try {
                                    JSONObject obj = new JSONObject(_payload);
                                    if(InsightsSdk.getInstance().getValidationCallback() != null) {
                                        Iterator<String> keys = obj.keys();
                                        HashMap<String, String> map = new HashMap<>();
                                        while(keys.hasNext()) {
                                            String key = keys.next();
                                            map.put(key, obj.getString(key));
                                        }
                                        InsightsSdk.getInstance().getValidationCallback().onResult(map);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Ends navigation with no other effect.
                        case "END":
                            if(navListener != null) {
                                navListener.onEnd();
                            }
                            break;
                    }
                }

                // Clears busy after every event of the current flow, including events that leave
                // the view open.
                InsightsSdk.getInstance().setBusy(false);

                // Only explicit actions are tracked as clicks; the default action chosen above is
                // not. The last flag is true for the three ending types.
                if(actionType != null) {
                    AnalyticsTracker.trackAction(campaignId, _flowId, sessionId, "click", actionId, (actionType.equals("END") || actionType.equals("REDIRECTANDEND") || actionType.equals("CALLBACKANDEND")));
                }
            }
        };

        // Must happen before the view is created, so events from the new view pass the flow id
        // check.
        getInstance().currentParams = params;
        // anchored flow types need the target view's position first
        if(FlowParams.SUPPORTED_TYPES.contains(params.type)) {
            // Carries everything needed to finish building the view once the anchor configuration
            // arrives asynchronously.
            ViewPositionCallback viewPositionCallback = new ViewPositionCallback(callback, viewHost, params, activity, navListener, _eventListener);
            AssetManager.getInstance().getViewFactory().fetchConfig(activity, params.clientFragmentId, params.clientElementId, viewPositionCallback);
            return;
        }

        switch (params.type) {
            case "MODAL":
                // The factory returns null when the dialog cannot be built; reporting (null, null)
                // lets ViewRequestHandler clear the busy flag.
                ModalDialog modal = ModalDialog.create(activity, params, _eventListener);
                if (modal == null) {
                    callback.onViewReady(null, null);
                    return;
                }
                // Each wrapper forwards actions to the shared listener and logs dismiss failures.
                // Only the modal also guards show; for the other types a failing show reaches
                // ViewRequestRunnable, which clears the controller and the busy flag.
                ViewController mController = new ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(_eventListener != null) {
                            _eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }

                    @Override
                    public void show() {
                        try {
                            modal.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void dismiss() {
                        try {
                            modal.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return modal != null && modal.isShowing();
                    }

                };
                callback.onViewReady(mController, viewHost);
                break;
            case "FULLPAGEMODAL":
                FullPageModalDialog fullPageModal = FullPageModalDialog.create(activity, params, _eventListener);
                if (fullPageModal == null) {
                    callback.onViewReady(null, null);
                    return;
                }
                // Same wrapper shape as the modal, with an unguarded show.
                ViewController fpmController = new ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(_eventListener != null) {
                            _eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }

                    @Override
                    public void show() {
                        fullPageModal.show();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            fullPageModal.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return fullPageModal != null && fullPageModal.isShowing();
                    }

                };
                callback.onViewReady(fpmController, viewHost);
                break;
            case "BOTTOMSHEET":
                BottomSheetDialog bottomSheet = BottomSheetDialog.create(activity, params, _eventListener);
                if (bottomSheet == null) {
                    callback.onViewReady(null, null);
                    return;
                }
                // Same wrapper shape as the modal, with an unguarded show.
                ViewController bsController = new ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(_eventListener != null) {
                            _eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }

                    @Override
                    public void show() {
                        bottomSheet.show();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            bottomSheet.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return bottomSheet != null && bottomSheet.isShowing();
                    }

                };
                callback.onViewReady(bsController, viewHost);
                break;

            case "PIPVIDEO":
                // This factory takes the listener before the params, unlike the other dialog
                // factories.
                DraggablePopupDialog videoPlayerDialog = DraggablePopupDialog.create(activity,_eventListener, params);
                if(videoPlayerDialog == null) {
                    callback.onViewReady(null, null);
                    return;
                }
                ViewController ppvController = new ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(_eventListener != null) {
                            _eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }

                    @Override
                    public void show() {

                        videoPlayerDialog.show();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            videoPlayerDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return videoPlayerDialog != null && videoPlayerDialog.isShowing();
                    }

                };
                callback.onViewReady(ppvController, viewHost);
                break;

            case "FLOATER":
                FloaterDialog floater = FloaterDialog.create(activity, params, _eventListener);
                if(floater == null) {
                    callback.onViewReady(null, null);
                    return;
                }
                // Same wrapper shape as the other dialogs; isShowing relies on the null check done
                // above.
                ViewController floaterController = new ViewController() {
                    @Override
                    public void onAction(String flowId, String elementId, String type, String payload, String platform, boolean isDismiss, boolean isDone) {
                        if(_eventListener != null) {
                            _eventListener.onEvent(flowId, elementId, type, payload, platform, isDismiss, isDone);
                        }
                    }

                    @Override
                    public void show() {
                        floater.show();
                    }

                    @Override
                    public void dismiss() {
                        try {
                            floater.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isShowing() {
                        return floater.isShowing();
                    }

                };
                callback.onViewReady(floaterController, viewHost);
                break;
        }
    }



}
