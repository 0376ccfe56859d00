/*
 * View binding for a layout whose root is a ProportionLayout holding a benefit icon ImageView and
 * a description TextView. bind() looks up both children and builds the holder, and getRoot()
 * returns the root layout.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.widgets.ProportionLayout;

public final class StringKt implements ViewBinding {
    private final ProportionLayout layout;

    public final ImageView ivBenefitIcon;

    public final TextView tvBenefitDescription;

    @Override
    public View getRoot() {
        return layout();
    }

    private StringKt(ProportionLayout layout, ImageView ivBenefitIcon, TextView tvBenefitDescription) {
        this.layout = layout;
        this.ivBenefitIcon = ivBenefitIcon;
        this.tvBenefitDescription = tvBenefitDescription;
    }

    public ProportionLayout layout() {
        return layout;
    }

    /**
     * rootView must be the ProportionLayout itself, since it is cast directly; any other view type
     * throws ClassCastException.
     */
    public static StringKt bind(View rootView) {
        int id;
        {
            ImageView ivBenefitIcon;
            id = R.id.ivBenefitIcon;
            ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
            // The icon is checked first, so when both views are absent the error names the icon's
            // ID.
            if (ivBenefitIcon != null) {
                TextView tvBenefitDescription;
                id = R.id.tvBenfitDescription;
                tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvBenefitDescription != null) {
                    return new StringKt((ProportionLayout) rootView,
                            ivBenefitIcon, tvBenefitDescription);
                }
            }
        }
        // id still holds the ID whose lookup returned null, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
