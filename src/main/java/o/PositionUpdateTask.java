/*
 * Runnable that sends an action and a value to the presenter's action listener, with the value
 * prefixed by the presenter settings' prefix. For example, prefix p with value 7 passes p7. A null
 * value, settings or prefix passes null instead.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PositionUpdateTask implements Runnable {
    public final LayerPresenter spinner;
    public final LayerAction scroll;
    public final String value;

    @Override
    public final void run() {
        LayerActionListener listener = this.spinner.getActionListener();
        LayerAction action = this.scroll;
        String str = this.value;
        LayerSettings settings;
        String prefix;
        String str2;
        // Settings and prefix are read when run executes, not when the task is built.
        if (str != null && (settings = this.spinner.settings) != null && (prefix = settings.prefix) != null) {
            str2 = Intrinsics.stringPlus(prefix, (Object) str);
        } else {
            str2 = null;
        }
        listener.onLayerAction(action, str2);
    }

    public PositionUpdateTask(LayerPresenter spinner, LayerAction scroll, String str) {
        this.spinner = spinner;
        this.scroll = scroll;
        this.value = str;
    }
}
