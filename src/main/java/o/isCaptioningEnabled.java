/*
 * Checks lazily whether each of two activities can be resolved on the device and caches each
 * answer. A null field means the check has not run yet. After the first call the cached Boolean is
 * returned, so the Context passed first decides the answer for all later calls.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.amazon.identity.auth.device.workflow.WorkflowActivity;

import unnamed.UnnamedActivity;

final class isCaptioningEnabled
{
    private Boolean workflowActivity;
    private Boolean unnamedActivity;
    
    static boolean hasActivity(final Context context, final Intent intent) {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY
        return !context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty();
    }
    
    public boolean checkUnnamedActivity(final Context context) {
        if (this.unnamedActivity == null) {
            this.unnamedActivity = hasActivity(context, new Intent(context, UnnamedActivity.class));
        }
        return this.unnamedActivity;
    }
    
    public boolean checkWorkflowActivity(final Context context) {
        if (this.workflowActivity == null) {
            this.workflowActivity = hasActivity(context, new Intent(context, WorkflowActivity.class));
        }
        return this.workflowActivity;
    }
}
