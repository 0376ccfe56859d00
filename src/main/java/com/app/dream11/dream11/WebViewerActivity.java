/*
 * Hosts an in-app WebView screen whose URL and title come from intent extras, or from a push
 * payload's "launchData" JSON that can swap in a rules or help-desk page. Before any page loads,
 * the URL goes through the same checks: if it contains an external-link marker it goes to an
 * outside app through ACTION_VIEW and the screen closes. Otherwise session cookies are set when
 * the URL matches a known site family and passes the domain check. Trusted pages get a
 * refresh-token header and the JavaScript bridge, while other pages have the bridge removed. The
 * nested client repeats these checks for every link the page follows, and the back button walks
 * the WebView's history when the caller asks for it.
 */
package com.app.dream11.dream11;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.app.dream11.core.service.cache.CacheController;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.app.dream11Pro.R;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import common.AppPreferences;
import common.CollectionHelper;
import common.Logger;
import common.DecoderState;
import common.EnvironmentConfig;
import common.AppLogger;
import app.LocaleManagerImpl;
import o.ScreenLoadedTracker;
import common.StringExtensions;
import common.WebViewerHelper;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewerActivity extends BaseActivity {
    public static final TagHolder Companion;
    private static final String TAG;
    private static final Pattern MAIN_APP_PATTERN;
    private static final Pattern MAIN_APP_ALT_PATTERN;
    private static final Pattern VIDEO_APP_PATTERN;
    private static final Pattern VIDEO_APP_DEV_PATTERN;
    private static final Pattern IPL_PATTERN;
    private static final Pattern PARTNER_PATTERN;
    /**
     * Subtracted from every char in decodeString after the per-call delta is added; the static
     * initializer sets it to 54.
     */
    private static int decodeOffset;
    private ProgressBar LOADING_PROGRESS_BAR;
    /**
     * Set only from a Boolean extra; when true, onCreate adds a back arrow and a cross image to
     * the toolbar.
     */
    private boolean showCrossIcon;
    private String url;
    /**
     * Substrings checked by matchesAllowedPrefix; a URL containing any of them is never loaded
     * here but handed to an outside app.
     */
    private final Set<String> externalLinkMarkers;
    private WebView webView;
    private String refreshTokenCookie;
    private String refreshTokenHeader;
    private String title;
    private String hideTopBarParam;
    /**
     * When true, back presses move through the page history before leaving the screen; it stays
     * false unless a Boolean extra sets it.
     */
    private boolean handleWebViewBackStack;

    final class WebViewerClient extends WebViewClient {
        public WebViewerClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Cookies are applied before the external-link check, so a qualifying URL gets them
            // even when it then leaves for another app. Returning true cancels the WebView's own
            // load, and false lets it go on.
            try {
                WebViewerActivity.this.applyCookies(webView, url);
                if (WebViewerActivity.this.matchesAllowedPrefix(url)) {
                    WebViewerActivity.this.openInBrowser(url);
                    return true;
                }
                // The bridge is added or removed before returning false, so it matches the page
                // the WebView is about to load.
                WebViewerActivity.this.applyJsBridge(webView, url);
                return false;
            } catch (Exception unused) {
                StringBuilder sb = new StringBuilder();
                sb.append("Could not open ");
                sb.append(url);
                Logger.log(sb.toString());
                return false;
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
            // Only a renderer crash on API 26 and above is handled here; in other cases false is
            // returned and the system's default handling applies. Returning true marks the crash
            // as handled by the app.
            if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
                WebViewerActivity webViewerActivity = WebViewerActivity.this;
                View findViewById = webViewerActivity.findViewById(R.id.rlContainer);
                ((ViewGroup) findViewById).removeView(webView);
                if (webView != null) {
                    webView.destroy();
                }
                webViewerActivity.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Hides the spinner once any page finishes, including pages reached by links.
            super.onPageFinished(webView, url);
            ProgressBar loadingProgressBar = WebViewerActivity.this.getLOADING_PROGRESS_BAR();
            if (loadingProgressBar != null) {
                loadingProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives static access to the log tag through getTag.
     */
    public static final class TagHolder {
        private TagHolder() {
        }

        public static String getTag() {
            return WebViewerActivity.TAG;
        }
    }

    static {
        decodeOffset = 54;
        Companion = new TagHolder();
        TAG = "WebViewerActivity";
        MAIN_APP_PATTERN = Pattern.compile(".*fantasyapp.*");
        MAIN_APP_ALT_PATTERN = Pattern.compile("");
        VIDEO_APP_PATTERN = Pattern.compile(".*videoapp.*");
        VIDEO_APP_DEV_PATTERN = Pattern.compile(".*videoappdev.*");
        IPL_PATTERN = Pattern.compile(".*iplt20.*");
        PARTNER_PATTERN = Pattern.compile("");
    }

    public WebViewerActivity() {
        new WebViewerHelper();
        // Query text that, if present in the start URL, hides the toolbar.
        this.hideTopBarParam = "hidetopbar=true";
        // Header name that carries the session token on the first load of a trusted URL; the
        // cookie name below carries the same token on later requests.
        this.refreshTokenHeader = "refreshToken";
        this.refreshTokenCookie = "__refreshToken";
        this.externalLinkMarkers = CollectionHelper.setOf(new String[]{"", "https://tipsapp.example/link", "https://replay.videoapp.example", "https://videoapp.onelink.example", "https://videoapp.pagelink.example", "", "openExternal=true"});
    }

    public final ProgressBar getLOADING_PROGRESS_BAR() {
        return this.LOADING_PROGRESS_BAR;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated without a parent and handed to the base activity's content
        // container.
        View inflate = getLayoutInflater().inflate(R.layout.activity_web_viewer, (ViewGroup) null);
        setChildsContent(inflate);
        setToolbarBackgroundColor(R.color.web_viewer_bar);
        setStatusBarColor(R.color.web_viewer_bar);
        this.webView = (WebView) inflate.findViewById(R.id.webView);
        Bundle extras = getIntent().getExtras();
        WebView webView = this.webView;
        // If the layout has no WebView, nothing else is set up, so neither a title nor a page is
        // loaded.
        if (webView != null) {
            webView.setWebViewClient(new WebViewerClient());
            WebSettings settings = webView.getSettings();
            // File and content URL access is turned off, which limits what loaded pages can read
            // from the device.
            settings.setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setDisplayShowHomeEnabled(true);
            }
            this.LOADING_PROGRESS_BAR = (ProgressBar) inflate.findViewById(R.id.progress_bar);
            ProgressBar progressBar = this.LOADING_PROGRESS_BAR;
            if (progressBar != null) {
                Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                if (indeterminateDrawable != null) {
                    indeterminateDrawable.setColorFilter(webView.getResources().getColor(R.color.web_viewer_progress), PorterDuff.Mode.MULTIPLY);
                }
            }
            // These defaults apply only without extras. With extras, a missing "url" or "title"
            // key leaves the field null, and a null url means no page is loaded at all.
            this.url = "";
            this.title = getString(R.string.web_viewer_title);
            if (extras != null) {
                this.url = extras.getString("url");
                this.title = extras.getString("title");
                // The instanceof check means a flag stored as any other type leaves the field at
                // false instead of being read.
                if (extras.containsKey("shouldHandleWebviewBackStack") && (extras.get("shouldHandleWebviewBackStack") instanceof Boolean)) {
                    this.handleWebViewBackStack = extras.getBoolean("shouldHandleWebviewBackStack");
                }
                if (extras.containsKey("shouldShowCrossIconOnWebview") && (extras.get("shouldShowCrossIconOnWebview") instanceof Boolean)) {
                    this.showCrossIcon = extras.getBoolean("shouldShowCrossIconOnWebview");
                }
            }
            webView.getSettings().setDomStorageEnabled(true);
            // A push payload overrides the extras. For pushType "rules" or "helpdesk" the URL is
            // built from the stored base URL and the title is replaced; any other type keeps the
            // extras. Malformed JSON is only printed and ignored.
            if (getIntent().getExtras() != null && getIntent().getStringExtra("launchData") != null) {
                Bundle launchExtras = getIntent().getExtras();
                try {
                    JSONObject jSONObject = new JSONObject(launchExtras != null ? launchExtras.getString("launchData") : null);
                    if (Intrinsics.areEqual(jSONObject.optString("pushType"), "rules")) {
                        this.url = EnvironmentConfig.buildUrl("points-system-android", "", new AppPreferences().getBaseUrl());
                        this.title = getString(R.string.web_viewer_points_system);
                    } else if (Intrinsics.areEqual(jSONObject.optString("pushType"), "helpdesk")) {
                        this.url = EnvironmentConfig.buildUrl("contactus/", "", new AppPreferences().getBaseUrl());
                        this.title = getString(R.string.web_viewer_contact_us);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // JavaScript and the bridge are enabled first; the bridge is removed further down if
            // the start URL proves untrusted.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new util.WebViewJsBridge(this), "AndroidJSinterface");
            // Mode 2 is LOAD_NO_CACHE. Along with the clears below, this stops cached content,
            // form data and history from earlier sessions from reaching the new page.
            webView.getSettings().setCacheMode(2);
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            setTitle(this.title);
            String startUrl = this.url;
            if (startUrl != null) {
                // A start URL with an external marker never loads here; openInBrowser also
                // finishes this activity.
                if (matchesAllowedPrefix(startUrl)) {
                    openInBrowser(startUrl);
                } else {
                    applyCookies(webView, startUrl);
                    String urlToLoad = this.url;
                    if (urlToLoad == null) {
                        urlToLoad = "";
                    }
                    // The app-type and language parameters go onto the URL that is loaded, while
                    // the toolbar and trust checks use the original URL.
                    String appendAppType = appendAppType(urlToLoad);
                    if (containsHideTopBar(startUrl)) {
                        hideToolbar();
                    }
                    // Only trusted URLs receive the session token as a request header. For others,
                    // the bridge is removed before the load so the page never sees it.
                    if (isTrustedDomain(startUrl)) {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put(this.refreshTokenHeader, new AppPreferences().getSessionData().getToken());
                        webView.loadUrl(appendAppType, hashMap);
                    } else {
                        webView.removeJavascriptInterface("AndroidJSinterface");
                        webView.loadUrl(appendAppType);
                    }
                }
            }
            webView.getSettings().setBuiltInZoomControls(true);
            if (this.showCrossIcon) {
                showBackArrow();
                showCrossImageOnToolbar();
            }
            webView.requestFocusFromTouch();
        }
    }

    private final boolean containsHideTopBar(String url) {
        return url != null && StringExtensions.contains(url, this.hideTopBarParam, false, 2);
    }

    // Whether the URL's domain may receive the refresh token, the session cookie and the JS bridge.
    private static boolean isTrustedDomain(String url) {
        // In a test environment a substring match on the whole URL is accepted before any host
        // parsing.
        if (EnvironmentConfig.isTestEnvironment()) {
            if (url != null && StringExtensions.contains(url, "fantasyapp", false, 2)) {
                return true;
            }
            if (url != null && StringExtensions.contains(url, "", false, 2)) {
                return true;
            }
        }
        if (url == null) {
            return false;
        }
        try {
            // A URL that java.net.URI can't parse throws, is logged and counts as untrusted; a URL
            // with no host ends up rejected by the length check below.
            String host = new URI(url).getHost();
            String domain = StringExtensions.replace(host, "", "", false, 4);
            if (domain == null || domain.length() == 0) {
                return false;
            }
            // Domain labels without trailing empty parts.
            String[] labels = domain.split("\\.");
            // Besides the exact domain matches, only three-label hosts are allowed, for example
            // "a.b.c" splits to [a, b, c] and only b and c are compared. Host "x.a.b.c" has four
            // labels and is rejected whatever its labels say.
            if (Intrinsics.areEqual(domain, "fantasyapp.example") || Intrinsics.areEqual(domain, "")) {
                return true;
            }
            if (labels.length != 3) {
                return false;
            }
            return (Intrinsics.areEqual(labels[1], "fantasyapp") || Intrinsics.areEqual(labels[1], ""))
                    && Intrinsics.areEqual(labels[2], "");
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen from the background logs it again.
        logScreen();
    }

    public final void logScreen() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(' ');
        // A null or empty title still yields the class name followed by a space.
        sb.append(TextUtils.isEmpty(this.title) ? "" : this.title);
        ScreenLoadedTracker.Companion.trackScreen(sb.toString(), null);
    }

    /**
     * Each matcher uses find, so the pattern can match anywhere in the URL, not only over the
     * whole string.
     */
    private static boolean matchesMainApp(String url) {
        return MAIN_APP_PATTERN.matcher(url).find() || MAIN_APP_ALT_PATTERN.matcher(url).find();
    }

    private static boolean matchesVideoApp(String url) {
        return VIDEO_APP_DEV_PATTERN.matcher(url).find() || VIDEO_APP_PATTERN.matcher(url).find();
    }

    private static boolean matchesIpl(String url) {
        return IPL_PATTERN.matcher(url).find();
    }

    private static boolean matchesPartner(String url) {
        return PARTNER_PATTERN.matcher(url).find();
    }

    /**
     * A URL from any one of the site families qualifies; applyCookies also requires the domain
     * check to pass.
     */
    private static boolean shouldSetCookies(String url) {
        return matchesMainApp(url) || matchesVideoApp(url) || matchesIpl(url) || matchesPartner(url);
    }

    private final void applyCookies(WebView webView, String url) {
        CookieManager instance = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView on every call, whatever the URL.
        instance.setAcceptThirdPartyCookies(webView, true);
        String cookieString = new CacheController().getCookieString();
        if (shouldSetCookies(url) && isTrustedDomain(url)) {
            try {
                // Spaces are encoded first, because java.net.URI throws on raw spaces and the
                // cookies would then be skipped.
                URI uri = new URI(StringExtensions.replace(url, " ", "%20", false, 4));
                // Two cookies are set on the host: the cached session cookie string, then the
                // refresh token as "<cookie name>=<token>;".
                instance.setCookie(uri.getHost(), cookieString);
                String host = uri.getHost();
                StringBuilder sb = new StringBuilder();
                sb.append(this.refreshTokenCookie);
                sb.append('=');
                sb.append(new AppPreferences().getSessionData().getToken());
                sb.append(';');
                instance.setCookie(host, sb.toString());
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    // The JS bridge is there only for pages of a trusted domain, from the next page load on.
    private final void applyJsBridge(WebView webView, String url) {
        if (isTrustedDomain(url)) {
            webView.addJavascriptInterface(new util.WebViewJsBridge(this), "AndroidJSinterface");
        } else {
            webView.removeJavascriptInterface("AndroidJSinterface");
        }
    }

    /**
     * Returns on the first marker found as a substring of the URL; an empty marker set returns
     * false.
     */
    private final boolean matchesAllowedPrefix(String url) {
        Iterator<String> it = this.externalLinkMarkers.iterator();
        while (it.hasNext()) {
            if (StringExtensions.contains(url, it.next(), false, 2)) {
                return true;
            }
        }
        return false;
    }

    private final void openInBrowser(String url) {
        // The viewer finishes right after, so it doesn't remain behind the outside app.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up button takes the same path as the back key, and every menu item is
        // reported as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Before going back, the bridge is set for the previous history entry, because history
        // navigation doesn't pass through shouldOverrideUrlLoading. The index current minus one is
        // valid because canGoBack returned true.
        if (this.handleWebViewBackStack) {
            WebView webView = this.webView;
            if (webView != null) {
                if (webView.canGoBack()) {
                    WebBackForwardList history = webView.copyBackForwardList();
                    applyJsBridge(webView, history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A web page's event whose action the JS bridge doesn't know: it is logged and nothing opens.
     */
    public static void handle() {
        // Logs only; no screen opens and nothing is returned.
        Logger.log("WebViewerActivity: web event with an unknown action");
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        // Only the WEBVIEW flow state is claimed by this screen; every other state returns false.
        FlowStates state = flowState.getFlowState();
        switch (state) {
            case WEBVIEW:
                return true;
            default:
                return false;
        }
    }

    private final String appendAppType(String url) {
        // Blank URLs come back unchanged. Otherwise, an "appType" query parameter decoded at run
        // time is appended, then a parameter with the default locale's language key. The decoded
        // value is interned, so repeat calls share one string instance.
        return StringExtensions.isBlank(url) ? url : Uri.parse(url).buildUpon().appendQueryParameter("appType", decodeString(KeyEvent.keyCodeFromString("") + 11, getPackageName().codePointAt(7) - 38, getPackageName().length() + 142, new char[]{}, false).intern()).appendQueryParameter("", LocaleManagerImpl.requireInstance().getDefaultLocale().getLangKey()).build().toString();
    }

    // Shifts each char, rotates the result left and optionally reverses it.
    private static String decodeString(int length, int rotation, int delta, char[] chars, boolean reverse) {
        String result;
        // The lock is needed because the loop index, current char and rotation live in shared
        // static fields of DecoderState. Without it, two threads decoding at once would corrupt
        // each other's loops.
        synchronized (DecoderState.lock) {
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = chars[DecoderState.index];
                // Each output char is the input char plus delta minus decodeOffset, kept in 16
                // bits by the char cast. The chars array must hold at least length entries.
                decoded[DecoderState.index] = (char) (DecoderState.current + delta);
                decoded[DecoderState.index] -= decodeOffset;
                DecoderState.index++;
            }
            // Rotates left by rotation places. For length 5 and rotation 2, [a,b,c,d,e] becomes
            // [c,d,e,a,b]: the first two go to the end and the rest shift forward. A rotation
            // greater than length makes arraycopy throw.
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, decoded, 0, length - DecoderState.rotation);
            }
            // Reversal runs after the rotation, so both apply in that order when both are
            // requested.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = decoded[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
