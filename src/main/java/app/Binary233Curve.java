/*
 * Models a binary elliptic curve over a 233-bit field, with its coefficients, group order and
 * cofactor set in the constructor and points built as Binary233Point with Binary233Element
 * coordinates. Its lookup tables copy each point's four-limb x and y into one flat long array,
 * then rebuild points from those limbs with a Z list of a single ONE element. The lookup table
 * offers direct indexed reads and a masked read that scans every entry, whichever index is asked
 * for. Coordinate system 6 is the only one it accepts, matching the value the constructor stores.
 */
package app;

import java.math.BigInteger;

public class Binary233Curve extends Curve.BinaryCurve {

    /**
     * Shared Z list holding one element equal to ONE, attached to every point rebuilt from a
     * lookup table.
     */
    private static final FieldElement[] DEFAULT_CURVES = {new Binary233Element(CurveConstants.ONE)};

    /**
     * The point at infinity has null x and y, and this one instance is what getInfinity returns.
     */
    protected Binary233Point infinity = new Binary233Point(this, null, null);

    public Binary233Curve() {
        super(233, 74, 0, 0);
        this.coefficientA = fromBigInteger(BigInteger.valueOf(1L));
        this.coefficientB = fromBigInteger(new BigInteger(1, HexCodec.decode("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, HexCodec.decode("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        this.cofactor = BigInteger.valueOf(2L);
        // Must stay equal to the one value supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    @Override
    public boolean isKoblitz()
    {
        return false;
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinity;
    }

    @Override
    protected Curve cloneCurve()
    {
        return new Binary233Curve();
    }

    @Override
    protected CurvePoint createPoint(FieldElement x, FieldElement y)
    {
        return new Binary233Point(this, x, y);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value)
    {
        return new Binary233Element(value);
    }

    @Override
    protected CurvePoint createPointWithZs(FieldElement x, FieldElement y, FieldElement zs[])
    {
        return new Binary233Point(this, x, y, zs);
    }

    @Override
    public PointLookupTable createLookupTable(final CurvePoint points[], final int off, final int len)
    {
        // Each point takes eight longs, four limbs of x followed by four of y, so a table of 3
        // points needs 4 * (2 * 3) = 24 longs.
        final long precomp[] = new long[4 * (2 * len)];
        int i = 0;
        for(int j = 0; j < len; j++)
        {
            CurvePoint point = points[off + j];
            Limbs4.copy(((Binary233Element)point.getRawX()).limbs, 0, precomp, i);
            i += 4;
            Limbs4.copy(((Binary233Element)point.getRawY()).limbs, 0, precomp, i);
            i += 4;
        }

        final Binary233Curve old = this;
        return new AbstractPointLookupTable() {

            // Rebuilds a point from raw limbs through the owning curve, attaching the shared Z
            // list.
            private CurvePoint toPoint(long value[], long value1[])
            {
                return old.createPointWithZs(new Binary233Element(value), new Binary233Element(value1), Binary233Curve.DEFAULT_CURVES);
            }

            @Override
            public int getSize()
            {
                return len;
            }

            @Override
            public CurvePoint lookupDirect(int i)
            {
                long x[] = Limbs4.create();
                long y[] = Limbs4.create();
                // Entry i starts at i * 8, so for i = 2 its x limbs are at 16 to 19 and its y
                // limbs at 20 to 23; an index at or past len runs off the array and throws.
                int pos = i * 4 * 2;
                for(int n = 0; n < 4; n++)
                {
                    x[n] = precomp[pos + n];
                    y[n] = precomp[pos + 4 + n];
                }

                return toPoint(x, y);
            }

            @Override
            public CurvePoint lookup(int i)
            {
                long x[] = Limbs4.create();
                long y[] = Limbs4.create();
                int j = 0;
                // For k equal to i, (0 - 1) >> 31 is -1 and widens to an all-ones long; for any
                // other k in range, (k ^ i) - 1 is at least 0 and shifts to 0. An i outside the
                // table matches no entry, so x and y stay zero.
                for(int k = 0; k < len; k++)
                {
                    // All ones only for the requested entry, so every entry is read the same way.
                    long mask = (k ^ i) - 1 >> 31;
                    for(int n = 0; n < 4; n++)
                    {
                        x[n] ^= precomp[j + n] & mask;
                        y[n] ^= precomp[j + 4 + n] & mask;
                    }

                    // Steps over one whole entry, its x limbs and y limbs together.
                    j += 8;
                }

                return toPoint(x, y);
            }
        };
    }

    @Override
    public boolean supportsCoordinateSystem(int i)
    {
        boolean flag;
        // Only coordinate system 6 is accepted; every other value gives false.
        if(i == 6)
            flag = true;
        else
            flag = false;
        return flag;
    }

    @Override
    public int getFieldSize()
    {
        return 233;
    }
}
