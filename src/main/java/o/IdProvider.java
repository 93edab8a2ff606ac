/*
 * Declares asynchronous access to an id and to a token that can be force-refreshed.
 */
package o;

import com.google.android.gms.tasks.Task;

public interface IdProvider {
    Task<TokenResult> getToken(boolean forceRefresh);

    Task<String> getId();
}
