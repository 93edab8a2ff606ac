/*
 * Forwarding wrapper over an escapeHtml future: both inherited accessors and addListener go to the
 * delegate from valueOf(). The nested Instrument fixes that delegate at construction, after
 * passing it through combineLists.values, and makes valueOf() final.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class stopForeground<V> extends ShareCompat<V> implements escapeHtml<V>
{
    @Override
    protected Future InstrumentAction() {
        return this.valueOf();
    }
    
    @Override
    protected Object delegate() {
        return this.valueOf();
    }
    
    protected stopForeground() {
    }
    
    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        // valueOf() is looked up on each call, so a subclass could hand back a different delegate
        // each time; Instrument always returns its stored one.
        this.valueOf().addListener(runnable, executor);
    }
    
    protected abstract escapeHtml<? extends V> valueOf();
    
    public abstract static class Instrument<V> extends stopForeground<V>
    {
        private final escapeHtml<V> future;
        
        @Override
        protected Future InstrumentAction() {
            return this.valueOf();
        }
        
        @Override
        protected Object delegate() {
            return this.valueOf();
        }
        
        protected Instrument(final escapeHtml<V> delegate) {
            this.future = combineLists.values(delegate);
        }
        
        @Override
        protected final escapeHtml<V> valueOf() {
            return this.future;
        }
    }
}
