/*
 * Supplier whose get only delegates to the value source's load. The apiImpl and converter fields
 * are just held as public fields and are not read by get.
 */
package o;

public final class SourceSupplier implements java.util.function.Supplier {
    public final ValueSource source;
    public final UserHandleCompat$Api24Impl apiImpl;
    public final TraceKt converter;

    public SourceSupplier(ValueSource source, UserHandleCompat$Api24Impl apiImpl, TraceKt converter) {
        this.source = source;
        this.apiImpl = apiImpl;
        this.converter = converter;
    }

    @Override
    public final Object get() {
        return this.source.load();
    }
}
