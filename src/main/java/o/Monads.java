/*
 * Helpers that treat HigherKind values as Box: map and ap reject null arguments, cast the receiver
 * to Box and delegate to it, while of wraps a value through Box.Factory.just.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Monads extends MonadContract<Object> {

    public final class Ops {
        public static <A, B> Box<B> ap(HigherKind<Object, ? extends A> receiver, HigherKind<Object, ? extends Transform<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter(receiver, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // A receiver that is not a Box fails here with ClassCastException.
            return ((Box) receiver).ap(ff);
        }

        public static <A> Box<A> of(A a) {
            Box.Factory factory = Box.FACTORY;
            return Box.Factory.just(a);
        }

        public static <A, B> Box<B> map(HigherKind<Object, ? extends A> receiver, Transform<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return ((Box) receiver).map(f);
        }
    }
}
