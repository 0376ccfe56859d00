package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import com.lib.dreampay.R;

/** View binding of the new-card form (fragment_add_card): number, expiry, CVV, consent, health banner and pay button. */
public final class FragmentAddCardBinding implements ViewBinding {
   public final TextInputLayout cardNumberLayout;
   public final DPayEditText cardNumber;
   public final TextInputLayout validityLayout;
   public final EditText validityNumber;
   public final TextInputLayout cvvLayout;
   public final EditText cvvNumber;
   public final CardConsentView cardConsentView;
   public final LayoutCardHealthBinding healthLayout;
   public final Button payButton;
   private final LinearLayout rootView;

   private FragmentAddCardBinding(LinearLayout rootView, TextInputLayout cardNumberLayout, DPayEditText cardNumber, TextInputLayout validityLayout, EditText validityNumber, TextInputLayout cvvLayout, EditText cvvNumber, CardConsentView cardConsentView, LayoutCardHealthBinding healthLayout, Button payButton) {
      this.rootView = rootView;
      this.cardNumberLayout = cardNumberLayout;
      this.cardNumber = cardNumber;
      this.validityLayout = validityLayout;
      this.validityNumber = validityNumber;
      this.cvvLayout = cvvLayout;
      this.cvvNumber = cvvNumber;
      this.cardConsentView = cardConsentView;
      this.healthLayout = healthLayout;
      this.payButton = payButton;
   }

   public static FragmentAddCardBinding bind(View view) {
      TextInputLayout cardNumberLayout = (TextInputLayout) required(view, R.id.card_number_layout);
      DPayEditText cardNumber = (DPayEditText) required(view, R.id.card_number);
      TextInputLayout validityLayout = (TextInputLayout) required(view, R.id.validity_layout);
      EditText validityNumber = (EditText) required(view, R.id.validity_number);
      TextInputLayout cvvLayout = (TextInputLayout) required(view, R.id.cvv_layout);
      EditText cvvNumber = (EditText) required(view, R.id.cvv_number);
      CardConsentView cardConsentView = (CardConsentView) required(view, R.id.card_consent_view);
      LayoutCardHealthBinding healthLayout = LayoutCardHealthBinding.bind(required(view, R.id.health_container));
      Button payButton = (Button) required(view, R.id.pay_button);
      return new FragmentAddCardBinding((LinearLayout) view, cardNumberLayout, cardNumber, validityLayout, validityNumber, cvvLayout, cvvNumber, cardConsentView, healthLayout, payButton);
   }

   private static View required(View view, int id) {
      View found = view.findViewById(id);
      if (found == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return found;
   }

   public static FragmentAddCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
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
