/*
 * Data binding for a chat message row that shows a timestamp, an included reactions layout and an
 * animated highlight background, all driven by a ChatMessageVM. Setters and field-change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits
 * and refreshes just the views whose inputs changed. The view model is observed in slot 0 and its
 * reactions object in slot 1, so changes in either come back through onFieldChange.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;

public class UnsupportedMessageBindingImpl extends UnsupportedMessageBinding {
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   // Bit flags of the bindings that still need to be evaluated.
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;
   private final LayoutChatMessageReactionsBinding reactionsBinding;

   public UnsupportedMessageBindingImpl(final androidx.databinding.DataBindingComponent component, final View view) {
      // mapBindings fills a 7-slot array from the view tree: index 0 is the root layout, 1 is the
      // timestamp text and 2 is the included reactions binding.
      this(component, view, mapBindings(component, view, 7, sIncludes, UnsupportedMessageBindingImpl.sViewsWithIds));
   }

   private UnsupportedMessageBindingImpl(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
      // The count of 2 matches the two observed slots, 0 for the view model and 1 for its
      // reactions.
      super(component, view, 2, (CustomTextView)bindings[1]);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.reactionsBinding = (LayoutChatMessageReactionsBinding)bindings[2];
      this.setContainedBinding(this.reactionsBinding);
      this.timestampText.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigning 8 rather than OR-ing marks everything dirty, since bit 8 falls inside every
         // mask that executeBindings tests.
         this.mDirtyFlags = 8L;
      }

      this.reactionsBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.reactionsBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only variable id 89 is handled, through setVm; any other id returns false so the caller
      // knows it was not consumed.
      if (89 != variableId) {
         return false;
      } else {
         this.setVm((ChatMessageVM)value);
         return true;
      }
   }

   public void setVm(final ChatMessageVM vm) {
      // Registering in slot 0 makes later property changes on the view model arrive through
      // onFieldChange with localFieldId 0.
      this.updateRegistration(0, vm);
      this.mVm = vm;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.reactionsBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            return this.onChangeReactions(fieldId);
         }
      } else {
         return this.onChangeVm(fieldId);
      }
   }

   private boolean onChangeVm(int fieldId) {
      // Field 0 (a whole-object change) sets bit 1, which refreshes every view; field 48 sets only
      // bit 4, which refreshes only the highlight.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else if (fieldId != 48) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      }
   }

   private boolean onChangeReactions(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are copied and cleared under the lock, so changes arriving mid-pass set fresh
         // bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatMessageVM vm = this.mVm;
      boolean highlightNeeded = false;
      ChatReactionsVM reactions = null;
      String timestamp = null;
      long messageHighlightDuration;
      if ((dirtyFlags & 15L) != 0L) {
         // Mask 11 (bits 8, 2, 1) covers the reactions, 13 (bits 8, 4, 1) the highlight and 9
         // (bits 8, 1) the timestamp. For example, a field-48 change leaves only bit 4, so only
         // the background animation is rerun.
         if ((dirtyFlags & 11L) != 0L) {
            if (vm != null) {
               reactions = vm.getReactions();
            } else {
               reactions = null;
            }

            // Re-registering slot 1 on the current reactions object keeps reaction changes flowing
            // to onChangeReactions after the view model is swapped.
            this.updateRegistration(1, reactions);
         } else {
            reactions = null;
         }

         if ((dirtyFlags & 13L) != 0L && vm != null) {
            highlightNeeded = vm.isMessageHighLightNeeded();
            messageHighlightDuration = vm.getMessageHighlightDuration();
         } else {
            messageHighlightDuration = 0L;
         }

         if ((dirtyFlags & 9L) != 0L) {
            IMessage message;
            if (vm != null) {
               message = vm.getIMessage();
            } else {
               message = null;
            }

            if (message != null) {
               timestamp = message.getReadableTimestamp();
            }
         }
      } else {
         messageHighlightDuration = 0L;
         timestamp = null;
         highlightNeeded = false;
      }

      if ((dirtyFlags & 13L) != 0L) {
         LinearLayout layout = this.mboundView0;
         common.BindingAdaptersKt.setBackgroundColorAnimation(layout, getColorFromResource(layout, R.color.chat_message_highlight),
               getColorFromResource(this.mboundView0, R.color.chat_message_plain), messageHighlightDuration, highlightNeeded, null, false, null);
      }

      if ((dirtyFlags & 11L) != 0L) {
         this.reactionsBinding.setReactionsVm(reactions);
      }

      if ((dirtyFlags & 9L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, timestamp);
      }

      // Runs the included reactions binding's pending work in the same pass, after its view model
      // was set above.
      this.executeBindingsOn(this.reactionsBinding);
   }

   static {
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
      sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{2}, new int[]{R.layout.layout_chat_message_reactions});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363096, 3);
      sViewsWithIds.put(com.app.dream11Pro.R.id.layout_message, 4);
      sViewsWithIds.put(com.app.dream11Pro.R.id.chat_bubble_item_container, 5);
      sViewsWithIds.put(2131363980, 6);
   }
}
