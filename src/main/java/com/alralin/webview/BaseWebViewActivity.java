/*
 * Hosts an AlraLinWebView with a progress bar and two mutually exclusive loading panels, driven by
 * subclass hook methods. onCreate inflates the binding, binds both panels from the same root,
 * shows it, sets up the action bar, window and title, configures the web view from the hooks and
 * hides both panels. Scripts run through runJavaScript on the web view. Leaving is guarded by a
 * lazily built confirmation dialog, and onConfirmCancel finishes the screen with a user-cancelled
 * error result.
 */
package com.alralin.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.WebViewDialogClickListener;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import shared.JavaScriptRunner;
import shared.PasswordViewBinding;
import shared.UserNameViewBinding;
import shared.WebViewActivityBinding;
import shared.WebViewRes;

/**
 * Base screen hosting a AlraLinWebView with username and password loading panels. Subclasses
 * supply the clients, the title and the focus choice, and onCreate reads each of these once.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JavaScriptRunner {

    /**
     * Set in onCreate; getWebView, showProgress and hideProgress dereference it, so they need
     * onCreate to have run first.
     */
    private WebViewActivityBinding binding;

    /**
     * Null until onCreate binds it; the loading setters dereference both panel bindings, so call
     * them only after onCreate.
     */
    protected UserNameViewBinding usernameBinding;

    protected PasswordViewBinding passwordBinding;

    public final UserNameViewBinding getUsernameBinding() {
        return usernameBinding;
    }

    protected final void setUsernameBinding(UserNameViewBinding usernameBinding) {
        this.usernameBinding = usernameBinding;
    }

    public final PasswordViewBinding getPasswordBinding() {
        return passwordBinding;
    }

    protected final void setPasswordBinding(PasswordViewBinding passwordBinding) {
        this.passwordBinding = passwordBinding;
    }

    /**
     * The two client factories and isBackNavigationEnabled are each read once per onCreate, and
     * pageTitle once there for setTitle; getPageTitle calls pageTitle again on every access.
     */
    public abstract WebChromeClient createWebChromeClient();

    public abstract WebViewClient createWebViewClient();

    public abstract boolean isBackNavigationEnabled();

    public abstract String pageTitle();

    /**
     * Built on the first getExitDialog call and reused after that.
     */
    private AlertDialog exitDialog;

    /** The page's title, as a property. */
    public String getPageTitle() {
        return this.pageTitle();
    }

    public final AlraLinWebView getAlraLinWebView() {
        return this.getWebView();
    }

    /** The dialog that asks before the payment is left (made once). */
    public final AlertDialog getExitDialog() {
        if (this.exitDialog == null) {
            this.exitDialog = this.createBackDialog();
        }
        return this.exitDialog;
    }

    public final void evaluateScript(String script) {
        this.runJavaScript(script);
    }

    /** The script runner and the two panels, for the net-banking page. */
    public final void runScript(String script) {
        this.runJavaScript(script);
    }

    public final UserNameViewBinding customerIdLayout() {
        return this.getUsernameBinding();
    }

    public final PasswordViewBinding passwordLayout() {
        return this.getPasswordBinding();
    }

    public final void setCustomerIdPanelVisible(boolean visible) {
        this.setUsernameLoading(visible);
    }

    public final void setPasswordPanelVisible(boolean visible) {
        this.setPasswordLoading(visible);
    }

    /** The card page's event when its wait for the bank's SMS times out (CardWebViewActivity.onTimeout). */
    protected void trackPageLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = WebViewActivityBinding.inflate(this.getLayoutInflater());
        // Both panels are bound from the inflated root before setContentView, so they exist before
        // anything toggles them.
        this.usernameBinding = UserNameViewBinding.bind(this.binding.getRoot());
        this.passwordBinding = PasswordViewBinding.bind(this.binding.getRoot());
        this.setContentView(this.binding.getRoot());
        // The up arrow shown here is turned into a back press by onOptionsItemSelected.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Window window = this.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, WebViewRes.color.dpay_colorPrimaryDark));
        this.setTitle(this.pageTitle());
        this.initWebView();
        // Both calls are needed: hiding one panel leaves the other as it is, so only the pair
        // starts with both hidden.
        this.setUsernameLoading(false);
        this.setPasswordLoading(false);
    }

    private final void initWebView() {
        AlraLinWebView webView = this.binding.webView;
        // Zoom follows isBuiltInZoomEnabled, true unless a subclass overrides it; JavaScript and
        // DOM storage are always on.
        webView.getSettings().setBuiltInZoomControls(this.isBuiltInZoomEnabled());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The web view takes focus from touch only when back navigation is enabled.
        if (this.isBackNavigationEnabled()) {
            webView.requestFocusFromTouch();
        }

        // Clients are installed after the settings and the focus step, each created once per
        // onCreate.
        webView.setWebViewClient(this.createWebViewClient());
        webView.setWebChromeClient(this.createWebChromeClient());
    }

    protected boolean isBuiltInZoomEnabled() {
        return true;
    }

    public void showProgress() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    public final AlraLinWebView getWebView() {
        return this.binding.webView;
    }

    @Override
    public void runJavaScript(String javaScript) {
        // The null callback discards whatever the script returns.
        this.getWebView().evaluateJavascript(javaScript, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled exactly like a back press.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Showing one panel hides the other, but hiding one leaves the other as it is. Example:
     * setUsernameLoading(true) then setPasswordLoading(true) leaves only the password panel;
     * setPasswordLoading(false) then hides both.
     */
    public final void setUsernameLoading(boolean shouldLoad) {
        if (shouldLoad) {
            this.getUsernameBinding().userNameContainer.setVisibility(View.VISIBLE);
            this.getPasswordBinding().passwordContainer.setVisibility(View.GONE);
        } else {
            this.getUsernameBinding().userNameContainer.setVisibility(View.GONE);
        }

    }

    public final void setPasswordLoading(boolean shouldLoad) {
        if (shouldLoad) {
            this.getPasswordBinding().passwordContainer.setVisibility(View.VISIBLE);
            this.getUsernameBinding().userNameContainer.setVisibility(View.GONE);
        } else {
            this.getPasswordBinding().passwordContainer.setVisibility(View.GONE);
        }

    }

    // Asks the user to confirm cancelling the transaction.
    protected final AlertDialog createBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Yes goes to WebViewDialogClickListener, which receives this activity; No only dismisses,
        // through onDismissCancel.
        builder.setPositiveButton("Yes", new WebViewDialogClickListener(this));
        builder.setNegativeButton("No", (dialogInterface, which) -> onDismissCancel(this, dialogInterface));
        builder.setTitle("Are you sure?");
        builder.setMessage("Your transaction will be cancelled");
        return builder.create();
    }

    public static final void onConfirmCancel(BaseWebViewActivity activity, DialogInterface dialog) {
        // Once the activity is finishing, a further confirmation does nothing.
        if (!activity.isFinishing()) {
            dialog.dismiss();
            ExtensionsKt.finishWithErrorResult(activity, ErrorResult.Companion.userCancelled());
        }

    }

    private static final void onDismissCancel(BaseWebViewActivity activity, DialogInterface dialog) {
        // Same finishing guard as onConfirmCancel, but the activity stays open.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }

    }
}
