package app;

public class RandomState {
    /**
     * Expand the seeds to generate the state for the generator.
     *
     * @param seed1 the seed for the high 32 bits.
     * @param seed2 the seed for the low 32 bits.
     * @return the state for the generator.
     */
    static long[] generateState(int seed1, int seed2) {
        // state[0] joins the seeds: seed1 = 1 and seed2 = 2 give 0x0000000100000002. Each later
        // slot is expanded from the one before it.
        long[] state = new long[4];
        // Concatenate both seeds
        state[0] = (seed2 & 0xffffffffL) | (((long) seed1 & 0xffffffffL) << 32);
        for (int i = 1; i < 4; i++) {
            state[i] = expand(state[i - 1], i);
        }
        return state;

        // 0x6c078965 == 1812433253L
    }

    /**
     * Expands the given value in a deterministic way to make an initial internal state.
     *
     * @param value the value to expand.
     * @param index the index in the state array to expand.
     * @return the next value for the state array.
     */
    private static long expand(long value, int index) {
        return mix(value, 1812433253L, 30, index);
    }

    /**
     * Update the state with the next value and carry bit.
     *
     * @param state the state to update.
     * @param carry the carry array.
     * @param index the index to update.
     */
    static void advance(long[] state, long[] carry, int index) {
        // The arrays need at least 4 slots. Both old values are read before the assignment below
        // overwrites state[(index + 3) % 4]. Long products wrap on overflow, and % keeps the
        // dividend's sign.
        long v = state[(index) % 4] * 2147483085L + carry[(index + 2) % 4];
        carry[(index + 3) % 4] = (state[(index + 3) % 4] * 2147483085L + carry[(index + 2) % 4]) / 0x7fffffffL;
        state[(index + 3) % 4] = v % 0x7fffffffL;
    }

    /*
     * Mixes (or hashes) the given value by multiplying with the given constant and adding the given offset.
     */
    private static long mix(long value, long mul, int shift, int add) {
        // The >> operator binds tighter than ^, so this computes value ^ (value >> shift).
        return mul * (value ^ value >> shift) + add;
    }
}
