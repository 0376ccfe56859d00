/*
 * Image view subclass that adds a public close-button position field, which stays null until set.
 */
package o;

import android.content.Context;

public class DesignTool extends androidx.appcompat.widget.AppCompatImageView {
    public CustomTabsIntent$CloseButtonPosition closeButtonPosition;

    public DesignTool(Context context) {
        super(context);
    }
}
