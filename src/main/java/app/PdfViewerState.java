package app;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/** The PDF viewer's state (app/PdfViewerBindingImpl): whether the document is still loading. */
public final class PdfViewerState extends BaseObservable {
    private final ObservableField<Boolean> loading = new ObservableField<>(true);

    public ObservableField<Boolean> getLoading() {
        return loading;
    }
}
