package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.app.dream11Pro.R;

/** View binding of the wallet order's retry sheet (retry_bottom_sheet). */
public final class RetryBottomSheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final Button retryButton;
   public final Button dismissButton;

   private RetryBottomSheetBinding(LinearLayout rootView, Button retryButton, Button dismissButton) {
      this.rootView = rootView;
      this.retryButton = retryButton;
      this.dismissButton = dismissButton;
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static RetryBottomSheetBinding bind(View view) {
      return new RetryBottomSheetBinding((LinearLayout) view,
            (Button) required(view, R.id.retry_button),
            (Button) required(view, R.id.retry_dismiss));
   }

   public static RetryBottomSheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.retry_bottom_sheet, parent, false);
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
