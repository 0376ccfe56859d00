/*
 * Binds a chat contest card layout to a DynamicChatContestCardVM, copying its plain values and
 * observable fields onto text views, images, visibility, colors, click and touch listeners, and
 * three included shell-loader bindings. Each observable field is registered under a local id from
 * 0 to 29; when it reports a change, onFieldChange sets bit 1 << id in mDirtyFlags and a binding
 * pass is later run through executeBindings. That pass takes and clears the dirty bits under the
 * object lock, rereads only the values those bits mark as stale, and writes only the views guarded
 * by the same bits. setViewModel and invalidateAll set high bits that every read mask includes, so
 * either forces a full rebind; the included loaders are invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CountDownTimerTextView;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import java.util.Date;

/**
 * Every read or write of mDirtyFlags happens inside synchronized (this), so a bit set by a change
 * callback while a pass is copying the flags is either seen by that pass or kept for the next one.
 */
public class DynamicChatContestCardBindingImpl extends DynamicChatContestCardBinding {
	/**
	 * Describes the shell-loader layouts included by the root view, so mapBindings can create
	 * their child bindings in slots 27, 28 and 29.
	 */
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	/**
	 * Maps view ids to slots 30 to 39 for views found by id rather than by binding tag; slots 0 to
	 * 26 are tagged views and 27 to 29 the includes, which together fill the 40 slots.
	 */
	private static final SparseIntArray VIEW_ID_INDEXES;
	/**
	 * Entry used when inflating: walks the view tree once into a 40-slot array and hands it to the
	 * private constructor.
	 */
	public DynamicChatContestCardBindingImpl(
			final androidx.databinding.DataBindingComponent bindingComponent,
			final View root
	) {
		// The count 40 must cover every slot index used by INCLUDES and VIEW_ID_INDEXES, whose
		// highest is 39.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 40, INCLUDES, VIEW_ID_INDEXES)
		);
	}
	/**
	 * Casts each slot to its view or included-binding type and passes them to the superclass in
	 * its parameter order; a slot whose view has a different type in the layout throws
	 * ClassCastException here.
	 */
	private DynamicChatContestCardBindingImpl(
			final androidx.databinding.DataBindingComponent bindingComponent,
			final View root,
			final Object[] bindings
	) {
		// 30 is the number of local observable-field ids, 0 to 29, shared by onFieldChange and the
		// updateRegistration calls; it sizes the table of field listeners.
		super(bindingComponent, root, 30,
				(ImageView) bindings[19],
				(ImageView) bindings[5],
				(ImageView) bindings[6],
				(ImageView) bindings[12],
				(FlagBinding) bindings[29],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
				(FlagBinding) bindings[28],
				(FlagBinding) bindings[27],
				(D11TextView) bindings[26],
				(D11TextView) bindings[18],
				(CountDownTimerTextView) bindings[3],
				(D11TextView) bindings[24],
				(D11TextView) bindings[20],
				(D11TextView) bindings[13],
				(D11TextView) bindings[17],
				(D11TextView) bindings[25],
				(D11TextView) bindings[23],
				(D11TextView) bindings[4],
				(D11TextView) bindings[21],
				(D11TextView) bindings[22],
				(D11TextView) bindings[2],
				(D11TextView) bindings[1],
				(D11TextView) bindings[14],
				(D11TextView) bindings[11],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[10]);
		// mapBindings found these views through their binding tags; setting each tag to null
		// clears those markers now that the views are held in fields.
		this.entrySizeIcon.setTag(null);
		this.team1FlagImage.setTag(null);
		this.team2FlagImage.setTag(null);
		this.winningBadge.setTag(null);
		// Links the included loader binding to this one as its container; the other two includes
		// get the same call below.
		setContainedBinding(this.dataShellLoaderBottom);
		this.joinButtonLayout.setTag(null);
		this.joinedLayout.setTag(null);
		// The root layout is kept here because executeBindings attaches the view model's
		// long-press listener to it.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Slots 7 and 8 hold the two team-name text views, written from team1Name and team2Name in
		// the plain-property block.
		this.mboundView1 = (D11TextView) bindings[7];
		this.mboundView1.setTag(null);
		this.mboundView2 = (D11TextView) bindings[8];
		this.mboundView2.setTag(null);
		this.notJoinedLayout.setTag(null);
		setContainedBinding(this.prizePoolShellLoader);
		setContainedBinding(this.dataShellLoaderTop);
		this.centreText.setTag(null);
		this.contestNameText.setTag(null);
		this.countdownTimer.setTag(null);
		this.tvEndText.setTag(null);
		this.contestEntryText.setTag(null);
		this.highestRankLabel.setTag(null);
		this.joinButtonText.setTag(null);
		this.tvLabelCentre.setTag(null);
		this.tvLabelEnd.setTag(null);
		this.matchStatusText.setTag(null);
		this.prizePoolLabel.setTag(null);
		this.prizePoolValue.setTag(null);
		this.slugText.setTag(null);
		this.tourNameText.setTag(null);
		this.winningRankText.setTag(null);
		this.winningAmountText.setTag(null);
		this.winningLayout.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		// Forces the first pass to read and bind every value, since no real change has set any
		// dirty bit yet.
		invalidateAll();
	}
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	private final D11TextView mboundView1;
	private final D11TextView mboundView2;
	/**
	 * Bit n for n from 0 to 29 marks local field n as changed, bit 30 marks a new view model, bit
	 * 31 marks invalidateAll, and bits 32 and 33 are only ever added to the local copy inside
	 * executeBindings to pick the not-loading or loading branch for the data shell loaders. The
	 * start value -1 is replaced by invalidateAll at the end of the constructor.
	 */
	private long mDirtyFlags = -1L;
	/**
	 * Lets generic code set the view model by variable id; 14 is the id this binding uses for
	 * viewModel, the same one passed to notifyPropertyChanged. Any other id returns false, telling
	 * the caller the variable does not belong to this layout.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		switch (variableId) {
				case 14 : {
						setViewModel(
								(DynamicChatContestCardVM) variable
						);
						break;
				}
				default : {
						variableSet = false;
						break;
				}
		}
		return variableSet;
	}
	/**
	 * Stores the new view model and sets bit 30, which every read mask in executeBindings
	 * includes, so all plain values are reread and every observable field is re-registered against
	 * the new instance. A null view model is accepted: each read then gives null, 0 or false, and
	 * updateRegistration with a null field drops the old listeners.
	 */
	@Override
	public void setViewModel(
			final DynamicChatContestCardVM viewModel
	) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40000000L;
		}
		// Tells observers of this binding that variable 14 changed, before the rebind is queued.
		notifyPropertyChanged(14);
		// Queues a binding pass instead of running one now, so several setter calls in a row lead
		// to a single executeBindings.
		super.requestRebind();
	}
	/**
	 * Forwards the owner to all three included loaders so they observe with the same owner as this
	 * card.
	 */
	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		dataShellLoaderTop.setLifecycleOwner(lifecycleOwner);
		prizePoolShellLoader.setLifecycleOwner(lifecycleOwner);
		dataShellLoaderBottom.setLifecycleOwner(lifecycleOwner);
	}
	/**
	 * Assigns rather than ORs bit 31, dropping any bits already set; nothing is lost because bit
	 * 31 is in every read mask and makes every value be reread.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x80000000L;
		}
		// The includes keep their own dirty flags, so they are invalidated separately.
		dataShellLoaderTop.invalidateAll();
		prizePoolShellLoader.invalidateAll();
		dataShellLoaderBottom.invalidateAll();
		requestRebind();
	}
	/**
	 * Reports true while this binding or any of its three includes still has a change that has not
	 * been applied to the views.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (dataShellLoaderTop.hasPendingBindings()) {
			return true;
		}
		if (prizePoolShellLoader.hasPendingBindings()) {
			return true;
		}
		if (dataShellLoaderBottom.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * Called when a registered observable reports a change; localFieldId is the id given to
	 * updateRegistration for that object. A true result means a rebind is needed and lets the base
	 * class queue one; ids outside 0 to 29 fall through and return false.
	 */
	@Override
	public boolean onFieldChange(
			final int localFieldId, final Object object, final int fieldId
	) {
		// Case n matches the id passed to updateRegistration in executeBindings, and its handler
		// sets bit 1 << n; for example id 13 (tourName) sets 0x2000.
		switch (localFieldId) {
				case 0 : {
						return onEntrySizeIconChanged(fieldId);
				}
				case 1 : {
						return onTvEndTextChanged(fieldId);
				}
				case 2 : {
						return onDynamicDataLoadingChanged(fieldId);
				}
				case 3 : {
						return onPrizePoolShellVisibilityChanged(fieldId);
				}
				case 4 : {
						return onWinningLayoutVisibilityChanged(fieldId);
				}
				case 5 : {
						return onCountDownTimerVisibilityChanged(fieldId);
				}
				case 6 : {
						return onSpareFieldChanged(fieldId);
				}
				case 7 : {
						return onJoinedLayoutVisibilityChanged(fieldId);
				}
				case 8 : {
						return onPrizePoolTextVisibilityChanged(fieldId);
				}
				case 9 : {
						return onJoinButtonVisibilityChanged(fieldId);
				}
				case 10 : {
						return onContestEntryTextChanged(fieldId);
				}
				case 11 : {
						return onJoinButtonBackgroundResourceChanged(fieldId);
				}
				case 12 : {
						return onNotJoinedLayoutVisibilityChanged(fieldId);
				}
				case 13 : {
						return onTourNameChanged(fieldId);
				}
				case 14 : {
						return onReservedFieldChanged(fieldId);
				}
				case 15 : {
						return onRoundLockTimerDateChanged(fieldId);
				}
				case 16 : {
						return onJoinButtonTextColorChanged(fieldId);
				}
				case 17 : {
						return onWinningRankChanged(fieldId);
				}
				case 18 : {
						return onTvLabelCentreChanged(fieldId);
				}
				case 19 : {
						return onSpareChanged(fieldId);
				}
				case 20 : {
						return onMatchStatusColorChanged(fieldId);
				}
				case 21 : {
						return onShowHighestRankLabelChanged(fieldId);
				}
				case 22 : {
						return onDataLoadedChanged(fieldId);
				}
				case 23 : {
						return onWinningAmountTextChanged(fieldId);
				}
				case 24 : {
						return onJoinButtonTextChanged(fieldId);
				}
				case 25 : {
						return onMatchStatusTextChanged(fieldId);
				}
				case 26 : {
						return onTvLabelEndChanged(fieldId);
				}
				case 27 : {
						return onPrizePoolTextChanged(fieldId);
				}
				case 28 : {
						return onHasUserWonChanged(fieldId);
				}
				case 29 : {
						return onTvCentreTextChanged(fieldId);
				}
		}
		return false;
	}
	/**
	 * Every handler below follows this pattern: only field id 0, which an ObservableField sends
	 * for a whole-value change, marks the bit and returns true; any other property id from the
	 * same object is ignored. Here local id 0, the entry-size icon, sets 0x1, matching mask
	 * 0xc0000001.
	 */
	private boolean onEntrySizeIconChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 1 sets 0x2, the bit in mask 0xc0000002 that rebinds tvEndText.
	 */
	private boolean onTvEndTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x4 is part of mask 0xc0400004, so a loading change re-decides whether both data shell
	 * loaders show, not just one view.
	 */
	private boolean onDynamicDataLoadingChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8 feeds only the prize pool loader, which is driven apart from the two data loaders.
	 */
	private boolean onPrizePoolShellVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Local id 4 sets 0x10, matching mask 0xc0000010 for the winning layout visibility.
	 */
	private boolean onWinningLayoutVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x20 drives two views at once: the countdown timer's visibility and the opposite
	 * visibility given to the match status text.
	 */
	private boolean onCountDownTimerVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onSpareFieldChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onJoinedLayoutVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onPrizePoolTextVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x200 drives the visibility of both the join button layout and its text.
	 */
	private boolean onJoinButtonVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onContestEntryTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onJoinButtonBackgroundResourceChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onNotJoinedLayoutVisibilityChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	private boolean onTourNameChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	private boolean onReservedFieldChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8000 rebinds only the timer's target date; the timer listener is bound from plain
	 * properties instead.
	 */
	private boolean onRoundLockTimerDateChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}
	private boolean onJoinButtonTextColorChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}
	private boolean onWinningRankChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}
	private boolean onTvLabelCentreChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40000L;
			}
			return true;
		}
		return false;
	}
	private boolean onSpareChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}
	private boolean onMatchStatusColorChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100000L;
			}
			return true;
		}
		return false;
	}
	private boolean onShowHighestRankLabelChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x400000 shares mask 0xc0400004 with the loading flag, so a dataLoaded change reruns the
	 * loading branch choice before dataLoaded itself is read.
	 */
	private boolean onDataLoadedChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400000L;
			}
			return true;
		}
		return false;
	}
	private boolean onWinningAmountTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800000L;
			}
			return true;
		}
		return false;
	}
	private boolean onJoinButtonTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000000L;
			}
			return true;
		}
		return false;
	}
	private boolean onMatchStatusTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2000000L;
			}
			return true;
		}
		return false;
	}
	private boolean onTvLabelEndChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4000000L;
			}
			return true;
		}
		return false;
	}
	private boolean onPrizePoolTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8000000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x10000000 is tested with mask 0xd0000000, which is bits 28, 30 and 31, for the winning
	 * badge.
	 */
	private boolean onHasUserWonChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10000000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x20000000 is tested with mask 0xe0000000, which is bits 29, 30 and 31, for the centre
	 * text.
	 */
	private boolean onTvCentreTextChanged(final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20000000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Applies pending changes: copy and clear the dirty bits, read from the view model only what
	 * those bits mark stale, call each view setter behind the same mask as its read, then run the
	 * included bindings. Example: if only tourName changed, dirtyFlags is 0x2000; only the block
	 * with mask 0xc0002000 reads tourName and only tourNameText gets new text, while the other
	 * locals take defaults that are never written because their setters' masks miss 0x2000.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Copying and zeroing under one lock means a change arriving after this point sets a fresh
		// bit and causes another pass rather than being cleared unseen.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// A local copy keeps one view model for the whole pass even if setViewModel runs
		// meanwhile; the newer one is bound on the pass that its bit 30 triggers.
		DynamicChatContestCardVM viewModel = this.viewModel;
		common.CountDownTimerListener countDowntimerListener;
		Boolean hasUserWonGet;
		String team2NameGet;
		IMessageViewTouchListener viewLongPressListener;
		String prizePoolLabelGet;
		String slugNameGet;
		int entrySizeIconGet;
		kotlin.jvm.functions.Function0<kotlin.Unit> onDynamicJoinButtonClicked;
		String team1NameGet;
		String contestNameGet;
		boolean countDownTimerHidden;
		String tvLabelCentreGet;
		int joinButtonTextColorGet;
		CharSequence joinButtonTextGet;
		boolean dynamicDataLoadingGet;
		int joinButtonBackgroundResourceGet;
		Boolean showHighestRankLabelGet;
		String team1FlagGet;
		String team2FlagGet;
		String contestEntryTextGet;
		String tvEndTextGet;
		Date roundLockTimerDateGet;
		Boolean countDownTimerVisibilityGet;
		String tvCentreTextGet;
		Boolean prizePoolShellLoadingVisibilityGet;
		Boolean notJoinedLayoutVisibilityGet;
		String tvLabelEndGet;
		String matchStatusTextGet;
		int matchStatusColorGet;
		String prizePoolTextGet;
		String tourNameGet;
		CharSequence winningRankGet;
		CharSequence winningAmountTextGet;
		Boolean winningLayoutVisibilityGet;
		Boolean joinedLayoutVisibilityGet;
		Boolean prizePoolTextVisibilityGet;
		Boolean joinButtonVisibilityGet;
		// Skips every view-model read when none of the bits with a read block below is set; bits
		// 32 and 33 cannot be set yet, as they are only added further down.
		if ((dirtyFlags & 0xfff7bfbfL) != 0L) {

			// Plain, non-observable properties are read only on a new view model or invalidateAll
			// (bits 30 or 31); nothing is registered for them, so a later change inside the view
			// model is not shown until one of those happens.
			if ((dirtyFlags & 0xc0000000L) != 0L && viewModel != null) {
				// read viewModel.team1Flag
				team1FlagGet = viewModel.getTeam1Flag();
				// read viewModel.contestName
				contestNameGet = viewModel.getContestName();
				// read viewModel.team2Flag
				team2FlagGet = viewModel.getTeam2Flag();
				// read viewModel.slugName
				slugNameGet = viewModel.getSlugName();
				// read viewModel.team1Name
				team1NameGet = viewModel.getTeam1Name();
				// read viewModel.prizePoolLabel
				prizePoolLabelGet = viewModel.getPrizePoolLabel();
				// read viewModel.viewLongPressListener
				viewLongPressListener = viewModel.getViewLongPressListener();
				// read viewModel.countDowntimerListener
				countDowntimerListener = viewModel.getCountDowntimerListener();
				// read viewModel.onDynamicJoinButtonClicked
				onDynamicJoinButtonClicked = viewModel.getOnDynamicJoinButtonClicked();
				// read viewModel.team2Name
				team2NameGet = viewModel.getTeam2Name();
			} else {
				// These nulls reach views only when bit 30 or 31 is set and the view model is
				// null, because the matching setters sit behind the same 0xc0000000 mask as this
				// read.
				team1FlagGet = null;
				contestNameGet = null;
				team2FlagGet = null;
				slugNameGet = null;
				team1NameGet = null;
				prizePoolLabelGet = null;
				viewLongPressListener = null;
				countDowntimerListener = null;
				onDynamicJoinButtonClicked = null;
				team2NameGet = null;
			}

			// Local id 0 is reread when its own field changed or on a full rebind.
			if ((dirtyFlags & 0xc0000001L) != 0L) {
				androidx.databinding.ObservableField contestEntrySizeIcon;
				if (viewModel != null) {
					// read viewModel.contestEntrySizeIcon
					contestEntrySizeIcon = viewModel.getContestEntrySizeIcon();
				} else {
					contestEntrySizeIcon = null;
				}
				// Moves the listener for id 0 onto the current field object, or removes it when
				// the field is null, so a replaced or missing view model stops reporting here. The
				// id must equal the case in onFieldChange and the bit in this block's mask.
				updateRegistration(0, contestEntrySizeIcon);
				// safeUnbox turns a null field or null value into 0, so setDrawable always gets an
				// int; the cast throws ClassCastException if the field holds something other than
				// an Integer.
				entrySizeIconGet = androidx.databinding.ViewDataBinding.safeUnbox(contestEntrySizeIcon != null
						? (Integer) contestEntrySizeIcon.get() : null);
			} else {
				entrySizeIconGet = 0;
			}

			if ((dirtyFlags & 0xc0000002L) != 0L) {
				androidx.databinding.ObservableField tvEndTextValue;
				if (viewModel != null) {
					// read viewModel.tvEndTextValue
					tvEndTextValue = viewModel.getTvEndTextValue();
				} else {
					tvEndTextValue = null;
				}
				updateRegistration(1, tvEndTextValue);
				if (tvEndTextValue != null) {
					tvEndTextGet = (String) tvEndTextValue.get();
				} else {
					tvEndTextGet = null;
				}
			} else {
				tvEndTextGet = null;
			}

			// Mask 0xc0400004 covers the loading field (bit 2), the dataLoaded field (bit 22) and
			// a full rebind, since both fields decide whether the top and bottom data shell
			// loaders show.
			long dynamicLoadingDirtyFlags = dirtyFlags & 0xc0400004L;
			if (dynamicLoadingDirtyFlags != 0L) {
				androidx.databinding.ObservableField dynamicDataLoading;
				if (viewModel != null) {
					// read viewModel.dynamicDataLoading
					dynamicDataLoading = viewModel.getDynamicDataLoading();
				} else {
					dynamicDataLoading = null;
				}
				updateRegistration(2, dynamicDataLoading);
				// A null field or null value unboxes to false and so takes the not-loading branch.
				dynamicDataLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(dynamicDataLoading != null
						? (Boolean) dynamicDataLoading.get() : null);

				if (dynamicLoadingDirtyFlags != 0L) {
					if (dynamicDataLoadingGet) {
						// Bit 33 records the loading branch, in which dataLoaded is not read and
						// the loaders are shown.
						dirtyFlags |= 0x200000000L;
					}
					else {
						// Bit 32 records the not-loading branch; only this bit makes the block
						// after the reads fetch and register dataLoaded.
						dirtyFlags |= 0x100000000L;
					}
				}
			} else {
				dynamicDataLoadingGet = false;
			}

			// Local id 3 keeps its Boolean as an object, null included, and hands it unchanged to
			// prizePoolShellLoader.setLoading.
			if ((dirtyFlags & 0xc0000008L) != 0L) {
				androidx.databinding.ObservableField prizePoolShellLoadingVisibility;
				if (viewModel != null) {
					// read viewModel.prizePoolShellLoadingVisibility
					prizePoolShellLoadingVisibility = viewModel.getPrizePoolShellLoadingVisibility();
				} else {
					prizePoolShellLoadingVisibility = null;
				}
				updateRegistration(3, prizePoolShellLoadingVisibility);
				if (prizePoolShellLoadingVisibility != null) {
					prizePoolShellLoadingVisibilityGet = (Boolean) prizePoolShellLoadingVisibility.get();
				} else {
					prizePoolShellLoadingVisibilityGet = null;
				}
			} else {
				prizePoolShellLoadingVisibilityGet = null;
			}

			// The visibility blocks keep the raw Boolean, so a null value is passed through to
			// setVisibility rather than unboxed.
			if ((dirtyFlags & 0xc0000010L) != 0L) {
				androidx.databinding.ObservableField winningLayoutVisibility;
				if (viewModel != null) {
					// read viewModel.winningLayoutVisibility
					winningLayoutVisibility = viewModel.getWinningLayoutVisibility();
				} else {
					winningLayoutVisibility = null;
				}
				updateRegistration(4, winningLayoutVisibility);
				if (winningLayoutVisibility != null) {
					winningLayoutVisibilityGet = (Boolean) winningLayoutVisibility.get();
				} else {
					winningLayoutVisibilityGet = null;
				}
			} else {
				winningLayoutVisibilityGet = null;
			}

			if ((dirtyFlags & 0xc0000020L) != 0L) {
				androidx.databinding.ObservableField countDownTimerVisibility;
				if (viewModel != null) {
					// read viewModel.countDownTimerVisibility
					countDownTimerVisibility = viewModel.getCountDownTimerVisibility();
				} else {
					countDownTimerVisibility = null;
				}
				updateRegistration(5, countDownTimerVisibility);
				if (countDownTimerVisibility != null) {
					countDownTimerVisibilityGet = (Boolean) countDownTimerVisibility.get();
				} else {
					countDownTimerVisibilityGet = null;
				}
				// safeUnbox maps null to false, so a null or false timer visibility makes
				// countDownTimerHidden true and the match status text is shown. Example:
				// visibility TRUE gives hidden false, and the status text receives Boolean.FALSE.
				countDownTimerHidden = !androidx.databinding.ViewDataBinding.safeUnbox(countDownTimerVisibilityGet);
			} else {
				countDownTimerVisibilityGet = null;
				countDownTimerHidden = false;
			}

			if ((dirtyFlags & 0xc0000080L) != 0L) {
				androidx.databinding.ObservableField joinedLayoutVisibility;
				if (viewModel != null) {
					// read viewModel.joinedLayoutVisibility
					joinedLayoutVisibility = viewModel.getJoinedLayoutVisibility();
				} else {
					joinedLayoutVisibility = null;
				}
				updateRegistration(7, joinedLayoutVisibility);
				if (joinedLayoutVisibility != null) {
					joinedLayoutVisibilityGet = (Boolean) joinedLayoutVisibility.get();
				} else {
					joinedLayoutVisibilityGet = null;
				}
			} else {
				joinedLayoutVisibilityGet = null;
			}

			if ((dirtyFlags & 0xc0000100L) != 0L) {
				androidx.databinding.ObservableField prizePoolTextVisibility;
				if (viewModel != null) {
					// read viewModel.prizePoolTextVisibility
					prizePoolTextVisibility = viewModel.getPrizePoolTextVisibility();
				} else {
					prizePoolTextVisibility = null;
				}
				updateRegistration(8, prizePoolTextVisibility);
				if (prizePoolTextVisibility != null) {
					prizePoolTextVisibilityGet = (Boolean) prizePoolTextVisibility.get();
				} else {
					prizePoolTextVisibilityGet = null;
				}
			} else {
				prizePoolTextVisibilityGet = null;
			}

			if ((dirtyFlags & 0xc0000200L) != 0L) {
				androidx.databinding.ObservableField joinButtonVisibility;
				if (viewModel != null) {
					// read viewModel.joinButtonVisibility
					joinButtonVisibility = viewModel.getJoinButtonVisibility();
				} else {
					joinButtonVisibility = null;
				}
				updateRegistration(9, joinButtonVisibility);
				if (joinButtonVisibility != null) {
					joinButtonVisibilityGet = (Boolean) joinButtonVisibility.get();
				} else {
					joinButtonVisibilityGet = null;
				}
			} else {
				joinButtonVisibilityGet = null;
			}

			if ((dirtyFlags & 0xc0000400L) != 0L) {
				androidx.databinding.ObservableField contestEntryText;
				if (viewModel != null) {
					// read viewModel.contestEntryText
					contestEntryText = viewModel.getContestEntryText();
				} else {
					contestEntryText = null;
				}
				updateRegistration(10, contestEntryText);
				if (contestEntryText != null) {
					contestEntryTextGet = (String) contestEntryText.get();
				} else {
					contestEntryTextGet = null;
				}
			} else {
				contestEntryTextGet = null;
			}

			// A null background resource unboxes to 0, and that 0 is what setBackgroundResource
			// receives.
			if ((dirtyFlags & 0xc0000800L) != 0L) {
				androidx.databinding.ObservableField joinButtonBackgroundResource;
				if (viewModel != null) {
					// read viewModel.joinButtonBackgroundResource
					joinButtonBackgroundResource = viewModel.getJoinButtonBackgroundResource();
				} else {
					joinButtonBackgroundResource = null;
				}
				updateRegistration(11, joinButtonBackgroundResource);
				joinButtonBackgroundResourceGet = androidx.databinding.ViewDataBinding.safeUnbox(joinButtonBackgroundResource != null
						? (Integer) joinButtonBackgroundResource.get() : null);
			} else {
				joinButtonBackgroundResourceGet = 0;
			}

			if ((dirtyFlags & 0xc0001000L) != 0L) {
				androidx.databinding.ObservableField notJoinedLayoutVisibility;
				if (viewModel != null) {
					// read viewModel.notJoinedLayoutVisibility
					notJoinedLayoutVisibility = viewModel.getNotJoinedLayoutVisibility();
				} else {
					notJoinedLayoutVisibility = null;
				}
				updateRegistration(12, notJoinedLayoutVisibility);
				if (notJoinedLayoutVisibility != null) {
					notJoinedLayoutVisibilityGet = (Boolean) notJoinedLayoutVisibility.get();
				} else {
					notJoinedLayoutVisibilityGet = null;
				}
			} else {
				notJoinedLayoutVisibilityGet = null;
			}

			if ((dirtyFlags & 0xc0002000L) != 0L) {
				androidx.databinding.ObservableField tourName;
				if (viewModel != null) {
					// read viewModel.tourName
					tourName = viewModel.getTourName();
				} else {
					tourName = null;
				}
				updateRegistration(13, tourName);
				if (tourName != null) {
					tourNameGet = (String) tourName.get();
				} else {
					tourNameGet = null;
				}
			} else {
				tourNameGet = null;
			}

			// The Date is handed to the timer adapter as is; a null field gives a null date.
			if ((dirtyFlags & 0xc0008000L) != 0L) {
				androidx.databinding.ObservableField roundLockTimerDate;
				if (viewModel != null) {
					// read viewModel.roundLockTimerDate
					roundLockTimerDate = viewModel.getRoundLockTimerDate();
				} else {
					roundLockTimerDate = null;
				}
				updateRegistration(15, roundLockTimerDate);
				if (roundLockTimerDate != null) {
					roundLockTimerDateGet = (Date) roundLockTimerDate.get();
				} else {
					roundLockTimerDateGet = null;
				}
			} else {
				roundLockTimerDateGet = null;
			}

			// A null text color unboxes to 0, which setTextColor then takes as the color int.
			if ((dirtyFlags & 0xc0010000L) != 0L) {
				androidx.databinding.ObservableField joinButtonTextColor;
				if (viewModel != null) {
					// read viewModel.joinButtonTextColor
					joinButtonTextColor = viewModel.getJoinButtonTextColor();
				} else {
					joinButtonTextColor = null;
				}
				updateRegistration(16, joinButtonTextColor);
				joinButtonTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(joinButtonTextColor != null
						? (Integer) joinButtonTextColor.get() : null);
			} else {
				joinButtonTextColorGet = 0;
			}

			if ((dirtyFlags & 0xc0020000L) != 0L) {
				androidx.databinding.ObservableField winningRank;
				if (viewModel != null) {
					// read viewModel.winningRank
					winningRank = viewModel.getWinningRank();
				} else {
					winningRank = null;
				}
				updateRegistration(17, winningRank);
				if (winningRank != null) {
					winningRankGet = (CharSequence) winningRank.get();
				} else {
					winningRankGet = null;
				}
			} else {
				winningRankGet = null;
			}

			if ((dirtyFlags & 0xc0040000L) != 0L) {
				androidx.databinding.ObservableField tvLabelCentre;
				if (viewModel != null) {
					// read viewModel.tvLabelCentre
					tvLabelCentre = viewModel.getTvLabelCentre();
				} else {
					tvLabelCentre = null;
				}
				updateRegistration(18, tvLabelCentre);
				if (tvLabelCentre != null) {
					tvLabelCentreGet = (String) tvLabelCentre.get();
				} else {
					tvLabelCentreGet = null;
				}
			} else {
				tvLabelCentreGet = null;
			}

			if ((dirtyFlags & 0xc0100000L) != 0L) {
				androidx.databinding.ObservableField matchStatusColor;
				if (viewModel != null) {
					// read viewModel.matchStatusColor
					matchStatusColor = viewModel.getMatchStatusColor();
				} else {
					matchStatusColor = null;
				}
				updateRegistration(20, matchStatusColor);
				matchStatusColorGet = androidx.databinding.ViewDataBinding.safeUnbox(matchStatusColor != null
						? (Integer) matchStatusColor.get() : null);
			} else {
				matchStatusColorGet = 0;
			}

			if ((dirtyFlags & 0xc0200000L) != 0L) {
				androidx.databinding.ObservableField showHighestRankLabel;
				if (viewModel != null) {
					// read viewModel.showHighestRankLabel
					showHighestRankLabel = viewModel.getShowHighestRankLabel();
				} else {
					showHighestRankLabel = null;
				}
				updateRegistration(21, showHighestRankLabel);
				if (showHighestRankLabel != null) {
					showHighestRankLabelGet = (Boolean) showHighestRankLabel.get();
				} else {
					showHighestRankLabelGet = null;
				}
			} else {
				showHighestRankLabelGet = null;
			}

			if ((dirtyFlags & 0xc0800000L) != 0L) {
				androidx.databinding.ObservableField winningAmountText;
				if (viewModel != null) {
					// read viewModel.winningAmountText
					winningAmountText = viewModel.getWinningAmountText();
				} else {
					winningAmountText = null;
				}
				updateRegistration(23, winningAmountText);
				if (winningAmountText != null) {
					winningAmountTextGet = (CharSequence) winningAmountText.get();
				} else {
					winningAmountTextGet = null;
				}
			} else {
				winningAmountTextGet = null;
			}

			if ((dirtyFlags & 0xc1000000L) != 0L) {
				androidx.databinding.ObservableField joinButtonText;
				if (viewModel != null) {
					// read viewModel.joinButtonText
					joinButtonText = viewModel.getJoinButtonText();
				} else {
					joinButtonText = null;
				}
				updateRegistration(24, joinButtonText);
				if (joinButtonText != null) {
					joinButtonTextGet = (CharSequence) joinButtonText.get();
				} else {
					joinButtonTextGet = null;
				}
			} else {
				joinButtonTextGet = null;
			}

			if ((dirtyFlags & 0xc2000000L) != 0L) {
				androidx.databinding.ObservableField matchStatusText;
				if (viewModel != null) {
					// read viewModel.matchStatusText
					matchStatusText = viewModel.getMatchStatusText();
				} else {
					matchStatusText = null;
				}
				updateRegistration(25, matchStatusText);
				if (matchStatusText != null) {
					matchStatusTextGet = (String) matchStatusText.get();
				} else {
					matchStatusTextGet = null;
				}
			} else {
				matchStatusTextGet = null;
			}

			if ((dirtyFlags & 0xc4000000L) != 0L) {
				androidx.databinding.ObservableField tvLabelEnd;
				if (viewModel != null) {
					// read viewModel.tvLabelEnd
					tvLabelEnd = viewModel.getTvLabelEnd();
				} else {
					tvLabelEnd = null;
				}
				updateRegistration(26, tvLabelEnd);
				if (tvLabelEnd != null) {
					tvLabelEndGet = (String) tvLabelEnd.get();
				} else {
					tvLabelEndGet = null;
				}
			} else {
				tvLabelEndGet = null;
			}

			if ((dirtyFlags & 0xc8000000L) != 0L) {
				androidx.databinding.ObservableField prizePoolText;
				if (viewModel != null) {
					// read viewModel.prizePoolText
					prizePoolText = viewModel.getPrizePoolText();
				} else {
					prizePoolText = null;
				}
				updateRegistration(27, prizePoolText);
				if (prizePoolText != null) {
					prizePoolTextGet = (String) prizePoolText.get();
				} else {
					prizePoolTextGet = null;
				}
			} else {
				prizePoolTextGet = null;
			}

			// hasUserWon stays a Boolean object and feeds only the winning badge's visibility.
			if ((dirtyFlags & 0xd0000000L) != 0L) {
				androidx.databinding.ObservableField hasUserWon;
				if (viewModel != null) {
					// read viewModel.hasUserWon
					hasUserWon = viewModel.getHasUserWon();
				} else {
					hasUserWon = null;
				}
				updateRegistration(28, hasUserWon);
				if (hasUserWon != null) {
					hasUserWonGet = (Boolean) hasUserWon.get();
				} else {
					hasUserWonGet = null;
				}
			} else {
				hasUserWonGet = null;
			}

			if ((dirtyFlags & 0xe0000000L) != 0L) {
				androidx.databinding.ObservableField tvCentreTextValue;
				if (viewModel != null) {
					// read viewModel.tvCentreTextValue
					tvCentreTextValue = viewModel.getTvCentreTextValue();
				} else {
					tvCentreTextValue = null;
				}
				updateRegistration(29, tvCentreTextValue);
				if (tvCentreTextValue != null) {
					tvCentreTextGet = (String) tvCentreTextValue.get();
				} else {
					tvCentreTextGet = null;
				}
			} else {
				tvCentreTextGet = null;
			}
		} else {
			// No bit with a read block was set, so each local takes its default; none is written,
			// because every setter's mask is clear too.
			countDowntimerListener = null;
			hasUserWonGet = null;
			joinButtonVisibilityGet = null;
			team2NameGet = null;
			viewLongPressListener = null;
			prizePoolLabelGet = null;
			slugNameGet = null;
			entrySizeIconGet = 0;
			onDynamicJoinButtonClicked = null;
			team1NameGet = null;
			joinedLayoutVisibilityGet = null;
			contestNameGet = null;
			countDownTimerHidden = false;
			tvLabelCentreGet = null;
			joinButtonTextColorGet = 0;
			joinButtonTextGet = null;
			dynamicDataLoadingGet = false;
			joinButtonBackgroundResourceGet = 0;
			showHighestRankLabelGet = null;
			team1FlagGet = null;
			team2FlagGet = null;
			contestEntryTextGet = null;
			tvEndTextGet = null;
			roundLockTimerDateGet = null;
			countDownTimerVisibilityGet = null;
			tvCentreTextGet = null;
			prizePoolShellLoadingVisibilityGet = null;
			notJoinedLayoutVisibilityGet = null;
			tvLabelEndGet = null;
			matchStatusTextGet = null;
			matchStatusColorGet = 0;
			prizePoolTextVisibilityGet = null;
			prizePoolTextGet = null;
			tourNameGet = null;
			winningRankGet = null;
			winningAmountTextGet = null;
			winningLayoutVisibilityGet = null;
		}

		// Whether the data shell loaders are shown
		boolean showShellLoader;
		// Only on the not-loading branch is dataLoaded read; there the loaders show exactly while
		// the field is missing or holds null, and hide once it holds true or false.
		if ((dirtyFlags & 0x100000000L) != 0L) {
			androidx.databinding.ObservableField dataLoaded;
			if (viewModel != null) {
				// read viewModel.isDataLoaded
				dataLoaded = viewModel.isDataLoaded();
			} else {
				dataLoaded = null;
			}
			// Local id 22 is registered only on this branch, so on a loading pass the existing
			// registration for it is left as it was.
			updateRegistration(22, dataLoaded);
			// The test checks the boxed value for null, not its truth: Boolean.FALSE also hides
			// the loaders. Example: loading false and dataLoaded holding FALSE give
			// showShellLoader false.
			if ((dataLoaded != null ? (Boolean) dataLoaded.get() : null) == null) {
				showShellLoader = true;
			} else {
				showShellLoader = false;
			}
		} else {
			showShellLoader = false;
		}

		// The mask leaves out bits 32 and 33, so this equals the earlier loading mask result.
		long shellLoaderDirtyFlags = dirtyFlags & 0xc0400004L;
		if (shellLoaderDirtyFlags != 0L) {
			// Loading wins over dataLoaded: with loading true, bit 32 is clear, showShellLoader
			// starts false above and becomes true here.
			if (dynamicDataLoadingGet) {
				showShellLoader = true;
			}
		} else {
			// setLoading below is skipped under the same condition, so this value is not applied.
			showShellLoader = false;
		}
		if ((dirtyFlags & 0xc0000001L) != 0L) {
			common.BindingAdaptersKt.setDrawable(this.entrySizeIcon, entrySizeIconGet);
		}
		// Everything in this block comes from plain properties, so it runs only on a new view
		// model or invalidateAll.
		if ((dirtyFlags & 0xc0000000L) != 0L) {
			// Each flag image gets the view model's flag string and the same default flag drawable
			// in both drawable arguments; the remaining arguments are fixed.
			ImageBindingAdapters.loadImage(this.team1FlagImage, team1FlagGet,
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team1FlagImage.getContext(),
					R.drawable.new_flag_default),
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team1FlagImage.getContext(),
					R.drawable.new_flag_default), false, null, null, null);
			ImageBindingAdapters.loadImage(this.team2FlagImage, team2FlagGet,
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team2FlagImage.getContext(),
					R.drawable.new_flag_default),
					androidx.appcompat.content.res.AppCompatResources.getDrawable(this.team2FlagImage.getContext(),
					R.drawable.new_flag_default), false, null, null, null);
			// The long-press listener goes on the root layout, so it spans the whole card.
			common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, team1NameGet);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, team2NameGet);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestNameText, contestNameGet);
			CountDownBindingAdapter.setTimerListener(this.countdownTimer, countDowntimerListener);
			// The join callback is a Kotlin Function0 with no arguments, attached to
			// joinButtonText, whose text, color, background and visibility are set in separate
			// blocks below.
			common.BindingAdaptersKt.setOnClick(this.joinButtonText, onDynamicJoinButtonClicked);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePoolLabel, prizePoolLabelGet);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slugText, slugNameGet);
		}
		// The badge visibility follows hasUserWon, with null passed on unchanged.
		if ((dirtyFlags & 0xd0000000L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.winningBadge, hasUserWonGet);
		}
		// The top and bottom loaders always receive the same value.
		if (shellLoaderDirtyFlags != 0L) {
			this.dataShellLoaderBottom.setLoading(showShellLoader);
			this.dataShellLoaderTop.setLoading(showShellLoader);
		}
		// The join layout and its text share one visibility value.
		if ((dirtyFlags & 0xc0000200L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.joinButtonLayout, joinButtonVisibilityGet);
			common.BindingAdaptersKt.setVisibility(this.joinButtonText, joinButtonVisibilityGet);
		}
		if ((dirtyFlags & 0xc0000080L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.joinedLayout, joinedLayoutVisibilityGet);
		}
		if ((dirtyFlags & 0xc0001000L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.notJoinedLayout, notJoinedLayoutVisibilityGet);
		}
		// The prize pool loader follows its own field, apart from the two data loaders.
		if ((dirtyFlags & 0xc0000008L) != 0L) {
			this.prizePoolShellLoader.setLoading(prizePoolShellLoadingVisibilityGet);
		}
		if ((dirtyFlags & 0xe0000000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centreText, tvCentreTextGet);
		}
		// The timer takes the field's value and the match status text takes its inverse computed
		// earlier, both from bit 0x20.
		if ((dirtyFlags & 0xc0000020L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.countdownTimer, countDownTimerVisibilityGet);
			common.BindingAdaptersKt.setVisibility(this.matchStatusText, Boolean.valueOf(countDownTimerHidden));
		}
		if ((dirtyFlags & 0xc0008000L) != 0L) {
			// Only the date and the view model trigger this; the timer listener is set in the
			// plain-property block.
			CountDownBindingAdapter.setTimerDate(this.countdownTimer, roundLockTimerDateGet, false, null);
		}
		if ((dirtyFlags & 0xc0000002L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndText, tvEndTextGet);
		}
		if ((dirtyFlags & 0xc0000400L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contestEntryText, contestEntryTextGet);
		}
		if ((dirtyFlags & 0xc0200000L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.highestRankLabel, showHighestRankLabelGet);
		}
		if ((dirtyFlags & 0xc0000800L) != 0L) {
			common.BindingAdaptersKt.setBackgroundResource(this.joinButtonText, joinButtonBackgroundResourceGet);
		}
		if ((dirtyFlags & 0xc1000000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinButtonText, joinButtonTextGet);
		}
		if ((dirtyFlags & 0xc0010000L) != 0L) {
			this.joinButtonText.setTextColor(joinButtonTextColorGet);
		}
		if ((dirtyFlags & 0xc0040000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelCentre, tvLabelCentreGet);
		}
		if ((dirtyFlags & 0xc4000000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelEnd, tvLabelEndGet);
		}
		if ((dirtyFlags & 0xc2000000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchStatusText, matchStatusTextGet);
		}
		if ((dirtyFlags & 0xc0100000L) != 0L) {
			this.matchStatusText.setTextColor(matchStatusColorGet);
		}
		// The prize pool label and value share one visibility field.
		if ((dirtyFlags & 0xc0000100L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.prizePoolLabel, prizePoolTextVisibilityGet);
			common.BindingAdaptersKt.setVisibility(this.prizePoolValue, prizePoolTextVisibilityGet);
		}
		if ((dirtyFlags & 0xc8000000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePoolValue, prizePoolTextGet);
		}
		if ((dirtyFlags & 0xc0002000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourNameText, tourNameGet);
		}
		if ((dirtyFlags & 0xc0020000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningRankText, winningRankGet);
		}
		if ((dirtyFlags & 0xc0800000L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningAmountText, winningAmountTextGet);
		}
		if ((dirtyFlags & 0xc0000010L) != 0L) {
			common.BindingAdaptersKt.setVisibility(this.winningLayout, winningLayoutVisibilityGet);
		}
		// The includes run after this binding's setters, so the loading values set above take
		// effect in this same pass instead of waiting for their own rebind.
		executeBindingsOn(dataShellLoaderTop);
		executeBindingsOn(prizePoolShellLoader);
		executeBindingsOn(dataShellLoaderBottom);
	}
	static {
		// One entry per slot, 40 in all; only the root, index 0, includes other layouts.
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(
				40
		);
		// The three entries use the same loader layout and fill slots 27, 28 and 29.
		INCLUDES.setIncludes(
				0,
				new String[]{
						"layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader", "layout_dynamic_contest_card_shell_loader"
				},
				new int[]{
						27,28,29
				},
				new int[]{
						R.layout.layout_dynamic_contest_card_shell_loader,R.layout.layout_dynamic_contest_card_shell_loader,R.layout.layout_dynamic_contest_card_shell_loader
				}
		);
		// Views reached by id only; their slots, 30 to 39, follow the 30 slots used by tagged
		// views and includes.
		VIEW_ID_INDEXES = new SparseIntArray();
		VIEW_ID_INDEXES.put(R.id.contestNameText, 30);
		VIEW_ID_INDEXES.put(R.id.matchUpContainer, 31);
		VIEW_ID_INDEXES.put(R.id.team1, 32);
		VIEW_ID_INDEXES.put(R.id.team1NameText, 33);
		VIEW_ID_INDEXES.put(R.id.team2NameText, 34);
		VIEW_ID_INDEXES.put(R.id.centreText, 35);
		VIEW_ID_INDEXES.put(R.id.joinedLayout, 36);
		VIEW_ID_INDEXES.put(R.id.prizePoolValue, 37);
		VIEW_ID_INDEXES.put(R.id.prizePoolLabel, 38);
		VIEW_ID_INDEXES.put(R.id.join_button_text, 39);
	}
}
