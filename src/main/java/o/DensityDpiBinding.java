/*
 * Data binding for a message-reply preview made of an icon, sender name, message text, an image, a
 * GIF view and the root layout, driven by a click listener and a ReplyToMessageVM. Each setter
 * stores its variable in a field of the parent ReplyMessageBinding, sets a dirty bit and requests
 * a rebind. executeBindings reads and clears the bits under the lock. When the listener bit is set
 * it wires the listener to the icon. When the view model bit is set it copies the sender, text,
 * image path, GIF id and visibility flags onto the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

public class DensityDpiBinding extends ReplyMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar and replied image views go to slots 6 and 7 of the eight-slot bindings
        // array, and the parent constructor receives only slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.dream11.chat.R.id.app_bar, 6);
        sViewsWithIds.put(com.app.dream11.chat.R.id.replied_image, 7);
    }
    
    // Dirty Flags: 0x1 clickListener, 0x2 viewModel, 0x4 everything
    private long mDirtyFlags = -1L;
    
    public DensityDpiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DensityDpiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Dream11GPHMediaView) bindings[5]
            , (ImageView) bindings[4]
            , (CustomTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.gifView.setTag(null);
        this.imageView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout.setTag(null);
        this.senderNameView.setTag(null);
        setRootTag(root);
        // Setting the everything bit makes the first pass bind both the listener and the view
        // model.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks used in executeBindings, 0x5 and 0x6.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 57 selects the click listener and id 67 the view model. Any other id returns
            // false and changes nothing.
            if (57 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (67 == variableId) {
                setViewModel((ReplyToMessageVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ReplyToMessageVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a setter running during this
            // pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.clickListener;
        ReplyToMessageVM viewModel = this.viewModel;

        boolean viewModelShouldShowGif = false;
        boolean viewModelHasImage = false;
        boolean viewModelNotNull = false;
        java.lang.String viewModelSenderName = null;
        java.lang.String viewModelFilePath = null;
        java.lang.String viewModelMessageText = null;
        java.lang.String replyMessageGifMediaId = null;
        ReplyMessage viewModelReplyToMessage = null;

        // Mask 0x6 is the view model bit plus the everything bit. With a null view model, every
        // local keeps its default: false flags and null strings.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelSenderName = viewModel.getSenderName();
                    viewModelShouldShowGif = viewModel.getShouldShowGif();
                    viewModelFilePath = viewModel.getFilePath();
                    viewModelHasImage = viewModel.getHasImage();
                    viewModelReplyToMessage = viewModel.getReplyToMessage();
                    viewModelMessageText = viewModel.getMessageText();
                }
                viewModelNotNull = viewModel != null;

                // The GIF id comes from the replied message, which can be null even when the view
                // model is not. In that case loadGif receives null.
                if (viewModelReplyToMessage != null) {
                    replyMessageGifMediaId = viewModelReplyToMessage.getGifMediaId();
                }
        }
        // Mask 0x5 means that setting only the click listener (flags 0x1) rewires the icon and
        // leaves every view model value untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.gifView, viewModelShouldShowGif);
            ViewBindingAdapters.loadGif(this.gifView, replyMessageGifMediaId, null, null);
            common.BindingAdaptersKt.setVisibility(this.imageView, viewModelHasImage);
            // The last argument is 8 dp converted to pixels using the root view's context.
            ImageBindingAdapters.loadImage(this.imageView, viewModelFilePath, null, null, (int) AppUtils.dpToPx(getRoot().getContext(), 8.0F));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelMessageText);
            // The root layout is given viewModelNotNull, the one flag that depends on whether a
            // view model is set rather than on its getters.
            common.BindingAdaptersKt.setVisibility(this.rootLayout, viewModelNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameView, viewModelSenderName);
        }
    }
}
