package common;

/**
 * Made with each web viewer; the viewer calls nothing on it.
 */
public class WebViewerHelper {
}
