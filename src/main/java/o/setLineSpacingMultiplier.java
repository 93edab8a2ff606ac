/*
 * Static helpers that read the processor count once at class load and fetch a system property
 * without letting a security check escape to the caller.
 */
package o;

final class setLineSpacingMultiplier {

    private static final int processorCount = Runtime.getRuntime().availableProcessors();

    public final static int getProcessorCount() {
        return processorCount;
    }

    // Returns null when the property may not be read.
    public static final String getSystemProperty(String str) {
        String str2 = null;
        try {
            str2 = System.getProperty(str);
        } catch (SecurityException e) {
        }
        return str2;
    }
}
