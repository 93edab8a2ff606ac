/*
 * Drives the MQTT module the way JavaScript does, against a hand-written broker on a local socket,
 * and checks what reaches JavaScript through the JsEvents context. The first test runs a whole
 * session: it connects with credentials, subscribes and receives one published message,
 * unsubscribes and disconnects. The second test points the module at a port with no listener. Each
 * module call is followed by js.next, which blocks until an event with the given name arrives, so
 * the assertions follow the order in which the module reports.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowArguments.class, ShadowReactBridge.class}, instrumentedPackages = "com.facebook.react.bridge")
public class D11MqttModuleImplTest {
    // JUnit makes a new instance for each test, so each test gets its own JsEvents and recorded
    // events never carry over between tests.
    private final JsEvents js = new JsEvents(RuntimeEnvironment.getApplication());
    private final D11MqttModuleImpl module = new D11MqttModuleImpl(js);

    @Test
    public void jsConnectsSubscribesGetsMessagesAndUnsubscribes() throws Exception {
        // Port 0 lets the system pick a free port. The broker thread accepts exactly one
        // connection, so only one client can connect in this test.
        try (ServerSocket broker = new ServerSocket(0)) {
            new Thread(() -> serve(broker)).start();
            HashMap<String, Serializable> options = new HashMap<>();
            options.put("username", "fan");
            options.put("password", "secret");

            // Connection events arrive under the client id "live". Subscription events arrive
            // under the name given as the first argument of subscribeMqtt and unsubscribeMqtt.
            module.createMqtt("live", "localhost", broker.getLocalPort());
            module.connectMqtt("live", options);
            assertEquals("connected", js.next("live").getString("status"));
            assertEquals("connected", module.getConnectionStatusMqtt("live"));

            module.subscribeMqtt("score", "live", "match/1", 1);
            // The broker writes its subscribe acknowledgement and the published message back to
            // back, so the module may report either one first. When the first event is the
            // acknowledgement, it must carry success and is consumed before the message is read.
            ReadableMap message = js.next("score");
            if (!"message".equals(message.getString("type"))) {
                assertTrue(message.getBoolean("success"));
                message = js.next("score");
            }
            assertEquals("match/1", message.getString("topic"));
            assertEquals("4 runs", message.getString("message"));

            module.unsubscribeMqtt("score", "live", "match/1");
            ReadableMap unsubscribed = js.next("score");
            assertEquals("unsubscribe", unsubscribed.getString("type"));
            assertTrue(unsubscribed.getBoolean("success"));

            module.disconnectMqtt("live");
            ReadableMap disconnected = js.next("live");
            assertEquals("disconnected", disconnected.getString("status"));
            // A requested disconnect must not carry an error key, unlike the failed connect in the
            // second test.
            assertFalse(disconnected.hasKey("error"));
            module.removeMqtt("live");
        }
    }

    @Test
    public void aBrokerThatIsNotThereIsReportedAsAnError() throws Exception {
        int port;
        // The socket is opened only to learn a free port and is closed at once, so connecting to
        // that port finds no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        module.createMqtt("gone", "localhost", port);
        module.connectMqtt("gone", new HashMap<>());

        ReadableMap event = js.next("gone");
        assertEquals("disconnected", event.getString("status"));
        assertTrue(event.hasKey("error"));
        assertEquals("disconnected", module.getConnectionStatusMqtt("gone"));
        // An id that was never created reports disconnected rather than failing.
        assertEquals("disconnected", module.getConnectionStatusMqtt("never-created"));
        assertFalse(event.getString("error").isEmpty());
    }

    /** A broker that knows just enough MQTT 5: accept, subscribe with one message, unsubscribe. */
    private static void serve(ServerSocket broker) {
        try (Socket socket = broker.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                // The high four bits of the first byte are the MQTT packet type. The flags in the
                // low four bits are dropped.
                int type = in.read() >> 4;
                byte[] body = new byte[readLength(in)];
                in.readFully(body);
                // Type 1 is CONNECT. The answer is a CONNACK with remaining length 3: the
                // session-present flag, reason code 0 and an empty property block.
                if (type == 1) {
                    out.write(new byte[] {0x20, 3, 0, 0, 0});
                } else if (type == 8) {
                    byte[] topic = "match/1".getBytes(StandardCharsets.UTF_8);
                    byte[] payload = "4 runs".getBytes(StandardCharsets.UTF_8);
                    // Type 8 is SUBSCRIBE, and body[0] and body[1] are its packet identifier. The
                    // SUBACK echoes that identifier, then sends an empty property block and reason
                    // code 0, which grants QoS 0 even though the client asked for 1.
                    out.write(new byte[] {(byte) 0x90, 4, body[0], body[1], 0, 0});
                    // This is a QoS 0 PUBLISH. Its remaining length is 2 bytes of topic length,
                    // the topic, 1 byte for an empty property block and the payload, so here it is
                    // 3 + 7 + 6 = 16. One length byte and a zero high topic-length byte only work
                    // while that total stays below 128.
                    out.write(new byte[] {0x30, (byte) (3 + topic.length + payload.length), 0, (byte) topic.length});
                    out.write(topic);
                    out.write(0);
                    out.write(payload);
                } else if (type == 10) {
                    // Type 10 is UNSUBSCRIBE. The UNSUBACK echoes its packet identifier the same
                    // way the SUBACK does.
                    out.write(new byte[] {(byte) 0xB0, 4, body[0], body[1], 0, 0});
                } else if (type == 12) {
                    // Type 12 is PINGREQ. It gets an empty PINGRESP, so keep-alive pings do not
                    // end the session.
                    out.write(new byte[] {(byte) 0xD0, 0});
                } else {
                    // Any other type, such as the client's DISCONNECT, ends the loop, and the try
                    // block then closes the socket.
                    return;
                }
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    // Decodes an MQTT variable byte integer: seven bits per byte, low bits first, with bit 0x80
    // marking that another byte follows. For example, bytes 0xC1 0x02 give 0x41 + (2 << 7) = 321.
    private static int readLength(DataInputStream in) throws IOException {
        int length = 0;
        int shift = 0;
        int b;
        do {
            b = in.read();
            length |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return length;
    }
}
