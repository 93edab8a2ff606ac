/*
 * Declares channel configuration: options read and written by typed OptionKey, the buffer
 * allocators, and auto-read, auto-close, write-spin, write-buffer water marks, size estimator and
 * connect timeout.
 */
package o;

public interface ChannelOptions {
   <T> T getOption(OptionKey<T> option);

   <T> boolean setOption(OptionKey<T> option, T value);

   BufferAllocator getAllocator();

   ChannelOptions setAllocator(BufferAllocator allocator);

   <T extends ReceiveBufferAllocator> T getRecvByteBufAllocator();

   boolean isAutoRead();

   boolean isAutoClose();

   int getWriteSpinCount();

   int getWriteBufferHighWaterMark();

   int getWriteBufferLowWaterMark();

   SizeEstimator getMessageSizeEstimator();

   int getConnectTimeoutMillis();
}
