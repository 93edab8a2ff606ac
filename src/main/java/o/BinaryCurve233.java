/*
 * Defines a binary-field elliptic curve whose constructor hands 233, 74, 0, 0 to the superclass
 * and then sets the curve constants, the order from a hex string, and two more fields. Points are
 * onCleared objects, and field elements are shouldDestroy values held as limb arrays. The main
 * logic is a precomputed lookup table built from an array of points. Each point is stored as 8
 * longs: 4 for x, then 4 for y.
 */
package o;

import java.math.BigInteger;

public class BinaryCurve233 extends dispatchPrimaryNavigationFragmentChanged.BinaryFieldCurve {
    private static final enqueueAction[] BASE_GENERATORS = {
        new shouldDestroy(dispatchAttach.$values)
    };
    /**
     * The point at infinity, built with null x and y, and returned by getInfinity.
     */
    protected onCleared infinityPoint = new onCleared(this, null, null);

    public BinaryCurve233() {
        super(233, 74, 0, 0);
        this.valueOf = InstrumentAction(BigInteger.valueOf(0L));
        this.curveB = InstrumentAction(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, SavedStateHandle.valueOf("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.InstrumentAction = BigInteger.valueOf(4L);
        // Instrument is set to 6, the only value that InstrumentAction(int) accepts.
        this.Instrument = 6;
    }

    @Override
    protected findFragmentByTag $values() {
        return new getSpecialEffectsControllerFactory();
    }

    @Override
    public findActiveFragment getInfinity() {
        return this.infinityPoint;
    }

    @Override
    protected dispatchPrimaryNavigationFragmentChanged Instrument() {
        return new BinaryCurve233();
    }

    @Override
    protected findActiveFragment Instrument(enqueueAction x, enqueueAction y) {
        return new onCleared(this, x, y);
    }

    @Override
    public enqueueAction InstrumentAction(BigInteger x) {
        return new shouldDestroy(x);
    }

    @Override
    protected findActiveFragment InstrumentAction(enqueueAction x, enqueueAction y, enqueueAction[] zs) {
        return new onCleared(this, x, y, zs);
    }

    @Override
    public findFragmentById InstrumentAction(findActiveFragment[] contexts, int off, int len) {
        // Each point takes 8 longs. For example, len = 3 gives a 24-long table, and the entry for
        // index 2 starts at 16.
        final long[] table = new long[len * 4 * 2];
        int pos = 0;
        for (int i = 0; i < len; ++i) {
            findActiveFragment p = contexts[off + i];
            FragmentTabHost$DummyTabFactory.values(((shouldDestroy)p.getRawX()).limbs, 0, table, pos);
            pos += 4;
            FragmentTabHost$DummyTabFactory.values(((shouldDestroy)p.getRawY()).limbs, 0, table, pos);
            pos += 4;
        }

        return new createOrGetFragmentStateManager() {
            @Override
            public int $values() {
                return len;
            }

            // Direct lookup that reads only the 8 longs of the requested entry.
            @Override
            public findActiveFragment InstrumentAction(int index) {
                long[] v0 = FragmentTabHost$DummyTabFactory.valueOf();
                long[] v1 = FragmentTabHost$DummyTabFactory.valueOf();
                int pos = (index * 4 * 2);
                for (int i = 0; i < 4; ++i) {
                    v0[i] = table[pos + i];
                    v1[i] = table[pos + 4 + i];
                }
                return this.fromArrays(v0, v1);
            }

            // Reads every entry whatever the index, so the memory access pattern is the same for
            // every index. The int mask is sign-extended to a long, so -1 covers all 64 bits, and
            // only the matching entry survives the XOR into the zeroed arrays.
            @Override
            public findActiveFragment valueOf(int index) {
                long[] v0 = FragmentTabHost$DummyTabFactory.valueOf();
                long[] v1 = FragmentTabHost$DummyTabFactory.valueOf();
                int pos = 0;
                for (int i = 0; i < len; ++i) {
                    // all ones when i == index, else zero
                    long MASK = (i ^ index) - 1 >> 31;
                    for (int j = 0; j < 4; ++j) {
                        v0[j] ^= table[pos + j] & MASK;
                        v1[j] ^= table[pos + 4 + j] & MASK;
                    }
                    pos += 8;
                }
                return this.fromArrays(v0, v1);
            }

            // Rebuilds a point from the two limb arrays and always passes BASE_GENERATORS as the
            // third argument.
            private findActiveFragment fromArrays(long[] v0, long[] v1) {
                return BinaryCurve233.this.InstrumentAction(new shouldDestroy(v0), new shouldDestroy(v1), BASE_GENERATORS);
            }
        };
    }

    @Override
    public boolean InstrumentAction(int coord) {
        return coord == 6;
    }

    @Override
    public boolean getInitSettings() {
        return true;
    }

    @Override
    public int invoke() {
        // Matches the first value passed to the superclass.
        return 233;
    }
}
