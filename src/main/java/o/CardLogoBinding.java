/*
 * View binding for a card logo layout: bind looks up each required child by ID under the given
 * view and builds the binding only when all six are found. The given view must itself be a
 * ConstraintLayout, since it is cast and kept as the root. Only the icon and the two text views
 * are kept as fields.
 */
package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardLogoBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCardIcon;

  public final AppCompatTextView tvCardNumber;

  public final AppCompatTextView tvIssuerName;

  @Override
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootView.
    return this.getRootView();
  }

  private CardLogoBinding(ConstraintLayout rootLayout, AppCompatImageView ivCardIcon, AppCompatTextView tvCardNumber, AppCompatTextView tvIssuerName) {
    this.rootView = rootLayout;
    this.ivCardIcon = ivCardIcon;
    this.tvCardNumber = tvCardNumber;
    this.tvIssuerName = tvIssuerName;
  }

  public ConstraintLayout getRootView() {
    return this.rootView;
  }

                  /**
                   * Lookups run in a fixed order and stop at the first missing child, so id still
                   * holds that child's ID for the error message. The container, curved edge and
                   * guideline are checked only for presence and are not kept.
                   */
                  public static CardLogoBinding bind(View view) {
                  int id;
                  id = CardLogoIds.b_2.clCardLogoContainer;
                  if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
                  id = CardLogoIds.b_2.curvedEdgeView;
                  if (ViewBindings.findChildViewById(view, id) != null) {
                  id = CardLogoIds.b_2.guidelineVertical;
                  if (((Guideline) ViewBindings.findChildViewById(view, id)) != null) {
                  id = CardLogoIds.b_2.ivCardIcon;
                  AppCompatImageView ivCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                  if (ivCardIcon != null) {
                  id = CardLogoIds.b_2.tvCardNumber;
                  AppCompatTextView tvCardNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (tvCardNumber != null) {
                  id = CardLogoIds.b_2.tvIssuerName;
                  AppCompatTextView tvIssuerName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (tvIssuerName != null) {
                  return new CardLogoBinding((ConstraintLayout) view, ivCardIcon, tvCardNumber, tvIssuerName);
                  }
                  }
                  }
                  }
                  }
                  }
                  // Reached only when a lookup returned null; the name comes from the last ID
                  // tried.
                  String resourceName = view.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }
}
