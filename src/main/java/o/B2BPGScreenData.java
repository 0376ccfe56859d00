/*
 * Value object wrapping a single target app package name, compared, hashed and printed by that
 * name alone.
 */
package o;

public final class B2BPGScreenData {
    public final String targetAppPackageName;

    public B2BPGScreenData() {
        this((byte) 0);
    }

    public B2BPGScreenData(byte b) {
        // The byte argument is ignored; both this and the no-argument constructor leave the
        // package name null.
        this(null);
    }

    public B2BPGScreenData(String str) {
        this.targetAppPackageName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof B2BPGScreenData) && EqualityUtils.areEqual((Object) this.targetAppPackageName, (Object) ((B2BPGScreenData) obj).targetAppPackageName);
    }

    @Override
    public final int hashCode() {
        String str = this.targetAppPackageName;
        // A null name hashes to 0 instead of throwing.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("B2BPGScreenData(targetAppPackageName=");
        sb.append((Object) this.targetAppPackageName);
        sb.append(')');
        return sb.toString();
    }
}
