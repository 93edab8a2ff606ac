/*
 * Static facade that forwards every call unchanged. String lookups and the count go to
 * PropertySource; typed reads go to PropertyParser with a default, a minimum, a maximum and
 * optionally int flags. Nothing is cached or validated here, so range clamping, the meaning of the
 * flags and missing-name behaviour are whatever those two classes implement.
 */
package app;

public final class PropertyLookup
{
    public static final String get(final String name) {
        return PropertySource.get(name);
    }
    
    public static final int count() {
        return PropertySource.count();
    }
    
    public static int getInt(final String name, final int defaultValue, final int minValue, final int maxValue, final int flags) {
        return PropertyParser.getInt(name, defaultValue, minValue, maxValue, flags);
    }
    
    public static final boolean getBoolean(final String name, final boolean defaultValue) {
        return PropertyParser.getBoolean(name, defaultValue);
    }
    
    public static final long getLong(final String name, final long defaultValue, final long minValue, final long maxValue) {
        return PropertyParser.getLong(name, defaultValue, minValue, maxValue);
    }
    
    public static long getLong(final String name, final long defaultValue, final long minValue, final long maxValue, final int flags) {
        return PropertyParser.getLong(name, defaultValue, minValue, maxValue, flags);
    }
    
    public static final int getInt(final String name, final int defaultValue, final int minValue, final int maxValue) {
        return PropertyParser.getInt(name, defaultValue, minValue, maxValue);
    }
}
