/*
 * Wraps one HiveMQ MQTT 5 async client and reports everything that happens on it to JavaScript
 * through emitJsiEvent, a callback taking a target id and a map. The constructor only builds the
 * client and its listeners; nothing connects until setOptions sends the connect, and close
 * disconnects. Status changes go out under clientId, while subscribe and sendEvent results and
 * each incoming message go out under the caller's eventId. getState maps the client's state onto
 * the same three status strings that emitStatus sends.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient;
import com.hivemq.client.mqtt.mqtt5.message.connect.Mqtt5ConnectBuilder;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAck;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5Publish;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One MQTT 5 client for JavaScript, kept by ClientConnectionManager under its clientId. Connection
 * changes are sent to JavaScript under the clientId; messages, subscribe and unsubscribe results
 * under the eventId that JavaScript gave with the subscription.
 */
final class ClientConnection {
    /**
     * These three strings are what emitStatus pushes and what getState returns, so JavaScript sees
     * one set of status values for both pushed and polled state.
     */
    static final String CONNECTED = "connected";
    static final String CONNECTING = "connecting";
    static final String DISCONNECTED = "disconnected";

    private final String clientId;
    /**
     * Called with the target id (clientId or an eventId) and the payload map. Every emit method
     * builds a fresh map for each call.
     */
    private final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent;
    private final Mqtt5AsyncClient client;

    ClientConnection(String clientId, String host, int port, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        this.clientId = clientId;
        this.emitJsiEvent = emitJsiEvent;
        // buildAsync only creates the client and uses clientId as its MQTT identifier. The
        // listeners send connected on each successful connect and disconnected on each drop, with
        // the cause's message as error unless the user disconnected. A cause with no message
        // produces the text null through String.valueOf.
        this.client = MqttClient.builder()
            .useMqttVersion5()
            .identifier(clientId)
            .serverHost(host)
            .serverPort(port)
            .addConnectedListener(context -> emitStatus(CONNECTED, null))
            .addDisconnectedListener(context -> emitStatus(DISCONNECTED,
                context.getSource() == MqttDisconnectSource.USER ? null : String.valueOf(context.getCause().getMessage())))
            .buildAsync();
    }

    /**
     * Connects with the given options; the username and password are sent only when one of them is
     * set.
     */
    void setOptions(MqttConnectionOptions options) {
        // cleanStart and keepAlive come straight from options. The variable is reassigned below
        // because applySimpleAuth returns the connect builder with authentication added.
        Mqtt5ConnectBuilder.Send<CompletableFuture<Mqtt5ConnAck>> connect = client.connectWith()
            .cleanStart(options.isCleanSession())
            .keepAlive(options.getKeepAlive());
        // Example: an empty username with a one-byte password still sends both values, while an
        // empty username and an empty password send no authentication at all.
        if (!options.getUsername().isEmpty() || options.getPassword().length > 0) {
            connect = connect.simpleAuth()
                .username(options.getUsername())
                .password(options.getPassword())
                .applySimpleAuth();
        }
        // The ConnAck future returned here is not kept, so the outcome reaches JavaScript only
        // through the connected and disconnected listeners.
        connect.send();
    }

    void close() {
        // This disconnect counts as user-initiated, so the disconnected listener sends no error
        // field.
        client.disconnect();
    }

    void subscribe(String eventId, String topic, int qos) {
        // Example: qos 1 gives AT_LEAST_ONCE. A code that fromCode cannot map gives null, and the
        // subscription falls back to AT_MOST_ONCE.
        MqttQos level = MqttQos.fromCode(qos);
        // Each publish that matches the filter goes to emitMessage under this eventId. The
        // subscribe outcome, success or failure, is reported once when the SubAck future
        // completes.
        client.subscribeWith()
            .topicFilter(topic)
            .qos(level != null ? level : MqttQos.AT_MOST_ONCE)
            .callback(publish -> emitMessage(eventId, publish))
            .send()
            .whenComplete((subAck, error) -> emitResult(eventId, "subscribe", topic, error));
    }

    /** Stops the subscription to topic; JavaScript hears the result under eventId. */
    void sendEvent(String eventId, String topic) {
        // Reports like subscribe but with type unsubscribe. The eventId need not be the one used
        // to subscribe.
        client.unsubscribeWith()
            .topicFilter(topic)
            .send()
            .whenComplete((unsubAck, error) -> emitResult(eventId, "unsubscribe", topic, error));
    }

    String getState() {
        MqttClientState state = client.getState();
        // Checked first because a connected state also passes isConnectedOrReconnect.
        if (state.isConnected()) {
            return CONNECTED;
        }
        // Any other state that isConnectedOrReconnect accepts reports connecting; every remaining
        // state reports disconnected.
        return state.isConnectedOrReconnect() ? CONNECTING : DISCONNECTED;
    }

    private void emitStatus(String status, String error) {
        WritableMap map = Arguments.createMap();
        map.putString("clientId", clientId);
        map.putString("status", status);
        // The error key is left out, not set to null, for connects and user disconnects.
        if (error != null) {
            map.putString("error", error);
        }
        emitJsiEvent.invoke(clientId, map);
    }

    private void emitMessage(String eventId, Mqtt5Publish publish) {
        WritableMap map = Arguments.createMap();
        map.putString("type", "message");
        map.putString("topic", publish.getTopic().toString());
        // The payload bytes are decoded to text with TextEncoding.CHARSET, and the topic is sent
        // as its string form.
        map.putString("message", new String(publish.getPayloadAsBytes(), TextEncoding.CHARSET));
        emitJsiEvent.invoke(eventId, map);
    }

    private void emitResult(String eventId, String type, String topic, Throwable error) {
        WritableMap map = Arguments.createMap();
        map.putString("type", type);
        map.putString("topic", topic);
        // success is always present. An error text is added only on failure, and it is the text
        // null if the throwable has no message.
        map.putBoolean("success", error == null);
        if (error != null) {
            map.putString("error", String.valueOf(error.getMessage()));
        }
        emitJsiEvent.invoke(eventId, map);
    }
}
