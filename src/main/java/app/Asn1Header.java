/*
 * Immutable pair of an ASN.1 length and an offset, with value equality on both fields. This code
 * only stores and compares the two numbers and gives them no further meaning.
 */
package app;

public final class Asn1Header {
    private final int length;
    private final int offset;

    public Asn1Header(int length, int offset) {
        this.length = length;
        this.offset = offset;
    }

    public final int length() {
        return this.length;
    }

    public final int offset() {
        return this.offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1Header)) {
            return false;
        }
        Asn1Header asn1Header = (Asn1Header) obj;
        if (this.length != asn1Header.length) {
            return false;
        }
        return this.offset == asn1Header.offset;
    }

    @Override
    public int hashCode() {
        // Combines the fields as length * 31 + offset, matching equals on both fields. For
        // example, length 3 and offset 2 give 95.
        return (this.length * 31) + this.offset;
    }

    @Override
    public String toString() {
        return "ASN1HeaderLength(length=" + this.length + ", offset=" + this.offset + ')';
    }
}
