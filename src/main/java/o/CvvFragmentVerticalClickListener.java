/*
 * Click listener that routes each click to CvvFragment.onVerticalClick with the fragment supplied
 * at construction, whichever view was clicked.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFragmentVerticalClickListener implements View.OnClickListener
{
    public final CvvFragment fragment;
    
    public CvvFragmentVerticalClickListener(final CvvFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        CvvFragment.onVerticalClick(this.fragment);
    }
}
