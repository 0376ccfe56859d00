/*
 * Abstract data-binding holder for a PDF viewer layout: a container, a zoomable page view, a
 * progress bar, and a bindable viewState.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class PdfViewerBinding
extends ViewDataBinding {
    public final LinearLayout container;
    public final ZoomView pdfView;
    public final ProgressBar progressBar;
    @Bindable
    protected app.PdfViewerState viewState;

    protected PdfViewerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, ZoomView pdfView, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    /**
     * Abstract, so a concrete subclass decides how a new state is stored and applied to the views.
     */
    public abstract void setState(app.PdfViewerState viewState);
}
