// Stand-in for the Plotline SDK's bottom-sheet flow step (no registry here serves it): the step's
// layout in a Material bottom sheet; pulling it down reports the step as dismissed.
package o;

import android.app.Activity;
import android.view.View;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public BottomSheetDialog(Activity activity, View content, FlowConfig config, InAppManager.ActionCallback callback) {
        super(activity);
        setContentView(content);
        setOnCancelListener(dialog -> callback.track(config.name, null, null, null, null, true, true));
    }

    public static BottomSheetDialog create(Activity activity, FlowConfig config, InAppManager.ActionCallback callback) {
        View content = InAppViewBuilder.build(activity, config, callback);
        return content == null ? null : new BottomSheetDialog(activity, content, config, callback);
    }
}
