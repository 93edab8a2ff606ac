/*
 * handles says whether a source can be decoded with the options; decode produces the sized
 * resource.
 */
package o;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
   boolean handles(T source, DecodeOptions options) throws IOException;

   DecodedResource<Z> decode(T source, int width, int height, DecodeOptions options) throws IOException;
}
