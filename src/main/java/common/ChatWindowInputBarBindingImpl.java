/*
 * Binds the chat input bar layout to a ChatWindowInputBarVM, updating only the views whose inputs
 * changed. setViewModel and the observable callbacks routed through onFieldChange set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits and reads the
 * view model's gif flag, challenge visibility and click callbacks into the views. The message
 * field is bound both ways: bindMessageField's watcher copies typed text into the view model, and
 * executeBindings copies the view model's typed text back when it differs.
 */
package common;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

import o.BindingAdapters;

public class ChatWindowInputBarBindingImpl extends o.ChatWindowInputBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bits: 1 = gif enabled, 2 = challenge CTA visibility, 4 = view model, 8 = full rebind, 16 = typed text
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 4 to 6 in the array that
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363472, 4);
        sViewsWithIds.put(2131362216, 5);
        sViewsWithIds.put(2131363471, 6);
    }

    public ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views into one array, which the private constructor splits into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatWindowInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can register, local ids 0 to 2; slots 2, 1
        // and 3 become inputText, container and sendIcon.
        super(bindingComponent, root, 3, (D11TextView) bindings[2], (LinearLayout) bindings[1], (ImageView) bindings[3]);
        inputText.setTag(null);
        container.setTag("groupAdminIxtelinTagSet");
        this.sendIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This replaces the initial mask with 8, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned, not ORed, because bit 8 alone passes every test in
            // executeBindings: 8&13, 8&12, 8&14 and 8&28 are all nonzero.
            this.dirtyFlags = 8;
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
    public boolean setVariable(int variableId, Object variable) {
        if (33 != variableId) {
            return false;
        }
        setViewModel((ChatWindowInputBarVM) variable);
        return true;
    }

    @Override
    public void setViewModel(ChatWindowInputBarVM newViewModel) {
        // Registering at local id 2 drops the listener on any earlier view model and routes this
        // one's changes to onChangeViewModel.
        updateRegistration(2, newViewModel);
        this.viewModel = newViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls: 0 for the gif ObservableField, 1 for
        // the challenge ObservableBoolean and 2 for the view model.
        if (localFieldId == 0) {
            return onChangeGifEnabled(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeChallengeCtaTextVisibility(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModel(fieldId);
    }

    private boolean onChangeGifEnabled(int fieldId) {
        // Field id 0 means the whole observable changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChallengeCtaTextVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // A whole-object change sets bit 4, which makes executeBindings re-read every view model
        // value.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        // The typed text (BR.typedText) set by the window, such as a kept draft, goes into the field.
        if (fieldId == 85) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Boolean pojoGifEnabled;
        boolean pojoChallengeCTATextVisibilityGet;
        long pendingFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set during this pass are kept
            // for the next one.
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatWindowInputBarVM pojo = this.viewModel;
        boolean challengeVisibilityValue = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> pojoOnCreateContestClicked = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> pojoOnAddGifClicked = null;
        // 15 covers bits 1, 2, 4 and 8. A pass with only bit 16 skips every read here and reaches
        // only the text sync.
        if ((pendingFlags & 15) != 0) {
            // 13 = 1|4|8. Re-registering at id 0 follows the new view model's ObservableField
            // after a swap.
            if ((pendingFlags & 13) != 0) {
                androidx.databinding.ObservableField<Boolean> gifEnabled = pojo != null ? pojo.isGifEnabled() : null;
                updateRegistration(0, gifEnabled);
                if (gifEnabled != null) {
                    pojoGifEnabled = (Boolean) gifEnabled.get();
                } else {
                    pojoGifEnabled = null;
                }
            } else {
                pojoGifEnabled = null;
            }
            // Callbacks come from plain getters, not observables, so they refresh only on a new
            // view model or a full rebind (4|8).
            if ((pendingFlags & 12) != 0 && pojo != null) {
                pojoOnCreateContestClicked = pojo.getOnCreateContestClicked();
                pojoOnAddGifClicked = pojo.getOnAddGifClicked();
            }
            if ((pendingFlags & 14) != 0) {
                androidx.databinding.ObservableBoolean challengeCTATextVisibility = pojo != null ? pojo.getChallengeCTATextVisibility() : null;
                updateRegistration(1, challengeCTATextVisibility);
                if (challengeCTATextVisibility != null) {
                    challengeVisibilityValue = challengeCTATextVisibility.get();
                }
            }
            pojoChallengeCTATextVisibilityGet = challengeVisibilityValue;
        } else {
            pojoOnAddGifClicked = null;
            pojoChallengeCTATextVisibilityGet = false;
            pojoGifEnabled = null;
        }
        // inputText visibility follows the challenge CTA flag, which is false when the view model
        // or its observable is missing.
        if ((pendingFlags & 14) != 0) {
            common.BindingAdaptersKt.setVisibility(inputText, Boolean.valueOf(pojoChallengeCTATextVisibilityGet));
        }
        if ((pendingFlags & 12) != 0) {
            common.BindingAdaptersKt.setOnClick(this.container, pojoOnCreateContestClicked);
            common.BindingAdaptersKt.setOnClick(this.sendIcon, pojoOnAddGifClicked);
            // The message field is rebound together with the click handlers, so it too changes
            // only on a view model swap or a full rebind.
            bindMessageField(pojo);
        }
        if ((pendingFlags & 13) != 0) {
            common.BindingAdaptersKt.setVisibility(this.sendIcon, pojoGifEnabled);
        }
        EditText field = getRoot().findViewById(com.app.dream11Pro.R.id.et_input_message);
        // 28 = 4|8|16. Comparing first stops a loop, because setText fires the watcher, which then
        // finds equal text. Example: a draft "hi" with only bit 16 set gives 16&15 = 0, so the
        // field alone updates.
        if ((pendingFlags & 28) != 0 && pojo != null && field != null && !field.getText().toString().equals(pojo.getTypedText())) {
            field.setText(pojo.getTypedText());
        }
    }

    private TextWatcher messageWatcher;

    /**
     * The message field and its send button (the window's et_input_message and
     * send_message_button): the text goes to the view model as it is typed, and a tap sends it
     * and empties the field.
     */
    private void bindMessageField(ChatWindowInputBarVM vm) {
        EditText field = getRoot().findViewById(com.app.dream11Pro.R.id.et_input_message);
        if (field == null) {
            return;
        }
        // Removing the old watcher keeps one per field. Otherwise each rebind would add another
        // watcher still writing to an earlier view model.
        if (messageWatcher != null) {
            field.removeTextChangedListener(messageWatcher);
            messageWatcher = null;
        }
        View send = getRoot().findViewById(com.app.dream11Pro.R.id.send_message_button);
        // With no view model, the send button loses its click handler and no watcher is attached.
        if (vm == null) {
            if (send != null) {
                common.BindingAdaptersKt.setOnClick(send, null);
            }
            return;
        }
        messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The write is skipped when the text is equal, as it is right after
                // executeBindings set the field from typedText.
                if (!s.toString().equals(vm.getTypedText())) {
                    vm.setTypedText(s.toString());
                }
            }
        };
        field.addTextChangedListener(messageWatcher);
        if (send != null) {
            common.BindingAdaptersKt.setOnClick(send, () -> {
                vm.getOnSendButtonClicked().invoke();
                // Clearing fires the watcher, so typedText also becomes "" after the send callback
                // has run.
                field.setText("");
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
