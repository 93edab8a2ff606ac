/*
 * Success listener that ignores the result it receives and calls DrawableRes.access$6300 on the
 * target it was constructed with.
 */
package o;

import com.google.android.gms.tasks.OnSuccessListener;

public final class toInclusive implements OnSuccessListener {
    public final from target;

    public toInclusive(from from) {
        this.target = from;
    }

    @Override
    public final void onSuccess(Object obj) {
        DrawableRes.access$6300(this.target);
    }
}
