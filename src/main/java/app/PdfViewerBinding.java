package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

/**
 * Binding base of the PDF viewer (app/PdfViewerBindingImpl): its page container, zoom view and
 * progress bar, and the viewer's state.
 */
public abstract class PdfViewerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ZoomView pdfView;
    public final ProgressBar progressBar;
    @Bindable
    protected PdfViewerState state;

    protected PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            ZoomView pdfView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    public abstract void setState(PdfViewerState state);
}
