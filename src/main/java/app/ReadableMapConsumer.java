/*
 * Callback that receives one ReadableMap and returns nothing.
 */
package app;

import com.facebook.react.bridge.ReadableMap;

public interface ReadableMapConsumer {
  void accept(ReadableMap readableMap);

}
