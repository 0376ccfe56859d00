/*
 * Holds a typed reference to the progress bar of the inflated activity_wallet layout, whose root
 * must be a FrameLayout. Both inflate overloads end in bind, which fails at once when the progress
 * view is absent.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the wallet screen's layout (activity_wallet): its progress bar. */
public final class WalletBinding implements ViewBinding {
   public final ProgressBar progress;
   private final FrameLayout rootView;

   private WalletBinding(FrameLayout rootView, ProgressBar progress) {
      this.rootView = rootView;
      this.progress = progress;
   }

   public static WalletBinding bind(View view) {
      ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress);
      if(progress == null) {
         // The message carries the missing id's resource name, so a layout edit that drops the
         // view fails here rather than as a later null.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress)));
      }
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new WalletBinding((FrameLayout)view, progress);
   }

   public static WalletBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static WalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates without attaching and adds the view itself, so the parent's layout params
      // still apply. Passing attachToParent true with a null parent throws.
      View root = inflater.inflate(R.layout.activity_wallet, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
