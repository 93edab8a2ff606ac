package o;

/** Kotlin's null and equality checks under the name o.Equality; they stand in o.Preconditions. */
public final class Equality extends o.Preconditions {
}
