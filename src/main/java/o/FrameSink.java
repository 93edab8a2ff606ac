/*
 * Contract for a sink that accepts float values tagged with a timestamp and can be flushed.
 */
package o;

public interface FrameSink {
   void write(long timestamp, float[] values);

   void flush();
}
