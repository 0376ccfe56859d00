/*
 * Applicative operations for a two-parameter kind: pure wraps a plain value through Just.pure, map
 * casts the receiver to Value and uses its map, and ap and apEval forward to Applier.Defaults,
 * with apEval taking the function side as a LazyValue.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface ApplicativeInstance<L> extends Mappable<Kinded<? extends Object, ? extends L>>, Applier<L> {
    final class Ops {
        public static <L, A> Value<L, A> pure(A a) {
            return Just.pure(a);
        }

        public static <L, A, B> Value<L, B> map(Kinded<? extends Kinded<Object, ? extends L>, ? extends A> $this$map,
                Func<? super A, ? extends B> f) {
            // Kotlin-style null checks throw on a null receiver or function before any delegation
            // happens.
            Intrinsics.checkNotNullParameter($this$map, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            // The cast requires every receiver passed here to be a Value, or a ClassCastException
            // is thrown.
            return ((Value) $this$map).map(f);
        }

        public static <L, A, B> LazyValue<Kinded<Kinded<Object, L>, B>> apEval(
                Kinded<? extends Kinded<Object, ? extends L>, ? extends A> $this$apEval,
                LazyValue<? extends Kinded<? extends Kinded<Object, ? extends L>, ? extends Func<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter($this$apEval, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return Applier.Defaults.apEval($this$apEval, ff);
        }

        public static <L, A, B> Value<L, B> ap(Kinded<? extends Kinded<Object, ? extends L>, ? extends A> $this$ap,
                Kinded<? extends Kinded<Object, ? extends L>, ? extends Func<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return Applier.Defaults.ap($this$ap, ff);
        }
    }
}
