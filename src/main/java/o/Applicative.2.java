/*
 * Applicative combines the ErrorApplicative and OutcomeApplicative contracts under one error type
 * E, so one instance can be handed to the helpers of either. Its nested Ops class holds only
 * static helpers that take the instance as an argument: pure builds a Failure itself, ap, map and
 * pureOf forward to OutcomeApplicative.Ops, and the rest forward to ErrorApplicative.Ops. No
 * helper keeps state, so results depend only on the delegate and the arguments.
 */
package o;

public interface Applicative<E> extends ErrorApplicative<HigherKind<? extends Object, ? extends E>, E>, OutcomeApplicative<E> {
    public static final class Ops {
        public static <E, A> Outcome<E, A> pure(E e) {
            // The value goes on the failure side of the Outcome; the raw cast lets that Failure be
            // returned as Outcome<E, A> for any A without a checked conversion.
            return (Outcome) new Outcome.Failure<>(e);
        }

        public static <E, A> Outcome<E, A> pureOf(A a) {
            return OutcomeApplicative.Ops.pureOf(a);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, A> map2(Applicative<E> applicative, A a, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends B> fb) {
            // Casting to the raw ErrorApplicative always succeeds at run time because Applicative
            // extends it; it only erases the type arguments so the wildcard-typed arguments
            // compile, and the same cast is used by every ErrorApplicative delegate below.
            return ErrorApplicative.Ops.map2((ErrorApplicative) applicative, a, fb);
        }

        public static <E, A> HigherKind<HigherKind<Object, E>, UnitValue> discard(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind) {
            return ErrorApplicative.Ops.discard((ErrorApplicative) applicative, higherKind);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, TuplePair<A, B>> tupleRight(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, B b) {
            return ErrorApplicative.Ops.tupleRight((ErrorApplicative) applicative, higherKind, b);
        }

        public static <E, B, A extends B> HigherKind<HigherKind<Object, E>, B> widen(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind) {
            // The bound A extends B ties the result's element type to a supertype of the input's
            // element type.
            return ErrorApplicative.Ops.widen((ErrorApplicative) applicative, higherKind);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, TuplePair<B, A>> tupleLeft(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, B b) {
            // Unlike tupleRight, the return type pairs b first and the wrapped value second.
            return ErrorApplicative.Ops.tupleLeft((ErrorApplicative) applicative, higherKind, b);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, B> imap(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, Transform<? super A, ? extends B> transform, Transform<? super B, ? extends A> transform2) {
            // imap takes a mapping in each direction, A to B and B back to A.
            return ErrorApplicative.Ops.imap((ErrorApplicative) applicative, higherKind, transform, transform2);
        }

        public static <E, A, B> Transform<HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A>, HigherKind<HigherKind<Object, E>, B>> liftFunction(Applicative<E> applicative, Transform<? super A, ? extends B> transform) {
            return ErrorApplicative.Ops.liftFunction((ErrorApplicative) applicative, transform);
        }

        public static <E, A> HigherKind<HigherKind<Object, E>, UnitValue> unit(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind) {
            return ErrorApplicative.Ops.unit((ErrorApplicative) applicative, higherKind);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, B> mapConst(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, B b) {
            return ErrorApplicative.Ops.mapConst((ErrorApplicative) applicative, higherKind, b);
        }

        public static <E, A, B> HigherKind<HigherKind<Object, E>, TuplePair<A, B>> fproduct(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, Transform<? super A, ? extends B> transform) {
            return ErrorApplicative.Ops.fproduct((ErrorApplicative) applicative, higherKind, transform);
        }

        public static <E, F, A> Object recover(Applicative<E> applicative, ErrorApplicative<F, Throwable> errorApplicative, Transform<? super Resumption<? super A>, ? extends Object> transform, Resumption<? super HigherKind<? extends F, ? extends A>> resumption) {
            // The delegate's result comes back as Object, so callers must cast it themselves.
            return ErrorApplicative.Ops.recover((ErrorApplicative) applicative, errorApplicative, transform, resumption);
        }

        public static <E, A> Object recoverWith(Applicative<E> applicative, Transform<? super Throwable, ? extends E> transform, Transform<? super Resumption<? super A>, ? extends Object> transform2, Resumption<? super HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A>> resumption) {
            return ErrorApplicative.Ops.recoverWith((ErrorApplicative) applicative, transform, transform2, resumption);
        }

        public static <E, A, B> LazyValue<HigherKind<HigherKind<Object, E>, B>> apCallback(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, LazyValue<? extends HigherKind<? extends HigherKind<Object, ? extends E>, ? extends Transform<? super A, ? extends B>>> lazyValue) {
            // The function-bearing argument is a LazyValue, and the result is wrapped in a
            // LazyValue too.
            return ErrorApplicative.Ops.apCallback((ErrorApplicative) applicative, higherKind, lazyValue);
        }

        public static <E, A, B> Outcome<E, B> ap(Applicative<E> applicative, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, HigherKind<? extends HigherKind<Object, ? extends E>, ? extends Transform<? super A, ? extends B>> higherKind2) {
            // Unlike the helpers above, ap goes through OutcomeApplicative.Ops, with a raw cast
            // that always succeeds since Applicative extends OutcomeApplicative.
            return OutcomeApplicative.Ops.ap((OutcomeApplicative) applicative, higherKind, higherKind2);
        }

        public static <E, A, B> Outcome<E, B> map(HigherKind<? extends HigherKind<Object, ? extends E>, ? extends A> higherKind, Transform<? super A, ? extends B> transform) {
            // map takes no instance, so it needs no cast and E is fixed only by the argument
            // types.
            return OutcomeApplicative.Ops.map(higherKind, transform);
        }
    }
}
