/*
 * Creates a Monitor from an Android context and a Monitor.Listener passed to build.
 */
package o;

import android.content.Context;

public interface MonitorFactory {
    Monitor build(Context context, Monitor.Listener listener);
}
