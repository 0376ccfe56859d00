package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;

/**
 * The head-to-head band included in a chat list row
 * (layout_chat_list_item_h2h_band, bound by o.ChatListH2HBandBindingImpl, whose base extends this one).
 */
public abstract class LayoutChatListItemH2hBandBinding extends ViewDataBinding {
    protected LayoutChatListItemH2hBandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the band to the row's head-to-head data (variable h2hBandVM, 29). */
    public void setBandVm(ChatListH2HBandVM bandVm) {
        setVariable(29, bandVm);
    }
}
