package o;

/**
 * The options of an app update: its type and whether asset packs may be deleted for it.
 */
public abstract class AppUpdateOptions {
    public abstract int appUpdateType();

    public abstract boolean allowAssetPackDeletion();
}
