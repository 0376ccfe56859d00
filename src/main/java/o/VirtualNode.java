/*
 * A chain element whose isVirtual always returns true.
 */
package o;

public class VirtualNode extends ChainElement {
    @Override
    public boolean isVirtual() {
        return true;
    }
}
