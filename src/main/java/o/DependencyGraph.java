/*
 * Value holder pairing a base64 string with a checksum string. Both are checked for null on
 * construction and never change. equals, hashCode and toString all use both fields.
 */
package o;

public final class DependencyGraph {
    private final String base64String;
    private final String checksumString;

    public DependencyGraph(String base64String, String checksumString) {
        LangUtils.checkNotNullParameter(base64String, "base64String");
        LangUtils.checkNotNullParameter(checksumString, "checksumString");
        this.base64String = base64String;
        this.checksumString = checksumString;
    }

    public final String getBase64String() {
        return this.base64String;
    }

    public final String getChecksumString() {
        return this.checksumString;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DependencyGraph)) {
            return false;
        }
        DependencyGraph dependencyGraph = (DependencyGraph) obj;
        return LangUtils.areEqual((Object) this.base64String, (Object) dependencyGraph.base64String) && LangUtils.areEqual((Object) this.checksumString, (Object) dependencyGraph.checksumString);
    }

    public int hashCode() {
        // Combines the two hashes as 31 times the first plus the second. Both fields are non-null,
        // so this cannot throw.
        return (this.base64String.hashCode() * 31) + this.checksumString.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is Base64NChecksumModel, not the class name.
        sb.append("Base64NChecksumModel(base64String=");
        sb.append(this.base64String);
        sb.append(", checksumString=");
        sb.append(this.checksumString);
        sb.append(')');
        return sb.toString();
    }
}
