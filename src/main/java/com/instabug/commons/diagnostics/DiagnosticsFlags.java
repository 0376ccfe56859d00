package com.instabug.commons.diagnostics;

import kotlin.Pair;

import runtime.PairFactory;

/**
 * Named flags shared through the commons module.
 */
public final class DiagnosticsFlags {

    /**
     * The single shared instance; the private constructor keeps any other from being made.
     */
    public static final DiagnosticsFlags INSTANCE = new DiagnosticsFlags();

    /**
     * Crash diagnostics availability flag, paired with true.
     */
    private static final Pair crashDiagnosticsAvailableFlag =
            PairFactory.pairOf("is_crash_diagnostics_available", true);

    /**
     * OS exit info time baseline, paired with -1.
     */
    private static final Pair osExitInfoTimeBaseline =
            new Pair("os_exit_info_time_baseline", -1L);

    private DiagnosticsFlags() { }

    public Pair getCrashDiagnosticsAvailableFlag() {
        return crashDiagnosticsAvailableFlag;
    }

    /**
     * The value is boxed from -1L, so the pair's second element is a Long, not an Integer.
     */
    public Pair getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }
}
