package com.instabug.anr.configuration;

/** The ANR settings that the ANR parts read and write. */
public interface AnrConfigurationsProvider {
    /** Whether ANRs are caught (the SDK's features). */
    boolean isAnrEnabled();

    /** Whether ANRs are reported: as isAnrEnabled. */
    boolean isAnrReportingEnabled();

    /** Whether ANRs that ended the app are synced: the SDK on and ANRs caught. */
    boolean isEnabled();

    /** Whether, from Android 11 on, ANR detection is off (the SDK's features). */
    boolean isDisabledOnApi30AndAbove();

    /** When ANRs that ended the app were last synced. */
    long getLastMigrationTime();

    void setLastMigrationTime(long time);
}
