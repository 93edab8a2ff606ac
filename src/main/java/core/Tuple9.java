/*
 * Immutable holder of nine typed values with value-based equals and hashCode. describe formats
 * each component with its own ValueFormatter and joins the nine strings with ", " inside
 * parentheses. toString calls describe with the forAny default for every slot. Each component has
 * two getters that return the same field, such as getFirst and getFirstValue. The implemented
 * Applied type nests one level per component, starting from Object.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple9<A, B, C, D, E, F, G, H, I> implements Applied<Applied<? extends Applied<? extends Applied<? extends Applied<? extends Applied<? extends Applied<? extends Applied<? extends Applied<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, I> {
    /**
     * All fields are final and set only in the constructor. They are declared out of component
     * order, which has no effect because every method names them directly.
     */
    private final A first;
    private final E fifth;
    private final D fourth;
    private final H eighth;
    private final C third;
    private final G seventh;
    private final B second;
    private final F sixth;
    private final I ninth;

    /**
     * Values are stored exactly as given, nulls included, with no checks.
     */
    public Tuple9(A a, B b, C c, D d, E e, F f, G g, H h, I i) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
        this.seventh = g;
        this.eighth = h;
        this.ninth = i;
    }

    public final A getFirstValue() {
        return this.first;
    }

    public final E getFifth() {
        return this.fifth;
    }

    public final C getThird() {
        return this.third;
    }

    public final B getSecond() {
        return this.second;
    }

    public final D getFourth() {
        return this.fourth;
    }

    public final G getSeventh() {
        return this.seventh;
    }

    public final H getEighthValue() {
        return this.eighth;
    }

    public final F getSixthValue() {
        return this.sixth;
    }

    public final I getNinthValue() {
        return this.ninth;
    }

    @Override // java.lang.Object
    public final String toString() {
        ValueFormatter.Defaults valueVar = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar2 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar3 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar4 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar5 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar6 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar7 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar8 = ValueFormatter.DEFAULTS;
        ValueFormatter.Defaults valueVar9 = ValueFormatter.DEFAULTS;
        // Every component is formatted with the general-purpose default from
        // ValueFormatter.Defaults.forAny.
        return describe(ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny(), ValueFormatter.Defaults.forAny());
    }

    public final String describe(ValueFormatter<? super A> formatterA, ValueFormatter<? super B> formatterB, ValueFormatter<? super C> formatterC, ValueFormatter<? super D> formatterD, ValueFormatter<? super E> formatterE, ValueFormatter<? super F> formatterF, ValueFormatter<? super G> formatterG, ValueFormatter<? super H> formatterH, ValueFormatter<? super I> formatterI) {
        // Each formatter must be non-null; checkNotNull throws NullPointerException carrying the
        // slot's label, so a null third formatter fails with "SC".
        Intrinsics.checkNotNull(formatterA, "SA");
        Intrinsics.checkNotNull(formatterB, "SB");
        Intrinsics.checkNotNull(formatterC, "SC");
        Intrinsics.checkNotNull(formatterD, "SD");
        Intrinsics.checkNotNull(formatterE, "SE");
        Intrinsics.checkNotNull(formatterF, "SF");
        Intrinsics.checkNotNull(formatterG, "SG");
        Intrinsics.checkNotNull(formatterH, "SH");
        Intrinsics.checkNotNull(formatterI, "SI");
        StringBuilder sb = new StringBuilder("(");
        // Formatters run in component order, first through ninth, before any joining happens.
        Iterable parts = (Iterable) CollectionUtils.listOf(new String[]{formatterA.format(this.first), formatterB.format(this.second), formatterC.format(this.third), formatterD.format(this.fourth), formatterE.format(this.fifth), formatterF.format(this.sixth), formatterG.format(this.seventh), formatterH.format(this.eighth), formatterI.format(this.ninth)});
        // Joins the nine strings with ", " between them, inside the surrounding parentheses; if
        // the formatters return a through i, the result is "(a, b, c, d, e, f, g, h, i)".
        sb.append(CollectionUtils.joinToString(parts, (CharSequence) ", ", null, null, 0, null, null, 62));
        sb.append(")");
        return sb.toString();
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecondValue() {
        return this.second;
    }

    public final G getSeventhValue() {
        return this.seventh;
    }

    public final C getThirdValue() {
        return this.third;
    }

    public final D getFourthValue() {
        return this.fourth;
    }

    public final F getSixth() {
        return this.sixth;
    }

    public final H getEighth() {
        return this.eighth;
    }

    public final I getNinth() {
        return this.ninth;
    }

    public final E getFifthValue() {
        return this.fifth;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Another tuple is equal only if it is a Tuple9 and all nine components match by null-safe
        // equals. Type arguments are not checked at runtime, so two tuples with equal contents are
        // equal whatever their declared types.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple9)) {
            return false;
        }
        Tuple9 other = (Tuple9) obj;
        if (Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second) && Intrinsics.areEqual(this.third, other.third) && Intrinsics.areEqual(this.fourth, other.fourth) && Intrinsics.areEqual(this.fifth, other.fifth) && Intrinsics.areEqual(this.sixth, other.sixth) && Intrinsics.areEqual(this.seventh, other.seventh) && Intrinsics.areEqual(this.eighth, other.eighth) && Intrinsics.areEqual(this.ninth, other.ninth)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Polynomial hash with multiplier 31: h = (...((c1*31 + c2)*31 + c3)...)*31 + c9, where a
        // null component counts as 0 and int overflow wraps. Example: all nulls give 0, only ninth
        // = 5 gives 5, and only eighth = 1 gives 31.
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        A a = this.first;
        // Starting at 0 makes a null ninth component add nothing, matching the explicit else
        // branches for the other eight.
        int i9 = 0;
        if (a != null) {
            i = a.hashCode();
        } else {
            i = 0;
        }
        int i10 = i * 31;
        B b = this.second;
        if (b != null) {
            i2 = b.hashCode();
        } else {
            i2 = 0;
        }
        int i11 = (i10 + i2) * 31;
        C c = this.third;
        if (c != null) {
            i3 = c.hashCode();
        } else {
            i3 = 0;
        }
        int i12 = (i11 + i3) * 31;
        D d = this.fourth;
        if (d != null) {
            i4 = d.hashCode();
        } else {
            i4 = 0;
        }
        int i13 = (i12 + i4) * 31;
        E e = this.fifth;
        if (e != null) {
            i5 = e.hashCode();
        } else {
            i5 = 0;
        }
        int i14 = (i13 + i5) * 31;
        F f = this.sixth;
        if (f != null) {
            i6 = f.hashCode();
        } else {
            i6 = 0;
        }
        int i15 = (i14 + i6) * 31;
        G g = this.seventh;
        if (g != null) {
            i7 = g.hashCode();
        } else {
            i7 = 0;
        }
        int i16 = (i15 + i7) * 31;
        H h = this.eighth;
        if (h != null) {
            i8 = h.hashCode();
        } else {
            i8 = 0;
        }
        int i17 = (i16 + i8) * 31;
        I i18 = this.ninth;
        if (i18 != null) {
            i9 = i18.hashCode();
        }
        return i17 + i9;
    }
}
