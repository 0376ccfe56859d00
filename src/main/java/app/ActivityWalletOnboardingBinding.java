/*
 * Inflates and binds the wallet onboarding layout, whose root is a RelativeLayout that must
 * contain a FragmentContainerView with id fragment_container. Both inflate overloads end in bind,
 * which checks that child exists before wrapping the root. getRoot and getRootView return the same
 * stored root.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWalletOnboardingBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public View getRoot() {
        return this.rootView;
    }

    private ActivityWalletOnboardingBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static ActivityWalletOnboardingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityWalletOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToParent false, and is then added by hand only when z is
        // true. A null viewGroup with z true therefore throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_wallet_onboarding, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityWalletOnboardingBinding bind(View view) {
        // The child is only checked for presence and is not kept. If it is missing, a
        // NullPointerException names the resource, and the cast below assumes the root is a
        // RelativeLayout.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_container)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fragment_container)));
        }
        return new ActivityWalletOnboardingBinding((RelativeLayout) view);
    }
}
