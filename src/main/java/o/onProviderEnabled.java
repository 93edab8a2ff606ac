/*
 * Injectable singleton that decodes an MQTT 5 PUBREL packet body into a trace value. decode
 * forwards to decodePubRel, which checks the fixed-header flags and then requires at least the
 * two-byte packet identifier. An optional reason code follows, then an optional run of properties
 * read until the input is exhausted. Only reason-string and user-property entries are accepted. If
 * the body ends after the identifier, the default reason code is kept and no properties are set.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;
import javax.inject.Singleton;
import javax.inject.Inject;

@Singleton
public class onProviderEnabled implements getSvid {
  @Override
  public createLocaleList decode(int flags, getPaddingStart input, getSatelliteCount decoderContext) throws MqttDecoderException {
    return decodePubRel(flags, input, decoderContext);
  }
  
  @Inject
  onProviderEnabled() {}
  
  public trace decodePubRel(int flags, getPaddingStart input, getSatelliteCount decoderContext) throws MqttDecoderException {
    // 2 is the fixed-header flag value MQTT 5 requires for PUBREL; it is checked against the
    // received flags.
    hasBasebandCn0DbHz.Instrument(2, flags);
    // Two bytes are the minimum body, the unsigned 16-bit packet identifier; anything shorter is
    // rejected.
    if (input.readableBytes() < 2)
      throw hasBasebandCn0DbHz.Instrument(); 
    int packetIdentifier = input.readUnsignedShort();
    // Kept when the body stops after the identifier, which MQTT 5 permits.
    Mqtt5PubRelReasonCode reasonCode = trace.values;
    FontRequestWorker$TypefaceResult.values<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda5> userPropertiesBuilder = null;
    lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport reasonString = null;
    if (input.isReadable()) {
      reasonCode = Mqtt5PubRelReasonCode.fromCode(input.readUnsignedByte());
      // An unknown reason byte yields null from fromCode and is reported as a decoding error.
      if (reasonCode == null)
        throw LocationCompat$Api17Impl.InstrumentAction(); 
      if (input.isReadable()) {
        LocationCompat$Api17Impl.Instrument(input);
        while (input.isReadable()) {
          int propertyIdentifier = LocationCompat$Api17Impl.$values(input);
          // Property 31 is Reason String and 38 is User Property; each helper call receives the
          // value gathered so far.
          if (propertyIdentifier == 31) {
            reasonString = LocationCompat$Api17Impl.values(reasonString, input, decoderContext);
          } else if (propertyIdentifier == 38) {
            userPropertiesBuilder = LocationCompat$Api17Impl.InstrumentAction(userPropertiesBuilder, input, decoderContext);
          } else {
            // Every other identifier is rejected, so one unexpected property fails the whole
            // packet.
            throw LocationCompat$Api17Impl.$values(propertyIdentifier);
          } 
        } 
      } 
    } 
    // Turns the collected builder into the final user-property value, including the case where
    // none were read and the builder is null.
    lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport userProperties = lambda$onSatelliteStatusChanged$3$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport.$values(userPropertiesBuilder);
    return new trace(packetIdentifier, reasonCode, reasonString, userProperties);
  }
}
