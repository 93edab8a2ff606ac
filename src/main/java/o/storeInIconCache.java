/*
 * Fixed single-entry answer: $values returns the same list for any argument, InstrumentAction()
 * reports 1, InstrumentAction(int) gives 0 for any index and valueOf(long) gives -1 for any value.
 */
package o;

import java.util.List;

final class storeInIconCache implements getActivityIconWithCache
{
    private final List<setSupportBackgroundTintList> items;
    
    public storeInIconCache(final List<setSupportBackgroundTintList> items) {
        this.items = items;
    }
    
    @Override
    public List<setSupportBackgroundTintList> $values(final long n) {
        return this.items;
    }
    
    @Override
    public int InstrumentAction() {
        return 1;
    }
    
    @Override
    public long InstrumentAction(final int n) {
        return 0L;
    }
    
    @Override
    public int valueOf(final long n) {
        return -1;
    }
}
