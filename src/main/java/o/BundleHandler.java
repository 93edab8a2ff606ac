/*
 * Handles a Bundle within a Context for a given instance id and returns a boolean.
 */
package o;

import android.content.Context;
import android.os.Bundle;

public interface BundleHandler extends BaseHandler {
	boolean handle(Context context, Bundle bundle, int instanceId);
}
