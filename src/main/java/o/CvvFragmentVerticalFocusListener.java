/*
 * Focus listener that reports each focus gain or loss on its view to
 * CvvFragment.onVerticalFocusChange, passing the stored fragment and the hasFocus flag.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFragmentVerticalFocusListener implements View.OnFocusChangeListener
{
    public final CvvFragment fragment;
    
    public CvvFragmentVerticalFocusListener(final CvvFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        CvvFragment.onVerticalFocusChange(this.fragment, hasFocus);
    }
}
