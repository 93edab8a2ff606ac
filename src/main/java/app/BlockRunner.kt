/*
 * Declares empty classes BlockRunner and its nested Instrument, holding no state.
 */
package app

class BlockRunner {
    /**
     * Nested, not inner, so creating one needs no BlockRunner instance.
     */
    class Instrument {
    }
}
