/*
 * An outbound handler that hands each operation (connect, disconnect, close, read, write and
 * flush) to the same call on its HandlerContext with unchanged arguments. Because each method only
 * forwards, a subclass can override a single operation and keep forwarding for the rest. Every
 * method carries the PipelineHandler.Skip annotation.
 */
package o;

import java.net.SocketAddress;

public class ForwardingOutboundHandler extends HandlerAdapter implements OutboundHandler {

  @Override
  @PipelineHandler.Skip
  public void connect(HandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, OperationPromise promise) throws Exception {
    ctx.connect(remoteAddress, localAddress, promise);
  }

  @Override
  @PipelineHandler.Skip
  public void disconnect(HandlerContext ctx, OperationPromise promise) throws Exception {
    ctx.disconnect(promise);
  }

  @Override
  @PipelineHandler.Skip
  public void close(HandlerContext ctx, OperationPromise promise) throws Exception {
    ctx.close(promise);
  }

  @Override
  @PipelineHandler.Skip
  public void read(HandlerContext ctx) throws Exception {
    ctx.read();
  }

  @Override
  @PipelineHandler.Skip
  public void write(HandlerContext ctx, Object msg, OperationPromise promise) throws Exception {
    ctx.write(msg, promise);
  }

  @Override
  @PipelineHandler.Skip
  public void flush(HandlerContext ctx) throws Exception {
    ctx.flush();
  }
}
