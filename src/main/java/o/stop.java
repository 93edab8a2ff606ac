/*
 * Wraps an ActivityViewModelLazyKt listener, or a raw ah$b callback, in a bz subclass and records
 * cancellation. A cancel bundle is tagged with the CANCEL result, waiters are released, and from
 * then on it is returned in place of the superclass result.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import unnamed.bz;
import unnamed.ch;

public class stop extends bz implements ah$b
{
    private static final String LOG_TAG;
    private Bundle cancelBundle;
    
    static {
        LOG_TAG = "bx";
    }
    
    public stop() {
        // A null listener makes the wrapped error and result callbacks do nothing.
        this(null);
    }
    
    public stop(final ActivityViewModelLazyKt listener) {
        super(new ah$b() {
            @Override
            public void $values(final AuthError authError) {
                if (listener != null) {
                    listener.$values(authError);
                }
            }
            
            @Override
            public void Instrument(final Bundle bundle) {
                // Cancellation is only logged here; the listener gets no cancel callback.
                getActionIndex.$values(stop.LOG_TAG, "onCancel called in for APIListener");
            }
            
            @Override
            public void valueOf(final Bundle bundle) {
                if (listener != null) {
                    listener.valueOf(bundle);
                }
            }
        });
    }
    
    public stop(final ah$b callback) {
        super(callback);
    }
    
    @Override
    public Bundle $values() {
        // Once cancelled, the stored cancel bundle is returned instead of whatever the superclass
        // holds.
        final Bundle bundle = this.cancelBundle;
        if (bundle != null) {
            return bundle;
        }
        return super.$values();
    }
    
    @Override
    public void Instrument(final Bundle bundle) {
        (this.cancelBundle = bundle).putSerializable(ch.b_2.FUTURE.a_7, bz.a.CANCEL);
        this.values.countDown();
        this.$values.Instrument(bundle);
    }
}
