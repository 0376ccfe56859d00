/*
 * Keeps a stack of the structures being encoded or decoded and renders the current position as a
 * JSON path string such as $.items[2]['k']. Each level is stored in two parallel arrays. nodes
 * holds a SerialDescriptor, a map key or the Sentinel. indices holds the current element index,
 * where -1 means none yet and -2 marks a map key level. Calls must pair push with pop, and pushKey
 * needs a prior push because it reads the top level.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPathBuilder {

    private int depth = -1;

    private Object[] nodes = new Object[8];

    private int[] indices;

    public JsonPathBuilder() {
        int[] tmp = new int[8];
        for (int i = 0; i < 8; i++) {
            tmp[i] = -1;
        }
        indices = tmp;
    }


    public final void push(SerialDescriptor sd) {
        Intrinsics.checkNotNullParameter(sd, "sd");
        int i = ++depth;
        if (i == nodes.length) {
            grow();
        }
        nodes[i] = sd;
    }

    public final void setIndex(int index) {
        indices[depth] = index;
    }

    /**
     * Reuses the top level when it already holds a key, so successive map keys replace each other
     * instead of stacking up.
     */
    public final void pushKey(Object key) {
        if (indices[depth] != -2) {
            int i = ++depth;
            if (i == nodes.length) {
                grow();
            }
        }
        nodes[depth] = key;
        indices[depth] = -2;
    }

    public final void clearKey() {
        if (indices[depth] == -2) {
            nodes[depth] = Sentinel.INSTANCE;
        }
    }

    /**
     * A key level is cleared and then dropped together with the structure level below it.
     */
    public final void pop() {
        int i = depth;
        if (indices[i] == -2) {
            indices[i] = -1;
            depth = --i;
        }
        if (i != -1) {
            --depth;
        }
    }

    public final String buildPath() {
        StringBuilder result = new StringBuilder("$");
        int sp = depth;
        // Example: a class descriptor at index 1 whose element is named items, followed by a list
        // at index 2, gives $.items[2].
        for (int i = 0; i < sp + 1; ++i) {
            Object send = nodes[i];
            if (send instanceof SerialDescriptor) {
                SerialDescriptor sd = (SerialDescriptor) send;
                if (Intrinsics.areEqual(sd.getKind(), kotlinx.serialization.descriptors.StructureKind.LIST.INSTANCE)) {
                    if (indices[i] != -1) {
                        result.append("[");
                        result.append(indices[i]);
                        result.append("]");
                    }
                } else {
                    int offset = indices[i];
                    if (offset >= 0) {
                        result.append(".");
                        result.append(sd.getElementName(offset));
                    }
                }
            } else if (send != Sentinel.INSTANCE) {
                result.append("['");
                result.append(send);
                result.append("']");
            }
        }
        return result.toString();
    }

    private final void grow() {
        // Doubles the capacity; it is called only when depth equals the array length, so for
        // example 8 slots become 16.
        int newSize = depth * 2;
        nodes = Arrays.copyOf(nodes, newSize);
        indices = Arrays.copyOf(indices, newSize);
    }


    static final class Sentinel {

        /**
         * Marks a key level whose key was cleared, so buildPath skips it.
         */
        public static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
        }
    }

    @Override
    public String toString() {
        return buildPath();
    }
}
