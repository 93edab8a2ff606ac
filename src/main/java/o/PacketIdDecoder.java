/*
 * Decodes an MQTT control packet whose body is only a two-byte packet identifier, checking the
 * fixed-header flags and remaining length before reading it.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import javax.inject.Inject;

@SingleInstance
public class PacketIdDecoder
        implements MessageDecoder {
    @Override
    public DecodedMessage decodeMessage(int n, InputBuffer buffer, DecoderContext context) throws MqttDecoderException {
        return this.decode(n, buffer);
    }

    @Inject
    PacketIdDecoder() {
    }

    public PacketIdMessage decode(int n, InputBuffer buffer) throws MqttDecoderException {
        // Flags must be 0 and exactly 2 readable bytes must remain; otherwise the utility throws
        // MqttDecoderException.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, n);
        MqttMessageDecoderUtil.checkRemainingLength(2, buffer.readableBytes());
        return PacketIdMessageFactory.create(buffer.readUnsignedShort());
    }
}
