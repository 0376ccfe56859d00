package common;

/**
 * The options of a Plotline carousel: the page shown first, the dot indicators (sizes and margins in
 * dp, colours as "#rrggbb") and the timed advance (delay in milliseconds).
 */
public class CarouselConfig {
    public int selectedIndex;
    public boolean showIndicators = true;
    public int indicatorSize = 6;
    public int selectedIndicatorSize = 8;
    public String indicatorColor;
    public String selectedIndicatorColor;
    public float indicatorSpacing = 6;
    public float indicatorTopMargin;
    public float indicatorBottomMargin;
    public boolean autoScroll;
    public long autoScrollDelay;
}
