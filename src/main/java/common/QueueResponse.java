/*
 * Handles a raw response string for a CleverTap account. A null string is only logged. Otherwise
 * the string is parsed to JSON and handed to the next handler in the chain, then to the listener.
 * A listener failure is caught on its own and logged without touching the queue. A parse or
 * delegate failure instead calls onFailure on the queue.
 */
package common;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class QueueResponse extends ResponseHandler {
    
    private final ChainedResponse delegate;
    
    private final CleverTapInstanceConfig config;
    
    private final SdkLogger logger;
    
    private final ResponseQueue queue;
    
    private final ResponseListener listener;
    
    public QueueResponse(final CleverTapInstanceConfig config, final ResponseQueue queue, final ResponseListener listener, final ChainedResponse delegate) {
        super();
        this.delegate = delegate;
        this.config = config;
        this.logger = config.getLogger();
        this.queue = queue;
        this.listener = listener;
    }
    
    @Override
    public void processResponse(final JSONObject jsonObject, final String s, final Context context) {
        if (s == null) {
            logger.log(config.getAccountId(), "Problem processing queue response, response is null");
            return;
        }
        try {
            logger.log(config.getAccountId(), "Trying to process response: " + s);
            // The jsonObject argument is not used; the delegate and the listener both receive the
            // object parsed from the string.
            final JSONObject error = new JSONObject(s);
            this.delegate.processResponse(error, s, context);
            try {
                this.listener.handleResponse(context, error);
            }
            catch (final Throwable t) {
                config.getAccountId();
                SdkLogger.logError();
            }
        }
        catch (final Throwable t2) {
            this.queue.onFailure();
            config.getAccountId();
            SdkLogger.logError();
        }
    }
}
