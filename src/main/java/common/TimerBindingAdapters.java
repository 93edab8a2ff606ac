package common;

import com.app.dream11.ui.CountDownTimerTextView;
import o.OnCountDownTimerListener;

import java.util.Date;

/**
 * The count-down binding adapter that the chat card bindings call.
 */
public final class TimerBindingAdapters {
    private TimerBindingAdapters() {
    }

    /** Counts down to endTime, with or without the suffix text, telling the listener (may be null). */
    public static void startCountDown(CountDownTimerTextView view, Date endTime, boolean showSuffix,
            OnCountDownTimerListener listener) {
        view.setShouldShowSuffix(showSuffix);
        view.setOnCountDownTimerListener(listener);
        view.setEndTime(endTime);
    }
}
