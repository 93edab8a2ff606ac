/*
 * Holds default subscription settings: quality of service exactly once, and retained messages sent
 * on subscribe.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;

public interface SubscriptionDefaults {

    MqttQos qos =
            MqttQos.EXACTLY_ONCE;

    Mqtt5RetainHandling retainHandling =
            Mqtt5RetainHandling.SEND;

}
