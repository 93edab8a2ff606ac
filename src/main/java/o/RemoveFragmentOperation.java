/*
 * An operation that takes its states, code and info from the handler's scope, and its payload and
 * event handling from the handler itself. Validity requires both the base operation and the
 * handler to be valid. The controllers are kept as passed in.
 */
package o;

class RemoveFragmentOperation extends BaseOperation {
    protected final OperationHandler handler;
    protected final OperationScope scope;
    protected final OperationControllers controllers;


    RemoveFragmentOperation(OperationConfig config, String name, int code, OperationEvent event, OperationController controller, OperationHandler operationHandler, OperationControllers operationControllers) {
        super(config, name, code, event, controller);
        this.handler = operationHandler;
        // The scope is read once here, so a later change to the handler's scope is not seen by the
        // getters below.
        this.scope = operationHandler.getScope();
        this.controllers = operationControllers;
    }

    @Override
    protected OperationControllers getControllers() {
        return this.controllers;
    }

    @Override
    protected OperationState getInitialState() {
        return this.scope.getInitialState();
    }

    @Override
    protected OperationState getFinalState() {
        return this.scope.getFinalState();
    }

    @Override
    protected int getCode() {
        return this.scope.getCode();
    }

    @Override
    protected byte[] getPayload() {
        return this.handler.getPayload();
    }

    @Override
    protected OperationInfo getInfo() {
        return this.scope.getInfo();
    }

    @Override
    public boolean isValid() {
        // The base check runs first, and the handler is only consulted when the base check passes.
        return super.isValid() && this.handler.isValid();
    }

    @Override
    protected void onXdkEvent() {
        this.handler.handleEvent();
    }
}
