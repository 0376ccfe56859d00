/*
 * Generated binding base for the chat list's pending-request row, holding the carousel view and
 * the bindable view model that its layout reads.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

/** The chat list's pending-requests row (adapter_pending_request_carousal): the carousel component and its view model. */
public abstract class BasePendingRequestCarousalBinding extends ViewDataBinding {
    /**
     * Bindable, so a change can be signalled to the layout; it starts null because no constructor
     * here assigns it.
     */
    @Bindable
    protected PendingRequestCarousalVM viewModel;

    public final PendingRequestCarousalComponent carousalContainer;

    protected BasePendingRequestCarousalBinding(Object bindingComponent, View root, int localFieldCount,
                                                PendingRequestCarousalComponent carousalContainer) {
        super(bindingComponent, root, localFieldCount);
        this.carousalContainer = carousalContainer;
    }
}
