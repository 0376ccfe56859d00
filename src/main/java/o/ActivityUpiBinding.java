/*
 * Binds the activity_upi layout. inflate builds the view tree, adds it to the parent only on
 * request, and hands it to bind, which finds the required progress bar. getRoot returns the root
 * FrameLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

/** View binding of the UPI screen's layout (activity_upi): its progress bar. */
public final class ActivityUpiBinding implements ViewBinding {
   public final ProgressBar progressBar;
   private final FrameLayout rootView;

   private ActivityUpiBinding(FrameLayout rootView, ProgressBar progressBar) {
      this.rootView = rootView;
      this.progressBar = progressBar;
   }

   public static ActivityUpiBinding bind(View view) {
      // A layout without this ID makes bind throw a NullPointerException naming the missing
      // resource.
      ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
      if(progressBar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar)));
      }
      // The cast expects the bound view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUpiBinding((FrameLayout)view, progressBar);
   }

   public static ActivityUpiBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityUpiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachment off so that attachment happens only through addView below; with
      // attachToParent true, parent must be non-null.
      View root = inflater.inflate(R.layout.activity_upi, parent, false);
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
