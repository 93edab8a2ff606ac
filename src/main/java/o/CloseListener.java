package o;

/**
 * Builtin listeners that will perform some default operation.
 */
public interface CloseListener extends CompletionListener<OperationFuture> {

    /**
     * A {@link CloseListener} that closes the channel
     * attached to the {@link OperationFuture}.
     */
    CloseListener CLOSE = new CloseListener() {
        @Override
        public void operationComplete(OperationFuture future) {
            // Closes the channel whether the operation succeeded or failed.
            future.channel().close();
        }
    };

    /**
     * A {@link CloseListener} which closes the channel if the
     * operation was not successful. It will close on failure.
     */
    CloseListener CLOSE_ON_FAILURE = new CloseListener() {
        @Override
        public void operationComplete(OperationFuture future) {
            // A successful operation leaves the channel open.
            if (!future.isSuccess()) {
                future.channel().close();
            }
        }
    };

    /**
     * A {@link CloseListener} which fires an exceptionCaught event if the
     * operation was not successful. It will fire an exceptionCaught event on failure.
     */
    CloseListener FIRE_EXCEPTION_ON_FAILURE = new CloseListener() {
        @Override
        public void operationComplete(OperationFuture future) {
            if (!future.isSuccess()) {
                // The channel stays open; only the pipeline is told the failure cause.
                future.channel().pipeline().fireExceptionCaught(future.cause());
            }
        }
    };
}
