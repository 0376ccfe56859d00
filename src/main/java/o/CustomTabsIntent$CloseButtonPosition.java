package o;

/** A marker type: the value of DesignTool.closeButtonPosition; no file calls a member of it. */
public interface CustomTabsIntent$CloseButtonPosition {
}
