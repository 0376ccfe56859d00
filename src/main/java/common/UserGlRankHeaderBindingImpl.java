/*
 * Data binding for a rank header row that copies values from a UserGlRankVm into seven child views
 * and the root layout. setViewModel or setVariable store the model and set a dirty bit.
 * executeBindings takes and clears the bits under the lock, reads the model's getters, works out
 * the value text's visibility and then writes every view in one block. With a null model each view
 * receives nulls, false or 0. The constructor and invalidateAll force a full pass.
 */
package common;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ImageBindingAdapters;

public class UserGlRankHeaderBindingImpl extends o.UserGlRankHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's view id to slot 8 of the nine slots that mapBindings fills.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.gl_rank_divider, 8);
    }
    
    private long dirtyFlags;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserGlRankHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdIndexes));
    }

    private UserGlRankHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order its constructor takes them, not in index order;
        // slot 0 is the root layout, which this class keeps.
        super(bindingComponent, root, 0, (ImageView) bindings[4],
                (ImageView) bindings[1], (ImageView) bindings[6], (D11TextView) bindings[3],
                (D11TextView) bindings[2], (D11TextView) bindings[5], (D11TextView) bindings[7] );
        // -1 marks every bit, but invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        this.rankArrowView.setTag(null);
        this.sportIconView.setTag(null);
        this.glBandIconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText.setTag(null);
        this.tourNameText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full pass and bit 1 a new view model; zero means nothing is pending.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setViewModel((UserGlRankVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UserGlRankVm viewModel) {
        // The field is written before the lock; only the dirty bit is set inside it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets a setter racing with this pass leave a bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserGlRankVm viewModel = this.viewModel;
        String viewModelPotDesc = null;
        String viewModelGlPotAmount = null;
        boolean viewModelVisibility = false;
        int viewModelGlBandIconGetValue = 0;
        String viewModelSportIcon = null;
        boolean showWinningPot = false;

        Drawable viewModelRankArrow = null;
        Drawable backgroundShape = null;
        String viewModelTourName = null;
        boolean showIncentivisation = false;
        Integer viewModelGlBandIcon = null;
        Function0<Unit> viewModelOnEntryPointBandClicked = null;
        String viewModelRank = null;

        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelPotDesc = viewModel.getGlPotDesc();
                showWinningPot = viewModel.getShowWinningsPot();
                viewModelGlBandIcon = viewModel.getGlBandIcon();
                viewModelTourName = viewModel.getTourName();
                showIncentivisation = viewModel.getShowIncentivisation();
                viewModelOnEntryPointBandClicked = viewModel.getOnEntryPointBandClicked();
                viewModelSportIcon = viewModel.getSportIcon();

                viewModelRankArrow = viewModel.getRankArrow();
                viewModelGlPotAmount = viewModel.getGlPotAmount();
                viewModelRank = viewModel.getRank();
                backgroundShape = viewModel.getBackgroundShape();
            }

            if ((dirtyFlags & 3) != 0) {
                if (showIncentivisation) {
                    // Bits 8 and 4 exist only in this local copy and record which branch
                    // incentivisation took; bit 8 enables the pot status read below.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // safeUnbox turns a null icon id into 0.
            viewModelGlBandIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGlBandIcon);
        }

        // getPotStatusVisibility is called only when incentivisation is shown.
        if ((dirtyFlags & 8) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.getPotStatusVisibility();
            }
        }

        long flagBitAnd = dirtyFlags & 3;
        // The value text is visible only when both flags are true. Incentivisation true with pot
        // status false gives false, and incentivisation false gives false without asking for pot
        // status.
        if (flagBitAnd != 0) {
            if (showIncentivisation) {
                viewModelVisibility = viewModelVisibility;
            } else {
                viewModelVisibility = false;
            }
        } else {
            viewModelVisibility = false;
        }

        // Every view is rewritten whenever bit 1 or 2 is set; no field is compared with its old
        // value.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rankArrowView, viewModelRankArrow);
            ImageBindingAdapters.loadImage(this.sportIconView, viewModelSportIcon, null, null, false, null, null, null);
            common.BindingAdaptersKt.setDrawable(this.glBandIconView, viewModelGlBandIconGetValue);
            // The band icon's visibility follows showWinningPot, not whether an icon id was found.
            common.BindingAdaptersKt.setVisibility(this.glBandIconView, showWinningPot);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, backgroundShape);
            // The model's Function0 becomes the click handler of the whole root layout.
            common.BindingAdaptersKt.setOnClick(this.rootLayout, viewModelOnEntryPointBandClicked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, viewModelRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameText, viewModelTourName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelPotDesc);
            common.BindingAdaptersKt.setVisibility(this.valueText, viewModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelGlPotAmount);
            // The footer depends on incentivisation alone, while the value text above also needs
            // pot status.
            common.BindingAdaptersKt.setVisibility(this.footerText, showIncentivisation);
        }
    }
}
