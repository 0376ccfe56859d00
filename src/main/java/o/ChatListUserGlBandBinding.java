/*
 * Abstract view binding for a chat list band item. It exposes the item's container, two icons, a
 * divider and four text views as final fields, plus a bindable view model that a subclass stores
 * through setViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatListUserGlBandBinding extends common.LayoutChatListItemGlBandBinding {
  public final View divider;

  public final FrameLayout container;
  @androidx.databinding.Bindable
  protected ChatListUserGLBandVM viewModel;
  
  public final D11TextView bodyText;
  
  public final D11TextView footerText;
  
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  public final D11TextView subtitleText;
  
  public final D11TextView titleText;
  
  /**
   * Arguments come in this order, not field order: container, left icon, right icon, divider, then
   * title, subtitle, body and footer text. Swapping two views of the same type still compiles but
   * binds the wrong view.
   */
  protected ChatListUserGlBandBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView leftIcon, ImageView rightIcon, View divider, D11TextView titleText, D11TextView subtitleText, D11TextView bodyText, D11TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
  
  public abstract void setViewModel(ChatListUserGLBandVM viewModel);
}
