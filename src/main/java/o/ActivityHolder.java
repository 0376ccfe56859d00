/*
 * Mutable pair of a getActivity value and a Function1 callback taking one.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityHolder {
    public getActivity activity;
    public Function1<? super getActivity, Unit> mapper;
}
