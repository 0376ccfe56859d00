package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

/**
 * Binding base for the reply-to-message layout. Its view fields are final and fixed at
 * construction, and subclasses supply setViewModel to fill the bindable mViewModel.
 */
public abstract class ReplyToMessageBinding extends ViewDataBinding {

  public final Dream11GPHMediaView gifMediaView;

  public final ImageView closeImage;

  public final CustomTextView messageText;

  public final CustomTextView replyText;

  @Bindable
  protected ReplyToMessageVM mViewModel;

  protected ReplyToMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Dream11GPHMediaView gifMediaView, ImageView closeImage, CustomTextView messageText,
      CustomTextView replyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifMediaView = gifMediaView;
    this.closeImage = closeImage;
    this.messageText = messageText;
    this.replyText = replyText;
  }

  public abstract void setViewModel(ReplyToMessageVM viewModel);

}
