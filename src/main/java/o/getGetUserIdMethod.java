/*
 * Collects the fields for a trace and builds it. The message id is read once from
 * endSection.InstrumentAction() at construction. reasonCode and satelliteTransport start at fixed
 * defaults. statusTransport is assigned nowhere in this class, so trace receives it as null.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class getGetUserIdMethod
{
    private Mqtt5PubRelReasonCode reasonCode;
    private lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport satelliteTransport;
    private lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport statusTransport;
    private final int messageId;
    
    public getGetUserIdMethod(final endSection endSection) {
        this.reasonCode = trace.values;
        this.satelliteTransport = lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport.$values;
        this.messageId = endSection.InstrumentAction();
    }
    
    public trace build() {
        return new trace(this.messageId, this.reasonCode, this.statusTransport, this.satelliteTransport);
    }
}
