/*
 * Immutable holder for an update type and an asset-pack-deletion flag, whose equality, hash and
 * text form come from those two fields alone.
 */
package o;

final class AppUpdateOptionsImpl extends AppUpdateOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    AppUpdateOptionsImpl(int i, boolean z) {
        this.appUpdateType = i;
        this.allowAssetPackDeletion = z;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    public final String toString() {
        int i = this.appUpdateType;
        boolean z = this.allowAssetPackDeletion;
        StringBuilder sb = new StringBuilder();
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(i);
        sb.append(", allowAssetPackDeletion=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        // Any AppUpdateOptions counts as equal if its accessors return the same two values, so an
        // instance of another subclass can equal this one.
        return obj == this || ((obj instanceof AppUpdateOptions) && this.appUpdateType == ((AppUpdateOptions) obj).appUpdateType() && this.allowAssetPackDeletion == ((AppUpdateOptions) obj).allowAssetPackDeletion());
    }

    public final int hashCode() {
        int i = this.appUpdateType;
        // Both fields feed the hash, so objects that are equal under equals hash alike; 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false.
        return ((i ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }
}
