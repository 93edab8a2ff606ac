/*
 * Declares one operation that receives a FlowState; implementations decide what it does.
 */
package o;

import com.app.dream11.model.FlowState;

public interface FlowOperationHandler {
    void performFlowOperation(FlowState flowState);
}
