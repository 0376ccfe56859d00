/*
 * Sends every touch on the view to PdfViewerFragment.handleTouch for the held fragment and returns
 * its result, which tells Android whether the event was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.pdfviewer.PdfViewerFragment;

public final class PdfViewerTouchListener implements View.OnTouchListener {
    public final PdfViewerFragment fragment;

    public PdfViewerTouchListener(PdfViewerFragment pdfViewerFragment) {
        fragment = pdfViewerFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return PdfViewerFragment.handleTouch(fragment);
    }
}
