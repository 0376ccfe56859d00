/*
 * View binding for the fragment_cvv layout. inflate builds the view tree, and bind looks up each
 * required child by ID and wraps the results in an instance that holds typed references. Lookups
 * run in a fixed order, and the first missing view aborts binding with a NullPointerException that
 * names the missing resource. The barrier and tilCvv views must exist but are not kept. The card
 * child is wrapped in its own CardBinding.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.HyperLinkTextView;
import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCvvBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CardBinding card;
    public final SecureEditText cvv;
    public final AppCompatTextView pay;
    public final HyperLinkTextView tncTextView;
    public final CardConsentView viewSaveCardConsent;

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private FragmentCvvBinding(ConstraintLayout rootView, CardBinding card, SecureEditText cvv, AppCompatTextView pay, HyperLinkTextView tncTextView, CardConsentView viewSaveCardConsent) {
        this.root = rootView;
        this.card = card;
        this.cvv = cvv;
        this.pay = pay;
        this.tncTextView = tncTextView;
        this.viewSaveCardConsent = viewSaveCardConsent;
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    public static FragmentCvvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand, so the view is
        // attached at most once. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentCvvBinding bind(View rootView) {
        String missingId;
        // id is updated before each lookup, so on failure it still holds the ID of the view that
        // was not found. For example, if cvv is absent, the error names the cvv resource.
        int id = R.id.barrier;
        Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                // The card child is bound into its own CardBinding before the cvv lookup runs.
                CardBinding cardBinding = CardBinding.bind(card);
                id = R.id.cvv;
                SecureEditText cvv = (SecureEditText)ViewBindings.findChildViewById(rootView, id);
                if (cvv != null) {
                    id = R.id.pay;
                    AppCompatTextView pay = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                    if (pay != null) {
                        id = R.id.tilCvv;
                        TextInputLayout tilCvv = (TextInputLayout)ViewBindings.findChildViewById(rootView, id);
                        if (tilCvv != null) {
                            id = R.id.tncTextView;
                            HyperLinkTextView tncTextView = (HyperLinkTextView)ViewBindings.findChildViewById(rootView, id);
                            if (tncTextView != null) {
                                id = R.id.viewSaveCardConsent;
                                CardConsentView viewSaveCardConsent = (CardConsentView)ViewBindings.findChildViewById(rootView, id);
                                if (viewSaveCardConsent != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout.
                                    return new FragmentCvvBinding((ConstraintLayout)rootView, cardBinding, cvv, pay, tncTextView, viewSaveCardConsent);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // full resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
