package o;

import com.app.dream11.ui.CountDownTimerTextView;

import java.util.Date;

/**
 * The binding adapters of the countdown text (com.app.dream11.ui.CountDownTimerTextView) that the
 * chat contest card calls.
 */
public final class CountDownBindingAdapter {
    private CountDownBindingAdapter() {
    }

    /** Told when the countdown reaches its end time. */
    public static void setCountDownListener(CountDownTimerTextView view, OnCountDownTimerListener listener) {
        view.setOnCountDownTimerListener(listener);
    }

    /**
     * The end time that the text counts down to (null keeps the previous one); hideSuffix drops the
     * " left" suffix, and a suffix text replaces it.
     */
    public static void setCountDownDate(CountDownTimerTextView view, Date endTime, boolean hideSuffix, String suffix) {
        if (hideSuffix) {
            view.setShouldShowSuffix(false);
        }
        if (suffix != null) {
            view.setSuffixText(suffix);
        }
        view.setEndTime(endTime);
    }
}
