/*
 * Immutable holder for seventeen values of independent generic types A through Q. Its equals,
 * hashCode and toString cover every slot in constructor order. Any slot may be null: the
 * constructor checks nothing, and equals and hashCode both handle nulls. Its declared supertype is
 * a HigherKind taking Q and an argument built from sixteen nested HigherKind types that add A
 * through P, starting from Object.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple17<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, Q> {
    /**
     * Each slot is assigned once in the constructor from parameters a to q in order and never
     * changes; getters return the stored reference unchanged.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;
    private final F sixth;
    private final G seventh;
    private final H eighth;
    private final I ninth;
    private final J tenth;
    private final K eleventh;
    private final L twelfth;
    private final M thirteenth;
    private final N fourteenth;
    private final O fifteenth;
    private final P sixteenth;
    private final Q seventeenth;

    /**
     * Getters appear in no fixed order, but each of the seventeen slots has exactly one.
     */
    public final A getFirst() {
        return this.first;
    }

    public final O getFifteenth() {
        return this.fifteenth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final M getThirteenth() {
        return this.thirteenth;
    }

    public final K getEleventh() {
        return this.eleventh;
    }

    public final N getFourteenth() {
        return this.fourteenth;
    }

    public final Q getSeventeenth() {
        return this.seventeenth;
    }

    public final P getSixteenth() {
        return this.sixteenth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The check is on the raw class, so type arguments are not compared; tuples with equal
            // slot values are equal whatever their declared types.
            if (obj instanceof Tuple17) {
                Tuple17 other = (Tuple17) obj;
                // Slots are compared in pairs with the null-safe Intrinsics.areEqual, first to
                // seventeenth, stopping at the first mismatch; two nulls in the same slot count as
                // equal.
                if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second) && Intrinsics.areEqual(this.third, other.third) && Intrinsics.areEqual(this.fourth, other.fourth) && Intrinsics.areEqual(this.fifth, other.fifth) && Intrinsics.areEqual(this.sixth, other.sixth) && Intrinsics.areEqual(this.seventh, other.seventh) && Intrinsics.areEqual(this.eighth, other.eighth) && Intrinsics.areEqual(this.ninth, other.ninth) && Intrinsics.areEqual(this.tenth, other.tenth) && Intrinsics.areEqual(this.eleventh, other.eleventh) && Intrinsics.areEqual(this.twelfth, other.twelfth) && Intrinsics.areEqual(this.thirteenth, other.thirteenth) && Intrinsics.areEqual(this.fourteenth, other.fourteenth) && Intrinsics.areEqual(this.fifteenth, other.fifteenth) && Intrinsics.areEqual(this.sixteenth, other.sixteenth) && Intrinsics.areEqual(this.seventeenth, other.seventeenth)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        // Reached only when obj is this same instance.
        return true;
    }

    public final I getNinth() {
        return this.ninth;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // A null slot contributes 0, which matches equals treating two nulls as equal.
        int hashCode = a != null ? a.hashCode() : 0;
        B b = this.second;
        int hashCode2 = b != null ? b.hashCode() : 0;
        C c = this.third;
        int hashCode3 = c != null ? c.hashCode() : 0;
        D d = this.fourth;
        int hashCode4 = d != null ? d.hashCode() : 0;
        E e = this.fifth;
        int hashCode5 = e != null ? e.hashCode() : 0;
        F f = this.sixth;
        int hashCode6 = f != null ? f.hashCode() : 0;
        G g = this.seventh;
        int hashCode7 = g != null ? g.hashCode() : 0;
        H h = this.eighth;
        int hashCode8 = h != null ? h.hashCode() : 0;
        I i = this.ninth;
        int hashCode9 = i != null ? i.hashCode() : 0;
        J j = this.tenth;
        int hashCode10 = j != null ? j.hashCode() : 0;
        K k = this.eleventh;
        int hashCode11 = k != null ? k.hashCode() : 0;
        L l = this.twelfth;
        int hashCode12 = l != null ? l.hashCode() : 0;
        M m = this.thirteenth;
        int hashCode13 = m != null ? m.hashCode() : 0;
        N n = this.fourteenth;
        int hashCode14 = n != null ? n.hashCode() : 0;
        O o = this.fifteenth;
        int hashCode15 = o != null ? o.hashCode() : 0;
        P p = this.sixteenth;
        int hashCode16 = p != null ? p.hashCode() : 0;
        Q q = this.seventeenth;
        // Standard 31-based polynomial: each earlier slot is multiplied by 31 once more for every
        // later slot, and int overflow wraps. With only the sixteenth slot set to a value hashing
        // to 1 the result is 31. With only the seventeenth hashing to 5 it is 5, and all nulls
        // give 0.
        return (((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + (q != null ? q.hashCode() : 0);
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final H getEighth() {
        return this.eighth;
    }

    @Override
    public String toString() {
        // Labels the slots a to q after the constructor parameters, not after the getter names; a
        // null slot prints as null.
        return "Tuple17(a=" + this.first + ", b=" + this.second + ", c=" + this.third + ", d=" + this.fourth + ", e=" + this.fifth + ", f=" + this.sixth + ", g=" + this.seventh + ", h=" + this.eighth + ", i=" + this.ninth + ", j=" + this.tenth + ", k=" + this.eleventh + ", l=" + this.twelfth + ", m=" + this.thirteenth + ", n=" + this.fourteenth + ", o=" + this.fifteenth + ", p=" + this.sixteenth + ", q=" + this.seventeenth + ")";
    }

    public final J getTenth() {
        return this.tenth;
    }

    public final L getTwelfth() {
        return this.twelfth;
    }

    /**
     * Does no validation or copying: the given references, nulls included, are stored as they are.
     */
    public Tuple17(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m, N n, O o, P p, Q q) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
        this.seventh = g;
        this.eighth = h;
        this.ninth = i;
        this.tenth = j;
        this.eleventh = k;
        this.twelfth = l;
        this.thirteenth = m;
        this.fourteenth = n;
        this.fifteenth = o;
        this.sixteenth = p;
        this.seventeenth = q;
    }
}
