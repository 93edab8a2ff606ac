// Stand-in for the Plotline SDK's cancel handler of the floating video (no registry here serves it):
// reports the flow as closed.
package o;

import android.content.DialogInterface;

public final class PipCancelListener implements DialogInterface.OnCancelListener {
    private final FlowCallbacks.Listener listener;
    private final FlowConfig config;

    public PipCancelListener(FlowCallbacks.Listener listener, FlowConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PipDialog.notifyClose(listener, config);
    }
}
