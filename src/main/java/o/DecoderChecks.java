package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;

/** The MQTT client's decoder checks (MqttMessageDecoderUtil) under the names their callers use. */
public final class DecoderChecks {
    private DecoderChecks() {
    }

    /** Fixed header flags other than the expected ones throw MqttDecoderException. */
    public static void checkFlags(int expected, int flags) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(expected, flags);
    }

    /** A remaining length other than the expected one throws MqttDecoderException. */
    public static void checkLength(int expected, int remainingLength) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkRemainingLength(expected, remainingLength);
    }

    public static void checkRemainingLength(int expected, int remainingLength) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkRemainingLength(expected, remainingLength);
    }

    public static MqttDecoderException remainingLengthTooShort() {
        return MqttMessageDecoderUtil.remainingLengthTooShort();
    }
}
