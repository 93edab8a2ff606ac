// Stand-in for the Plotline SDK's full-page flow step (no registry here serves it): the step's layout
// over the whole screen, in the stories viewer's full-screen window.
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FullPageDialog extends ModalDialog {
    public FullPageDialog(Activity activity, View content, FlowConfig config, InAppManager.ActionCallback callback) {
        super(activity, PlotlineResources.StyleResources.plotline_dialog_fullscreen, content, config, callback);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static FullPageDialog create(Activity activity, FlowConfig config, InAppManager.ActionCallback callback) {
        View content = InAppViewBuilder.build(activity, config, callback);
        return content == null ? null : new FullPageDialog(activity, content, config, callback);
    }
}
