package o;

import kotlin.jvm.functions.Function1;

/** One call of a block with its input (o/ResultUtils.callWith). */
public final class FunctionCall<T, R> {
    private final Function1<T, R> block;
    private final T input;

    public FunctionCall(Function1<T, R> block, T input) {
        this.block = block;
        this.input = input;
    }

    public R run() {
        return block.invoke(input);
    }
}
