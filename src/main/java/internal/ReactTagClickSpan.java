/*
 * A clickable text span that, when tapped, sends a click event for the React view identified by
 * its stored tag. It looks up the event dispatcher for that tag and posts the event with the
 * surface id of the widget's React context.
 */
package internal;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;

import com.facebook.react.views.text.ReactSpan;
import com.facebook.react.views.view.ViewGroupClickEvent;

public class ReactTagClickSpan extends ClickableSpan implements ReactSpan {
    private final int reactTag;

    ReactTagClickSpan(int reactTag) {
        this.reactTag = reactTag;
    }

    // Left empty so the span keeps the text's own styling instead of the default link look.
    @Override
    public void updateDrawState(TextPaint ds) {
    }

    @Override
    public void onClick(View widget) {
        // The widget's context must be a ReactContext, or this cast throws ClassCastException.
        ReactContext reactContext = (ReactContext) widget.getContext();
        EventDispatcher eventDispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, this.reactTag);
        // If no dispatcher is found for the tag, the click is dropped without any event.
        if (eventDispatcher != null) {
            int surfaceId = UIManagerHelper.getSurfaceId(reactContext);
            eventDispatcher.dispatchEvent(new ViewGroupClickEvent(surfaceId, this.reactTag));
        }

    }
}
