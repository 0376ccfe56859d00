/*
 * Binds a reply-preview layout to a ReplyToMessageVM. The layout is a flexbox that holds a GIF
 * view, an attachment image and two text views. Setting the view model or invalidating sets bits
 * in dirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits, reads the view model once, and pushes visibility, text, image, width, font, colour and
 * touch listener into the views. The public constructor must run mapBindings first so the view
 * slots exist before they are cast.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.google.android.flexbox.FlexboxLayout;
import com.app.dream11Pro.R;

public class ReplyToMessageBinding
  extends BaseBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps one view id to binding slot 5, so mapBindings finds that view as well as the tagged ones.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the value to bit 1.
   */
  private long dirtyFlags = -1L;
  private final FlexboxLayout flexboxLayout;
  
  static
  {
    viewsWithIds.put(2131363168, 5);
  }
  
  public ReplyToMessageBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the root view into an array of 6 slots; slots 0 to 4 are the views cast in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  
  private ReplyToMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot order matters: 4 is cast to the GIF media view type, 3 to ImageView, 2 and 1 to
    // CustomTextView, and 0 becomes the flexbox root.
    super(bindingComponent, root, 0, (Dream11GPHMediaView)bindings[4], (ImageView)bindings[3], (CustomTextView)bindings[2], (CustomTextView)bindings[1]);
    // The layout tags have been used to locate the views, so each bound view's tag is cleared once
    // the view is mapped.
    gphMediaView.setTag(null);
    attachmentImage.setTag(null);
    flexboxLayout = ((FlexboxLayout)bindings[0]);
    flexboxLayout.setTag(null);
    messageTextView.setTag(null);
    senderNameView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views reflect the current view model even while it is
    // still null.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites the flags instead of ORing them in, because bit 1 alone already forces every
      // view to be rebound.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including the initial all-ones value, counts as pending.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled;
    // Only variable id 67 is handled; any other id changes nothing and returns false.
    if (67 == variableId)
    {
      setViewModel((ReplyToMessageVM)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setViewModel(ReplyToMessageVM viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // ORing keeps bit 1 set if an invalidation is still waiting to be executed.
      dirtyFlags |= 1L;
    }
    // Observers of property 67 are told first, then requestRebind schedules executeBindings.
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Reading and clearing the flags together under the lock means a change made while the views
      // are updating sets fresh bits and triggers another pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    ReplyToMessageVM replyViewModel = viewModel;
    boolean visible;
    int maxWidth;
    int senderColor;
    String senderName;
    String gifMediaId;
    boolean shouldShowGif;
    String typefaceName;
    String messageText;
    IMessageViewTouchListener viewLongPressListener;
    String filePath;
    boolean hasImage;
    // Bit 0 is set by a new view model, bit 1 by invalidateAll
    if ((flags & 3L) != 0L)
    {
      ReplyMessage replyToMessage;
      // A null view model yields null text, no listener and false flags, so the flexbox is hidden
      // further down.
      if (replyViewModel != null)
      {
        senderName = replyViewModel.getSenderName();
        shouldShowGif = replyViewModel.getShouldShowGif();
        viewLongPressListener = replyViewModel.getViewLongPressListener();
        filePath = replyViewModel.getFilePath();
        hasImage = replyViewModel.getHasImage();
        replyToMessage = replyViewModel.getReplyToMessage();
        messageText = replyViewModel.getMessageText();
      }
      else
      {
        senderName = null;
        shouldShowGif = false;
        viewLongPressListener = null;
        filePath = null;
        hasImage = false;
        replyToMessage = null;
        messageText = null;
      }
      if ((flags & 3L) != 0L) {
        if (hasImage) {
          flags |= 128L;
        } else {
          flags |= 64L;
        }
      }
      // The whole flexbox is shown only when a view model is present.
      visible = replyViewModel != null;
      float dimension;
      // An attached image selects a different max-width dimension resource for the message text.
      if (hasImage) {
        dimension = messageTextView.getResources().getDimension(R.dimen.reply_message_max_width_with_image);
      } else {
        dimension = messageTextView.getResources().getDimension(R.dimen.reply_message_max_width);
      }
      boolean supportedReplyMessage;
      // With no reply message, the reply is treated as unsupported and no GIF id is loaded.
      if (replyToMessage != null)
      {
        supportedReplyMessage = replyToMessage.isSupportedReplyMessage();
        gifMediaId = replyToMessage.getGifMediaId();
      }
      else
      {
        gifMediaId = null;
        supportedReplyMessage = false;
      }
      if ((flags & 3L) != 0L) {
        if (supportedReplyMessage) {
          flags |= 0x8L | 0x20L;
        } else {
          flags |= 0x4L | 0x10L;
        }
      }
      // The cast truncates the float pixel dimension, so 240.7 becomes 240.
      maxWidth = (int)dimension;
      // A supported reply gets the medium font string and the reply_sender_other colour; an
      // unsupported one gets the bold font string and the unsupported colour.
      if (supportedReplyMessage) {
        typefaceName = senderNameView.getResources().getString(R.string.D11Font_Medium);
      } else {
        typefaceName = senderNameView.getResources().getString(R.string.D11Font_Bold);
      }
      if (supportedReplyMessage) {
        senderColor = getColorFromResource(senderNameView, R.color.reply_sender_other);
      } else {
        senderColor = getColorFromResource(senderNameView, R.color.reply_sender_other_unsupported);
      }
    }
    else
    {
      // With no dirty bits, every value keeps its default and the view updates below are skipped
      // as well.
      visible = false;
      maxWidth = 0;
      senderColor = 0;
      senderName = null;
      gifMediaId = null;
      shouldShowGif = false;
      typefaceName = null;
      messageText = null;
      viewLongPressListener = null;
      filePath = null;
      hasImage = false;
    }
    if ((flags & 3L) != 0L)
    {
      common.BindingAdaptersKt.setVisibility(gphMediaView, Boolean.valueOf(shouldShowGif));
      ViewBindingAdapters.loadGif(gphMediaView, gifMediaId, null, null);
      common.BindingAdaptersKt.setVisibility(attachmentImage, Boolean.valueOf(hasImage));
      // The last argument is 8 dp converted to whole pixels for the root view's context.
      ImageBindingAdapters.loadImage(attachmentImage, filePath, null, null, (int)AppUtils.dpToPx(getRoot().getContext(), 8.0F));
      common.BindingAdaptersKt.setVisibility(flexboxLayout, Boolean.valueOf(visible));
      common.BindingAdaptersKt.setChatMessageViewTouchListener(flexboxLayout, viewLongPressListener);
      messageTextView.setMaxWidth(maxWidth);
      TextViewBindingAdapter.setText(messageTextView, messageText);
      TextViewBindingAdapter.setText(senderNameView, senderName);
      senderNameView.setTextColor(senderColor);
      CustomTextView.setTypeface(senderNameView, typefaceName);
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are tracked, since the constructor passes 0 local fields, so no field
    // change ever triggers a rebind.
    return false;
  }
}
