/*
 * Declares an interface that combines `MediaMetadataCompat$Builder`<Any, Throwable> with
 * getCallbacks, fixing the error type to Throwable, and adds an Ops object of helper functions.
 * Most helpers take the instance and pass their arguments unchanged to a function on
 * `MediaMetadataCompat$Builder`.values, so their results come from there. pure, map and ap forward
 * to getCallbacks.values, and fromThrowable forwards to TryOf.InstrumentAction. These four helpers
 * need no instance and return TryOf.
 */
package app

import o.Eval
import o.TryOf
import o.`MediaMetadataCompat$Builder`
import o.Tuple2
import o.getCallbacks
import o.Kind

interface ThrowableMonadError : `MediaMetadataCompat$Builder`<Any, Throwable> , getCallbacks {
    /** Default operations, forwarding to the implementations of the supertypes. */
    object Ops {
        public fun <A> fromThrowable(e: Throwable): TryOf<A> =
            TryOf.InstrumentAction(e)

        fun <A, B> wrapWith(
            instance: ThrowableMonadError,
            o: A,
            another: Kind<Any, B>
        ): Kind<Any, A> =
            `MediaMetadataCompat$Builder`.values.Instrument(instance, o, another)

        public fun <A> unit(
            instance: ThrowableMonadError,
            unit: Kind<Any, A>
        ): Kind<Any, Unit> =
            `MediaMetadataCompat$Builder`.values.Instrument(instance, unit)

        public fun <A, B> mapConst(
            instance: ThrowableMonadError,
            mapConst: Kind<Any, A>,
            b: B
        ): Kind<Any, B> =
            `MediaMetadataCompat$Builder`.values.InstrumentAction(instance, mapConst, b)

        public fun <A, B> lift(
            instance: ThrowableMonadError,
            f: (A) -> B
        ): (Kind<Any, A>) -> Kind<Any, B> =
            `MediaMetadataCompat$Builder`.values.valueOf(instance, f)

        public fun <A> pure(a: A): TryOf<A> =
            getCallbacks.values.values(a)

        /**
         * This is a suspend function, so it can only be called from a coroutine. f is handed over
         * without being called, and onError maps one Throwable to another.
         */
        public suspend fun <A> foldM(
            instance: ThrowableMonadError,
            onError: (Throwable) -> Throwable,
            f: suspend () -> A
        ): Kind<Any, A> = `MediaMetadataCompat$Builder`.values.`$values`(instance, onError, f)

        /**
         * The bound A : B lets a Kind of a subtype be returned as a Kind of its supertype, for
         * example Kind<Any, Int> as Kind<Any, Number>.
         */
        public fun <A : B, B> widen(
            instance: ThrowableMonadError,
            fa: Kind<Any, A>
        ): Kind<Any, B> =
            `MediaMetadataCompat$Builder`.values.values(instance, fa)

        public fun <A, B> fproduct(
            instance: ThrowableMonadError,
            fproduct: Kind<Any, A>,
            f: (A) -> B
        ): Kind<Any, Tuple2<A, B>> =
            `MediaMetadataCompat$Builder`.values.valueOf(instance, fproduct, f)

        /**
         * Unlike the helpers that take an instance, this one returns the narrower TryOf rather
         * than Kind<Any, B>.
         */
        public fun <A, B> map(
            fa: Kind<Any, A>,
            f: (A) -> B
        ): TryOf<B> =
            getCallbacks.values.values(fa, f)

        /**
         * Both the function and the result stay wrapped in Eval.
         */
        public fun <A, B> apEval(
            instance: ThrowableMonadError,
            fa: Kind<Any, A>,
            ff: Eval<Kind<Any, (A) -> B>>
        ): Eval<Kind<Any, B>> =
            `MediaMetadataCompat$Builder`.values.`$values`(instance, fa, ff)

        public fun <A> voidOf(
            instance: ThrowableMonadError,
            self: Kind<Any, A>
        ): Kind<Any, Unit> =
            `MediaMetadataCompat$Builder`.values.`$values`(instance, self)

        /**
         * b goes first in the pair, as Tuple2<B, A>; tupleRight puts it second.
         */
        public fun <A, B> tupleLeft(
            instance: ThrowableMonadError,
            tupleLeft: Kind<Any, A>,
            b: B
        ): Kind<Any, Tuple2<B, A>> =
            `MediaMetadataCompat$Builder`.values.valueOf(instance, tupleLeft, b)

        /**
         * Both directions are required: f maps A to B, and g maps B back to A.
         */
        public fun <A, B> imap(
            instance: ThrowableMonadError,
            imap: Kind<Any, A>,
            f: (A) -> B,
            g: (B) -> A
        ): Kind<Any, B> =
            `MediaMetadataCompat$Builder`.values.Instrument(instance, imap, f, g)

        /**
         * FM brings its own effect type F, so the result is Kind<F, A> rather than Kind<Any, A>.
         */
        public suspend fun <F, A> foldMRec(
            instance: ThrowableMonadError,
            FM: `MediaMetadataCompat$Builder`<F, Throwable>,
            f: suspend () -> A
        ): Kind<F, A> = `MediaMetadataCompat$Builder`.values.valueOf(instance, FM, f)

        fun <A, B> ap(
            fa: Kind<Any, A>,
            ff: Kind<Any, (A) -> B>
        ): TryOf<B> =
            getCallbacks.values.InstrumentAction(fa, ff)

        public fun <A, B> tupleRight(
            instance: ThrowableMonadError,
            tupleRight: Kind<Any, A>,
            b: B
        ): Kind<Any, Tuple2<A, B>> =
            `MediaMetadataCompat$Builder`.values.values(instance, tupleRight, b)

    }
}
