/*
 * Byte sink type combining BaseSink and BaseWriter, declaring no methods.
 */
package app;

public interface ByteSink extends BaseSink, BaseWriter {
}
