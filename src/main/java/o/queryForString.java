package o;

/** Reads serialized values. */
public interface queryForString {

    /** Reads a string. */
    String HaptikSDK$c();
}
