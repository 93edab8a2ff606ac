/*
 * Supplies four objects: a ConfigState, InterpolatorSource, CoreClient and Motion.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

public interface ClientProvider {
    ConfigState bounds();

    InterpolatorSource interpolatorSource();

    CoreClient client();

    Motion motion();
}
