package o;

/** A two-argument function (Kotlin's Function2 shape). */
public interface TwoArgFunction<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
