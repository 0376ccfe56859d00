/*
 * Builds and holds a set of collaborators from one setChildFrame.d configuration, then creates
 * setContentWidth objects from them on request. The nested valueOf builder supplies the factory,
 * delegates, flag, fallback id and tag, and calls the package-private constructor with a
 * configuration and a duration. values(setRelative) stores the setRelative that each later
 * setContentWidth receives. It must run before Instrument(...) for those objects to get a non-null
 * one.
 */
package o;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public final class performItemClick extends getNextLocationOffset {
    private final forceUniformWidth Instrument;
    private final setChildFrame ah$a;
    private final getAutoSizeStepGranularity ag$a;
    private final openRawResourceFd $values;
    private final getStringArray.InstrumentAction valueOf;
    private final installDefaultInflateDelegates values;
    private setRelative HaptikSDK$a;
    private final boolean toString;
    private final long InstrumentAction;

    private performItemClick(String fallbackId, setChildFrame.d configuration, getStringArray.InstrumentAction factory, long duration, installDefaultInflateDelegates delegates, boolean enabled, Object tag) {
        this.valueOf = factory;
        this.InstrumentAction = duration;
        this.values = delegates;
        this.toString = enabled;
        // ah$a is built from Uri.EMPTY, an id taken from configuration.ag$a.toString(), a
        // one-element list holding configuration, and the tag.
        this.ah$a = (new setChildFrame.values()).valueOf(Uri.EMPTY).InstrumentAction(configuration.ag$a.toString()).InstrumentAction(ImmutableList.of(configuration)).Instrument(tag).$values();
        // The id passed to values(...) is configuration.$values when it is set, and fallbackId
        // otherwise. configuration.values is paired with the literal "text/x-unknown".
        this.Instrument = (new forceUniformWidth.values()).HaptikSDK$a(getNotificationChannelGroupCompat.$values(configuration.values, "text/x-unknown")).$values(configuration.valueOf).HaptikSDK$b(configuration.HaptikSDK$a).HaptikSDK$e(configuration.Instrument_4).InstrumentAction(configuration.InstrumentAction).values(configuration.$values != null ? configuration.$values : fallbackId).valueOf();
        this.$values = (new openRawResourceFd.InstrumentAction()).values(configuration.ag$a).InstrumentAction(1).valueOf();
        // This line must come after the ah$a assignment because it passes this.ah$a; moved
        // earlier, it would receive null.
        this.ag$a = new isDropDownAlwaysVisible(duration, true, false, false, null, this.ah$a);
    }

    @Override
    public setChildFrame ah$b() {
        return this.ah$a;
    }

    @Override
    protected void values(setRelative relative) {
        this.HaptikSDK$a = relative;
        this.values(this.ag$a);
    }

    @Override
    public setShowDividers Instrument(setVerticalGravity.values id, addDelegate delegate, long position) {
        // Only id is used, through values(id); delegate and position are ignored.
        return new setContentWidth(this.$values, this.valueOf, this.HaptikSDK$a, this.Instrument, this.InstrumentAction, this.values, this.values(id), this.toString);
    }

    /**
     * The cast expects a setContentWidth as created by Instrument(...); any other setShowDividers
     * throws ClassCastException.
     */
    @Override
    public void $values(setShowDividers period) {
        ((setContentWidth)period).$values();
    }

    @Override
    public void HaptikSDK$a() {
    }

    @Override
    protected void ah$a() {
    }

    performItemClick(String fallbackId, setChildFrame.d configuration, getStringArray.InstrumentAction factory, long duration, installDefaultInflateDelegates delegates, boolean enabled, Object tag, byte marker) {
        this(fallbackId, configuration, factory, duration, delegates, enabled, tag);
    }

    public static final class valueOf {
        private final getStringArray.InstrumentAction valueOf;
        private String values;
        private installDefaultInflateDelegates $values;
        private boolean Instrument;
        private Object InstrumentAction;

        public valueOf(getStringArray.InstrumentAction factory) {
            this.valueOf = MediaAssertions.values(factory);
            this.$values = new getCachedDrawable();
            this.Instrument = true;
        }

        public valueOf values(installDefaultInflateDelegates delegates) {
            // A null delegates argument falls back to a fresh getCachedDrawable, the same default
            // that the constructor sets.
            this.$values = delegates == null ? new getCachedDrawable() : delegates;
            return this;
        }

        public performItemClick values(setChildFrame.d configuration, long duration) {
            return new performItemClick(this.values, configuration, this.valueOf, duration, this.$values, this.Instrument, this.InstrumentAction, (byte)0);
        }
    }
}
