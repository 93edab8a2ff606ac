/*
 * Gives decoders a short static call for checking an MQTT packet's fixed header flags, on top of
 * the members inherited from o.Preconditions.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;

/** Kotlin's null and equality checks under the name o.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {

    /** MQTT fixed header flags other than the expected ones throw MqttDecoderException. */
    public static void check(int expected, int flags) throws MqttDecoderException {
        // The exception is not caught here, so it reaches the caller.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(expected, flags);
    }
}
