/*
 * Injectable singleton that decodes an MQTT 5 PUBREC packet body into an endSection value. decode
 * forwards to decodePubRec, which checks the fixed-header flags and reads the two-byte packet
 * identifier. It then reads an optional reason code, and if bytes remain, a property block.
 * Reason-string and user-property entries are collected until the input is exhausted. When the
 * body holds only the identifier, the reason code keeps its default and no properties are set.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class onProviderDisabled implements getSvid {
  @Override
  public createLocaleList decode(int flags, getPaddingStart input, getSatelliteCount decoderContext) throws MqttDecoderException {
    return decodePubRec(flags, input, decoderContext);
  }
  
  @Inject
  onProviderDisabled() {}
  
  public endSection decodePubRec(int flags, getPaddingStart input, getSatelliteCount decoderContext) throws MqttDecoderException {
    // 0 is the flag value MQTT 5 reserves for PUBREC; it is passed with the received flags to a
    // shared check.
    hasBasebandCn0DbHz.Instrument(0, flags);
    if (input.readableBytes() < 2)
      throw hasBasebandCn0DbHz.Instrument(); 
    int packetIdentifier = input.readUnsignedShort();
    // MQTT 5 lets a sender omit the reason code and properties, so this default stands when the
    // packet ends after the identifier.
    Mqtt5PubRecReasonCode reasonCode = endSection.Instrument;
    FontRequestWorker$TypefaceResult.values<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda5> userPropertiesBuilder = null;
    lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport reasonString = null;
    if (input.isReadable()) {
      reasonCode = Mqtt5PubRecReasonCode.fromCode(input.readUnsignedByte());
      // fromCode returns null for a byte that maps to no PUBREC reason code, which is turned into
      // a decoding error.
      if (reasonCode == null)
        throw LocationCompat$Api17Impl.InstrumentAction(); 
      if (input.isReadable()) {
        LocationCompat$Api17Impl.Instrument(input);
        // Each iteration consumes one property; the loop ends only when no readable bytes remain.
        while (input.isReadable()) {
          int propertyIdentifier = LocationCompat$Api17Impl.$values(input);
          // 31 (0x1F) is the MQTT 5 Reason String property and 38 (0x26) is User Property; the
          // current value is passed in so the helper sees what was read earlier.
          if (propertyIdentifier == 31) {
            reasonString = LocationCompat$Api17Impl.values(reasonString, input, decoderContext);
          } else if (propertyIdentifier == 38) {
            userPropertiesBuilder = LocationCompat$Api17Impl.InstrumentAction(userPropertiesBuilder, input, decoderContext);
          } else {
            // Any other property identifier is not valid for PUBREC and aborts decoding.
            throw LocationCompat$Api17Impl.$values(propertyIdentifier);
          } 
        } 
      } 
    } 
    // The builder is still null if no user property appeared, and that null is handed to the
    // conversion as is.
    lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport userProperties = lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport.$values(userPropertiesBuilder);
    return new endSection(packetIdentifier, reasonCode, reasonString, userProperties);
  }
}
