/*
 * Holds an OtpRequestHandler and a GetOtpRequest. When applied as a ThrowingFunction it ignores
 * its input, returns handler.requestOtp(request) and lets any exception propagate.
 */
package shared;

import com.app.dream11.model.GetOtpRequest;

public final class RequestMenuAction implements ThrowingFunction {
    public final OtpRequestHandler handler;
    public final GetOtpRequest request;

    public RequestMenuAction(OtpRequestHandler handler, GetOtpRequest getOtpRequest) {
        this.handler = handler;
        this.request = getOtpRequest;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.handler.requestOtp(this.request);
    }
}
