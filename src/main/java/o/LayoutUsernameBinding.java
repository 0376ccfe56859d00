/*
 * View binding for a username layout that looks up a next button, a remember-user checkbox and a
 * group by ID and keeps them in final fields alongside the root view. The constructor is private,
 * so bind is the only way to build one, and bind fails as soon as any expected child is absent.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class LayoutUsernameBinding implements ViewBinding {
    private final View rootView;
    public final Button btnNext;
    public final MaterialCheckBox cbRememberUserId;
    public final Group groupNbUsername;

    private LayoutUsernameBinding(View view, Button button, MaterialCheckBox materialCheckBox, Group group) {
        this.rootView = view;
        this.btnNext = button;
        this.cbRememberUserId = materialCheckBox;
        this.groupNbUsername = group;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutUsernameBinding bind(View view) {
        // backgroundView must exist but is not stored; i always holds the ID that was looked up
        // last, so the exception names whichever view was missing.
        int i = R.id.backgroundView;
        if (ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.btnNext;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.cbRememberUserId;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, i);
                if (materialCheckBox != null) {
                    i = R.id.groupNbUsername;
                    Group group = (Group) ViewBindings.findChildViewById(view, i);
                    if (group != null) {
                        return new LayoutUsernameBinding(view, button, materialCheckBox, group);
                    }
                }
            }
        }
        // The failure is reported as a NullPointerException carrying the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
