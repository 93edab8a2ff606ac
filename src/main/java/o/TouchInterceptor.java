/*
 * Decides, for a given view group and motion event, whether a touch should be intercepted.
 */
package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor
{
    boolean shouldIntercept(final ViewGroup p0, final MotionEvent p1);
}
