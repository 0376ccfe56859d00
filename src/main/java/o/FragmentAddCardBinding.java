/*
 * Binds the add-card screen layout. inflate creates the view tree, and bind looks up each required
 * child by ID, failing at the first missing one with that view's resource name. The barriers, card
 * container, logo and scroll view are checked for presence but not kept. The binding exposes the
 * pay button, the card number, CVV and validity inputs with their layouts, the nested card-health
 * binding and the consent view. The layout root must be a ConstraintLayout, because bind casts it.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

public final class FragmentAddCardBinding implements ViewBinding {
    /**
     * This is the view returned by getRoot; it is private and read through getRootLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bound from R.id.addCard, so this field's name differs from its layout ID.
     */
    public final MaterialButton payButton;

    public final DPayEditText cardNumber;

    public final TextInputLayout cardNumberLayout;

    public final TextInputLayout cvvLayout;

    public final SecureEditText cvvNumber;

    public final TextInputLayout validityLayout;

    public final SecureEditText validityNumber;

    /**
     * Holds the binding built over the viewCardHealth child, not the plain view.
     */
    public final ViewCardHealthBinding healthLayout;

    public final CardConsentView cardConsentView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, after every view lookup there has succeeded.
     */
    private FragmentAddCardBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        MaterialButton addCardButton,
        DPayEditText cardNumberInput,
        TextInputLayout cardNumberLayout,
        TextInputLayout cvvLayout,
        SecureEditText cvvInput,
        TextInputLayout validityLayout,
        SecureEditText validityInput,
        ViewCardHealthBinding healthIndicator,
        CardConsentView saveCardConsentView
    ) {
        this.rootLayout = rootLayout;
        this.payButton = addCardButton;
        this.cardNumber = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvLayout = cvvLayout;
        this.cvvNumber = cvvInput;
        this.validityLayout = validityLayout;
        this.validityNumber = validityInput;
        this.healthLayout = healthIndicator;
        this.cardConsentView = saveCardConsentView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand. As a result,
     * the returned root is the layout's own root, not the parent. Passing true with a null parent
     * fails at addView.
     */
    public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in a fixed order, and id always holds the ID being looked up. The first
     * missing view therefore decides the error message.
     */
    public static FragmentAddCardBinding bind(View rootView) {
        int id = R.id.addCard;

        // Leaving this block means the view with the last looked-up ID is missing.
        lookup: {
            MaterialButton addCardButton = ViewBindings.findChildViewById(rootView, id);
            if (addCardButton == null) {
                break lookup;
            }

            id = R.id.barrierConsents;
            // The barriers, card, logo and scroll view are only checked for existence; none of
            // them is stored in the binding.
            Barrier barrierConsents = ViewBindings.findChildViewById(rootView, id);
            if (barrierConsents == null) {
                break lookup;
            }

            id = R.id.barrierCvv;
            Barrier barrierCvv = ViewBindings.findChildViewById(rootView, id);
            if (barrierCvv == null) {
                break lookup;
            }

            id = R.id.cardNumber;
            DPayEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break lookup;
            }

            id = R.id.cardNumberLayout;
            TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break lookup;
            }

            id = R.id.cvAddCard;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break lookup;
            }

            id = R.id.cvvLayout;
            TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvLayout == null) {
                break lookup;
            }

            id = R.id.cvvNumber;
            SecureEditText cvvNumber = ViewBindings.findChildViewById(rootView, id);
            if (cvvNumber == null) {
                break lookup;
            }

            id = R.id.layout_logo;
            View layoutLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogo == null) {
                break lookup;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break lookup;
            }

            id = R.id.validityLayout;
            TextInputLayout validityLayout = ViewBindings.findChildViewById(rootView, id);
            if (validityLayout == null) {
                break lookup;
            }

            id = R.id.validityNumber;
            SecureEditText validityNumber = ViewBindings.findChildViewById(rootView, id);
            if (validityNumber == null) {
                break lookup;
            }

            id = R.id.viewCardHealth;
            View healthView = ViewBindings.findChildViewById(rootView, id);
            if (healthView == null) {
                break lookup;
            }
            // The health view gets its own binding before the consent lookup. That binding is
            // therefore created even if the consent view then turns out to be missing.
            ViewCardHealthBinding viewCardHealth = ViewCardHealthBinding.bind(healthView);

            id = R.id.viewSaveCardConsent;
            CardConsentView viewSaveCardConsent = ViewBindings.findChildViewById(rootView, id);
            if (viewSaveCardConsent == null) {
                break lookup;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new FragmentAddCardBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                addCardButton,
                cardNumber,
                cardNumberLayout,
                cvvLayout,
                cvvNumber,
                validityLayout,
                validityNumber,
                viewCardHealth,
                viewSaveCardConsent
            );
        }

        // getResourceName gives the full package:type/entry form; for example, a missing cvvNumber
        // yields a message ending in ":id/cvvNumber". It throws if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
