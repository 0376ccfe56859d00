/*
 * Click listener that forwards every click on its view to CvvFragment.onHorizontalClick for the
 * fragment it was built with.
 */
package o;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFragmentHorizontalClickListener implements View.OnClickListener
{
    public final CvvFragment fragment;
    
    public CvvFragmentHorizontalClickListener(final CvvFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        CvvFragment.onHorizontalClick(this.fragment);
    }
}
