/*
 * Declares the binding for a layout holding one MyPromotionView, which the constructor stores as a
 * final field, together with a bindable ChatListBannerVM field.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;

public abstract class MyPromotionBinding extends ViewDataBinding {

    @Bindable
    protected ChatListBannerVM vm;

    public final com.app.dream11.offer.MyPromotionView promotionView;

    protected MyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.dream11.offer.MyPromotionView promotionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promotionView = promotionView;
    }
}
