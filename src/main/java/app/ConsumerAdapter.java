/*
 * Lets a BiConsumer callback call AbstractMqttAuthHandler.values with the stored AuthContext. It
 * ignores the second argument and casts the first to AuthResult.
 */
package app;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.BiConsumer;

public final class ConsumerAdapter
implements BiConsumer {
    public final AuthContext handler;

    public ConsumerAdapter(AuthContext handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object first, Object second) {
        AbstractMqttAuthHandler.values(this.handler, (AuthResult)first);
    }
}
