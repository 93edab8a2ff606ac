/*
 * Defines a prime-field elliptic curve with a = 0 and b = 3 over the modulus from FieldElement192,
 * building field elements and points from 192-bit word arrays. The constructor sets the parameters
 * the parent class reads, and points are made through createRawPoint as Point192.
 * createCacheSafeLookupTable packs a run of points into one flat int array and returns a table
 * that rebuilds points from it, either by direct indexing or by a masked scan over every entry.
 */
package app;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Curve192 extends EllipticCurve.PrimeCurve {
    public static final BigInteger Q = FieldElement192.MODULUS;
    /**
     * Shared by every point rebuilt from a lookup table, so its single Z of one marks those points
     * as affine; the same array is handed out each time.
     */
    private static final FieldElement[] AFFINE_ZS = {new FieldElement192(CurveConstants.ONE)};
    protected Point192 infinityPoint;

    public Curve192() {
        super(Q);
        // The infinity point has null coordinates and is made once per curve instance.
        this.infinityPoint = new Point192(this, null, null);
        this.a = fromBigInteger(CurveConstants.ZERO);
        this.b = fromBigInteger(BigInteger.valueOf(3));
        this.order = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        this.cofactor = BigInteger.valueOf(1);
        // Matches supportsCoordinateSystem, which accepts only this value.
        this.coord = 2;


    }

    static FieldElement[] getAffineZs() {
        return AFFINE_ZS;


    }

    public CurvePoint getInfinity() {
        return this.infinityPoint;


    }

    protected EllipticCurve cloneCurve() {
        return new Curve192();


    }

    protected CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new Point192(this, x, y);


    }

    public FieldElement fromBigInteger(BigInteger x) {
        return new FieldElement192(x);


    }

    @Override
    public FieldElement randomFieldElement(SecureRandom random) {
        int[] x = Nat192.create();
        Field192.random(random, x);
        return new FieldElement192(x);


    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Point192(this, x, y, zs);


    }

    public PointLookupTable createCacheSafeLookupTable(CurvePoint[] points, int off, final int len) {
        // Each entry holds the 6 words of x followed by the 6 words of y.
        final int[] table = new int[len * 6 * 2];
        int pos = 0;
        // Points must sit at off through off + len - 1 and hold FieldElement192 coordinates, or
        // the cast throws; their raw x and y are stored as they are.
        for (int i = 0; i < len; i++) {
            CurvePoint point = points[off + i];
            Nat192.copy(((FieldElement192) point.getRawX()).words, 0, table, pos);
            pos += 6;
            Nat192.copy(((FieldElement192) point.getRawY()).words, 0, table, pos);
            pos += 6;


        }
        return new AbstractPointLookupTable() {
            private CurvePoint createPoint(int[] x, int[] y) {
                return Curve192.this.createRawPoint(new FieldElement192(x), new FieldElement192(y), Curve192.getAffineZs());


            }

            @Override
            public int getSize() {
                return len;


            }

            @Override
            public CurvePoint lookupVar(int index) {
                // Reads only the chosen entry, so its timing depends on index; an index at or past
                // len runs off the table and throws.
                int[] x = Nat192.create();
                int[] y = Nat192.create();
                int start = index * 6 * 2;
                for (int i = 0; i < 6; i++) {
                    x[i] = table[start + i];
                    y[i] = table[start + 6 + i];


                }
                return createPoint(x, y);


            }

            @Override
            public CurvePoint lookup(int index) {
                int[] x = Nat192.create();
                int[] y = Nat192.create();
                // Example with len 3 and index 1: the masks are 0, all ones and 0, so only entry 1
                // is XORed into the zeroed x and y; an index matching no entry leaves both zero.
                int start = 0;
                for (int i = 0; i < len; i++) {
                    // All ones only for the requested entry, so every entry is read in constant time.
                    int mask = ((i ^ index) - 1) >> 31;
                    for (int j = 0; j < 6; j++) {
                        x[j] = x[j] ^ (table[start + j] & mask);
                        y[j] = y[j] ^ (table[start + 6 + j] & mask);


                    }
                    start += 12;


                }
                return createPoint(x, y);


            }
        };


    }

    public boolean supportsCoordinateSystem(int coord) {
        return coord == 2;


    }

    public int getFieldSize() {
        return Q.bitLength();


    }
}
