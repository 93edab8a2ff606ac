/*
 * Stores a list, an ad group index object and a downstream listener so that, when $values() is
 * called, it can pass them to the three-argument isEnabledNotificationListener.valueOf.
 */
package o;

import android.content.Context;

import java.util.List;

/**
 * Implements the same isEnabledNotificationListener.values interface as its own listener field, so
 * one instance can be passed as the listener of another.
 */
public final class getVolumeProvider implements isEnabledNotificationListener.values {

    public final List list;

    public final Context context;

    public final getAdGroupIndexAfterPositionUs adGroupIndex;

    public final isEnabledNotificationListener.values listener;

    public getVolumeProvider(Context context, List list, getAdGroupIndexAfterPositionUs adGroupIndex, isEnabledNotificationListener.values listener) {
        this.context = context;
        this.list = list;
        this.adGroupIndex = adGroupIndex;
        this.listener = listener;
    }

    @Override
    public final void $values() {
        isEnabledNotificationListener.valueOf(this.list, this.adGroupIndex, this.listener);
    }
}
