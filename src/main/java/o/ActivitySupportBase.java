package o;

/**
 * Base of the supported-activities holder.
 */
public class ActivitySupportBase {
}
