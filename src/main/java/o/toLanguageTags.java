/*
 * Factory with a private constructor. create passes each of its three arguments to a separate
 * call, discards the results, and returns a new instance.
 */
package o;

public class toLanguageTags implements RequestExecutor$ReplyRunnable$1 {
    public static createHandlerExecutor create(getCryptoObject cryptoObject, getScript script, setAsynchronous asynchronous) {
        new CalleeHandler(cryptoObject);
        ParcelableCompat.values(script);
        OperationCanceledException.valueOf(asynchronous);
        return new toLanguageTags();
    }

    private toLanguageTags() {
    }
}
