/*
 * Binds a chat toolbar layout to a ChatToolbarVM: five observable fields (minimize-button
 * visibility, title, menu-icon visibility, profile picture, subtitle) and the view model's click
 * action are pushed into the views, and clicks on three buttons are routed back to the view
 * model's handler. Pending work is kept as bits in dirtyFlags. setViewModel, invalidateAll and the
 * onChangeField methods set bits and ask for a rebind, and executeBindings takes and clears them,
 * then reads and writes only the parts whose bits are set. Registration ids 0–4 tie each
 * observable field to its onChangeField method, so a change to one field marks only its own bit.
 */
package core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public class ChatToolbarBindingImpl extends ChatToolbarBinding implements ClickCallback.Listener {

    /**
     * No included layouts and no id-only views, so every view this binding uses comes from the
     * tagged array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final LinearLayout layout;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    // dirty bits: 0x1 isMinimizeButtonVisible, 0x2 chatTitle, 0x4 showMenuIcon, 0x8 chatPic,
    // 0x10 subtitle, 0x20 view model, 0x40 initial binding (listeners)
    private long dirtyFlags = -1;
    /**
     * dirtyFlags starts with every bit set, but the constructor ends in invalidateAll, which
     * replaces that value with 0x40 before the first binding run.
     */
    public ChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the view array mapBindings fills; slot 0 is the root LinearLayout and
        // the other six go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, matching the
        // registration ids 0–4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
                , (D11TextView) bindings[4]
                , (CircularImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (D11TextView) bindings[3]
                );
        // Tags on each view are cleared once mapBindings has used them to find it; setRootTag then
        // marks the root with this binding.
        this.subtitleText.setTag(null);
        this.profileImage.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.minimizeButton.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback3 = new ClickCallback(this, 3);
        callback1 = new ClickCallback(this, 1);
        callback2 = new ClickCallback(this, 2);
        // Schedules the first run, which attaches the listeners and fills every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Because every mask in executeBindings includes 0x40, this
        // single bit forces every read, registration and view write on the next run.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings to consume it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is this binding's id for the view model, the same id passed to notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false so the caller knows the
        // variable is not handled here.
        if (7 == variableId) {
            setViewModel((ChatToolbarVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(ChatToolbarVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in every mask except the listener one. A new view model therefore rereads
            // all five fields and the click action and moves each registration to the new model's
            // fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 minimize visibility, 1 title, 2
        // menu icon, 3 picture, 4 subtitle. Ids outside 0–4 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeField0(fieldId);
            case 1 :
                return onChangeField1(fieldId);
            case 2 :
                return onChangeField2(fieldId);
            case 3 :
                return onChangeField3(fieldId);
            case 4 :
                return onChangeField4(fieldId);
        }
        return false;
    }
    /**
     * Each onChangeField method reacts only to fieldId 0 by setting its field's bit and returning
     * true. Any other fieldId returns false and leaves the flags as they are.
     */
    private boolean onChangeField0(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField1(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField2(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField3(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField4(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this run sets
        // fresh bits for another pass instead of being wiped out at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isMinimizeButtonVisibleGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> variableOnClick = null;
        java.lang.String chatTitleGet = null;
        java.lang.Boolean showMenuIconGet = null;
        java.lang.String chatPicGet = null;
        java.lang.String subtitleGet = null;
        // The view model is read once, so every step of this run uses the same instance even if
        // setViewModel is called meanwhile.
        ChatToolbarVM viewModel = this.viewModel;

        // 0x7f covers all seven bits, and every later mask lies inside it, so with no bits set
        // nothing is read and nothing is written.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> isMinimizeButtonVisible = null;
                        if (viewModel != null) {
                            // read viewModel.isMinimizeButtonVisible()
                            isMinimizeButtonVisible = viewModel.isMinimizeButtonVisible();
                        }
                        // Registers id 0 on the current field, or drops the old registration when
                        // the view model or its field is null, so later changes reach
                        // onChangeField0.
                        updateRegistration(0, isMinimizeButtonVisible);


                        if (isMinimizeButtonVisible != null) {
                            isMinimizeButtonVisibleGet = isMinimizeButtonVisible.get();
                        }
                }
                // The click action is not observable, so its mask 0x60 holds only the view-model
                // and initial bits and a field change never rereads it.
                if ((dirtyFlags & 0x60L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getOnClick()
                            variableOnClick = viewModel.getOnClick();
                        }
                }
                // Example: a title change sets 0x2 through onChangeField1. 0x62 is the only mask
                // containing 0x2, so this block and the titleText write are the only work done on
                // that run.
                if ((dirtyFlags & 0x62L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> chatTitle = null;
                        if (viewModel != null) {
                            // read viewModel.getChatTitle()
                            chatTitle = viewModel.getChatTitle();
                        }
                        updateRegistration(1, chatTitle);


                        if (chatTitle != null) {
                            chatTitleGet = chatTitle.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> showMenuIcon = null;
                        if (viewModel != null) {
                            // read viewModel.getShowMenuIcon()
                            showMenuIcon = viewModel.getShowMenuIcon();
                        }
                        updateRegistration(2, showMenuIcon);


                        if (showMenuIcon != null) {
                            showMenuIconGet = showMenuIcon.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> chatPic = null;
                        if (viewModel != null) {
                            // read viewModel.getChatPic()
                            chatPic = viewModel.getChatPic();
                        }
                        updateRegistration(3, chatPic);


                        if (chatPic != null) {
                            chatPicGet = chatPic.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
                        if (viewModel != null) {
                            // read viewModel.getSubtitle()
                            subtitle = viewModel.getSubtitle();
                        }
                        updateRegistration(4, subtitle);


                        if (subtitle != null) {
                            subtitleGet = subtitle.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Runs only when the picture or view-model bits are set. It passes the picture value
            // together with a default profile drawable looked up from the image view's context.
            o.ImageBindingAdapters.loadImage(this.profileImage, chatPicGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), null);
        }
        // Listeners are attached only on 0x40 runs because the callbacks are fixed objects that
        // look up the view model when clicked, not when bound.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(callback1);
            this.menuButton.setOnClickListener(callback3);
            this.minimizeButton.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.menuButton, showMenuIconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            common.BindingAdaptersKt.setVisibility(this.minimizeButton, isMinimizeButtonVisibleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The root layout gets the view model's click action, so a new view model replaces the
            // whole toolbar's click behaviour.
            common.BindingAdaptersKt.setOnClick(this.layout, variableOnClick);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, chatTitleGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // localize variables for thread safety
        boolean viewModelNotNull = false;
        ChatToolbarVM viewModel = this.viewModel;

        switch(sourceId) {
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    ChatToolbarVM.Handler handler = viewModel.getHandler();

                    boolean handlerNotNull = false;
                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {



                        handler.onMenuItemClicked();
                    }
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    ChatToolbarVM.Handler handler = viewModel.getHandler();

                    boolean handlerNotNull = false;
                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {



                        handler.onBackClicked();
                    }
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    ChatToolbarVM.Handler handler = viewModel.getHandler();

                    boolean handlerNotNull = false;
                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {



                        handler.onMinimizeClick();
                    }
                }
                break;
            }
        }
    }
}
