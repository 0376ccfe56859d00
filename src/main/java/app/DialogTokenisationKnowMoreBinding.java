/*
 * Binds the views of the dialog_tokenisation_know_more layout to typed fields, so dialog code can
 * reach its buttons, images, bullet list and header without further lookups. inflate creates the
 * layout and hands it to bind. bind looks up each child by ID and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing ID. The root view itself is
 * cast to LinearLayout and returned by both getRoot and getRootLayout.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogTokenisationKnowMoreBinding implements ViewBinding {
    public final MaterialButton btnCancel;
    public final MaterialButton btnProceed;
    public final ImageView ivCross;
    public final ImageView ivTokenisationLogo;
    private final LinearLayout rootLayout;
    public final RecyclerView rvBulletPointers;
    public final TextView tvHeader;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    private DialogTokenisationKnowMoreBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton acceptButton, ImageView imageView, ImageView imageView1, RecyclerView recyclerView, TextView storedName) {
        this.rootLayout = linearLayout;
        this.btnCancel = materialButton;
        this.btnProceed = acceptButton;
        this.ivCross = imageView;
        this.ivTokenisationLogo = imageView1;
        this.rvBulletPointers = recyclerView;
        this.tvHeader = storedName;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is always inflated unattached. When boolean1 is true it is then added to
     * viewGroup, so viewGroup must be non-null in that case.
     */
    public static DialogTokenisationKnowMoreBinding inflate(LayoutInflater inflator, ViewGroup viewGroup, boolean boolean1) {
        View view = inflator.inflate(R.layout.dialog_tokenisation_know_more, viewGroup, false);
        if (boolean1) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static DialogTokenisationKnowMoreBinding bind(View view) {
        // i holds the ID being checked so that, when a lookup returns null, the exception below
        // can report which view was missing. The lookups run in a fixed order and stop at the
        // first failure.
        int i = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.btnProceed;
            MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (acceptButton != null) {
                i = R.id.ivCross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.ivTokenisationLogo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        // The cast assumes the layout's root is a LinearLayout. A different root
                        // type throws ClassCastException here, before the remaining lookups run.
                        LinearLayout linearLayout = (LinearLayout) view;
                        i = R.id.rvBulletPointers;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.tvHeader;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                return new DialogTokenisationKnowMoreBinding(linearLayout, materialButton, acceptButton, imageView, imageView2, recyclerView, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its resource name. For example, if only the
        // header is absent, the message ends with the name for R.id.tvHeader.
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(view.getResources().getResourceName(i)));
    }
}
