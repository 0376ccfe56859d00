/*
 * Generated data binding that fills an admin chat message row from a ChatMessageVM. The title,
 * subtitle, icon and call-to-action views come from the view model's admin template. The root row
 * gets touch, attach and highlight-animation handlers, and two included layouts receive the
 * contest card and the reactions. Observers on the view model, reactions, template and highlight
 * flag set bits in mDirtyFlags. executeBindings takes and clears those bits, reads only the values
 * behind set bits, applies them to the views and then flushes the included bindings, while
 * invalidateAll sets a separate full-refresh bit that selects every branch.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import internal.ChatMessageReactionsBinding;
import com.app.dream11Pro.R;

public class AdminMessageBindingImpl extends AdminMessageBinding {
    /**
     * Sized for the eight view slots that mapBindings fills: root 0, icon 1, title 2, subtitle 3,
     * cta 4, inner LinearLayout 5, contest card include 6 and reactions include 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = null;
    private final ChatDynamicContestCardBinding layoutChatDynamicContestCard;
    private final ChatMessageReactionsBinding layoutChatMessageReactions;
    /**
     * Bits are 1 reactions, 2 admin template, 4 view model, 8 highlight flag and 16 full refresh;
     * every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Root slot 0 hosts the reactions layout bound into slot 7, and slot 5 (the inner
        // LinearLayout) hosts the contest card bound into slot 6.
        sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"}, new int[]{7}, new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_chat_dynamic_contest_card"}, new int[]{6}, new int[]{R.layout.layout_chat_dynamic_contest_card});
    }

    public AdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdminMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observable local fields, matching ids 0 to 3 in onFieldChange,
        // and the four views from slots 4, 1, 3 and 2.
        super(bindingComponent, root, 4, (D11TextView) bindings[4], (ImageView) bindings[1], (D11TextView) bindings[3], (D11TextView) bindings[2]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tags that were used to locate bound views during mapping, now that the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.layoutChatMessageReactions = (ChatMessageReactionsBinding) bindings[7];
        // Makes this binding the parent of the include, so the include's updates are driven
        // through this binding's executeBindings.
        setContainedBinding(this.layoutChatMessageReactions);
        this.layoutChatDynamicContestCard = (ChatDynamicContestCardBinding) bindings[6];
        setContainedBinding(this.layoutChatDynamicContestCard);
        ((LinearLayout) bindings[5]).setTag(null);
        this.ctaView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty so the first executeBindings populates all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone matches every mask used in
            // executeBindings (31, 21, 22, 20, 28), so any other bits would be redundant.
            this.mDirtyFlags = 16;
        }
        this.layoutChatDynamicContestCard.invalidateAll();
        this.layoutChatMessageReactions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutChatDynamicContestCard.hasPendingBindings()) {
            return true;
        }
        if (this.layoutChatMessageReactions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is rejected by returning false.
        if (1 == variableId) {
            setViewModel((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        // Observes the new view model as local field 2 in place of the previous one, so its change
        // notifications set bit 4.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagated so both includes observe lifecycle-aware data with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutChatDynamicContestCard.setLifecycleOwner(lifecycleOwner);
        this.layoutChatMessageReactions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeReactions(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAdminMessageTemplate(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModel(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeMessageHighlight(fieldId);
    }

    private boolean onChangeReactions(int fieldId) {
        // Only fieldId 0 marks the object dirty; notifications for other property ids are ignored
        // and return false, and the three handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAdminMessageTemplate(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMessageHighlight(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving after this point sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatMessageVM ViewModel = this.viewModel;
        // These defaults stand when the view model or template is null: text becomes null,
        // visibility flags false and margins 0, so the row is reset rather than left with stale
        // values.
        ChatReactionsVM Reactions = null;
        CharSequence cta = null;
        String subtitle = null;
        IMessageViewTouchListener viewLongPressListener = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun = null;
        Animator.AnimatorListener animatorListener = null;
        String iconUrl = null;
        String title = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> onCtaClicked = null;
        DynamicChatContestCardVM chatDynamicContestCard = null;
        boolean shouldShowIcon = false;
        boolean shouldShowSubtitle = false;
        int hightlightDrawble = 0;
        boolean shouldShowCta = false;
        boolean messageHighlightJavaLangBooleanGet = false;
        boolean shouldShowTitle = false;
        float subtitleTopMargin = 0.0f;
        float titleTopMargin = 0.0f;
        // Worked case: a highlight change alone gives flags 8. Since 28 & 8 is nonzero the
        // highlight branch runs, while 21 & 8, 22 & 8 and 20 & 8 are 0, so reactions, template and
        // listeners are left untouched.
        if ((31 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) != 0) {
                if (ViewModel != null) {
                    Reactions = ViewModel.getReactions();
                }
                // Moves the observer for local field 0 to whatever reactions object the view model
                // now returns, including null.
                updateRegistration(0, Reactions);
            }
            if ((22 & dirtyFlags) != 0) {
                AdminMessageTemplateVM AdminMessageTemplate = null;
                if (ViewModel != null) {
                    AdminMessageTemplate = ViewModel.getAdminMessageTemplate();
                }
                updateRegistration(1, AdminMessageTemplate);
                if (AdminMessageTemplate != null) {
                    subtitle = AdminMessageTemplate.getSubtitle();
                    shouldShowCta = AdminMessageTemplate.getShouldShowCta();
                    subtitleTopMargin = AdminMessageTemplate.getSubtitleTopMargin();
                    iconUrl = AdminMessageTemplate.getIconUrl();
                    title = AdminMessageTemplate.getTitle();
                    shouldShowIcon = AdminMessageTemplate.getShouldShowIcon();
                    shouldShowTitle = AdminMessageTemplate.getShouldShowTitle();
                    shouldShowSubtitle = AdminMessageTemplate.getShouldShowSubtitle();
                    titleTopMargin = AdminMessageTemplate.getTitleTopMargin();
                    onCtaClicked = AdminMessageTemplate.getOnCtaClicked();
                    cta = AdminMessageTemplate.getCta();
                }
            }
            // Listeners and the contest card have no observer of their own, so they refresh only
            // on a view model swap (bit 4) or a full refresh (bit 16).
            if ((20 & dirtyFlags) != 0 && ViewModel != null) {
                viewLongPressListener = ViewModel.getViewLongPressListener();
                viewAttachedCallbackFun = ViewModel.getViewAttachedCallbackFun();
                chatDynamicContestCard = ViewModel.getChatDynamicContestCard();
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean MessageHighlight = null;
                if (ViewModel != null) {
                    animatorListener = ViewModel.getAnimatorListener();
                    MessageHighlight = ViewModel.isMessageHighlight();
                    hightlightDrawble = ViewModel.getHightlightDrawble();
                }
                updateRegistration(3, MessageHighlight);
                if (MessageHighlight != null) {
                    // Reads the flag's current value; later flips of the same ObservableBoolean
                    // reach here through bit 8.
                    messageHighlightJavaLangBooleanGet = MessageHighlight.get();
                }
            }
        }
        if ((20 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            common.BindingAdaptersKt.setAttachStateListener(this.mboundView0, viewAttachedCallbackFun, null);
            this.layoutChatDynamicContestCard.setContestCard(chatDynamicContestCard);
        }
        if ((28 & dirtyFlags) != 0) {
            LinearLayout linearLayout = this.mboundView0;
            // Runs for a highlight flip or a view model swap, because the animator listener and
            // drawable id also come from the view model.
            common.BindingAdaptersKt.setBackgroundColorAnimation(linearLayout, getColorFromResource(linearLayout, R.color.chat_message_highlight), getColorFromResource(this.mboundView0, R.color.chat_message_plain), 0L, false, animatorListener, messageHighlightJavaLangBooleanGet, Integer.valueOf(hightlightDrawble));
        }
        if ((21 & dirtyFlags) != 0) {
            this.layoutChatMessageReactions.setReactions(Reactions);
        }
        if ((22 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setOnClick(this.ctaView, onCtaClicked);
            TextViewBindingAdapter.setText(this.ctaView, cta);
            common.BindingAdaptersKt.setVisibility(this.ctaView, Boolean.valueOf(shouldShowCta));
            common.BindingAdaptersKt.setVisibility(this.iconView, Boolean.valueOf(shouldShowIcon));
            // Only the icon URL is supplied; the loader's other options are passed as null or
            // false.
            ImageBindingAdapters.loadImage(this.iconView, iconUrl, null, null, false, null, null, null);
            // The template's top-margin values are applied as top padding of the subtitle and
            // title views.
            ViewBindingAdapter.setPaddingTop(this.subtitleView, subtitleTopMargin);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            common.BindingAdaptersKt.setVisibility(this.subtitleView, Boolean.valueOf(shouldShowSubtitle));
            ViewBindingAdapter.setPaddingTop(this.titleView, titleTopMargin);
            TextViewBindingAdapter.setText(this.titleView, title);
            common.BindingAdaptersKt.setVisibility(this.titleView, Boolean.valueOf(shouldShowTitle));
        }
        // Flushes the includes after their variables were set above, so they render the new
        // contest card and reactions in the same pass.
        executeBindingsOn(this.layoutChatDynamicContestCard);
        executeBindingsOn(this.layoutChatMessageReactions);
    }
}
