package o;

/** Reads serialized values. */
public interface queryForString {

    /** Reads a string. */
    String HaptikSDK$c();

    /** Reads an enum constant's index among the descriptor's elements. */
    int valueOf(exists descriptor);
}
