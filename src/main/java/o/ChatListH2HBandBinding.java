/*
 * Stores the five views of a chat list row's head-to-head band, given at construction, and a
 * bindable view model. setViewModel is left to a subclass, and getViewModel reads back the
 * protected field.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

import common.LayoutChatListItemH2hBandBinding;

/**
 * Binding base of a chat list row's head-to-head band (layout_chat_list_item_h2h_band): the
 * winner's trophy, both names and both scores. o.ChatListH2HBandBindingImpl binds it.
 */
public abstract class ChatListH2HBandBinding extends LayoutChatListItemH2hBandBinding {
    public final ImageView icon;
    public final D11TextView selfName;
    public final D11TextView selfScoreText;
    public final D11TextView opponentScoreText;
    public final D11TextView opponentName;

    @Bindable
    protected ChatListH2HBandVM viewModel;

    protected ChatListH2HBandBinding(Object component, View root, int localFieldCount, ImageView icon, D11TextView selfName, D11TextView selfScoreText, D11TextView opponentScoreText, D11TextView opponentName) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.selfName = selfName;
        this.selfScoreText = selfScoreText;
        this.opponentScoreText = opponentScoreText;
        this.opponentName = opponentName;
    }

    public abstract void setViewModel(ChatListH2HBandVM viewModel);

    /**
     * The constructor never sets this field, so this returns null until something sets the view
     * model.
     */
    public ChatListH2HBandVM getViewModel() {
        return this.viewModel;
    }
}
