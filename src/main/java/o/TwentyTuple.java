/*
 * Holds twenty values of independent generic types and treats them as one value for comparison,
 * hashing and printing. The twenty fields are final and each has a getter, so a tuple's slots
 * cannot be reassigned, though the objects they point to may still change. equals and hashCode
 * walk all twenty slots in order, and nulls are allowed throughout. The getters are declared out
 * of slot order, but each returns the field its name gives.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The implemented type nests HigherKind once per type parameter. The innermost level is
 * HigherKind<Object, A>, each level wraps the previous one with the next parameter from B through
 * S, and T is the last argument of the outermost level.
 */
public final class TwentyTuple<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, ? extends Q>, ? extends R>, ? extends S>, T> {
    /**
     * Slots are assigned only in the constructor. A change inside a referenced object still
     * changes the hashCode and equals results, so mutable values should not be changed while the
     * tuple is a hash key.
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
    private final R eighteenth;
    private final S nineteenth;
    private final T twentieth;

    /**
     * Stores each argument as given, with no null checks and no copying, in the same order as the
     * type parameters.
     */
    public TwentyTuple(A first, B second, C third, D fourth, E fifth, F sixth, G seventh, H eighth, I ninth, J tenth, K eleventh, L twelfth, M thirteenth, N fourteenth, O fifteenth, P sixteenth, Q seventeenth, R eighteenth, S nineteenth, T twentieth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
    }

    public final A getFirst() {
        return this.first;
    }

    public final O getFifteenth() {
        return this.fifteenth;
    }

    public final T getTwentieth() {
        return this.twentieth;
    }

    public final C getThird() {
        return this.third;
    }

    public final R getEighteenth() {
        return this.eighteenth;
    }

    public final S getNineteenth() {
        return this.nineteenth;
    }

    public final F getSixth() {
        return this.sixth;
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

    public final I getNinth() {
        return this.ninth;
    }

    /**
     * Equal only to another TwentyTuple whose twenty slots are all equal pairwise under
     * Intrinsics.areEqual. The class is final, so no subclass can break symmetry.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test cannot see type arguments, so tuples declared with different generic
        // types are equal whenever their twenty values are.
        if (!(obj instanceof TwentyTuple)) {
            return false;
        }
        TwentyTuple other = (TwentyTuple) obj;
        // Slots are compared from first to twentieth, and the first unequal pair ends the check.
        return Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second) && Intrinsics.areEqual(this.third, other.third) && Intrinsics.areEqual(this.fourth, other.fourth) && Intrinsics.areEqual(this.fifth, other.fifth) && Intrinsics.areEqual(this.sixth, other.sixth) && Intrinsics.areEqual(this.seventh, other.seventh) && Intrinsics.areEqual(this.eighth, other.eighth) && Intrinsics.areEqual(this.ninth, other.ninth) && Intrinsics.areEqual(this.tenth, other.tenth) && Intrinsics.areEqual(this.eleventh, other.eleventh) && Intrinsics.areEqual(this.twelfth, other.twelfth) && Intrinsics.areEqual(this.thirteenth, other.thirteenth) && Intrinsics.areEqual(this.fourteenth, other.fourteenth) && Intrinsics.areEqual(this.fifteenth, other.fifteenth) && Intrinsics.areEqual(this.sixteenth, other.sixteenth) && Intrinsics.areEqual(this.seventeenth, other.seventeenth) && Intrinsics.areEqual(this.eighteenth, other.eighteenth) && Intrinsics.areEqual(this.nineteenth, other.nineteenth) && Intrinsics.areEqual(this.twentieth, other.twentieth);
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final E getFifth() {
        return this.fifth;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null slot contributes 0 to the hash, which matches equals treating two nulls as equal.
        int hashCode = first == null ? 0 : first.hashCode();
        B second = this.second;
        int hashCode2 = second == null ? 0 : second.hashCode();
        C third = this.third;
        int hashCode3 = third == null ? 0 : third.hashCode();
        D fourth = this.fourth;
        int hashCode4 = fourth == null ? 0 : fourth.hashCode();
        E fifth = this.fifth;
        int hashCode5 = fifth == null ? 0 : fifth.hashCode();
        F sixth = this.sixth;
        int hashCode6 = sixth == null ? 0 : sixth.hashCode();
        G seventh = this.seventh;
        int hashCode7 = seventh == null ? 0 : seventh.hashCode();
        H eighth = this.eighth;
        int hashCode8 = eighth == null ? 0 : eighth.hashCode();
        I ninth = this.ninth;
        int hashCode9 = ninth == null ? 0 : ninth.hashCode();
        J tenth = this.tenth;
        int hashCode10 = tenth == null ? 0 : tenth.hashCode();
        K eleventh = this.eleventh;
        int hashCode11 = eleventh == null ? 0 : eleventh.hashCode();
        L twelfth = this.twelfth;
        int hashCode12 = twelfth == null ? 0 : twelfth.hashCode();
        M thirteenth = this.thirteenth;
        int hashCode13 = thirteenth == null ? 0 : thirteenth.hashCode();
        N fourteenth = this.fourteenth;
        int hashCode14 = fourteenth == null ? 0 : fourteenth.hashCode();
        O fifteenth = this.fifteenth;
        int hashCode15 = fifteenth == null ? 0 : fifteenth.hashCode();
        P sixteenth = this.sixteenth;
        int hashCode16 = sixteenth == null ? 0 : sixteenth.hashCode();
        Q seventeenth = this.seventeenth;
        int hashCode17 = seventeenth == null ? 0 : seventeenth.hashCode();
        R eighteenth = this.eighteenth;
        int hashCode18 = eighteenth == null ? 0 : eighteenth.hashCode();
        S nineteenth = this.nineteenth;
        int hashCode19 = nineteenth == null ? 0 : nineteenth.hashCode();
        T twentieth = this.twentieth;
        // The nested form equals the sum of each slot's hash times 31 raised to the number of
        // slots after it, so the twentieth slot is weighted 1 and the nineteenth 31. With all
        // slots null the hash is 0; with only the nineteenth set and hashing to 1, it is 31.
        // Overflow wraps silently in int arithmetic.
        return (((((((((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19) * 31) + (twentieth == null ? 0 : twentieth.hashCode());
    }

    public final B getSecond() {
        return this.second;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final D getFourth() {
        return this.fourth;
    }

    @Override
    public String toString() {
        // Slots are labelled a to t in order rather than by their getter names, and null slots
        // print as null through string concatenation.
        return "Tuple20(a=" + this.first + ", b=" + this.second + ", c=" + this.third + ", d=" + this.fourth + ", e=" + this.fifth + ", f=" + this.sixth + ", g=" + this.seventh + ", h=" + this.eighth + ", i=" + this.ninth + ", j=" + this.tenth + ", k=" + this.eleventh + ", l=" + this.twelfth + ", m=" + this.thirteenth + ", n=" + this.fourteenth + ", o=" + this.fifteenth + ", p=" + this.sixteenth + ", q=" + this.seventeenth + ", r=" + this.eighteenth + ", s=" + this.nineteenth + ", t=" + this.twentieth + ')';
    }

    public final L getTwelfth() {
        return this.twelfth;
    }

    public final J getTenth() {
        return this.tenth;
    }
}
