package core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import o.ViewUtils;

/** Builds the view of a flow layout's element: an IMAGE element is its image, at its size and margins. */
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
}
