/*
 * Writes a fixed key and value into the target store whenever an operation completes; the
 * completed operation itself is not read.
 */
package o;

public final class CompletionCallback implements CompletionListener {
    public final StoreKey key;
    public final KeyValueStore target;
    public final StoreValue value;

    public CompletionCallback(KeyValueStore target, StoreKey key, StoreValue value) {
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override // o.CompletionListener
    public final void operationComplete(CompletedOperation operation) throws Exception {
        this.target.put(this.key, this.value);
    }
}
