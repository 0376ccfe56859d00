/*
 * Binds the UPI ID screen: a LinearLayout root, the included content block bound through
 * LayoutUpiCollectContentBinding, and a required continue button. Binding nests, since the content
 * binding in turn binds its health banner, so a missing view at any depth throws out of this bind.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the UPI ID screen (fragment_upi_collect). */
public final class FragmentUpiCollectBinding implements ViewBinding {
   public final LayoutUpiCollectContentBinding includeContent;
   public final Button continueButton;
   private final LinearLayout rootView;

   private FragmentUpiCollectBinding(LinearLayout rootView, LayoutUpiCollectContentBinding includeContent, Button continueButton) {
      this.rootView = rootView;
      this.includeContent = includeContent;
      this.continueButton = continueButton;
   }

   public static FragmentUpiCollectBinding bind(View view) {
      View includeContentView = view.findViewById(R.id.include_content);
      if (includeContentView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.include_content)));
      }
      // The include's own root goes to the nested bind, which casts it to LinearLayout and looks
      // up the ID field and banner inside it.
      LayoutUpiCollectContentBinding includeContent = LayoutUpiCollectContentBinding.bind(includeContentView);
      // The button is looked up only after the whole content block binds, so a content failure is
      // reported first.
      View continueButtonView = view.findViewById(R.id.continue_button);
      if (continueButtonView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.continue_button)));
      }
      Button continueButton = (Button) continueButtonView;
      return new FragmentUpiCollectBinding((LinearLayout) view, includeContent, continueButton);
   }

   public static FragmentUpiCollectBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentUpiCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent shapes layout params without the root being attached; attaching happens only
      // when asked.
      View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
