/*
 * Volley listener that ignores the response payload and, on each response, hands its stored
 * listener to generateLayoutParams.Instrument.
 */
package o;

import com.android.volley.Response;

public final class initTitle implements Response.Listener {

    public final addPoolingContainerListener listener;

    public initTitle(addPoolingContainerListener startRefreshCallback) {
        this.listener = startRefreshCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        generateLayoutParams.Instrument(this.listener);
    }
}
