package common;

import kotlin.jvm.functions.Function1;

/**
 * A function from P to R that the chat's card messages hand out, for instance a contest card to
 * the query that refreshes it. It is Kotlin's Function1, so Kotlin code calls it as a lambda and
 * builds one from a lambda.
 */
public interface Mapper<P, R> extends Function1<P, R> {
}
