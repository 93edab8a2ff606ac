// Stand-in for the Plotline SDK's modal flow step (no registry here serves it): a dialog in the middle
// of the screen holding the step's layout as o.InAppViewBuilder builds it; going back reports the
// step as dismissed. None when the layout can't be built.
package o;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ModalDialog extends Dialog {
    public ModalDialog(Activity activity, int theme, View content, FlowConfig config, InAppManager.ActionCallback callback) {
        super(activity, theme);
        setContentView(content);
        setOnCancelListener(dialog -> callback.track(config.name, null, null, null, null, true, true));
    }

    public static ModalDialog create(Activity activity, FlowConfig config, InAppManager.ActionCallback callback) {
        View content = InAppViewBuilder.build(activity, config, callback);
        return content == null ? null : new ModalDialog(activity, PlotlineResources.StyleResources.plotline_modal, content, config, callback);
    }
}
