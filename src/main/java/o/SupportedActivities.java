/*
 * A package-private subclass of ActivitySupportBase that adds no members of its own.
 */
package o;

class SupportedActivities extends ActivitySupportBase
{
    public SupportedActivities() {
    }
}
