package shared;

/** The web-view screens' resources, as they name them. */
public final class WebViewRes {
    private WebViewRes() {}

    public static final class color {
        public static final int dpay_colorPrimaryDark = com.app.dream11Pro.R.color.dpay_colorPrimaryDark;
    }
}
