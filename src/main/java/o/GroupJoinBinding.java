/*
 * Abstract data binding base for the group join layout. It exposes the members list and the cancel
 * button as public fields and holds a bindable GroupJoinVM that the implementation reads.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupJoinBinding extends ViewDataBinding {
    public final DreamRecyclerView membersList;
    public final CustomTextView cancelButton;
    @Bindable
    protected GroupJoinVM viewModel;

    protected GroupJoinBinding(Object obj, View view, int i, DreamRecyclerView dreamRecyclerView, CustomTextView customTextView) {
        super(obj, view, i);
        this.membersList = dreamRecyclerView;
        this.cancelButton = customTextView;
    }
}
