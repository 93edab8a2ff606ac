package util;

/** Kotlin's null and equality checks under the name util.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
