package core;

/**
 * A Plotline flow's web page, as PlotlineWebView reads it: a page's URL, or the page's HTML itself.
 */
public class WebViewPage {
    public String url;
}
