/*
 * Sets up a dispatchPrimaryNavigationFragmentChanged.values_2 subclass with fixed integer and
 * BigInteger parameters, and supplies its element factories: FragmentResultOwner for single values
 * and FragmentStateManager for pairs. One shared pair built from nulls serves as zeroElement. The
 * table method copies pairs into one flat long array and returns an object that can read an entry
 * directly or by a masked scan over every entry.
 */
package o;

import java.math.BigInteger;

public class startUpdate extends dispatchPrimaryNavigationFragmentChanged.values_2 {

    /**
     * Shared by every pair the lookup table rebuilds; it is passed as the third
     * FragmentStateManager argument.
     */
    private static final enqueueAction[] defaultActions = { new FragmentResultOwner(dispatchAttach.$values) };

    /**
     * Built from two nulls and returned by HaptikSDK$b(), so every call gets this same instance.
     */
    protected FragmentStateManager zeroElement;

    public startUpdate()
    {
        super(409, 87, 0, 0);
        this.zeroElement = new FragmentStateManager(this, null, null);

        this.valueOf = InstrumentAction(BigInteger.valueOf(0L));
        this.values_4 = InstrumentAction(BigInteger.valueOf(1L));
        // Signum 1 makes the hex digits be read as a non-negative magnitude, whatever the top bit
        // is.
        this.ag$a = new BigInteger(1, SavedStateHandle.valueOf("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        this.InstrumentAction = BigInteger.valueOf(4L);
        this.Instrument = 6;
    }

    @Override
    protected findFragmentByTag $values()
    {
        return new getSpecialEffectsControllerFactory();
    }

    @Override
    public findActiveFragment HaptikSDK$b()
    {
        return this.zeroElement;
    }

    @Override
    protected dispatchPrimaryNavigationFragmentChanged Instrument()
    {
        return new startUpdate();
    }

    @Override
    protected findActiveFragment Instrument(enqueueAction x, enqueueAction y)
    {
        return new FragmentStateManager(this, x, y);
    }

    @Override
    public enqueueAction InstrumentAction(BigInteger value)
    {
        return new FragmentResultOwner(value);
    }

    @Override
    protected findActiveFragment InstrumentAction(enqueueAction x, enqueueAction y, enqueueAction[] zs)
    {
        return new FragmentStateManager(this, x, y, zs);
    }

    /**
     * Copies count pairs, starting at array[n], at 14 longs per entry: the first value's words go
     * at offset 0 and the second's at 7. For count 3 the buffer holds 42 longs, and entry 2
     * occupies 28 to 41.
     */
    @Override
    public findFragmentById InstrumentAction(final findActiveFragment[] array, final int n, final int count)
    {
        // Each entry stores two 7-word values back to back.
        final long[] buffer = new long[count * 2 * 7];
        for (int i = 0, index = 0; i < count; ++i, index += 2 * 7)
        {
            findActiveFragment element = array[n + i];
            // Both components must be FragmentResultOwner instances, or the cast throws
            // ClassCastException.
            FragmentTabHost$SavedState.valueOf(((FragmentResultOwner)element.ag$a()).toString, 0, buffer, index);
            FragmentTabHost$SavedState.valueOf(((FragmentResultOwner)element.HaptikSDK$c()).toString, 0, buffer, index + 7);
        }
        return new createOrGetFragmentStateManager() {
            private findActiveFragment fromLongs(final long[] x, final long[] y) {
                return startUpdate.this.InstrumentAction(new FragmentResultOwner(x), new FragmentResultOwner(y), defaultActions);
            }
            
            @Override
            public int $values() {
                return count;
            }
            
            @Override
            public findActiveFragment InstrumentAction(final int n) {
                final long[] x = FragmentTabHost$SavedState.Instrument();
                final long[] y = FragmentTabHost$SavedState.Instrument();
                // This is a direct indexed read, so which memory it touches depends on n, unlike
                // valueOf below.
                final int base = n * 2 * 7;
                for (int i = 0; i < 7; ++i) {
                    x[i] = buffer[base + i];
                    y[i] = buffer[base + 7 + i];
                }
                return this.fromLongs(x, y);
            }
            
            // Constant-time lookup: every entry is read, only the matching one is kept by the mask.
            @Override
            public findActiveFragment valueOf(final int n) {
                // XOR-ing into these arrays yields the chosen entry only if they start
                // zero-filled; for n outside 0..count-1 no mask is set.
                final long[] x = FragmentTabHost$SavedState.Instrument();
                final long[] y = FragmentTabHost$SavedState.Instrument();
                int n2 = 0;
                for (int i = 0; i < count; ++i, n2 += 14) {
                    // (i ^ n) - 1 is -1 only when i equals n, and it widens to an all-ones long.
                    // For n 2: i 2 gives -1 and keeps that entry, while i 3 gives 0 and drops it.
                    final long mask = (i ^ n) - 1 >> 31;
                    for (int j = 0; j < 7; ++j) {
                        x[j] ^= (buffer[j + n2] & mask);
                        y[j] ^= (buffer[j + 7 + n2] & mask);
                    }
                }
                return this.fromLongs(x, y);
            }
        };
    }

    @Override
    public boolean InstrumentAction(final int i) {
        // True only for 6, the value the constructor stores in Instrument.
        return i == 6;
    }

    @Override
    public boolean getInitSettings() {
        return true;
    }
    
    @Override
    public int invoke() {
        return 409;
    }
}
