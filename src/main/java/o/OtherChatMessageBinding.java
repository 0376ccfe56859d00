package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of one chat message item; a subclass performs the bindings.
 */
public abstract class ChatMessageItemBinding extends ViewDataBinding {
  public final CircularImageView avatarImage;

  public final ChatActionsView actionsView;

  public final LinkableCustomTextView messageText;

  public final CustomTextView subtitleText;

  public final CustomTextView titleText;

  @Bindable
  protected ChatMessageVM mViewModel;

  /**
   * Argument order differs from field order. Title and subtitle share a type, so a swapped call
   * still compiles.
   */
  protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatarImage, LinkableCustomTextView messageText, CustomTextView titleText,
      CustomTextView subtitleText, ChatActionsView actionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionsView = actionsView;
  }
}
