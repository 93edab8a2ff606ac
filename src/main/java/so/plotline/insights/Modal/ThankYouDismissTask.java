/*
 * A Runnable that, when run, reports a "thankyou" response for the stored position with a TRUE
 * flag and null options.
 */
package so.plotline.insights.Modal;

import o.ResponseListener;

public class ThankYouDismissTask implements Runnable {
    public final ResponseListener listener;
    public final Integer position;

    public ThankYouDismissTask(ResponseListener listener, Integer position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.onResponse("thankyou", position, Boolean.TRUE, null);
    }
}
