package common;

import android.app.Activity;

/**
 * The object that a web viewer's pages reach as "AndroidJSinterface". The pages are the site's and
 * none is in the tree, so no call of theirs is known; util.WebViewJsBridge (fireEvent, onShareClick)
 * looks like the same bridge and takes its place once its deep-link resolver builds.
 */
public class WebAppInterface {
    private final Activity activity;

    public WebAppInterface(Activity activity) {
        this.activity = activity;
    }
}
