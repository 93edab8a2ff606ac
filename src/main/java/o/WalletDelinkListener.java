/*
 * Adapts a result callback to WalletDelinkFlow. Each accepted result, whatever its value, calls
 * handleResult with the stored listener and flow.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class WalletDelinkListener implements ResultConsumer {
    public final ResponseListener listener;
    public final WalletDelinkFlow flow;
    
    public WalletDelinkListener(ResponseListener listener, WalletDelinkFlow flow) {
        this.listener = listener;
        this.flow = flow;
    }

    @Override
    public final void accept(Object obj) {
        WalletDelinkFlow.handleResult(this.listener, this.flow);
    }
}
