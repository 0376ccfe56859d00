/*
 * A LinearLayout that fetches remotely configured content for its element id and renders it in
 * place, either as a single flow step or as a stories view. load resolves the element id, falling
 * back to the view's resource entry name. It then either shows a labelled placeholder in test mode
 * or starts a background WidgetLoadTask whose result passes through handleResult and get.
 * Rendering is posted to the main looper, and the new view is attached only when the content's
 * clientElementId equals this widget's elementId. The static shownEvents set records each result
 * id's show once across all instances, and handleAction tracks clicks and dispatches redirect,
 * event, identify and callback actions.
 */
package so.plotline.insights;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import common.StoriesData;
import core.FlowData;
import core.ElementViewFactory;
import core.R;
import core.SdkManager;
import core.WidgetActionListener;
import o.ContextUnwrapper;
import o.FragmentContainerView;
import o.InsightsTracker;
import o.SdkState;
import o.ValueListenerRegistration;
import o.ViewUtils;
import o.WidgetContent;
import o.WidgetLoadTask;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.Stories.StoriesView;

public class PlotlineWidget extends LinearLayout {
    /**
     * Holds the most recently built content view; it is replaced on every render even when the id
     * check later keeps it from being attached.
     */
    public View view;

    /**
     * The code-only constructor inflates the layout but does not call load, so nothing is fetched
     * until setElementId or load is called.
     */
    public PlotlineWidget(Context context) {
        super(context);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plotline_view_layout, this, true);
    }

    /**
     * The XML constructor loads at once, so a widget declared in a layout can take its element id
     * from its resource id's entry name.
     */
    public PlotlineWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plotline_view_layout, this, true);

        load();
    }

    /**
     * Shared by every widget instance and guarded by locking on the set itself; it keeps a second
     * "show" from being recorded for the same result id, for example when a widget reloads.
     */
    public static final HashSet<String> shownEvents = new HashSet<String>();

    public String elementId;
    public String resultId;

    /**
     * Renders first, then, if the step declares properties, registers a listener whose updates are
     * merged and re-rendered by applyProperties, and finally records the show.
     */
    private void showWidget(final FlowData factory, final WidgetContent apiResult) {
        refresh(factory);

        if (factory.properties.size() > 0) {
            final so.plotline.insights.PlotlineWidget widget = this;
            ValueListenerRegistration.register(new ValueListenerRegistration(factory.properties, param -> widget.applyProperties(factory, param)));
        }

        // The check and the add happen under one lock, so two concurrent callers cannot both
        // record the same show.
        synchronized (shownEvents) {
            if (shownEvents.contains(apiResult.id) == false) {
                InsightsTracker.saveFlowAction(apiResult.id, factory.id, null, "show", "", false);
                shownEvents.add(apiResult.id);
            }
        }
    }

    private void handleResult(final WidgetContent apiResult) {
        // A result with no widget step still passes when its stories content has groups; the type switch then
        // decides what is shown.
        boolean isValidFactory = apiResult != null && (apiResult.widgetStep != null || !apiResult.content.groups.isEmpty());
        // A null result, or one with neither a step nor story groups, renders nothing, so the
        // widget stays empty after load cleared it.
        if (isValidFactory) {
            FragmentContainerView.values();
            get(apiResult);
        } else {
            FragmentContainerView.values();
        }
    }

    private void get(final WidgetContent apiResult) {
        // Any widget type other than DEFAULT and STORIES is ignored.
        switch (apiResult.widgetType) {
            case "DEFAULT":
                final FlowData factory = apiResult.widgetStep;
                // resultId is stored before rendering so that click tracking in handleAction can
                // refer to this result.
                this.resultId = apiResult.id;
                so.plotline.insights.PlotlineWidget widget = this;
                // The step's assets are preloaded first, and showWidget runs only from the
                // preload's completion callback.
                ElementViewFactory.preload(getContext(), factory, () -> {
                    widget.showWidget(factory, apiResult);
                });
                break;
            case "STORIES":
                refreshStories(apiResult);
                break;
        }
    }

    public void load() {
        FragmentContainerView.values();
        // Children are cleared before anything else, so a reload that yields no content leaves the
        // widget empty rather than showing stale content.
        this.removeAllViews();
        // getResourceEntryName throws NotFoundException for a view with no resource id; that is
        // caught, and elementId stays null, so nothing loads.
        if (this.elementId == null)
        {
            try {
                this.elementId = getResources().getResourceEntryName(this.getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        if (this.elementId != null) {
            // Test mode shows a placeholder naming the element id instead of fetching content.
            if (SdkManager.getInstance().isTestMode()) {
                final TextView view = new TextView(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                view.setPadding(0, (int) ViewUtils.dpToPx(20.0F), 0, (int) ViewUtils.dpToPx(20.0F));
                view.setText("Plotline Widget: " + elementId);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.parseColor("#e8e6f7"));
                view.setTextColor(Color.parseColor("#6255ff"));

                addView(view);

                // The listener removes itself on its first call, so the view is measured once
                // after its first layout, margins included; for example, 300px wide with 8px side
                // margins gives 316.
                ViewTreeObserver vto = view.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                        int width = view.getWidth() + viewParams.leftMargin + viewParams.rightMargin;
                        int height = view.getHeight() + viewParams.topMargin + viewParams.bottomMargin;

                        ViewUtils.pxToDp((float) width);
                        ViewUtils.pxToDp((float) height);

                        FragmentContainerView.values();
                    }
                });
            }
            else {
                so.plotline.insights.PlotlineWidget widget = this;
                // Running on the thread-pool executor lets several widgets load in parallel
                // instead of queuing on AsyncTask's serial default.
                new WidgetLoadTask(getContext(),this.elementId, (param) -> {
                    widget.handleResult(param);
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Tags the view with the id and reloads at once; this is how widgets built in code start
     * loading.
     */
    public void setElementId(String elementId) {
        FragmentContainerView.values();
        this.elementId = elementId;
        this.setTag(elementId);
        load();
    }

    /**
     * Posting to the main looper makes the view work run on the UI thread, whichever thread calls
     * refresh.
     */
    public void refresh(final FlowData factory) {
        final so.plotline.insights.PlotlineWidget widget = this;
        new Handler(Looper.getMainLooper()).post(() -> widget.showFragment(factory));
    }

    public final void refreshStories(final WidgetContent apiResult) {
        final so.plotline.insights.PlotlineWidget widget = this;
        new Handler(Looper.getMainLooper()).post(() -> widget.addStories(apiResult));
    }

    /**
     * Merges incoming values into factory.propertyValues and re-renders once, only if at least one
     * key changed; with stored {name:"A"} and incoming {name:"A", plan:"pro"}, name is skipped,
     * plan is added, and one refresh follows.
     */
    private void applyProperties(FlowData factory, Map<String, String> properties) {
        boolean dirty = false;
        for (String key : properties.keySet()) {
            String newValue = properties.get(key);
            String oldValue = null;

            if (factory.propertyValues.containsKey(key)) {
                oldValue = factory.propertyValues.get(key);
            }
            // An absent key, or one stored as null, always counts as a change, even when the new
            // value is also null.
            if (oldValue != null && oldValue.equals(newValue)) {
                continue;
            }
            factory.propertyValues.put(key, properties.get(key));
            dirty = true;
        }

        if (dirty) {
            refresh(factory);
        }
    }

    private void addStories(final WidgetContent apiResult) {
        // The stories view is built and the old children removed before the id check, so a
        // mismatched id leaves the widget empty.
        this.view = new StoriesView(getContext(), new StoriesData(apiResult.id, apiResult.content));
        this.removeAllViews();

        String identifier = apiResult.clientElementId;
        if (identifier != null && this.elementId != null && identifier.equals(this.elementId) ){
            addView(view);
            // The margins are ordered top, right, bottom, left; setPadding takes left, top, right, bottom,
            // hence the reordering. At least four entries are required.
            int marginTop = (int)ViewUtils.dpToPx(apiResult.content.config.margins[0]);
            // For example, margins [8, 16, 4, 12] dp become padding left 12, top 8, right 16,
            // bottom 4, each converted to pixels.
            int marginRight = (int)ViewUtils.dpToPx(apiResult.content.config.margins[1]);
            int marginBottom = (int)ViewUtils.dpToPx(apiResult.content.config.margins[2]);
            int marginLeft = (int)ViewUtils.dpToPx(apiResult.content.config.margins[3]);

            view.setPadding(marginLeft, marginTop, marginRight, marginBottom);

            // Measures the attached stories view once after its first layout, then unregisters the
            // listener.
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    int width = view.getWidth() + viewParams.leftMargin + viewParams.rightMargin;
                    int height = view.getHeight() + viewParams.topMargin + viewParams.bottomMargin;

                    ViewUtils.pxToDp((float) width);
                    ViewUtils.pxToDp((float) height);

                    FragmentContainerView.values();
                }
            });
        }
    }

    private void showFragment(FlowData factory) {

        // Make new view and add it if its element id matches
        this.view = ElementViewFactory.createWidgetView(getContext(), factory, new WidgetActionListener(this, factory));

        // Returning before removeAllViews means a step that yields no view keeps the previous
        // content on screen.
        if (this.view == null) { return; }  // nothing to show

        this.removeAllViews();

        String identifier = factory == null ? null : factory.clientElementId;
        // The new view is attached only when the step's clientElementId equals this widget's elementId;
        // otherwise the widget stays cleared.
        if (identifier != null && this.elementId != null && identifier.equals(this.elementId) ){
            addView(view);

            // As in load, the listener runs once after the first layout and then unregisters
            // itself.
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    int width = view.getWidth() + viewParams.leftMargin + viewParams.rightMargin;
                    int height = view.getHeight() + viewParams.topMargin + viewParams.bottomMargin;

                    ViewUtils.pxToDp((float) width);
                    ViewUtils.pxToDp((float) height);

                    FragmentContainerView.values();
                }
            });
        }
    }

    /**
     * Tracks the click first, then dispatches on the action type; a null action type is neither
     * tracked nor dispatched.
     */
    public void handleAction(final FlowData factory, final String slug, final String actionType, final String payloadTxt, final String platform) {

        // track
        if (actionType != null) {
            // Before any DEFAULT result has been rendered, resultId is null and an empty string is
            // recorded; the last argument is true only for END and REDIRECTANDEND.
            InsightsTracker.saveFlowAction(this.resultId == null ? "" : this.resultId,
                    factory.id,
                    null,
                    "click",
                    slug,
                    actionType.equals("END") || actionType.equals("REDIRECTANDEND")  );
        }

        if (actionType == null) {
            return;
        }

        // Action types with no case below are only tracked.
        switch (actionType) {
            case "REDIRECT":
                // Opens the payload as a URI with ACTION_VIEW from the activity unwrapped from
                // this view's context; any failure is printed and swallowed.
                if (payloadTxt != null && platform.equals("ANDROID")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(payloadTxt));
                        ContextUnwrapper.getActivity(getContext()).startActivity(i);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case "TRACK_EVENT":
                if (payloadTxt != null) {
                    try {
                        // The payload is expected as {"eventName": ..., "properties": {...}}; a
                        // missing eventName throws and is caught, so no event is sent, and missing
                        // properties default to an empty object.
                        JSONObject payload = new JSONObject(payloadTxt);
                        String eventName = payload.getString("eventName");
                        JSONObject eventProperties = new JSONObject();
                        if (payload.has("properties")) {
                            eventProperties = payload.getJSONObject("properties");
                        }
                        SdkManager.sendEvent(eventName, eventProperties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "IDENTIFY_USER":
                if (payloadTxt != null) {
                    try {
                        JSONObject payload = new JSONObject(payloadTxt);
                        // The whole parsed payload is handed to identifyUser, and invalid JSON is
                        // caught and printed.
                        SdkManager.identifyUser(payload);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "CALLBACK":
                if (payloadTxt != null && platform.equals("ANDROID")) {
                    try {
                        final JSONObject payload = new JSONObject(payloadTxt);
                        // With no callback handler registered, the callback is dropped silently.
                        if (SdkState.getInstance().getCallbackHandler() != null) {
                            HashMap<String,String> dict = new HashMap<String, String>();
                            // Flattens top-level keys into strings via getString, which turns
                            // non-string values into their text, so {"count":3} becomes "3".
                            for (Iterator<String> it = payload.keys(); it.hasNext(); ) {
                                String key = it.next();
                                dict.put(key, payload.getString(key));
                            }

                            SdkState.getInstance().getCallbackHandler().onCallback(dict);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
