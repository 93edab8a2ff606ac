package o;

/** Kotlin's null and equality checks under the name o.ObjectChecks; they stand in o.Preconditions. */
public final class ObjectChecks extends o.Preconditions {
}
