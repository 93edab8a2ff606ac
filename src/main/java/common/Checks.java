package common;

/** Kotlin's null and equality checks under the name common.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
