/*
 * Binds a chat message view model to a layout made of a root LinearLayout, a CTA container, an
 * image, three text views and an included reactions layout. Four observed sources each own a dirty
 * bit: reactions 0x1, the admin message template 0x2, the view model 0x4 and its message-highlight
 * boolean 0x8. Bit 0x10 stands for everything. setViewModel and the observer callbacks set bits
 * and request a rebind. executeBindings snapshots the bits, re-reads only the values whose masks
 * match and re-registers their observers. It then pushes the results into the views through
 * binding adapters and finally lets the included reactions binding run its own pending work.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;
import kotlin.Unit;
import com.app.dream11Pro.R;

public class ChatMessageTemplateBinding extends ChatMessageTemplateBindingBase  {

    /**
     * Declares one include at the root, index 0: the reactions layout fills slot 6 of the
     * seven-slot bindings array. The id map is null, so no views are looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"layout_chat_message_reactions"},
                new int[]{6},
                new int[]{R.layout.layout_chat_message_reactions});
        SPARSE_INT_ARRAY = null;
    }

    private final LinearLayout rootLayout;

    private final TemplateMessageReactionsBinding reactionsBinding;

    private final LinearLayout ctaLayout;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 0x10.
     * Every later write in this class happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public ChatMessageTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a seven-entry array: 0 is the root, 1 the
        // image, 2 the CTA container, 3 to 5 the text views and 6 the included reactions binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ChatMessageTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching the registration ids 0 to 3
        // used with updateRegistration below.
        super(bindingComponent, root, 4, (D11TextView) bindings[5],
                (ImageView) bindings[1], (D11TextView) bindings[4],
                (D11TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once mapping has located each view. setRootTag then tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.reactionsBinding = (TemplateMessageReactionsBinding) bindings[6];
        // Ties the included reactions binding to this parent binding.
        setContainedBinding(this.reactionsBinding);
        this.ctaLayout = (LinearLayout) bindings[2];
        this.ctaLayout.setTag(null);
        this.valueOf.setTag(null);
        this.Instrument.setTag(null);
        this.values.setTag(null);
        this.InstrumentAction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs. Dropping other pending bits loses nothing, because
                    // 0x10 lies in every mask checked in executeBindings.
                    dirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, because its bindings are only executed
        // through executeBindingsOn at the end of executeBindings.
        reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included reactions binding also counts, even when this binding's own
        // bits are all clear.
        if (reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves all state untouched and returns
        // false to report that this binding did not take it.
        if (1 == variableId) {
            setViewModel((ChatMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChatMessageVM ViewModel) {
        // Registers the new view model as observed local field 2, so its later change
        // notifications arrive in onFieldChange with localFieldId 2.
        updateRegistration(2, ViewModel);
        this.$values = ViewModel;
        synchronized (this) {
            // Bit 0x4 is part of masks 0x14, 0x15, 0x16 and 0x1c, so a new view model makes every
            // dependent value be re-read.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included reactions binding observes with the same lifecycle owner as
        // this one.
        reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration: 0 reactions, 1 admin
        // template, 2 view model, 3 highlight boolean. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onReactionsChanged(fieldId);
            case 1 :
                return onAdminTemplateChanged(fieldId);
            case 2 :
                return onViewModelChanged(fieldId);
            case 3 :
                return onMessageHighlightChanged(fieldId);
        }
        return false;
    }
    /**
     * In each of these four handlers, only fieldId 0 sets the source's bit and returns true. Any
     * other field id returns false and leaves the dirty bits unchanged.
     */
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdminTemplateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageHighlightChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {


        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. Changes that arrive while the views
            // are being updated set fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelMessageHighlight = null;
        int viewModelHightlightDrawble = 0;


        Drawable adminTemplateBackground = null;
        String adminTemplateSubtitle = null;
        float adminTemplateSubtitleTopMargin = 0;
        String adminTemplateIconUrl = null;
        String adminTemplateTitle = null;
        float adminTemplateTitleTopMargin = 0;
        Drawable adminTemplateInfoIconBackground = null;
        boolean adminTemplateShouldShowSubtitle = false;
        boolean adminTemplateShouldShowTitle = false;
        boolean adminTemplateShouldShowCta = false;
        boolean adminTemplateShouldShowIcon = false;
        CharSequence adminTemplateCta = null;
        ChatReactionsVM viewModelReactions = null;
        IMessageViewTouchListener viewModelViewLongPressListener = null;
        AdminMessageTemplateVM adminTemplate = null;
        kotlin.jvm.functions.Function0<Unit> adminTemplateOnCtaClicked = null;
        boolean viewModelMessageHighlight_Get = false;
        // With a null view model every dependent value keeps its default of null, false or 0, and
        // those defaults are what get pushed to the views.
        ChatMessageVM viewModel = this.$values;

        // 0x1f is the union of all five bits. For example, a highlight-only change (0x8) passes
        // only the 0x1c check, so reactions, template and long-press listener are not re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            viewModelReactions = viewModel.getReactions();
                        }
                    // Re-registering with the freshly read object moves observation to the current
                    // reactions instance. A null value is passed through as well.
                    updateRegistration(0, viewModelReactions);
            }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            adminTemplate = viewModel.getAdminMessageTemplate();
                        }
                    // Same re-registration for the template. Every template property below shares
                    // this one registration and its single bit 0x2.
                    updateRegistration(1, adminTemplate);


                        if (adminTemplate != null) {
                            // read viewModel.adminMessageTemplate.subtitle
                            adminTemplateSubtitle = adminTemplate.getSubtitle();
                            // read viewModel.adminMessageTemplate.shouldShowCta
                            adminTemplateShouldShowCta = adminTemplate.getShouldShowCta();
                            // read viewModel.adminMessageTemplate.subtitleTopMargin
                            adminTemplateSubtitleTopMargin = adminTemplate.getSubtitleTopMargin();
                            // read viewModel.adminMessageTemplate.iconUrl
                            adminTemplateIconUrl = adminTemplate.getIconUrl();
                            // read viewModel.adminMessageTemplate.title
                            adminTemplateTitle = adminTemplate.getTitle();
                            // read viewModel.adminMessageTemplate.shouldShowIcon
                            adminTemplateShouldShowIcon = adminTemplate.getShouldShowIcon();
                            // read viewModel.adminMessageTemplate.shouldShowTitle
                            adminTemplateShouldShowTitle = adminTemplate.getShouldShowTitle();
                            // read viewModel.adminMessageTemplate.shouldShowSubtitle
                            adminTemplateShouldShowSubtitle = adminTemplate.getShouldShowSubtitle();
                            // read viewModel.adminMessageTemplate.background
                            adminTemplateBackground = adminTemplate.getBackground();
                            // read viewModel.adminMessageTemplate.titleTopMargin
                            adminTemplateTitleTopMargin = adminTemplate.getTitleTopMargin();
                            // read viewModel.adminMessageTemplate.infoIconBackground
                            adminTemplateInfoIconBackground = adminTemplate.getInfoIconBackground();
                            // read viewModel.adminMessageTemplate.onCtaClicked
                            adminTemplateOnCtaClicked = adminTemplate.getOnCtaClicked();
                            // read viewModel.adminMessageTemplate.cta
                            adminTemplateCta = adminTemplate.getCta();
                    }
            }
                if ((dirtyFlags & 0x14L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.viewLongPressListener
                            viewModelViewLongPressListener = viewModel.getViewLongPressListener();
                    }
            }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.messageHighlight
                            viewModelMessageHighlight = viewModel.isMessageHighlight();
                            // read viewModel.hightlightDrawble
                            viewModelHightlightDrawble = viewModel.getHightlightDrawble();
                    }
                    // Observes the highlight boolean itself, so toggling it sets bit 0x8 without
                    // the view model changing.
                    updateRegistration(3, viewModelMessageHighlight);


                        // A null observable leaves the flag false.
                        if (viewModelMessageHighlight != null) {
                            // read viewModel.messageHighlight.get()
                            viewModelMessageHighlight_Get = viewModelMessageHighlight.get();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {


                    common.BindingAdaptersKt.setChatMessageViewTouchListener(this.rootLayout, viewModelViewLongPressListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                    // Reapplied whenever the view model or its highlight boolean changes, taking
                    // the two color resources, the highlight flag and the highlight drawable id.
                    common.BindingAdaptersKt.setBackgroundColorAnimation(this.rootLayout,
                                getColorFromResource(this.rootLayout, R.color.chat_message_highlight),
                                getColorFromResource(this.rootLayout, R.color.chat_message_plain),
                                0L, false, null,
                                viewModelMessageHighlight_Get, viewModelHightlightDrawble);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    // The reactions are handed to the included binding through its valueOf setter.
                    // Its views update when executeBindingsOn runs at the end.
                    this.reactionsBinding.valueOf(viewModelReactions);
        }
        if ((dirtyFlags & 0x16L) != 0) {

                    // All template-driven views are rewritten together, even if only one template
                    // property changed, because the template has a single dirty bit. With a null
                    // template the texts, backgrounds, icon URL and click handler are null and
                    // every show flag is false.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ctaLayout, adminTemplateBackground);
                    common.BindingAdaptersKt.setOnClick(this.valueOf, adminTemplateOnCtaClicked);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOf, adminTemplateCta);
                    GroupChatBindingAdapters.Instrument(this.valueOf, adminTemplateShouldShowCta);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.Instrument, adminTemplateInfoIconBackground);
                    GroupChatBindingAdapters.Instrument(this.Instrument, adminTemplateShouldShowIcon);
                    ImageBindingAdapters.loadImage(this.Instrument, adminTemplateIconUrl, null, null, false, null, null, null);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.values, adminTemplateSubtitleTopMargin);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.values, adminTemplateSubtitle);
                    GroupChatBindingAdapters.Instrument(this.values, adminTemplateShouldShowSubtitle);
                    androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.InstrumentAction, adminTemplateTitleTopMargin);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InstrumentAction, adminTemplateTitle);
                    GroupChatBindingAdapters.Instrument(this.InstrumentAction, adminTemplateShouldShowTitle);
        }
        // Runs last so the reactions binding applies, in this same pass, the value handed to it
        // above.
        executeBindingsOn(reactionsBinding);
    }

}
