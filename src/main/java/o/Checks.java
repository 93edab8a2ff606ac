package o;

/** Kotlin's null and equality checks under the name o.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
