/*
 * Applicative operations for an option type, as static methods on Ops. ap and map cast their Kind
 * receiver to ArrowOption and call methods on it. pure builds its value through
 * ArrowOption.valueOf, and apEval passes its work to OptionApply.InstrumentAction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface ApplicativeSupport extends ArrowApplicative<Object>, OptionApply {

    // Static implementations of the interface operations.
    final class Ops {
        public static <A, B> ArrowOption<B> ap(final Kind<Object, ? extends A> receiver, final Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>> ff) {
            // A null argument makes these checks throw NullPointerException naming the given
            // parameter.
            Intrinsics.checkNotNullParameter(receiver, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // receiver must be a ArrowOption at runtime; any other
            // Kind throws ClassCastException.
            return ((ArrowOption) receiver).Instrument(ff);
        }

        public static <A, B> ArrowOption<B> map(final Kind<Object, ? extends A> receiver, final updateHoveredVirtualView<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            // This uses the same cast as ap, so a receiver that is not an ArrowOption throws
            // ClassCastException.
            return ((ArrowOption) receiver).$values(f);
        }

        public static <A> ArrowOption<A> pure(final A value) {
            ArrowOption.valueOf companion = ArrowOption.$values;
            return ArrowOption.valueOf.$values(value);
        }

        public static <A, B> Eval<Kind<Object, B>> apEval(final Kind<Object, ? extends A> receiver, final Eval<? extends Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter(receiver, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // ff is passed on unchanged as an Eval, without being read here.
            return o.OptionApply.InstrumentAction.Instrument(receiver, ff);
        }
    }
}
