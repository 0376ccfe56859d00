package o;

/** What o/ViewBuilder.createView builds a view from: an id and its layout. */
public class WidgetData {
    public String id;
    public LayoutElement layout;
}
