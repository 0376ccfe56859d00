package core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import o.ViewUtils;

/**
 * Builds the view of a flow layout's element: an IMAGE element is its image, at its size and margins; and a widget's
 * view, its elements one below the other, their user properties filled in.
 */
public class ElementViewFactory {
    public static View createView(Context context, LayoutConfig.Element element, FlowData flow, FlowEvents.EventListener2 listener, boolean isVideoOverlay) {
        if (!"IMAGE".equals(element.type)) {
            return null;
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ViewUtils.dpToPx(element.width), (int) ViewUtils.dpToPx(element.height));
        params.setMargins((int) ViewUtils.dpToPx(element.margins[3]), (int) ViewUtils.dpToPx(element.margins[0]),
                (int) ViewUtils.dpToPx(element.margins[1]), (int) ViewUtils.dpToPx(element.margins[2]));
        image.setLayoutParams(params);
        ViewUtils.loadImageInto(element.imageUrl, context, image);
        return image;
    }

    /** The step's elements one below the other, a tap on one telling its action; null when none shows. */
    public static View createWidgetView(Context context, FlowData flow, FlowEvents.EventListener2 listener) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (LayoutConfig.Element element : flow.layout.elements) {
            // an element whose user property has no value and no default is left out
            String imageUrl = ViewUtils.replaceUserPlaceholders(element.imageUrl, flow.propertyValues);
            View view = imageUrl == null ? null : createView(context, element, flow, listener, false);
            if (view == null) {
                continue;
            }
            if (!imageUrl.equals(element.imageUrl)) {
                ViewUtils.loadImageInto(imageUrl, context, (ImageView) view);
            }
            ElementAction action = element.action;
            if (action.value != null) {
                view.setOnClickListener(v -> listener.onEvent(flow.id, action.type, action.value, action.target, action.data, false, false));
            }
            column.addView(view);
        }
        return column.getChildCount() == 0 ? null : column;
    }

    /** A modal step's view (o/WidgetDialog, o/PlotlineDialog): as a widget's, but a tap also closes the modal. */
    public static View createModalView(Context context, FlowData flow, FlowEvents.EventListener2 listener) {
        return createWidgetView(context, flow, (stepId, actionId, actionType, payload, platform, isDismiss, isDone) ->
                listener.onEvent(stepId, actionId, actionType, payload, platform, true, false));
    }

    /** Loads the step's images, then runs done, whether they loaded or not. */
    public static void preload(Context context, FlowData flow, Runnable done) {
        List<String> urls = new ArrayList<>();
        for (LayoutConfig.Element element : flow.layout.elements) {
            String imageUrl = ViewUtils.replaceUserPlaceholders(element.imageUrl, flow.propertyValues);
            if ("IMAGE".equals(element.type) && imageUrl != null) {
                urls.add(imageUrl);
            }
        }
        preloadUrls(context, urls, done);
    }

    /** Loads the images, then runs done on the main thread, whether they loaded or not. */
    public static void preloadUrls(Context context, List<String> urls, Runnable done) {
        AtomicInteger left = new AtomicInteger(urls.size() + 1);
        ViewUtils.LoadCallback callback = new ViewUtils.LoadCallback() {
            @Override
            public void onReady() {
                if (left.decrementAndGet() == 0) {
                    done.run();
                }
            }

            @Override
            public void onFailed() {
                onReady();
            }
        };
        for (String url : urls) {
            ViewUtils.loadImage(url, context, callback);
        }
        callback.onReady();
    }
}
