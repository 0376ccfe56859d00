/*
 * Syntax gathers static helpers that take a KindOps instance as an explicit $this plus a Kind
 * receiver, null-check their reference arguments with Intrinsics, and forward to the overloaded
 * static methods on ArrowApplicative.valueOf. pure instead wraps its value through Eval.valueOf,
 * and map and ap skip the instance and call straight into the receiver cast to Eval. No helper
 * keeps state; each returns what the forwarded call returns.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * KindOps extends ArrowApplicative<Object>, so casting $this to ArrowApplicative in the helpers below cannot
 * fail.
 */
public interface KindOps extends ArrowApplicative<Object> {

    /**
     * Holds only static methods, so callers use it without an instance.
     */
    public static final class Syntax {
        /**
         * Takes no KindOps instance, so the result is always an Eval; unlike the other helpers, a
         * gets no null check.
         */
        public static <A> Eval<A> pure(A a) {
            Eval.valueOf companion = Eval.InstrumentAction;
            return Eval.valueOf.InstrumentAction(a);
        }

        /**
         * Only the receiver is checked; $this is cast without a check of its own.
         */
        public static <A> Kind<Object, Unit> unit(KindOps $this, Kind<Object, ? extends A> $this$unit) {
            Intrinsics.checkNotNullParameter($this$unit, "$this$unit");
            // The ArrowApplicative.valueOf methods reuse the names values, valueOf, InstrumentAction
            // and Instrument. The overload is picked by argument count and static types, so
            // changing a declared parameter type here can route the call to a different overload.
            return ArrowApplicative.valueOf.valueOf((ArrowApplicative) $this, $this$unit);
        }

        /**
         * Only fb is checked, so a may be null when it is forwarded along with fb.
         */
        public static <A, B> Kind<Object, A> lift2Const(KindOps $this, A a, Kind<Object, ? extends B> fb) {
            Intrinsics.checkNotNullParameter(fb, "fb");
            return ArrowApplicative.valueOf.values((ArrowApplicative) $this, a, fb);
        }

        public static <A> Kind<Object, Unit> voidResult(KindOps $this, Kind<Object, ? extends A> $this$void) {
            Intrinsics.checkNotNullParameter($this$void, "$this$void");
            // Forwards the receiver to the two-argument Instrument overload.
            return ArrowApplicative.valueOf.Instrument((ArrowApplicative) $this, $this$void);
        }

        /**
         * map and ap cast their receiver to Eval. Any other
         * Kind implementation throws ClassCastException here.
         */
        public static <A, B> Eval<B> map(Kind<Object, ? extends A> map, updateHoveredVirtualView<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(map, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            // f is applied through the receiver's values method; the KindOps instance plays no
            // part.
            return ((Eval)map).values(f);
        }

        /**
         * Returns a function from Kind to Kind instead of applying f at once; only f is checked.
         */
        public static <A, B> updateHoveredVirtualView<Kind<Object, ? extends A>, Kind<Object, B>> lift(KindOps $this, updateHoveredVirtualView<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(f, "f");
            return ArrowApplicative.valueOf.InstrumentAction((ArrowApplicative) $this, f);
        }

        public static <A, B> Eval<B> ap(Kind<Object, ? extends A> $this$ap, Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // ff is handed to the receiver's valueOf, which produces the Eval result.
            return ((Eval)$this$ap).valueOf(ff);
        }

        public static <A, B> Kind<Object, Tuple2<A, B>> fproduct(KindOps $this, Kind<Object, ? extends A> $this$fproduct, updateHoveredVirtualView<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($this$fproduct, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            // The return type pairs each A with f's result as Tuple2 of A and B.
            return ArrowApplicative.valueOf.InstrumentAction((ArrowApplicative) $this, $this$fproduct, f);
        }

        /**
         * Needs mappings both ways, f from A to B and g from B to A, and all three references are
         * checked.
         */
        public static <A, B> Kind<Object, B> imapIso(KindOps $this, Kind<Object, ? extends A> $this$imap, updateHoveredVirtualView<? super A, ? extends B> f, updateHoveredVirtualView<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter($this$imap, "$this$imap");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return ArrowApplicative.valueOf.values((ArrowApplicative) $this, $this$imap, f, g);
        }

        public static <A, B> Eval<Kind<Object, B>> apEval(KindOps $this, Kind<Object, ? extends A> $this$apEval, Eval<? extends Kind<Object, ? extends updateHoveredVirtualView<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter($this$apEval, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // ff arrives wrapped in an Eval, and the result is an Eval of a Kind rather than a
            // bare Kind.
            return ArrowApplicative.valueOf.Instrument((ArrowApplicative) $this, $this$apEval, ff);
        }

        public static <A, B> Kind<Object, Tuple2<B, A>> tupleLeft(KindOps $this, Kind<Object, ? extends A> $this$tupleLeft, B b) {
            Intrinsics.checkNotNullParameter($this$tupleLeft, "$this$tupleLeft");
            // The return type puts b first, as Tuple2 of B and A, the reverse of tupleRight; b
            // itself is not checked.
            return ArrowApplicative.valueOf.valueOf((ArrowApplicative) $this, $this$tupleLeft, b);
        }

        public static <A, B> Kind<Object, Tuple2<A, B>> tupleRight(KindOps $this, Kind<Object, ? extends A> $this$tupleRight, B b) {
            Intrinsics.checkNotNullParameter($this$tupleRight, "$this$tupleRight");
            // The return type puts b second, as Tuple2 of A and B.
            return ArrowApplicative.valueOf.values((ArrowApplicative) $this, $this$tupleRight, b);
        }

        /**
         * A extends B, so the forwarded result is typed as a Kind of the wider B.
         */
        public static <B, A extends B> Kind<Object, B> widen(KindOps $this, Kind<Object, ? extends A> $this$widen) {
            Intrinsics.checkNotNullParameter($this$widen, "$this$widen");
            return ArrowApplicative.valueOf.values((ArrowApplicative) $this, $this$widen);
        }

        public static <A, B> Kind<Object, B> mapConst(KindOps $this, Kind<Object, ? extends A> $this$mapConst, B b) {
            Intrinsics.checkNotNullParameter($this$mapConst, "$this$mapConst");
            // b is not checked and is forwarded with the receiver to the three-argument
            // InstrumentAction overload.
            return ArrowApplicative.valueOf.InstrumentAction((ArrowApplicative) $this, $this$mapConst, b);
        }
    }
}
