/*
 * Abstract set of Android resource ids that a subclass supplies for one styled element: its
 * layout, width, height and padding, its colors, its icon, and its texts for title, subtitle,
 * message and action.
 */
package common;

public abstract class ResourceIdSet {
    public abstract int getActionResId();
    public abstract int getAccentColorResId();
    public abstract int getHeightResId();
    public abstract int getIconResId();
    public abstract int getLayoutResId();
    public abstract int getMessageResId();
    public abstract int getPrimaryColorResId();
    public abstract int getStrokeColorResId();
    public abstract int getSubtitleResId();
    public abstract int getTextColorResId();
    public abstract int getTitleResId();
    public abstract int getWidthResId();
    public abstract int getPaddingResId();
}
