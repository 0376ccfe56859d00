package o;

import kotlin.Unit;

/**
 * Arrow's Applicative (with its Functor and Apply parts): an instance lifts values into F (just)
 * and applies functions held in F (ap); the derived
 * operations in valueOf go through those two.
 */
public interface ArrowApplicative<F> {

    <A> Kind<F, A> just(A a);

    <A, B> Kind<F, B> ap(Kind<F, ? extends A> fa, Kind<F, ? extends updateHoveredVirtualView<? super A, ? extends B>> ff);

    /** The operations every instance has, given the instance they run on. */
    final class valueOf {
        private valueOf() {
        }

        /** Maps the value in fa with f: f lifted into F and applied. */
        public static <F, A, B> Kind<F, B> map(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, updateHoveredVirtualView<? super A, ? extends B> f) {
            return instance.ap(fa, instance.just(f));
        }

        /** unit: the value replaced by Unit. */
        public static <F, A> Kind<F, Unit> valueOf(ArrowApplicative<F> instance, Kind<F, ? extends A> fa) {
            return map(instance, fa, value -> Unit.INSTANCE);
        }

        /** void: the same as unit. */
        public static <F, A> Kind<F, Unit> Instrument(ArrowApplicative<F> instance, Kind<F, ? extends A> fa) {
            return valueOf(instance, fa);
        }

        /** a in place of fb's value (mapConst with the value first). */
        public static <F, A, B> Kind<F, A> values(ArrowApplicative<F> instance, A a, Kind<F, ? extends B> fb) {
            return map(instance, fb, value -> a);
        }

        /** mapConst: b in place of fa's value. */
        public static <F, A, B> Kind<F, B> InstrumentAction(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, B b) {
            return map(instance, fa, value -> b);
        }

        /** lift: f as a function from F of A to F of B. */
        public static <F, A, B> updateHoveredVirtualView<Kind<F, ? extends A>, Kind<F, B>> InstrumentAction(ArrowApplicative<F> instance, updateHoveredVirtualView<? super A, ? extends B> f) {
            return fa -> map(instance, fa, f);
        }

        /** fproduct: the value paired with f of it. */
        public static <F, A, B> Kind<F, Tuple2<A, B>> InstrumentAction(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, updateHoveredVirtualView<? super A, ? extends B> f) {
            return map(instance, fa, value -> new Tuple2<A, B>(value, f.invoke(value)));
        }

        /** imap: maps with f; g, the way back, is not needed to map. */
        public static <F, A, B> Kind<F, B> values(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, updateHoveredVirtualView<? super A, ? extends B> f, updateHoveredVirtualView<? super B, ? extends A> g) {
            return map(instance, fa, f);
        }

        /** apEval: the functions, once ff is evaluated, applied to fa. */
        public static <F, A, B> Eval<Kind<F, B>> Instrument(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, Eval<? extends Kind<F, ? extends updateHoveredVirtualView<? super A, ? extends B>>> ff) {
            return ((Eval<Kind<F, ? extends updateHoveredVirtualView<? super A, ? extends B>>>) ff).values(functions -> instance.ap(fa, functions));
        }

        /** tupleLeft: b paired before the value. */
        public static <F, A, B> Kind<F, Tuple2<B, A>> valueOf(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, B b) {
            return map(instance, fa, value -> new Tuple2<B, A>(b, value));
        }

        /** tupleRight: b paired after the value. */
        public static <F, A, B> Kind<F, Tuple2<A, B>> values(ArrowApplicative<F> instance, Kind<F, ? extends A> fa, B b) {
            return map(instance, fa, value -> new Tuple2<A, B>(value, b));
        }

        /** widen: the same value seen as its supertype. */
        @SuppressWarnings("unchecked")
        public static <F, B, A extends B> Kind<F, B> values(ArrowApplicative<F> instance, Kind<F, ? extends A> fa) {
            return (Kind<F, B>) fa;
        }
    }
}
