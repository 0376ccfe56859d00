package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;

/**
 * The leaderboard band included in a chat list row
 * (layout_chat_list_item_gl_band, bound by bindings.LayoutChatListItemGlBandBinding, whose base
 * extends this one).
 */
public abstract class LayoutChatListItemGlBandBinding extends ViewDataBinding {
    protected LayoutChatListItemGlBandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the band to the row's leaderboard data (variable vm, 92). */
    public void setBandVm(ChatListUserGLBandVM bandVm) {
        setVariable(92, bandVm);
    }
}
