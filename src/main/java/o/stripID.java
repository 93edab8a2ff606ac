/*
 * Times image loads: onSubmit records the wall-clock start, and onFinalImageSet reports the
 * elapsed milliseconds to the listener. For example, a submit at 1000 and a final image at 1250
 * report 250.
 */
package o;

import android.graphics.drawable.Animatable;

public class stripID extends hasCycleDependency
{
    private readConstraintChain listener;
    private long startTime;
    
    public stripID(final readConstraintChain listener) {
        // -1 means no submit yet; a final image with no earlier submit reports the current time
        // plus 1.
        this.startTime = -1L;
        this.listener = listener;
    }
    
    @Override
    public void onFinalImageSet(final String s, final Object o, final Animatable animatable) {
        final long currentTimeMillis = System.currentTimeMillis();
        final readConstraintChain listener = this.listener;
        if (listener != null) {
            listener.values(currentTimeMillis - this.startTime);
        }
    }
    
    @Override
    public void onSubmit(final String s, final Object o) {
        this.startTime = System.currentTimeMillis();
    }
}
