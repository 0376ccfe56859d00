package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds twenty-two values of independent types in final fields, set once by the constructor and
 * read through per-position getters. Equality, hash code and text form each cover all twenty-two
 * positions in order, so two tuples built from equal values in the same order behave identically
 * as map keys. The implemented HigherKind type nests twenty-one layers with Object innermost,
 * adding A through U one per layer and V as the outermost argument, so the tuple fits wherever
 * that nested kind is expected.
 */
public final class Tuple22<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> implements HigherKind<HigherKind<
        ? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<
        ? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<
        ? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<
        ? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<
        ? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>,
        ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>,
        ? extends P>, ? extends Q>, ? extends R>, ? extends S>, ? extends T>, ? extends U>, V> {
    /**
     * Each itemN field holds constructor argument N; all are final and may be null, since the
     * constructor checks nothing.
     */
    private final A item1;
    private final B item2;
    private final C item3;
    private final D item4;
    private final E item5;
    private final F item6;
    private final G item7;
    private final H item8;
    private final I item9;
    private final J item10;
    private final K item11;
    private final L item12;
    private final M item13;
    private final N item14;
    private final O item15;
    private final P item16;
    private final Q item17;
    private final R item18;
    private final S item19;
    private final T item20;
    private final U item21;
    private final V item22;

    /**
     * Arguments are stored strictly by position: the first goes to item1 and the last, channel18,
     * to item22, whatever the parameter names suggest; values are assigned directly, so mutable
     * arguments stay shared with the caller.
     */
    public Tuple22(A a, B b, C c, D d, E channel, F channel2, G channel3, H channel4, I channel5, J channel6, K channel7, L channel8, M channel9, N channel10, O channel11, P channel12, Q channel13, R channel14, S channel15, T channel16, U channel17, V channel18) {
        this.item1 = a;
        this.item2 = b;
        this.item3 = c;
        this.item4 = d;
        this.item5 = channel;
        this.item6 = channel2;
        this.item7 = channel3;
        this.item8 = channel4;
        this.item9 = channel5;
        this.item10 = channel6;
        this.item11 = channel7;
        this.item12 = channel8;
        this.item13 = channel9;
        this.item14 = channel10;
        this.item15 = channel11;
        this.item16 = channel12;
        this.item17 = channel13;
        this.item18 = channel14;
        this.item19 = channel15;
        this.item20 = channel16;
        this.item21 = channel17;
        this.item22 = channel18;
    }

    /**
     * Getters return fields directly and each of the twenty-two positions has exactly one, but
     * they are declared in no positional order, so find them by number rather than by place.
     */
    public final L getItem12() {
        return this.item12;
    }

    public final N getItem14() {
        return this.item14;
    }

    public final T getItem20() {
        return this.item20;
    }

    public final R getItem18() {
        return this.item18;
    }

    public final B getItem2() {
        return this.item2;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut skips twenty-two comparisons when a tuple is compared with itself.
        if (this == other) {
            return true;
        }
        // The check ignores type arguments, which are erased at run time, so only the stored
        // values decide equality; an object of any other class is never equal.
        if (!(other instanceof Tuple22)) {
            return false;
        }
        Tuple22 channel = (Tuple22) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this tuple's
        // value; the chain stops at the first mismatched position.
        return Intrinsics.areEqual(this.item1, channel.item1) && Intrinsics.areEqual(this.item2, channel.item2) && Intrinsics.areEqual(this.item3, channel.item3) && Intrinsics.areEqual(this.item4, channel.item4) && Intrinsics.areEqual(this.item5, channel.item5) && Intrinsics.areEqual(this.item6, channel.item6) && Intrinsics.areEqual(this.item7, channel.item7) && Intrinsics.areEqual(this.item8, channel.item8) && Intrinsics.areEqual(this.item9, channel.item9) && Intrinsics.areEqual(this.item10, channel.item10) && Intrinsics.areEqual(this.item11, channel.item11) && Intrinsics.areEqual(this.item12, channel.item12) && Intrinsics.areEqual(this.item13, channel.item13) && Intrinsics.areEqual(this.item14, channel.item14) && Intrinsics.areEqual(this.item15, channel.item15) && Intrinsics.areEqual(this.item16, channel.item16) && Intrinsics.areEqual(this.item17, channel.item17) && Intrinsics.areEqual(this.item18, channel.item18) && Intrinsics.areEqual(this.item19, channel.item19) && Intrinsics.areEqual(this.item20, channel.item20) && Intrinsics.areEqual(this.item21, channel.item21) && Intrinsics.areEqual(this.item22, channel.item22);
    }

    public final F getItem6() {
        return this.item6;
    }

    public final E getItem5() {
        return this.item5;
    }

    @Override
    public int hashCode() {
        // Combines positions in order as h = (h + itemHash) * 31 with null counting as 0, and
        // item22 is added last without multiplying: with only item21 hashing to 2 and item22 to 3,
        // hashCode21 is (0 + 2) * 31 = 62 and the result 65. Earlier items carry higher powers of
        // 31 and int overflow simply wraps; since the same positions feed equals, equal tuples get
        // equal hashes.
        A a = this.item1;
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.item2;
        int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.item3;
        int hashCode3 = (hashCode2 + (c == null ? 0 : c.hashCode())) * 31;
        D d = this.item4;
        int hashCode4 = (hashCode3 + (d == null ? 0 : d.hashCode())) * 31;
        E channel = this.item5;
        int hashCode5 = (hashCode4 + (channel == null ? 0 : channel.hashCode())) * 31;
        F channel2 = this.item6;
        int hashCode6 = (hashCode5 + (channel2 == null ? 0 : channel2.hashCode())) * 31;
        G channel3 = this.item7;
        int hashCode7 = (hashCode6 + (channel3 == null ? 0 : channel3.hashCode())) * 31;
        H channel4 = this.item8;
        int hashCode8 = (hashCode7 + (channel4 == null ? 0 : channel4.hashCode())) * 31;
        I channel5 = this.item9;
        int hashCode9 = (hashCode8 + (channel5 == null ? 0 : channel5.hashCode())) * 31;
        J channel6 = this.item10;
        int hashCode10 = (hashCode9 + (channel6 == null ? 0 : channel6.hashCode())) * 31;
        K channel7 = this.item11;
        int hashCode11 = (hashCode10 + (channel7 == null ? 0 : channel7.hashCode())) * 31;
        L channel8 = this.item12;
        int hashCode12 = (hashCode11 + (channel8 == null ? 0 : channel8.hashCode())) * 31;
        M channel9 = this.item13;
        int hashCode13 = (hashCode12 + (channel9 == null ? 0 : channel9.hashCode())) * 31;
        N channel10 = this.item14;
        int hashCode14 = (hashCode13 + (channel10 == null ? 0 : channel10.hashCode())) * 31;
        O channel11 = this.item15;
        int hashCode15 = (hashCode14 + (channel11 == null ? 0 : channel11.hashCode())) * 31;
        P channel12 = this.item16;
        int hashCode16 = (hashCode15 + (channel12 == null ? 0 : channel12.hashCode())) * 31;
        Q channel13 = this.item17;
        int hashCode17 = (hashCode16 + (channel13 == null ? 0 : channel13.hashCode())) * 31;
        R channel14 = this.item18;
        int hashCode18 = (hashCode17 + (channel14 == null ? 0 : channel14.hashCode())) * 31;
        S channel15 = this.item19;
        int hashCode19 = (hashCode18 + (channel15 == null ? 0 : channel15.hashCode())) * 31;
        T channel16 = this.item20;
        int hashCode20 = (hashCode19 + (channel16 == null ? 0 : channel16.hashCode())) * 31;
        U channel17 = this.item21;
        int hashCode21 = (hashCode20 + (channel17 == null ? 0 : channel17.hashCode())) * 31;
        V channel18 = this.item22;
        return hashCode21 + (channel18 == null ? 0 : channel18.hashCode());
    }

    public final U getItem21() {
        return this.item21;
    }

    public final D getItem4() {
        return this.item4;
    }

    public final C getItem3() {
        return this.item3;
    }

    @Override
    public String toString() {
        // Labels positions with letters a to v instead of item numbers, so item1 prints as a= and
        // item22 as v=; null values print as null.
        return "Tuple22(a=" + this.item1 + ", b=" + this.item2 + ", c=" + this.item3 + ", d=" + this.item4 + ", e=" + this.item5 + ", f=" + this.item6 + ", g=" + this.item7 + ", h=" + this.item8 + ", i=" + this.item9 + ", j=" + this.item10 + ", k=" + this.item11 + ", l=" + this.item12 + ", m=" + this.item13 + ", n=" + this.item14 + ", o=" + this.item15 + ", p=" + this.item16 + ", q=" + this.item17 + ", r=" + this.item18 + ", s=" + this.item19 + ", t=" + this.item20 + ", u=" + this.item21 + ", v=" + this.item22 + ")";
    }

    public final M getItem13() {
        return this.item13;
    }

    public final K getItem11() {
        return this.item11;
    }

    public final O getItem15() {
        return this.item15;
    }

    public final P getItem16() {
        return this.item16;
    }

    public final Q getItem17() {
        return this.item17;
    }

    public final S getItem19() {
        return this.item19;
    }

    public final V getItem22() {
        return this.item22;
    }

    public final A getItem1() {
        return this.item1;
    }

    public final J getItem10() {
        return this.item10;
    }

    public final G getItem7() {
        return this.item7;
    }

    public final H getItem8() {
        return this.item8;
    }

    public final I getItem9() {
        return this.item9;
    }
}
