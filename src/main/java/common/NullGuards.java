package common;

/** Kotlin's null and equality checks under the name common.NullGuards; they stand in o.Preconditions. */
public final class NullGuards extends o.Preconditions {
}
