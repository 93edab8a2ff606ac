/*
 * Decodes the body of an MQTT 3 SUBACK packet. It checks that the fixed-header flags are 0, reads
 * the two-byte packet id, then turns every remaining byte into a subscribe return code. A single
 * instance is shared through injection.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.mqtt.mqtt3.message.subscribe.suback.Mqtt3SubAckReturnCode;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubAckDecoder implements PayloadDecoder
{
    @Inject
    SubAckDecoder() {
    }
    
    @Override
    public DecodedMessage decode(final int flags, final InputBuffer buffer, final DecoderContext context) throws MqttDecoderException {
        return this.decodeSubAck(flags, buffer);
    }
    
    public SubAck decodeSubAck(final int flags, final InputBuffer buffer) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
        // Three bytes are needed: the two-byte packet id plus at least one return code, so a body
        // of 2 bytes is rejected as too short.
        if (buffer.readableBytes() < 3) {
            throw MqttMessageDecoderUtil.remainingLengthTooShort();
        }
        final int packetId = buffer.readUnsignedShort();
        final int readableBytes = buffer.readableBytes();
        // Every byte after the id is one return code, so this count sizes the builder exactly;
        // e.g. a 5-byte body gives a packet id and 3 codes.
        final ReturnCodeList.Builder builder = ReturnCodeLists.builder(readableBytes);
        for (int i = 0; i < readableBytes; ++i) {
            final Mqtt3SubAckReturnCode returnCode = Mqtt3SubAckReturnCode.fromCode(buffer.readUnsignedByte());
            // fromCode returns null for a byte that matches no known return code, and that fails
            // the whole packet.
            if (returnCode == null) {
                throw DecoderErrors.wrongReturnCode();
            }
            builder.add(returnCode);
        }
        return SubAcks.create(packetId, builder.build());
    }
}
