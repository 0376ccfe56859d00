package o;

/** A marker type: the value of DesignTool.closeButtonPosition. */
public interface CustomTabsIntent$CloseButtonPosition {
}
