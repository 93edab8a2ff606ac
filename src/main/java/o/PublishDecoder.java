/*
 * Decodes an MQTT publish packet body into a DecodedPublish. decode takes flag bits 0 and 3 from
 * the flags argument and gets the QoS through PublishDecoding. It then reads a PacketField and an
 * identifier from the buffer, in that order, and copies any remaining bytes into a fresh
 * ByteBuffer as the payload. PublishFactory builds the result from these pieces. Input that is too
 * short, or a field that cannot be read, ends in a thrown exception built by PublishDecoding.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.datatypes.MqttQos;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@ScopedComponent
public class PublishDecoder implements MessageDecoder {
    @InjectedConstructor
    PublishDecoder() {
    }

    @Override
    public DecodedMessage decodeMessage(int flags, PacketBuffer packetBuffer, DecoderContext decoderContext) throws MqttDecoderException {
        return decode(flags, packetBuffer, decoderContext);
    }

    public DecodedPublish decode(int flags, PacketBuffer packetBuffer, DecoderContext decoderContext) throws MqttDecoderException {
        boolean bit0Set = false;
        boolean bit3Set = (flags & 8) != 0;
        MqttQos qos = PublishDecoding.decodeQos(flags, bit3Set);
        if ((flags & 1) != 0) {
            bit0Set = true;
        }
        // Fewer than two readable bytes throws tooShort's exception before anything is read.
        if (packetBuffer.readableBytes() >= 2) {
            PacketField field = PacketField.read(packetBuffer);
            // A null from PacketField.read throws invalidField's exception instead of building a
            // result.
            if (field != null) {
                // The identifier is read after the field and before the payload, so this order
                // must follow the byte layout. PublishDecoding decides from qos how it is read.
                int identifier = PublishDecoding.readIdentifier(qos, packetBuffer);
                ByteBuffer byteBuffer = null;
                int readableBytes = packetBuffer.readableBytes();
                // Everything left after the identifier is payload. With zero bytes left,
                // byteBuffer stays null rather than empty. Otherwise the bytes are copied and the
                // position is rewound to 0, so the payload reads from its start.
                if (readableBytes > 0) {
                    byteBuffer = ByteBuffers.allocate(readableBytes, decoderContext.isSecure());
                    packetBuffer.readBytes(byteBuffer);
                    ((Buffer) byteBuffer).position(0);
                }
                return PublishFactory.attach(PublishFactory.build(field, byteBuffer, qos, bit0Set), identifier, bit3Set);
            }
            throw PublishDecoding.invalidField();
        }
        throw PublishDecoding.tooShort();
    }
}
