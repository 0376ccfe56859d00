/*
 * Holds one tagged constant as a tag plus int, long and up to three string fields, with a hash
 * code that each setter computes from the fields its tag uses. isEqual then compares only the
 * fields that matter for this entry's tag, so entries with equal hash codes can be checked for a
 * real match. The index comes from the constructors, and the copy constructor carries every value
 * field over under a new index.
 */
package o;

final class PoolEntry {
    /**
     * Every setter except setValueAndHash masks with Integer.MAX_VALUE, so the hash is
     * non-negative. setValueAndHash stores the caller's hash as given.
     */
    int hashCode;
    int index;
    int intValue;
    long longValue;
    PoolEntry next;
    String strValue1;
    String strValue2;
    String strValue3;
    int tag;

    PoolEntry() {
    }

    PoolEntry(int i) {
        this.index = i;
    }

    /**
     * Copies tag, values and hash but not next.
     */
    PoolEntry(int i, PoolEntry cpInfo) {
        this.index = i;
        this.tag = cpInfo.tag;
        this.intValue = cpInfo.intValue;
        this.longValue = cpInfo.longValue;
        this.strValue1 = cpInfo.strValue1;
        this.strValue2 = cpInfo.strValue2;
        this.strValue3 = cpInfo.strValue3;
        this.hashCode = cpInfo.hashCode;
    }

    void setInt(int value) {
        this.tag = 3;
        this.intValue = value;
        // Example: value 5 gives (3 + 5) & MAX_VALUE = 8.
        this.hashCode = (this.tag + value) & Integer.MAX_VALUE;
    }

    void setValueAndHash(int value, int hash) {
        this.tag = 33;
        this.intValue = value;
        this.hashCode = hash;
    }

    /**
     * Tags 1, 7, 8, 16 and 30 hash only value1 and tag 12 hashes value1 and value2. Any other tag
     * multiplies all three hashes, so every string used must be non-null.
     */
    void set(int tag2, String value1, String value2, String value3) {
        this.tag = tag2;
        this.strValue1 = value1;
        this.strValue2 = value2;
        this.strValue3 = value3;
        if (tag2 == 1) {
            this.hashCode = this.tag + value1.hashCode() & Integer.MAX_VALUE;
        } else if (tag2 == 12) {
            this.hashCode = (value1.hashCode() * value2.hashCode()) + this.tag & Integer.MAX_VALUE;
        } else if (tag2 == 16 || tag2 == 30) {
            this.hashCode = this.tag + value1.hashCode() & Integer.MAX_VALUE;
        } else if (tag2 == 7) {
            this.intValue = 0;
            this.hashCode = this.tag + value1.hashCode() & Integer.MAX_VALUE;
        } else if (tag2 == 8) {
            this.hashCode = this.tag + value1.hashCode() & Integer.MAX_VALUE;
        } else {
            this.hashCode = this.tag + (value1.hashCode() * value2.hashCode() * value3.hashCode()) & Integer.MAX_VALUE;
        }
    }

    /**
     * Neither tag nor index is compared, so a match also needs equal tags checked elsewhere. Tags
     * 1 and 16 fall through to the final value1 check, tag 12 checks two strings, tag 18 checks
     * longValue and two strings, and unlisted tags check all three strings.
     */
    boolean isEqual(PoolEntry cpInfo) {
        int i = this.tag;
        if (i != 1) {
            if (i != 12) {
                if (i != 16) {
                    if (i != 18) {
                        switch (i) {
                            case 3:
                            case 4:
                                return cpInfo.intValue == this.intValue;
                            case 5:
                            case 6:
                                return cpInfo.longValue == this.longValue;
                            case 7:
                            case 8:
                                return cpInfo.strValue1.equals(this.strValue1);
                            default:
                                switch (i) {
                                    case 30:
                                        return cpInfo.strValue1.equals(this.strValue1);
                                    case 31:
                                        return cpInfo.intValue == this.intValue && cpInfo.strValue1.equals(this.strValue1);
                                    case 32:
                                        return cpInfo.longValue == this.longValue;
                                    default:
                                        return cpInfo.strValue1.equals(this.strValue1) && cpInfo.strValue2.equals(this.strValue2) && cpInfo.strValue3.equals(this.strValue3);
                                }
                        }
                    } else {
                        return cpInfo.longValue == this.longValue && cpInfo.strValue1.equals(this.strValue1) && cpInfo.strValue2.equals(this.strValue2);
                    }
                }
            } else if (!cpInfo.strValue1.equals(this.strValue1) || !cpInfo.strValue2.equals(this.strValue2)) {
                return false;
            } else {
                return true;
            }
        }
        return cpInfo.strValue1.equals(this.strValue1);
    }

    void setRef(String owner, String name, int tag2) {
        this.tag = 18;
        // The tag2 argument is kept in longValue, which isEqual compares for tag 18.
        this.longValue = (long) tag2;
        this.strValue1 = owner;
        this.strValue2 = name;
        this.hashCode = (owner.hashCode() * name.hashCode() * tag2) + 18 & Integer.MAX_VALUE;
    }

    void setDouble(double value) {
        this.tag = 6;
        this.longValue = Double.doubleToRawLongBits(value);
        // The hash uses the truncated value, so 2.5 and 2.9 both hash to 6 + 2 = 8, while isEqual
        // compares the raw bits.
        this.hashCode = (this.tag + ((int) value)) & Integer.MAX_VALUE;
    }

    void setFloat(float value) {
        this.tag = 4;
        this.intValue = Float.floatToRawIntBits(value);
        this.hashCode = (this.tag + ((int) value)) & Integer.MAX_VALUE;
    }

    void setLong(long value) {
        this.tag = 5;
        this.longValue = value;
        // Only the low 32 bits of the value enter the hash.
        this.hashCode = (((int) value) + this.tag) & Integer.MAX_VALUE;
    }
}
