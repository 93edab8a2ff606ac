/*
 * Used as a consumer of a Long stream, it ignores the tick value and, on each emission, rereads
 * the 24-hour setting and then triggers both fetches. Rereading the setting lets a change made
 * while the app runs take effect.
 */
package common;

import android.content.Context;
import android.text.format.DateFormat;

import io.reactivex.functions.Consumer;

/**
 * Runs at each tick of the app's periodic timer: reads the user's time format again and fetches
 * the remote config and the experiments.
 */
public final class PeriodicTask implements Consumer<Long> {
    private final Context context;

    public PeriodicTask(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Long tick) {
        TimeUtils.setUse24HourFormat(DateFormat.is24HourFormat(context));
        RemoteConfigFetcher.INSTANCE.fetch();
        ExperimentFetcher.INSTANCE.fetch();
    }
}
