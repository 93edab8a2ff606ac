/*
 * Decodes a packet body from its fixed-header flags, an input buffer and a decoder context into a
 * message.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

public interface PayloadDecoder
{
    DecodedMessage decode(final int p0, final InputBuffer p1, final DecoderContext p2) throws MqttDecoderException;
}
