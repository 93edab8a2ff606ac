/*
 * Package-private interface of five methods, where log takes a long timestamp and a message.
 */
package o;

interface ActivityInfoCompat {
    void clear();

    void flush();

    String getText();

    void log(long timestamp, String message);

    byte[] toByteArray();
}
