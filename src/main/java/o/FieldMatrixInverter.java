/*
 * Builds a square matrix whose rows are the powers X^(2j) of the field polynomial ring, reduced
 * modulo the generator, and inverts it by Gauss-Jordan elimination over the finite field. The size
 * n is the generator's degree. The constructor runs both steps, and getInverse then hands back the
 * result rows. A singular matrix makes construction fail with ArithmeticException.
 */
package o;

public class FieldMatrixInverter {
    /**
     * Result rows, filled by computeInverse; powers holds the rows it starts from.
     */
    protected SpecialEffectsControllerPlaceholder[] inverse;
    protected SpecialEffectsControllerPlaceholder[] powers;
    private FiniteField field;
    private SpecialEffectsControllerPlaceholder source;

    public FieldMatrixInverter(FiniteField finiteField, SpecialEffectsControllerPlaceholder generator) {
        this.field = finiteField;
        this.source = generator;
        // Order matters: computeInverse reads powers, so powers must be built first.
        this.computePowers();
        this.computeInverse();
    }

    // Inverts the matrix of powers by Gaussian elimination over the field.
    private void computeInverse() {
        int i = this.source.degree();
        // Works on copies so powers keeps its values while these rows are reduced.
        SpecialEffectsControllerPlaceholder[] syndr = new SpecialEffectsControllerPlaceholder[i];
        int stop = i - 1;
        int b;
        for (b = stop; b >= 0; --b) {
            syndr[b] = new SpecialEffectsControllerPlaceholder(this.powers[b]);
        }
        // Every row operation on syndr is repeated on inverse, so once syndr reaches the identity,
        // inverse holds the inverted matrix.
        this.inverse = new SpecialEffectsControllerPlaceholder[i];
        for (b = stop; b >= 0; --b) {
            this.inverse[b] = new SpecialEffectsControllerPlaceholder(this.field, b);
        }
        for (b = 0; b < i; ++b) {
            int d;
            // Zero pivot: search lower rows for a nonzero entry in column b and swap that row up
            // in both arrays; setting jx to i stops the search after the first hit.
            if (syndr[b].coefficient(b) == 0) {
                d = 0;
                for (int jx = b + 1; jx < i; ++jx) {
                    if (syndr[jx].coefficient(b) != 0) {
                        FieldMatrixInverter.swap(syndr, b, jx);
                        FieldMatrixInverter.swap(this.inverse, b, jx);
                        jx = i;
                        d = 1;
                    }
                }
                if (d == 0) {
                    // No row at or below b has a nonzero entry in column b, so the matrix is
                    // singular.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            d = syndr[b].coefficient(b);
            // Scaling by the pivot's field inverse makes the diagonal entry one.
            int i2 = this.field.inverse(d);
            syndr[b].multiplyThisBy(i2);
            this.inverse[b].multiplyThisBy(i2);
            // Each other row with a nonzero entry e in column b is combined with e times the pivot
            // row to clear that column, as Gauss-Jordan elimination requires.
            for (int k = 0; k < i; ++k) {
                if (k != b) {
                    int e = syndr[k].coefficient(b);
                    if (e != 0) {
                        SpecialEffectsControllerPlaceholder poly1 = syndr[b].multiply(e);
                        SpecialEffectsControllerPlaceholder poly2 = this.inverse[b].multiply(e);
                        syndr[k].addToThis(poly1);
                        this.inverse[k].addToThis(poly2);
                    }
                }
            }
        }
    }

    private static void swap(SpecialEffectsControllerPlaceholder[] tab, int a, int b) {
        SpecialEffectsControllerPlaceholder tmp = tab[a];
        tab[a] = tab[b];
        tab[b] = tmp;
    }

    // Builds X^(2j) for each row, reduced modulo the generator from the middle row on.
    private void computePowers() {
        int n = this.source.degree();
        this.powers = new SpecialEffectsControllerPlaceholder[n];
        int j;
        // Rows below n/2 have degree 2j < n and need no reduction; for n = 5, j = 0 and 1 give X^0
        // and X^2 directly, and j = 2 to 4 are reduced modulo the generator.
        for (j = 0; j < n >> 1; ++j) {
            int[] pos = new int[(j << 1) + 1];
            pos[j << 1] = 1;
            this.powers[j] = new SpecialEffectsControllerPlaceholder(this.field, pos);
        }
        for (j = n >> 1; j < n; ++j) {
            int[] pos = new int[(j << 1) + 1];
            pos[j << 1] = 1;
            SpecialEffectsControllerPlaceholder p = new SpecialEffectsControllerPlaceholder(this.field, pos);
            this.powers[j] = p.mod(this.source);
        }
    }

    /**
     * Returns the internal array itself, so changes made by callers affect this object.
     */
    public SpecialEffectsControllerPlaceholder[] getInverse() {
        return this.inverse;
    }
}
