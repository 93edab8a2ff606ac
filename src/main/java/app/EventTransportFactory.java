/*
 * Builds a named event transport for the given encoding, using the transformer to turn payloads of
 * type T into bytes.
 */
package app;

public interface EventTransportFactory
{
     <T> EventTransport<T> create(final String name, final EventEncoding encoding, final PayloadTransformer<T, byte[]> transformer);
}
