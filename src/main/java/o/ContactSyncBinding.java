/*
 * Abstract data-binding base that stores the recycler view and text view handed in by a generated
 * subclass, plus a bindable view model the subclass sets and binds.
 */
package o;

import android.view.View;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ContactSyncBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ContactSyncViewModel viewModel;
    public final DreamRecyclerView recyclerView;
    public final D11TextView textView;

    protected ContactSyncBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView, D11TextView d11TextView) {
        super(obj, view, i);
        this.recyclerView = dreamRecyclerView;
        this.textView = d11TextView;
    }
}
