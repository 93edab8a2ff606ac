/*
 * A package-private, immutable holder: the constructor stores the context, the two job ids and the
 * name as given, with no null checks, and the getters return them unchanged.
 */
package o;

import android.content.Context;

/**
 * The parameters that ActivityParams.create gives.
 */
final class ActivityParamsImpl extends ActivityParams {
    private final Context context;
    private final JobId firstId;
    private final JobId secondId;
    private final String name;

    ActivityParamsImpl(Context context, JobId firstId, JobId secondId, String name) {
        this.context = context;
        this.firstId = firstId;
        this.secondId = secondId;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public JobId getFirstId() {
        return this.firstId;
    }

    @Override
    public JobId getSecondId() {
        return this.secondId;
    }
}
