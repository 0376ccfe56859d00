/*
 * Binds the web-view screen's layout: a FrameLayout root holding the page view and a progress bar.
 * `inflate` creates the layout without a parent and passes it to `bind`, which finds both children
 * or throws.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.webview.AlraLinWebView;
import com.app.dream11Pro.R;

/** View binding of the web-view screens' layout (activity_web_view): the page and its progress bar. */
public final class WebViewActivityBinding implements ViewBinding {
   public final AlraLinWebView webView;
   public final ProgressBar progressBar;
   private final FrameLayout rootView;

   private WebViewActivityBinding(FrameLayout rootView, AlraLinWebView webView, ProgressBar progressBar) {
      this.rootView = rootView;
      this.webView = webView;
      this.progressBar = progressBar;
   }

   /**
    * The progress bar is looked up only after the page view is found, and `id` keeps the last id
    * tried, so the message names the first missing view. The passed view must itself be a
    * FrameLayout, or the cast throws.
    */
   public static WebViewActivityBinding bind(View view) {
      int id = R.id.web_view;
      AlraLinWebView webView = (AlraLinWebView)ViewBindings.findChildViewById(view, id);
      if(webView != null) {
         id = R.id.progress_bar;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
         if(progressBar != null) {
            return new WebViewActivityBinding((FrameLayout)view, webView, progressBar);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static WebViewActivityBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_web_view, null, false));
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
