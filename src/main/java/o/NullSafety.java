package o;

/** Null and equality checks under the name o.NullSafety; they stand in o.Preconditions. */
public final class NullSafety extends o.Preconditions {
}
