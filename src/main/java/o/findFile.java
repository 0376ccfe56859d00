/*
 * Runs a function that takes a continuation, with an observer typed for its result.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public interface findFile {

        <R> void run(isVirtual<? super R> observer, Function1<? super Continuation<? super R>,? extends Object> function);

}
