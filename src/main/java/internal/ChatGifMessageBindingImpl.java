/*
 * Binds a chat message view model to a GIF message row: a root layout holding the timestamp text,
 * an included GIF player and an included reactions strip. Setting the view model, or a change
 * reported by the view model, its highlight observable or its reactions object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, refreshes
 * only the view groups whose mask they hit, and flushes both included bindings.
 */
package internal;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import common.GifMediaVM;


public class ChatGifMessageBindingImpl extends ChatGifMessageBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five bound views: the root (index 0) includes the reactions layout as binding 4, the inner
    // layout (index 1) includes the GIF player as binding 3, and index 2 is the timestamp text.
    INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0,
        new String[]{"layout_chat_message_reactions"},
        new int[]{4},
        new int[]{R.layout.layout_chat_message_reactions});
    INCLUDES.setIncludes(1, new String[]{"layout_gif_player"}, new int[]{3},
        new int[]{R.layout.layout_gif_player});
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final ChatMessageReactionsBinding mboundView03;
  private final GifPlayerBinding mboundView11;
  private final D11TextView messageText;
  /**
   * Bits: 0x1 highlight observable changed, 0x2 view model set or changed, 0x4 reactions changed,
   * 0x8 view model property 48 changed, 0x10 full invalidation; -1 marks everything dirty until
   * the first pass.
   */
  private long mDirtyFlags = -1L;

  public ChatGifMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
  }

  private ChatGifMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed slots: 0 the highlight observable, 1 the view model, 2 the reactions object;
    // onFieldChange routes change events by this slot number.
    super(bindingComponent, root, 3
    );
    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    mboundView03 = (ChatMessageReactionsBinding) bindings[4];
    setContainedBinding(mboundView03);
    ((LinearLayout) bindings[1]).setTag(null);
    mboundView11 = (GifPlayerBinding) bindings[3];
    setContainedBinding(mboundView11);
    messageText = (D11TextView) bindings[2];
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 falls within every mask in executeBindings, so the next pass rereads and re-applies
      // all values; the included bindings are invalidated as well.
      mDirtyFlags = 0x10L;
    }
    mboundView11.invalidateAll();
    mboundView03.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView03.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 6, the view model, is accepted; any other id returns false.
    if (6 == variableId) {
      setViewModel((ChatMessageVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView03.setLifecycleOwner(lifecycleOwner);
  }

  public void setViewModel(ChatMessageVM viewModel) {
    // Registering in slot 1 makes this view model's change events reach onChange1.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChange0(object, fieldId);
      case 1:
        return onChange1(object, fieldId);
      case 2:
        return onChange2(object, fieldId);
    }
    return false;
  }

  private boolean onChange0(Object object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChange1(Object object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 48) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChange2(Object object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int tagID = 0;
    ChatReactionsVM reactions = null;
    boolean messageHighLightNeeded = false;
    Animator.AnimatorListener animationListener = null;
    androidx.databinding.ObservableBoolean messageHighlight = null;
    GifMediaVM gifMediaVM = null;
    IMessageViewTouchListener viewLongPressListener = null;
    int hightlightDrawble = 0;
    java.lang.String messageReadableTimeStamp = null;
    boolean messageHighlightGet = false;
    com.app.dream11.chat.interfaces.IMessage iMessage = null;
    ChatMessageVM viewModel = this.viewModel;

    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x12L) != 0) {

        // With a null view model the defaults (null listener, tag id 0, null text) are passed to
        // the adapters below.
        if (viewModel != null) {
          // read viewModel.tagID
          tagID = viewModel.getTagID();
          // read viewModel.iMessage
          iMessage = viewModel.getIMessage();
          // read viewModel.viewLongPressListener
          viewLongPressListener = viewModel.getViewLongPressListener();
          // read viewModel.gifMediaVM
          gifMediaVM = viewModel.getGifMediaVM();
        }

        if (iMessage != null) {
          // read viewModel.iMessage.readableTimestamp
          messageReadableTimeStamp = iMessage.getReadableTimestamp();
        }
      }
      if ((dirtyFlags & 0x1bL) != 0) {

        if (viewModel != null) {
          // read viewModel.messageHighLightNeeded
          messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
          // read viewModel.messageHighlight
          messageHighlight = viewModel.isMessageHighlight();
          // read viewModel.hightlightDrawble
          hightlightDrawble = viewModel.getHightlightDrawble();
          // read viewModel.animatorListener
          animationListener = viewModel.getAnimatorListener();
        }
        // Re-registering each pass keeps slot 0 on the current highlight observable; toggling it
        // sets 0x1, and flags of 0x1 alone pass 0x1b but not 0x12 or 0x16, so only the background
        // is re-run.
        updateRegistration(0, messageHighlight);


        if (messageHighlight != null) {
          // read viewModel.messageHighlight.get()
          messageHighlightGet = messageHighlight.get();
        }
      }
      if ((dirtyFlags & 0x16L) != 0) {

        if (viewModel != null) {
          // read viewModel.reactions
          reactions = viewModel.getReactions();
        }
        updateRegistration(2, reactions);
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {

      common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
      common.BindingAdaptersKt.setTagWithId(this.mboundView0, viewModel, tagID);
      this.mboundView11.setViewModel(gifMediaVM);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageReadableTimeStamp);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

      common.BindingAdaptersKt.setBackgroundColorAnimation(this.mboundView0, getColorFromResource(mboundView0, R.color.chat_message_highlight), getColorFromResource(mboundView0, R.color.chat_message_plain), 5000, messageHighLightNeeded, animationListener, messageHighlightGet, hightlightDrawble);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      mboundView03.setViewModel(reactions);
    }
    // Both included bindings are flushed on every pass, even when no mask matched, so their own
    // pending changes apply together with this row.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView03);
  }
}
