/*
 * Turns any object into bytes through one shared encoder, built once at class load from the report
 * configuration; the private constructor allows no subclass outside this class.
 */
package app;

public abstract class EncodableReport
{

    private EncodableReport()
    {
    }

    public abstract MetricsReport getReport();

    public static byte[] encode(Object obj)
    {
        return CODEC.encode(obj);
    }

    private static final ObjectEncoder CODEC;

    static 
    {
        CODEC = ObjectEncoder.builder().configureWith(EncoderConfigs.REPORT_CONFIG).build();
    }
}
