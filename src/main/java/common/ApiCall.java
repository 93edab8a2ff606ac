/*
 * Declares a cancellable, copyable call that runs synchronously through run or asynchronously
 * through a ResultCallback.
 */
package common;

import java.io.IOException;

import okhttp3.Request;

public interface ApiCall<T> extends Cloneable
{
    void cancel();
    
    ApiCall<T> copy();
    
    void enqueue(final ResultCallback<T> callback);
    
    boolean isActive();
    
    CallResponse<T> run() throws IOException;
    
    Request currentRequest();
}
