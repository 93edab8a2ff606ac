package app;

public final class RetryHelper {
    // Applies the function, then asks the policy for the next input; stops when it returns null or the attempts run out.
    public static <TInput, TResult, TException extends Throwable> TResult retry(int i, TInput input, RetryFunction<TInput, TResult, TException> function, RetryPolicy<TInput, TResult> policy) throws TException {
        // A count below 1 still applies the function once and never consults the policy.
        if (i < 1) {
            return function.apply(input);
        }
        TResult result;
        do {
            result = function.apply(input);
            input = policy.nextInput(input, result);
            if (input == null) {
                return result;
            }
            // With a count of 3 the function runs at most three times, and the last result is
            // returned even if the policy wanted more.
            i--;
        } while (i >= 1);
        return result;
    }
}
