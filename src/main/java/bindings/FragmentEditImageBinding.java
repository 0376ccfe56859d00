/*
 * Maps six views, forwards cancel, crop and send taps to the page's handler, and copies typed text
 * back into the page through a TextWatcher. setVm registers the EditChatImageVM as an observable
 * at local id 0, so both a new page and any change it announces mark bit 1 and request a rebind.
 * executeBindings writes the title, image, message and the send button's enabled state. It skips
 * the image load and the text write when the view already shows the page's value, which keeps the
 * watcher and the page from echoing each other.
 */
package bindings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.BR;
import com.app.dream11.chat.EditChatImageVM;

import o.ViewUtils;

/**
 * Binds fragment_edit_image, the edit screen of an image picked in a chat: the image, the screen's
 * title, the message sent with the image (typed text goes back to the page), and cancel, crop and send,
 * which go to the page's handler; send is enabled while the page allows sending. The page is variable
 * vm. Dirty bits: 1 is a new page or a change of it, 2 a full rebind.
 */
public class FragmentEditImageBinding extends ViewDataBinding {
    public final TextView cancel;
    public final TextView title;
    public final TextView crop;
    public final ImageView image;
    public final EditText message;
    public final TextView saveButton;
    protected EditChatImageVM vm;
    private long mDirtyFlags = -1L;
    private String shownImagePath;

    public FragmentEditImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentEditImageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // One observer slot, used by setVm.
        super(bindingComponent, root, 1);
        cancel = (TextView) views[1];
        title = (TextView) views[2];
        crop = (TextView) views[3];
        image = (ImageView) views[4];
        message = (EditText) views[5];
        saveButton = (TextView) views[6];
        // Skips empty slots and the root, whose tag setRootTag sets below.
        for (Object view : views) {
            if (view != null && view != root) ((View) view).setTag(null);
        }
        cancel.setOnClickListener(v -> {
            if (vm != null) vm.getHandler().onCancelClick();
        });
        crop.setOnClickListener(v -> {
            // The crop control calls onRotateClick on the handler.
            if (vm != null) vm.getHandler().onRotateClick();
        });
        saveButton.setOnClickListener(v -> {
            if (vm != null) vm.getHandler().onSendClick();
        });
        // Only afterTextChanged acts; it runs after each edit and receives the whole text.
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison stops a loop. When executeBindings writes the page's text into
                // the field, this watcher sees the same string and does not hand it back.
                if (vm != null && !s.toString().equals(vm.getTypedMessage())) {
                    vm.setTypedMessage(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm != variableId) {
            return false;
        }
        setVm((EditChatImageVM) variable);
        return true;
    }

    public void setVm(EditChatImageVM vm) {
        // Registering before storing moves the listener from the old page to the new one.
        updateRegistration(0, vm);
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the page announces marks bit 1; returning true has the library schedule a
        // rebind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock lets a change during binding queue a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0L || vm == null) {
            return;
        }
        // A null title leaves the text already shown.
        if (vm.getTitle() != null) {
            title.setText(vm.getTitle());
        }
        // shownImagePath remembers the last path loaded, so a rebind caused by a typed letter does
        // not load the image again. Example: if the path is unchanged, there is no load; if the
        // path is new, it loads once and the cached path moves on.
        if (!vm.getImagePath().equals(shownImagePath)) {
            shownImagePath = vm.getImagePath();
            ViewUtils.loadImageInto(shownImagePath, image.getContext(), image);
        }
        // Writing only on a difference keeps the cursor in place while typing, since the watcher
        // has already put this same text into the page.
        if (!vm.getTypedMessage().equals(message.getText().toString())) {
            message.setText(vm.getTypedMessage());
        }
        // The enabled state is set on every pass from getFileSendingEnabled().
        saveButton.setEnabled(vm.getFileSendingEnabled());
    }
}
