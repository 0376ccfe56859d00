/*
 * Binds a GIF chat message view model to a layout of a frame root, a GIF media view and a text
 * view. Setting the item, or a change in either observed boolean field, sets a bit in the dirty
 * mask and asks for a rebind. executeBindings then takes and clears the mask under the lock and
 * reads only what the set bits need. The text-state field drives the text view's visibility, the
 * media-state field drives the GIF view's state, and the item supplies the URL, listeners and
 * position.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.Dream11GPHMediaView;

import common.GifMediaVM;

public class GifMessageBinding extends BaseGifMessageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CustomTextView textView;

    // Bits 0 and 1: observed fields, bit 2: message item, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public GifMessageBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The three collected views are indexed 0 for the frame root, 1 for the GIF view and 2 for
        // the text view, matching the casts in the private constructor.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private GifMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields tracked, which are local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (Dream11GPHMediaView) bindings[1]
        );

        this.gifMediaView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView = (CustomTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);

        // Setting the rebind-all bit makes the first executeBindings push every value, even before
        // a message item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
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
        // Only variable id 22, the message item, is handled. Any other id returns false so the
        // caller knows it was not taken.
        if (22 == variableId) {
            setMessageItem((GifMediaVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageItem(GifMediaVM Model) {
        this.messageItem = Model;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextState(fieldId);
            case 1 :
                return onChangeMediaState(fieldId);
        }
        return false;
    }
    private boolean onChangeTextState(int fieldId) {
        // Only field id 0 marks the text-state bit. Any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and zeroed inside the lock, a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gifUrl = null;
        IGifMediaListener gifMediaListener = null;
        int position = 0;
        androidx.databinding.ObservableField<Boolean> value = null;
        Boolean value1 = null;
        androidx.databinding.ObservableField<Boolean> mediaStateField = null;
        boolean value2 = false;
        GifMediaVM mMessageItem = messageItem;
        IMessageViewTouchListener mOnGifMessageItemSelected = null;
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (mMessageItem != null) {
                    gifUrl = mMessageItem.getGifUrl();
                    gifMediaListener = mMessageItem.getGifMediaListener();
                    position = mMessageItem.getPosition();
                    mOnGifMessageItemSelected = mMessageItem.getTouchListener();
                }
            }
            // Mask 0xd covers the text bit, the item bit and the rebind-all bit. A text-state
            // change alone (flags 1) runs only this block and the visibility update, while a new
            // item (flags 4) runs all three blocks.
            if ((dirtyFlags & 0xdL) != 0) {

                if (mMessageItem != null) {
                    value = mMessageItem.getTextState();
                }

                // This re-points observation slot 0 at the current item's field, so a replaced
                // item no longer triggers rebinds through its old field.
                updateRegistration(0, value);


                if (value != null) {
                    value1 = value.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (mMessageItem != null) {
                    mediaStateField = mMessageItem.getMediaState();
                }

                updateRegistration(1, mediaStateField);

                // A missing field or a null value unboxes to false.
                value2 = androidx.databinding.ViewDataBinding.safeUnbox(
                        mediaStateField != null ? mediaStateField.get() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            GifBindingAdapters.bindPosition(gifMediaView, position);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(gifMediaView, mOnGifMessageItemSelected);
            GifBindingAdapters.bindGif(gifMediaView, gifUrl, null, gifMediaListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            GifBindingAdapters.bindMediaState(gifMediaView, value2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            common.BindingAdaptersKt.setVisibility(textView, value1);
        }
    }
}
