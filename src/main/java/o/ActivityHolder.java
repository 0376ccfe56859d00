package o;

import kotlin.Unit;

/**
 * Pairs an activity with a mapper. Both fields are public, mutable and start null.
 */
public final class ActivityHolder {
    public getActivity activity;
    public updateHoveredVirtualView<? super getActivity, Unit> mapper;
}
