package o;

/**
 * One value in a box (Arrow's Id): the simplest monad, which o.Monads' operations work on; map and
 * ap apply a function to the value and box the result.
 */
public final class Box<A> implements HigherKind<Object, A> {
    public static final Factory FACTORY = new Factory();

    private final A value;

    Box(A value) {
        this.value = value;
    }

    public <B> Box<B> map(Transform<? super A, ? extends B> f) {
        return new Box<>(f.invoke(this.value));
    }

    @SuppressWarnings("unchecked")
    public <B> Box<B> ap(HigherKind<Object, ? extends Transform<? super A, ? extends B>> ff) {
        return map(((Box<? extends Transform<? super A, ? extends B>>) ff).value);
    }

    public static final class Factory {
        public static <A> Box<A> just(A a) {
            return new Box<>(a);
        }
    }
}
