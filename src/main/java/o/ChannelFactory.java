/*
 * Builds a buffered view of a Flow. create$default fills in the default capacity and overflow
 * policy. create checks the pair and rewrites conflation as capacity 0 with DROP_OLDEST. It then
 * lets a FusibleFlow fuse the settings, or wraps any other source in a ChannelFlowOperatorImpl
 * with an empty context.
 */
package o;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

final class ChannelFactory {
    /**
     * Bit 0 of i2 swaps in -2 (BUFFERED) as the capacity and bit 1 swaps in SUSPEND; flag 3
     * applies both defaults. The call then goes to create.
     */
    public static Flow create$default(Flow source, int i, BufferOverflow bufferOverflow, int i2) {
        if ((i2 & 1) != 0) {
            i = -2;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return create(source, i, bufferOverflow);
    }

    public static final <T> Flow<T> create(Flow<? extends T> source, int i, BufferOverflow onBufferOverflow) {
        int i2;
        boolean z = true;
        // -2 stands for BUFFERED, -1 for CONFLATED
        if (i >= 0 || i == -2 || i == -1) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 != 0) {
            BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
            // z stays true only for -1 paired with an overflow other than SUSPEND, which takes the
            // throw below; -1 with SUSPEND and every other accepted capacity pass on, so 5 with
            // DROP_LATEST is allowed.
            if (i != -1 || onBufferOverflow == bufferOverflow) {
                z = false;
            }
            if (!z) {
                if (i == -1) {
                    i = 0;
                    onBufferOverflow = BufferOverflow.DROP_OLDEST;
                }
                if (source instanceof FusibleFlow) {
                    return ((FusibleFlow) source).fuse(EmptyCoroutineContext.INSTANCE, i, onBufferOverflow);
                }
                return new ChannelFlowOperatorImpl(source, EmptyCoroutineContext.INSTANCE, i, onBufferOverflow);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
        throw new IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + i).toString());
    }
}
