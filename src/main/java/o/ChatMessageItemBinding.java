/*
 * Binding holder for a chat message row that keeps the bound ChatMessageVM and four views; the
 * constructor passes obj, view and n to ViewDataBinding and stores the views in argument order.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatMessageItemBinding
        extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;
    public final D11TextView messageText;
    public final ImageView avatarImage;
    public final D11TextView timeText;
    public final D11TextView statusText;

    protected ChatMessageItemBinding(Object obj, View view, int n, D11TextView d11TextView, ImageView imageView, D11TextView d11TextView2, D11TextView d11TextView3) {
        super(obj, view, n);
        this.messageText = d11TextView;
        this.avatarImage = imageView;
        this.timeText = d11TextView2;
        this.statusText = d11TextView3;
    }
}
