/*
 * Receives each complete section as a byte buffer, after init has been called with the timestamp
 * mapper, output and track ids.
 */
package o;

public interface SectionPayloadConsumer {
    void consume(ParsableBytes sectionData);

    void init(TimestampMapper timestampMapper, TrackOutputSink output, TsPayloadHandler.TrackIds trackIds);
}
