/*
 * Combiner declares three binary operations on A, and the static Ops helpers use only combine.
 * plus calls it directly, while maybeCombine wraps right with Maybe.Factory.ofNullable and
 * combines only when that gives a Present, otherwise returning left untouched.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

public interface Combiner<A> {

    public static final class Ops {
        public static <A> A plus(Combiner<A> combiner, A left, A right) {
            return combiner.combine(left, right);
        }

        public static <A> A maybeCombine(Combiner<A> combiner, A left, A right) {
            Maybe.Factory factory = Maybe.FACTORY;
            Maybe maybe = Maybe.Factory.ofNullable(right);
            // Combines with the right value only when it is present.
            if (!(maybe instanceof Absent)) {
                if (!(maybe instanceof Present)) {
                    // Reached only for a Maybe that is neither Absent nor Present.
                    throw new NoWhenBranchMatchedException();
                }
                left = combiner.combine(left, (A) ((Present) maybe).getValue());
            }
            return left;
        }
    }

    A left(A left, A right);

    A right(A left, A right);

    A combine(A left, A right);
}
