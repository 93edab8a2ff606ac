package support;

/** Kotlin's null and equality checks under the name support.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
