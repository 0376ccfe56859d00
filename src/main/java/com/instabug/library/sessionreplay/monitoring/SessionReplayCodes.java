package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.configurations.SRConfigurationProvider;

import java.util.Set;

import o.SetBuilders;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class responsible for generating a set of codes related to session replay configurations.
 * It encapsulates information about the session replay flags and generates codes based on the configuration.
 */
public final class SessionReplayCodes {
    /**
     * Every flag is read once, in the constructor. Later configuration changes are not seen by an
     * existing instance.
     */
    private final boolean flag501;

    private final boolean flag511;

    private final boolean flag512;

    private final boolean flag521;

    private final boolean flag522;

    private final boolean flag531;

    private final boolean flag532;

    private final boolean flag541;

    private final boolean flag542;
    private final boolean flag543;

    /**
     * Initializes the SessionReplayCodes with the provided session replay configurations and flag.
     * @param configurations SessionReplay configurations containing various flags and settings
     * @param flag501 The flag that yields code 501 when false
     */
    public SessionReplayCodes(final SRConfigurationProvider configurations, final boolean flag501) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.flag501 = flag501;
        this.flag511 = configurations.flag511();
        this.flag512 = configurations.flag512();
        this.flag521 = configurations.flag521();
        this.flag522 = configurations.flag522();
        this.flag531 = configurations.flag531();
        this.flag532 = configurations.flag532();
        this.flag541 = configurations.flag541();
        this.flag542 = configurations.flag542();
        this.flag543 = configurations.flag543();
    }

    /**
     * Generates a set of codes based on the initial session replay flag and configuration values.
     * Each configuration flag that is set to false adds an associated code to the set.
     * @return A set of codes, one for each flag that is false
     */
    public final Set getCodes() {
        // Each false flag adds its code and each true flag adds none. Example: flag511 and flag543
        // false with all others true gives 511 and 543. All true gives no codes, and all false
        // gives all ten.
        Set codes = SetBuilders.$values();
        Boolean value501 = this.flag501;
        Boolean value543Kept = null;
        value501 = (value501.booleanValue() ^ true) ? value501 : null;
        if (value501 != null) {
            codes.add("501");
        }
        Boolean value511 = Boolean.valueOf(this.flag511);
        value511 = (value511.booleanValue() ^ true) ? value511 : null;
        if (value511 != null) {
            codes.add("511");
        }
        Boolean value512 = Boolean.valueOf(this.flag512);
        value512 = (value512.booleanValue() ^ true) ? value512 : null;
        if (value512 != null) {
            codes.add("512");
        }
        Boolean value521 = Boolean.valueOf(this.flag521);
        value521 = (value521.booleanValue() ^ true) ? value521 : null;
        if (value521 != null) {
            codes.add("521");
        }
        Boolean value522 = Boolean.valueOf(this.flag522);
        value522 = (value522.booleanValue() ^ true) ? value522 : null;
        if (value522 != null) {
            codes.add("522");
        }
        Boolean value531 = Boolean.valueOf(this.flag531);
        value531 = (value531.booleanValue() ^ true) ? value531 : null;
        if (value531 != null) {
            codes.add("531");
        }
        Boolean value532 = Boolean.valueOf(this.flag532);
        value532 = (value532.booleanValue() ^ true) ? value532 : null;
        if (value532 != null) {
            codes.add("532");
        }
        Boolean value541 = Boolean.valueOf(this.flag541);
        value541 = (value541.booleanValue() ^ true) ? value541 : null;
        if (value541 != null) {
            codes.add("541");
        }
        Boolean value542 = Boolean.valueOf(this.flag542);
        value542 = (value542.booleanValue() ^ true) ? value542 : null;
        if (value542 != null) {
            codes.add("542");
        }
        Boolean value543 = Boolean.valueOf(this.flag543);
        // Same rule as the checks above, written with a separate holder: 543 is added only when
        // flag543 is false.
        if (value543.booleanValue() ^ true) {
            value543Kept = value543;
        }
        if (value543Kept != null) {
            codes.add("543");
        }
        return SetBuilders.valueOf(codes);
    }
}
