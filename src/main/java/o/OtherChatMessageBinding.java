/*
 * Declares the views of a chat-message layout from another sender for data binding, along with the
 * bindable ChatMessageVM that subclasses bind.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class OtherChatMessageBinding extends ViewDataBinding {
  public final CircularImageView root;

  public final UrlPreviewOtherBinding actionsView;

  public final LinkableCustomTextView messageText;

  public final CustomTextView nameText;

  public final CustomTextView timestampText;

  @Bindable
  protected ChatMessageVM chatMessageVM;

  /**
   * Argument order differs from field order. Time and name share a type, so a swapped call
   * still compiles.
   */
  protected OtherChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarImage, LinkableCustomTextView messageText, CustomTextView titleText,
      CustomTextView subtitleText, UrlPreviewOtherBinding actionsView) {
    // The avatar image is stored in the field named root, titleText goes into timestampText and
    // subtitleText goes into nameText.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = avatarImage;
    this.messageText = messageText;
    this.timestampText = titleText;
    this.nameText = subtitleText;
    this.actionsView = actionsView;
  }
}
