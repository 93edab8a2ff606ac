/*
 * Helpers for sizing and writing optional fields, each built around a null check. lengthOf and
 * writeTo treat a null transport or buffer as absent: it has length 0 and nothing is written.
 * lengthOrTwo and writeOrSkip form a second pair. There a null buffer counts as length 2, and
 * writeOrSkip writes through valueOf(getPaddingStart) instead. A computed length and its write
 * should therefore come from the same pair so they agree.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttEncodeException;

import java.nio.ByteBuffer;

public final class getGnssHardwareModelName
{
    public static int computedPlusOne(final int n) {
        return computedValue(n) + 1;
    }
    
    /**
     * The result is whatever LocationManagerCompat$PreRGnssStatusTransport.$values returns for n,
     * plus n itself; computedPlusOne adds one more.
     */
    public static int computedValue(final int n) {
        return LocationManagerCompat$PreRGnssStatusTransport.$values(n) + n;
    }
    
    public static int lengthOf(final lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport transport) {
        int length;
        if (transport == null) {
            length = 0;
        }
        else {
            length = transport.$values();
        }
        return length;
    }
    
    public static int lengthOf(final ByteBuffer byteBuffer) {
        int length;
        if (byteBuffer == null) {
            length = 0;
        }
        else {
            length = lambda$onStatusChanged$3$androidx_core_location_LocationManagerCompat$LocationListenerTransport.values(byteBuffer);
        }
        return length;
    }
    
    public static int lengthOrTwo(final ByteBuffer byteBuffer) {
        int length;
        if (byteBuffer == null) {
            length = 2;
        }
        else {
            length = lambda$onStatusChanged$3$androidx_core_location_LocationManagerCompat$LocationListenerTransport.values(byteBuffer);
        }
        return length;
    }
    
    public static void writeTo(final lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport transport, final getPaddingStart paddingStart) {
        if (transport != null) {
            transport.$values(paddingStart);
        }
    }
    
    public static void writeTo(final ByteBuffer byteBuffer, final getPaddingStart getPaddingStart) {
        if (byteBuffer != null) {
            lambda$onStatusChanged$3$androidx_core_location_LocationManagerCompat$LocationListenerTransport.InstrumentAction(byteBuffer, getPaddingStart);
        }
    }
    
    public static void writeOrSkip(final ByteBuffer byteBuffer, final getPaddingStart getPaddingStart) {
        if (byteBuffer != null) {
            lambda$onStatusChanged$3$androidx_core_location_LocationManagerCompat$LocationListenerTransport.InstrumentAction(byteBuffer, getPaddingStart);
        }
        else {
            lambda$onStatusChanged$3$androidx_core_location_LocationManagerCompat$LocationListenerTransport.valueOf(getPaddingStart);
        }
    }
    
    /**
     * Builds the exception but does not throw it. The message names the item via u_() and gives
     * both lengths, e.g. min 300 and max 256 give "... minimal possible encoded length: 300,
     * maximum: 256."
     */
    public static MqttEncodeException packetSizeException(final createLocaleList list, final int minLength, final int maxLength) {
        final StringBuilder sb = new StringBuilder();
        sb.append(list.u_());
        sb.append(" exceeded maximum packet size, minimal possible encoded length: ");
        sb.append(minLength);
        sb.append(", maximum: ");
        sb.append(maxLength);
        sb.append(".");
        return new MqttEncodeException(sb.toString());
    }
}
