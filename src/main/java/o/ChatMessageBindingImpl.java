/*
 * Data binding that fills a chat message row from a ChatMessageVM: a profile picture loaded into
 * the root view, the sender name, message text with link clicks, timestamp, URL preview, an
 * animated highlight background, reactions and bottom padding. All pending work lives in one bit
 * mask, dirtyFlags. Setters and observable callbacks set bits under the object lock and request a
 * rebind. executeBindings then takes and clears the mask, reads from the view model only the
 * values whose bits are set, and pushes them to the views. The included actionsView and
 * reactionsLayout are invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.app.dream11Pro.R;

public class ChatMessageBindingImpl extends OtherChatMessageBinding implements BindingClickListener.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bits: 1 = view model set or all of its properties changed, 2 = slot 1, 4 = slot 2, 8 = slot
    * 3, 16 = slot 4, 32/64/128 = view-model properties 48/73/77, 256 = invalidateAll; each view
    * update in executeBindings tests a mask of these bits.
    */
   private long dirtyFlags;
   private final FrameLayout bottomFrame;
   private final LinearLayout rootLayout;
   private final View.OnClickListener clickListener;
   private final ChatReactionsBinding reactionsLayout;

   static {
      // The array has 10 slots; the reactions include sits in container index 3 and is stored at
      // bindings[9], and the URL preview include sits in index 5 and is stored at bindings[8].
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
      sIncludes = includes;
      includes.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{9}, new int[]{R.layout.layout_chat_message_reactions});
      sIncludes.setIncludes(5, new String[]{"layout_url_preview_chat_message_other"}, new int[]{8}, new int[]{R.layout.layout_url_preview_chat_message_other});
      sViewsWithIds = null;
   }

   public ChatMessageBindingImpl(DataBindingComponent component, View view) {
      // mapBindings walks the inflated view tree and returns the views and included bindings by
      // index, which the private constructor then casts.
      this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
   }

   private ChatMessageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The casts rely on the layout putting a CircularImageView at index 2, text views at 6, 7
      // and 4, and the preview binding at 8; if the layout moves them, a ClassCastException is
      // thrown here.
      super(component, view, 5, (CircularImageView)bindings[2], (LinkableCustomTextView)bindings[6], (CustomTextView)bindings[7], (CustomTextView)bindings[4], (UrlPreviewOtherBinding)bindings[8]);
      // -1 marks every bit dirty until invalidateAll at the end narrows it to 256.
      this.dirtyFlags = -1L;
      this.root.setTag(null);
      LinearLayout layout = (LinearLayout)bindings[0];
      this.rootLayout = layout;
      layout.setTag(null);
      FrameLayout frame = (FrameLayout)bindings[1];
      this.bottomFrame = frame;
      frame.setTag(null);
      LinearLayout reactionsContainer = (LinearLayout)bindings[3];
      reactionsContainer.setTag(null);
      ChatReactionsBinding reactions = (ChatReactionsBinding)bindings[9];
      this.reactionsLayout = reactions;
      this.setContainedBinding(reactions);
      LinearLayout previewContainer = (LinearLayout)bindings[5];
      previewContainer.setTag(null);
      this.messageText.setTag(null);
      this.timestampText.setTag(null);
      this.nameText.setTag(null);
      this.setContainedBinding(this.actionsView);
      this.setRootTag(view);
      // Source id 1 comes back to onClick, which does not look at it.
      this.clickListener = new BindingClickListener(this, 1);
      // Schedules the first full bind; no view-model data reaches the views until executeBindings
      // runs.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 256 is part of every mask tested in executeBindings, so a plain assignment is enough to
         // make the next pass rewrite every view.
         this.dirtyFlags = 256L;
      }

      // The includes keep their own dirty state, so they must be invalidated separately.
      this.actionsView.invalidateAll();
      this.reactionsLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either include also counts, because executeBindings runs those includes as
      // part of this binding.
      if(this.actionsView.hasPendingBindings()) {
         return true;
      }

      return this.reactionsLayout.hasPendingBindings();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 6 is the variable id of chatMessageVM; any other id is reported as not handled.
      if(6 == variableId) {
         this.setChatMessageVM((ChatMessageVM)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setChatMessageVM(ChatMessageVM viewModel) {
      // Slot 0 observes the view model itself, so its property notifications arrive in
      // onFieldChange with localFieldId 0; this replaces any earlier registration in that slot.
      this.updateRegistration(0, viewModel);
      this.chatMessageVM = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Sets bit 1 first, so the rebind requested next rereads everything that depends on the view
      // model.
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The includes get the same owner so they observe with the same lifecycle as this binding.
      this.actionsView.setLifecycleOwner(owner);
      this.reactionsLayout.setLifecycleOwner(owner);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  if(localFieldId != 4) {
                     handled = false;
                  } else {
                     handled = this.onShowProfilePicChanged(fieldId);
                  }
               } else {
                  handled = this.onReactionsCountChanged(fieldId);
               }
            } else {
               handled = this.onReactionsChanged(fieldId);
            }
         } else {
            handled = this.onMessageHighlightChanged(fieldId);
         }
      } else {
         handled = this.onChatMessageChanged(fieldId);
      }

      return handled;
   }

   /**
    * Field 0 means "everything changed" and sets bit 1, which is in every mask. Fields 48, 73 and
    * 77 set only bits 32, 64 and 128, so one property change redraws only the views that depend on
    * it. Unknown ids return false and cause no rebind.
    */
   private boolean onChatMessageChanged(int fieldId) {
      boolean handled = true;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return handled;
      } else if(fieldId == 48) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return handled;
      } else if(fieldId == 73) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return handled;
      } else if(fieldId == 77) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return handled;
      } else {
         return false;
      }
   }

   private boolean onMessageHighlightChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called for the highlight ObservableBoolean in slot 2; bit 4 reruns the background highlight
    * block (mask 293).
    */
   private boolean onReactionsChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called for the reaction count field in slot 3; bit 8 reruns the bottom padding block (mask
    * 281).
    */
   private boolean onReactionsCountChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called for the ChatReactionsVM in slot 4; bit 16 reruns the padding block (281) and hands the
    * reactions to the include again (273).
    */
   private boolean onShowProfilePicChanged(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ChatMessageVM viewModel = this.chatMessageVM;
      boolean showProfilePic = false;
      long messageHighlightDuration;
      String profilePicUrl;
      UrlPreviewVM urlPreviewVM;
      String senderName;
      String readableTimestamp;
      LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
      String message;
      IMessageViewTouchListener viewLongPressListener;
      Animator.AnimatorListener animatorListener;
      int tagID;
      int highlightDrawable;
      boolean messageHighLightNeeded;
      boolean messageHighlighted;
      boolean showUserTeamName;
      float bottomPadding;
      ChatReactionsVM reactions;
      // Each group of dirty-flag bits selects which values are read from the view model.
      if((509L & dirty) != 0L) {
         // 257 means full invalidate or a new view model. A null view model or message leaves
         // these values null or 0, and the views are then cleared to match.
         if((dirty & 257L) != 0L) {
            IMessage iMessage;
            if(viewModel != null) {
               tagID = viewModel.getTagID();
               iMessage = viewModel.getIMessage();
               viewLongPressListener = viewModel.getViewLongPressListener();
               urlPreviewVM = viewModel.getUrlPreviewVM();
               onLinkClickListener = viewModel.getOnLinkClickListener();
            } else {
               iMessage = null;
               viewLongPressListener = null;
               urlPreviewVM = null;
               onLinkClickListener = null;
               tagID = 0;
            }

            IChatUser sender;
            // The picture URL comes from the sender object, so a message without a sender gets a
            // null URL.
            if(iMessage != null) {
               sender = iMessage.getSender();
               message = iMessage.getMessage();
               readableTimestamp = iMessage.getReadableTimestamp();
               senderName = iMessage.getSenderName();
            } else {
               senderName = null;
               sender = null;
               message = null;
               readableTimestamp = null;
            }

            if(sender != null) {
               profilePicUrl = sender.getProfilePicUrl();
            } else {
               profilePicUrl = null;
            }
         } else {
            senderName = null;
            viewLongPressListener = null;
            urlPreviewVM = null;
            onLinkClickListener = null;
            profilePicUrl = null;
            message = null;
            readableTimestamp = null;
            tagID = 0;
         }

         // 293 = bits 1, 4, 32 and 256, meaning the highlight observable in slot 2 or property 48
         // changed.
         if((dirty & 293L) != 0L) {
            ObservableBoolean messageHighlight;
            if(viewModel != null) {
               messageHighLightNeeded = viewModel.isMessageHighLightNeeded();
               animatorListener = viewModel.getAnimatorListener();
               messageHighlight = viewModel.isMessageHighlight();
               highlightDrawable = viewModel.getHightlightDrawble();
               messageHighlightDuration = viewModel.getMessageHighlightDuration();
            } else {
               messageHighlightDuration = 0L;
               messageHighlight = null;
               animatorListener = null;
               highlightDrawable = 0;
               messageHighLightNeeded = false;
            }

            // Registering again on every pass keeps slot 2 on the view model's current
            // ObservableBoolean, so later toggles of that boolean arrive as slot-2 changes.
            this.updateRegistration(2, messageHighlight);
            if(messageHighlight != null) {
               messageHighlighted = messageHighlight.get();
            } else {
               messageHighlighted = false;
            }
         } else {
            messageHighlightDuration = 0L;
            animatorListener = null;
            messageHighlighted = false;
            highlightDrawable = 0;
            messageHighLightNeeded = false;
         }

         // 385 = bits 1, 128 and 256, which covers property 77.
         if((385L & dirty) != 0L && viewModel != null) {
            showUserTeamName = viewModel.getShowUserTeamName();
         } else {
            showUserTeamName = false;
         }

         // 321 = bits 1, 64 and 256 (property 73); otherwise showProfilePic keeps false, but it is
         // only applied under this same mask.
         if((321L & dirty) != 0L && viewModel != null) {
            showProfilePic = viewModel.getShowProfilePic();
         }

         // 281 = bits 1, 8, 16 and 256, meaning the view model, the reaction count or the
         // reactions object changed.
         long reactionsDirty = dirty & 281L;
         if(reactionsDirty != 0L) {
            if(viewModel != null) {
               reactions = viewModel.getReactions();
            } else {
               reactions = null;
            }

            // Slots 4 and 3 are registered again each time, so a new reactions object or a new
            // count field is observed in place of the old one.
            this.updateRegistration(4, reactions);
            ObservableField count;
            if(reactions != null) {
               count = reactions.getCount();
            } else {
               count = null;
            }

            this.updateRegistration(3, count);
            // safeUnbox turns a null count into 0. Example: a count of 3 gives true and
            // R.dimen.chat_message_reactions_padding, while a count of 0 or null gives
            // R.dimen.chat_space_4.
            boolean hasReactions = ViewDataBinding.safeUnbox(count != null ? (Integer)count.get() : null) > 0;
            if(reactionsDirty != 0L) {
               dirty |= hasReactions ? 1024L : 512L;
            }

            bottomPadding = this.bottomFrame.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
         } else {
            bottomPadding = 0.0F;
            reactions = null;
         }
      } else {
         messageHighlightDuration = 0L;
         profilePicUrl = null;
         reactions = null;
         urlPreviewVM = null;
         senderName = null;
         readableTimestamp = null;
         onLinkClickListener = null;
         message = null;
         viewLongPressListener = null;
         animatorListener = null;
         bottomPadding = 0.0F;
         tagID = 0;
         highlightDrawable = 0;
         messageHighLightNeeded = false;
         messageHighlighted = false;
         showUserTeamName = false;
      }

      // The root click listener is attached only on a full invalidate, since it never changes
      // afterwards.
      if((dirty & 256L) != 0L) {
         this.root.setOnClickListener(this.clickListener);
      }

      if((dirty & 321L) != 0L) {
         // The root view's visibility follows showProfilePic.
         common.BindingAdaptersKt.setVisibility(this.root, Boolean.valueOf(showProfilePic));
      }

      if((dirty & 257L) != 0L) {
         ImageBindingAdapters.loadImage(this.root, profilePicUrl, AppCompatResources.getDrawable(this.root.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.root.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
         common.BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewLongPressListener);
         // Tags the layout with the view model under tagID; with no view model the id is 0.
         common.BindingAdaptersKt.setTagWithId(this.rootLayout, viewModel, Integer.valueOf(tagID));
         TextViewBindingAdapter.setText(this.messageText, message);
         o.LinkableTextBindings.setUrlLinkClickListener(this.messageText, onLinkClickListener);
         TextViewBindingAdapter.setText(this.timestampText, readableTimestamp);
         TextViewBindingAdapter.setText(this.nameText, senderName);
         this.actionsView.setUrlPreviewVM(urlPreviewVM);
      }

      if((dirty & 293L) != 0L) {
         LinearLayout layout = this.rootLayout;
         // Both colors are resolved on every highlight pass. The adapter also receives the
         // duration, the needed flag, the animator listener, the current highlighted state and the
         // drawable id.
         common.BindingAdaptersKt.setBackgroundColorAnimation(layout, getColorFromResource(layout, R.color.chat_message_highlight), getColorFromResource(this.rootLayout, R.color.chat_message_plain), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
      }

      if((dirty & 281L) != 0L) {
         androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.bottomFrame, bottomPadding);
      }

      if((dirty & 273L) != 0L) {
         // Passes null when the view model or its reactions are missing.
         this.reactionsLayout.setReactions(reactions);
      }

      if((dirty & 385L) != 0L) {
         common.BindingAdaptersKt.setVisibility(this.nameText, Boolean.valueOf(showUserTeamName));
      }

      // The includes run last, after their inputs (the preview VM and the reactions) have been set
      // above.
      this.executeBindingsOn(this.actionsView);
      this.executeBindingsOn(this.reactionsLayout);
   }

   @Override
   public final void onClick(int sourceId, View view) {
      ChatMessageVM viewModel = this.chatMessageVM;
      byte hasViewModel = 0;
      if(viewModel != null) {
         hasViewModel = 1;
      }

      if(hasViewModel != 0) {
         IMessageHandler messageHandler = viewModel.getMessageHandler();
         byte present;
         if(messageHandler != null) {
            present = 1;
         } else {
            present = 0;
         }

         if(present != 0) {
            IMessage iMessage = viewModel.getIMessage();
            if(iMessage != null) {
               present = 1;
            } else {
               present = 0;
            }

            if(present != 0) {
               messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
            }
         }
      }

   }
}
