/*
 * Describes a disconnect: its MQTT source, the throwable that caused it and a reply runnable.
 */
package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public interface submit
{
    MqttDisconnectSource getSource();
    
    Throwable getCause();
    
    RequestExecutor$ReplyRunnable getReplyRunnable();
}
