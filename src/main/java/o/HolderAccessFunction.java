package o;

import java.util.function.Function;

/**
 * Adapts the holder accessor so it can be passed where a Function is expected.
 */
public final class HolderAccessFunction
implements Function {
    // The argument is ignored; the value always comes from the holder.
    @Override
    public final Object apply(Object object) {
        return DelayedPost.Holder.access$6300();
    }
}
