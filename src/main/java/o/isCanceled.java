/*
 * Abstract base that keeps the bundleOf given at construction and a mutable count field for
 * subclasses.
 */
package o;

abstract class isCanceled extends prepareFontData.InstrumentAction<isCanceled>
{
    private final bundleOf bundle;
    int count;
    
    isCanceled(final bundleOf bundle) {
        this.bundle = bundle;
    }
    
    bundleOf getBundle() {
        return this.bundle;
    }
}
