/*
 * Set of option strings filtered against StringOptions.ALLOWED: values outside it are dropped, and
 * kept values are stored in the form KeyUtils.normalize returns. Sets come from the defaults, a
 * string array or a comma-separated string. Equality and hashing follow the stored set, and
 * toString joins it with commas.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;

public class StringOptionSet {
    /**
     * A HashSet, so duplicates collapse and the order in toString is not fixed.
     */
    private final HashSet<String> set = new HashSet();

    static StringOptionSet createDefault() {
        return new StringOptionSet(StringOptions.DEFAULTS);
    }

    private StringOptionSet(String[] strArr) {
        addAllowed(strArr);
    }

    private StringOptionSet(HashSet<String> hashSet) {
        // Copies the given set, so later changes to the argument do not reach this instance.
        this.set.addAll(hashSet);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.set.equals(((StringOptionSet) obj).set);
    }

    @Override
    public int hashCode() {
        return this.set.hashCode();
    }

    // Comma-separated list of the allowed values in this set
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = this.set.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (StringOptions.ALLOWED.contains(str)) {
                stringBuilder.append(str);
                stringBuilder.append(it.hasNext() ? "," : "");
            }
        }
        return stringBuilder.toString();
    }

    boolean contains(String str) {
        return KeyUtils.containsKey(this.set, str);
    }

    boolean isNotEmpty() {
        return !this.set.isEmpty();
    }

    private void addAllowed(String[] strArr) {
        // A null or empty array leaves the set empty.
        if (strArr != null && strArr.length > 0) {
            for (String value : strArr) {
                if (KeyUtils.containsKey(StringOptions.ALLOWED, value)) {
                    this.set.add(KeyUtils.normalize(value));
                }
            }
        }
    }

    static StringOptionSet fromString(String str) {
        // Splits on commas without trimming, e.g. "a,b" gives ["a","b"] before filtering; str must
        // not be null.
        return fromArray(str.split(","));
    }

    static StringOptionSet fromArray(String[] strArr) {
        return new StringOptionSet(strArr);
    }
}
