package app;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the saved card that the CVV screen shows (app/FragmentCvvBinding binds its
 * card view through it); no caller reads a view of it but its root.
 */
public final class CardBinding implements ViewBinding {
    private final View rootView;

    private CardBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardBinding bind(View rootView) {
        return new CardBinding(rootView);
    }
}
