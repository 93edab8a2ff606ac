/*
 * Abstract holder of a Context, a name and two JobId values; the static create builds an
 * ActivityParamsImpl from its four arguments.
 */
package o;

import android.content.Context;

public abstract class ActivityParams {
    public abstract Context getContext();

    public abstract String getName();

    public abstract JobId getFirstId();

    public abstract JobId getSecondId();

    public static ActivityParams create(Context context, JobId firstId, JobId secondId, String name) {
        return new ActivityParamsImpl(context, firstId, secondId, name);
    }
}
