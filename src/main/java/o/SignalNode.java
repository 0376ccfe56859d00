/*
 * Forms a singly linked list of named byte blocks and serializes each node as a name index, a
 * 4-byte length and the content. computeSize and writeTo walk the same chain from this node, and
 * both call toInfo. A subclass that overrides toInfo must therefore return the same length each
 * time.
 */
package o;

public class SignalNode {
    public final String name;
    SignalNode next;
    byte[] bytes;

    protected SignalNode(String str) {
        this.name = str;
    }

    final int countNodes() {
        int count = 0;
        for (SignalNode node = this; node != null; node = node.next) {
            count += 1;
        }
        return count;
    }

    final int computeSize(ConstantPool constantPool) {
        int size = 0;
        for (SignalNode node = this; node != null; node = node.next) {
            constantPool.addUtf8(node.name);
            // 2 bytes name index + 4 bytes length + content
            size += node.toInfo().length + 6;
        }
        return size;
    }

    final void writeTo(ConstantPool constantPool, ByteWriter buf) {
        for (SignalNode node = this; node != null; node = node.next) {
            ByteWriter info = node.toInfo();
            buf.putShort(constantPool.addUtf8(node.name)).putInt(info.length);
            buf.putBytes(info.data, 0, info.length);
        }
    }

    protected Label[] getEntries() {
        return null;
    }

    /**
     * The copy has no next link and owns its own array, independent of the reader's buffer.
     */
    protected SignalNode copyRange(ByteReader reader, int start, int length) {
        SignalNode item = new SignalNode(this.name);

        item.bytes = new byte[length];
        System.arraycopy(reader.buffer, start, item.bytes, 0, length);
        return item;
    }

    /**
     * Wraps the stored array without copying. bytes must already be set, as copyRange does, or
     * reading its length throws NullPointerException.
     */
    protected ByteWriter toInfo() {
        ByteWriter result = new ByteWriter();
        result.data = this.bytes;
        result.length = this.bytes.length;
        return result;
    }

    public boolean isSpecial() {
        return false;
    }
}
