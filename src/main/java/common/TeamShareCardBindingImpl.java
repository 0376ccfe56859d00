/*
 * Binds a team-share chat card's views to a TeamShareCardVm and a selected flag using Android data
 * binding. Setters and observable-field callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * just the views whose masks intersect them. Bits 0x1 to 0x80 track the eight observable fields
 * registered in slots 0 to 7, 0x100 the selected flag, 0x200 the view model, and 0x400 a full
 * invalidation that every mask includes. Plain values such as the squad list are reread only when
 * the view model is set or everything is invalidated.
 */
package common;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import o.ImageBindingAdapters;

public class TeamShareCardBindingImpl extends o.TeamShareCardBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views with these ids slots 19 to 23 of the 24-entry array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's final invalidateAll replaces this with 0x400
     * before any binding pass.
     */
    private long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView firstCard;
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView secondCard;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout teamPreviewContainer;
    @androidx.annotation.NonNull
    private final android.widget.ImageView flagImageView;
    @androidx.annotation.NonNull
    private final com.garmeza.design.textview.D11TextView firstTeamShortNameView;
    @androidx.annotation.NonNull
    private final com.garmeza.design.textview.D11TextView secondTeamShortNameView;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.dream11Pro.R.id.measure_in, 19);
        sViewsWithIds.put(com.app.dream11Pro.R.id.end_gone_region, 20);
        sViewsWithIds.put(com.app.dream11Pro.R.id.linked_connected, 21);
        sViewsWithIds.put(com.instabug.all.R.id.divider, 22);
        sViewsWithIds.put(com.app.dream11Pro.R.id.text_view, 23);
    }

    public TeamShareCardBindingImpl(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings finds the views under root and returns them in a 24-entry array indexed by
        // slot, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, sViewsWithIds));
    }

    private TeamShareCardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                         final android.view.View root,
                         final Object[] bindings) {
        // The 8 is the number of observable registration slots, matching localFieldId 0 to 7 in
        // onFieldChange and the updateRegistration calls in executeBindings; the slots cast here
        // become the superclass's view fields.
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (com.garmeza.design.textview.D11TextView) bindings[12]
                , (com.garmeza.design.textview.D11TextView) bindings[4]
                , (com.garmeza.design.textview.D11TextView) bindings[8]
                , (com.garmeza.design.textview.D11TextView) bindings[14]
                , (com.garmeza.design.textview.D11TextView) bindings[15]
                , (com.garmeza.design.textview.D11TextView) bindings[16]
                , (com.garmeza.design.textview.D11TextView) bindings[17]
                , (com.garmeza.design.textview.D11TextView) bindings[3]
                , (com.app.dream11.ui.CountDownTimerTextView) bindings[7]
        );
        // Tags are cleared on every bound view, both the superclass's fields and the ones assigned
        // below, once the view has been located.
        this.firstFlagView.setTag(null);
        this.secondFlagView.setTag(null);
        this.firstCard = (androidx.cardview.widget.CardView) bindings[0];
        this.firstCard.setTag(null);
        this.secondCard = (androidx.cardview.widget.CardView) bindings[1];
        this.secondCard.setTag(null);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.secondLayout.setTag(null);
        this.teamPreviewContainer = (android.widget.LinearLayout) bindings[18];
        this.teamPreviewContainer.setTag(null);
        this.flagImageView = (android.widget.ImageView) bindings[2];
        this.flagImageView.setTag(null);
        this.firstTeamShortNameView = (com.garmeza.design.textview.D11TextView) bindings[6];
        this.firstTeamShortNameView.setTag(null);
        this.secondTeamShortNameView = (com.garmeza.design.textview.D11TextView) bindings[9];
        this.secondTeamShortNameView.setTag(null);
        this.sharedPointsView.setTag(null);
        this.subtitleText.setTag(null);
        this.matchStatusView.setTag(null);
        this.countText.setTag(null);
        this.firstCountView.setTag(null);
        this.footerText.setTag(null);
        this.secondCountView.setTag(null);
        this.tourNameView.setTag(null);
        this.timerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view even if no variable was
        // supplied; with no view model, values stay at their null, zero or false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 is part of every mask in executeBindings;
            // this one bit alone forces a complete rebind, and any older bits would add nothing.
            dirtyFlags = 0x400L;
        }
        // requestRebind schedules a pass of executeBindings, so bits set by several calls before
        // that pass runs are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked; a bit set by a setter or a field callback
            // counts as pending until executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 36 and 81 are the variable ids for selected and viewModel, the same ids later passed to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false, telling
        // the caller the variable was not taken.
        if (36 == variableId) {
            // A value of the wrong type under a known id fails here with a ClassCastException.
            setSelected((java.lang.Boolean) variable);
        } else if (81 == variableId) {
            setViewModel((com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@androidx.annotation.Nullable java.lang.Boolean SelectedState) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new value.
        this.selected = SelectedState;
        synchronized (this) {
            // 0x100 is part of the 0x500 mask only, so changing just the selection recolours the
            // first card and leaves every other view alone.
            dirtyFlags |= 0x100L;
        }
        // dirtyFlags is already marked when observers of this binding are told, so a pass
        // triggered from either path sees the change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 appears in every mask except 0x500. A new view model therefore rereads all its
            // values, re-registers each observable slot on the new model's fields, and reapplies
            // every view except the card colour.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot N sets bit 1<<N; an
        // unknown slot returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0:
                return onRoundLockChanged(fieldId);
            case 1:
                return onMatchColorChanged(fieldId);
            case 2:
                return onMatchTextChanged(fieldId);
            case 3:
                return onPreRoundLockChanged(fieldId);
            case 4:
                return onChangeTourNameFlag(fieldId);
            case 5:
                return onFirstTeamShortNameChanged(fieldId);
            case 6:
                return onSecondTeamShortNameChanged(fieldId);
            case 7:
                return onTourNameChanged(fieldId);
        }
        return false;
    }
    private boolean onRoundLockChanged(int fieldId) {
        // Only fieldId 0, the change of the whole observable, marks the bit; any other id returns
        // false and leaves dirtyFlags unchanged. The seven handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMatchColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMatchTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreRoundLockChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, the bit executeBindings ties to the shared team points field.
     */
    private boolean onChangeTourNameFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstTeamShortNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondTeamShortNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTourNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy shadows the field. The field is read and zeroed in one locked step, so a
        // change that arrives during this pass sets fresh bits and schedules another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works on the same pair even if a
        // setter runs meanwhile.
        java.lang.Boolean selected = this.selected;
        TeamShareCardVm viewModel = this.viewModel;
        int firstCardBackgroundColor = 0;
        // Runs for a selection change or a full invalidation; safeUnbox turns a null selected into
        // false, so an unset flag gives the unselected colour.
        if ((dirtyFlags & 0x500L) != 0) {
            boolean isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x500L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            // card colour for the selected and the unselected state
            firstCardBackgroundColor = getColorFromResource(this.firstCard, isSelected ? R.color.team_card_self : R.color.team_card_other);
        }

        // Defaults used when a section is skipped or the view model is null. Each value is
        // computed and written to its views under the same mask, so a skipped section's default
        // never reaches a view.
        Date timeUntilRoundLock = null;
        int matchStatusTextColor = 0;
        IMessageViewTouchListener viewLongPressListener = null;
        LinkedHashMap<Integer, PreviewPlayerInfo> specialPlayerListMap = null;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDynamicCardAttachedListener = null;
        String siteTag = null;
        String siteImgSrc = null;
        String firstFlagSrc = null;
        String secondFlagSrc = null;
        String firstSelectedPlayersCount = null;
        String secondSelectedPlayersCount = null;
        String matchStatusText = null;
        Boolean preRoundLock = null;
        boolean notPreRoundLock = false;
        String sharedTeamPoints = null;
        String firstTeamShortName = null;
        String secondTeamShortName = null;
        String tourName = null;

        // 0x6ff covers slots 0 to 7, the view model and invalidation, so only a pure selection
        // change (0x100) skips every lookup below. Example: dirty 0x8 from slot 3 passes this
        // test, and then only the 0x608 section runs.
        if ((dirtyFlags & 0x6ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField<Date> viewModelTimeUntilRoundLock = null;
                if (viewModel != null) {
                    viewModelTimeUntilRoundLock = viewModel.getTimeUntilRoundLock();
                }
                // Called even when the view model or its field is null, so slot 0 drops its
                // listener on the previous field and follows the current one; later changes to
                // that field arrive as onFieldChange slot 0.
                updateRegistration(0, viewModelTimeUntilRoundLock);
                if (viewModelTimeUntilRoundLock != null) {
                    timeUntilRoundLock = viewModelTimeUntilRoundLock.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableField<Integer> viewModelMatchStatusTextColor = null;
                if (viewModel != null) {
                    viewModelMatchStatusTextColor = viewModel.getMatchStatusTextColor();
                }
                updateRegistration(1, viewModelMatchStatusTextColor);
                // A missing field or a null value unboxes to colour 0.
                matchStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelMatchStatusTextColor != null ? viewModelMatchStatusTextColor.get() : null);
            }
            // These values come from plain getters, not observables, so they are reread only when
            // the view model is replaced or everything is invalidated; a later change inside the
            // card model appears only after one of those.
            if ((dirtyFlags & 0x600L) != 0) {
                TeamShareCardModel teamShareCardModel = null;
                if (viewModel != null) {
                    viewLongPressListener = viewModel.getViewLongPressListener();
                    specialPlayerListMap = viewModel.getSpecialPlayerListMap();
                    teamShareCardModel = viewModel.getTeamShareCardModel();
                    onDynamicCardAttachedListener = viewModel.getOnDynamicCardAttachedListener();
                }
                TeamShareCardModel.TeamShareMatchModel match = null;
                if (teamShareCardModel != null) {
                    match = teamShareCardModel.getMatch();
                }
                List<TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel> squad = null;
                if (match != null) {
                    squad = match.getSquad();
                    siteTag = match.getSiteTag();
                    siteImgSrc = match.getSiteImgSrc();
                }
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel firstSquad = null;
                TeamShareCardModel.TeamShareMatchModel.TeamShareSquadModel secondSquad = null;
                // A missing entry leaves that side's defaults. Entry 0 feeds the first flag and
                // count, entry 1 the second.
                if (squad != null) {
                    // Example: a one-entry squad fills the first side from entry 0, while the
                    // second count stays 0 with a null flag source; an empty or null list gives 0
                    // for both counts.
                    secondSquad = squad.size() > 1 ? squad.get(1) : null;
                    firstSquad = squad.size() > 0 ? squad.get(0) : null;
                }
                int secondCount = 0;
                if (secondSquad != null) {
                    secondFlagSrc = secondSquad.getFlagSrc();
                    secondCount = secondSquad.getSelectedPlayersCount();
                }
                int firstCount = 0;
                if (firstSquad != null) {
                    firstCount = firstSquad.getSelectedPlayersCount();
                    firstFlagSrc = firstSquad.getFlagSrc();
                }
                // The counts become strings here, so a missing squad entry shows "0" rather than
                // empty text.
                secondSelectedPlayersCount = String.valueOf(secondCount);
                firstSelectedPlayersCount = String.valueOf(firstCount);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField<String> viewModelMatchStatusInText = null;
                if (viewModel != null) {
                    viewModelMatchStatusInText = viewModel.getMatchStatusInText();
                }
                updateRegistration(2, viewModelMatchStatusInText);
                if (viewModelMatchStatusInText != null) {
                    matchStatusText = viewModelMatchStatusInText.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableField<Boolean> viewModelPreRoundLock = null;
                if (viewModel != null) {
                    viewModelPreRoundLock = viewModel.isPreRoundLock();
                }
                updateRegistration(3, viewModelPreRoundLock);
                if (viewModelPreRoundLock != null) {
                    preRoundLock = viewModelPreRoundLock.get();
                }
                // A null or absent preRoundLock unboxes to false, which makes notPreRoundLock true
                // while preRoundLock itself stays null.
                notPreRoundLock = !androidx.databinding.ViewDataBinding.safeUnbox(preRoundLock);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableField<String> viewModelSharedTeamPoints = null;
                if (viewModel != null) {
                    viewModelSharedTeamPoints = viewModel.getSharedTeamPoints();
                }
                updateRegistration(4, viewModelSharedTeamPoints);
                if (viewModelSharedTeamPoints != null) {
                    sharedTeamPoints = viewModelSharedTeamPoints.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField<String> viewModelFirstTeamShortName = null;
                if (viewModel != null) {
                    viewModelFirstTeamShortName = viewModel.getFirstTeamShortName();
                }
                updateRegistration(5, viewModelFirstTeamShortName);
                if (viewModelFirstTeamShortName != null) {
                    firstTeamShortName = viewModelFirstTeamShortName.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField<String> viewModelSecondTeamShortName = null;
                if (viewModel != null) {
                    viewModelSecondTeamShortName = viewModel.getSecondTeamShortName();
                }
                updateRegistration(6, viewModelSecondTeamShortName);
                if (viewModelSecondTeamShortName != null) {
                    secondTeamShortName = viewModelSecondTeamShortName.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableField<String> viewModelTourName = null;
                if (viewModel != null) {
                    viewModelTourName = viewModel.getTourName();
                }
                updateRegistration(7, viewModelTourName);
                if (viewModelTourName != null) {
                    tourName = viewModelTourName.get();
                }
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Each flag image gets the same default drawable for both fallback arguments, and a
            // null source from a missing squad entry is passed on as is.
            ImageBindingAdapters.loadImage(this.firstFlagView, firstFlagSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstFlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstFlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            ImageBindingAdapters.loadImage(this.secondFlagView, secondFlagSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondFlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondFlagView.getContext(), com.app.dream11Pro.R.drawable.new_flag_default), false, null, null, null);
            // Both card listeners are rebound only under 0x600; without a view model, each
            // receives null.
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.firstCard, viewLongPressListener);
            common.BindingAdaptersKt.setAttachStateListener(this.secondCard, onDynamicCardAttachedListener, null);
            CardBindingAdapters.setSpecialPlayers(this.teamPreviewContainer, specialPlayerListMap);
            ImageBindingAdapters.loadImage(this.flagImageView, siteImgSrc, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImageView.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.flagImageView.getContext(), com.app.dream11Pro.R.drawable.ic_team_preview_place_holder));
            CardBindingAdapters.setSiteTag(this.subtitleText, siteTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCountView, firstSelectedPlayersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondCountView, secondSelectedPlayersCount);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // Applied only under 0x500, so a view model change never resets the card colour.
            this.firstCard.setCardBackgroundColor(firstCardBackgroundColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The two pairs are driven in opposite ways: firstLayout and matchStatusView get the
            // negated flag, which is never null, while secondLayout and timerView get the raw
            // Boolean, which may be null. Example: preRoundLock true sends false to the first pair
            // and true to the second.
            common.BindingAdaptersKt.setVisibility(this.firstLayout, Boolean.valueOf(notPreRoundLock));
            common.BindingAdaptersKt.setVisibility(this.secondLayout, preRoundLock);
            common.BindingAdaptersKt.setVisibility(this.matchStatusView, Boolean.valueOf(notPreRoundLock));
            common.BindingAdaptersKt.setVisibility(this.timerView, preRoundLock);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTeamShortNameView, firstTeamShortName);
            // countText shows the first short name as well, just as footerText below shows the
            // second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, firstTeamShortName);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTeamShortNameView, secondTeamShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, secondTeamShortName);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharedPointsView, sharedTeamPoints);
        }
        // The colour (0x602) and the text (0x604) of matchStatusView sit in separate slots, so
        // changing one leaves the other as last set.
        if ((dirtyFlags & 0x602L) != 0) {
            this.matchStatusView.setTextColor(matchStatusTextColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchStatusView, matchStatusText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameView, tourName);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Restarts the timer when slot 0 changes, the view model changes or everything is
            // invalidated, passing a null date when the view model or its field is missing.
            TimerBindingAdapters.startTimer(this.timerView, timeUntilRoundLock, false, null);
        }
    }
}
