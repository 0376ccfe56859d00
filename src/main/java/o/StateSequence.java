/*
 * Reads a count-prefixed list of two-byte entries from a shared byte array, starting at offset.
 * The first byte is the count, and each entry is a flag byte followed by a value byte.
 */
package o;

public class StateSequence {
    int offset;
    byte[] data;


    StateSequence(byte[] bArr, int i) {
        this.data = bArr;
        this.offset = i;
    }


    public int getCount() {
        return this.data[this.offset];
    }


    public int getFlag(int i) {
        return this.data[((this.offset + 1) + (i * 2)) + 0];
    }


    public int getValueAt(int i) {
        return this.data[((this.offset + 2) + (i * 2)) + 0];
    }


    /**
     * Each entry adds one character chosen by its flag; flag 3 also writes the value in decimal
     * first. For data {1, 3, 5} at offset 0, the output is "5" followed by flag 3's character.
     */
    public String toString() {
        int count = getCount();
        StringBuffer stringBuffer = new StringBuffer(count * 2);
        for (int i = 0; i < count; i++) {
            int i2 = 91;
            switch (getFlag(i)) {
                case 0:
                    break;
                case 1:
                    i2 = 46;
                    break;
                case 2:
                    i2 = 42;
                    break;
                case 3:
                    i2 = 59;
                    stringBuffer.append(getValueAt(i));
                    break;
                default:
                    i2 = 95;
                    break;
            }
            stringBuffer.append((char) i2);
        }
        return stringBuffer.toString();
    }
}
