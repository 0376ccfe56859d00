package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A Plotline carousel element as CarouselView reads it: its items (one page each), its options, and
 * the layout height it was given (-1 when it fills the screen's height).
 */
public class CarouselData {
    public CarouselConfig config = new CarouselConfig();
    public List<Object> items = new ArrayList<>();
    public int layoutHeight;
}
