/*
 * Binds a ReplyToMessageVM to a reply layout. The sender name gets a color and font that depend on
 * whether the quoted message is supported. The message text gets a width limit that depends on an
 * attached image. The layout also has a GIF view, an image view and a touch listener from the view
 * model on the root. Nothing is observed, so all views are refreshed together only when
 * setViewModel or invalidateAll sets a bit.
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

public class ReplyMessageBindingImpl extends ReplyMessageBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final FlexboxLayout rootLayout;

    static {
        // This id takes slot 5. Slots 0 to 4 are the root and the four views passed to the base
        // class.
        sViewsWithIds.put(2131363168, 5);
    }

    public ReplyMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ReplyMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observer slots: nothing inside the view model is watched.
        super(dataBindingComponent, view, 0, (Dream11GPHMediaView) objArr[4], (ImageView) objArr[3], (CustomTextView) objArr[2], (CustomTextView) objArr[1]);
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (FlexboxLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.senderNameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 new view model, 2 full rebind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 67 is the only variable id accepted. Any other id returns false.
        if (67 != i) {
            return false;
        }
        setViewModel((ReplyToMessageVM) obj);
        return true;
    }

    @Override
    public void setViewModel(ReplyToMessageVM replyToMessageVM) {
        this.viewModel = replyToMessageVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyToMessageVM replyToMessageVM = this.viewModel;
        // Both bits lead to the same full refresh, since every view update below tests mask 3.
        long changed = j & 3;
        boolean visible;
        String typeface;
        int maxWidth;
        String senderName;
        String gifMediaId;
        boolean shouldShowGif;
        int senderColor;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        String filePath;
        boolean hasImage;
        if (changed != 0) {
            ReplyMessage replyToMessage;
            // With a null view model every input falls back to null, false or 0, and the root is
            // then hidden.
            if (replyToMessageVM != null) {
                senderName = replyToMessageVM.getSenderName();
                shouldShowGif = replyToMessageVM.getShouldShowGif();
                viewLongPressListener = replyToMessageVM.getViewLongPressListener();
                filePath = replyToMessageVM.getFilePath();
                hasImage = replyToMessageVM.getHasImage();
                replyToMessage = replyToMessageVM.getReplyToMessage();
                message = replyToMessageVM.getMessageText();
            } else {
                senderName = null;
                shouldShowGif = false;
                viewLongPressListener = null;
                filePath = null;
                hasImage = false;
                replyToMessage = null;
                message = null;
            }
            if (changed != 0) {
                j |= hasImage ? 128 : 64;
            }
            // The root is shown whenever a view model is set, whatever its content.
            visible = replyToMessageVM != null;
            // The max width is the dimension reply_message_max_width_with_image when hasImage is
            // true and reply_message_max_width otherwise. getDimension returns pixels as a float,
            // which is truncated to an int below.
            float f = hasImage ? this.messageText.getResources().getDimension(R.dimen.reply_message_max_width_with_image)
                    : this.messageText.getResources().getDimension(R.dimen.reply_message_max_width);
            boolean supportedReplyMessage;
            // A null quoted message counts as unsupported and has no GIF media id.
            if (replyToMessage != null) {
                supportedReplyMessage = replyToMessage.isSupportedReplyMessage();
                gifMediaId = replyToMessage.getGifMediaId();
            } else {
                gifMediaId = null;
                supportedReplyMessage = false;
            }
            if ((j & 3) != 0) {
                long j2;
                long j3;
                if (supportedReplyMessage) {
                    j2 = j | 8;
                    j3 = 32;
                } else {
                    j2 = j | 4;
                    j3 = 16;
                }
                j = j2 | j3;
            }
            maxWidth = (int) f;
            // Supported messages get the reply_sender_self color and the medium font name.
            // Unsupported ones, including a null view model, get reply_sender_self_unsupported and
            // the bold font name.
            senderColor = supportedReplyMessage ? getColorFromResource(this.senderNameText, R.color.reply_sender_self)
                    : getColorFromResource(this.senderNameText, R.color.reply_sender_self_unsupported);
            typeface = supportedReplyMessage ? this.senderNameText.getResources().getString(R.string.D11Font_Medium)
                    : this.senderNameText.getResources().getString(R.string.D11Font_Bold);
        } else {
            visible = false;
            typeface = null;
            maxWidth = 0;
            senderName = null;
            gifMediaId = null;
            shouldShowGif = false;
            senderColor = 0;
            message = null;
            viewLongPressListener = null;
            filePath = null;
            hasImage = false;
        }
        if ((j & 3) != 0) {
            common.BindingAdaptersKt.setVisibility(this.gifView, Boolean.valueOf(shouldShowGif));
            // loadGif receives the media id even while the GIF view is hidden. The id is null when
            // there is no quoted message.
            ViewBindingAdapters.loadGif(this.gifView, gifMediaId, null, null);
            common.BindingAdaptersKt.setVisibility(this.imageView, Boolean.valueOf(hasImage));
            // The file path may be null when there is no image. The last argument is
            // AppUtils.dpToPx of 8.0 for the root's context, cast to an int.
            ImageBindingAdapters.loadImage(this.imageView, filePath, null, null,
                    (int) AppUtils.dpToPx(getRoot().getContext(), 8.0f));
            common.BindingAdaptersKt.setVisibility(this.rootLayout, Boolean.valueOf(visible));
            // The listener comes from the view model and is null when none is set.
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewLongPressListener);
            this.messageText.setMaxWidth(maxWidth);
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.senderNameText, senderName);
            this.senderNameText.setTextColor(senderColor);
            // CustomTextView.setTypeface takes the font name string chosen from
            // supportedReplyMessage.
            CustomTextView.setTypeface(this.senderNameText, typeface);
        }
    }
}
