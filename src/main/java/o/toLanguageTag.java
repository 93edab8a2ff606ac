/*
 * Builder whose constructor passes the transport to FontProvider$Api16Impl.valueOf with the label
 * "Method" before storing it. build creates a getLikelyScript from the transport and the buffer
 * field.
 */
package o;

import java.nio.ByteBuffer;

public class toLanguageTag {
    private ByteBuffer buffer;
    private final lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport transport;

    public toLanguageTag(lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport transport) {
        FontProvider$Api16Impl.valueOf(transport, "Method");
        this.transport = transport;
    }

    public getLikelyScript build() {
        return new getLikelyScript(this.transport, this.buffer);
    }
}
