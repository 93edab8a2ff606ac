package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor
{
    public static final PassThroughInterceptor INSTANCE;
    
    private PassThroughInterceptor() {
    }
    
    // Opens an exchange for the call and proceeds with a chain copy that carries it.
    @Override
    public Response intercept(final Chain chain) throws IOException {
        final ChainImpl realChain = (ChainImpl)chain;
        // The chain must be a ChainImpl, or the cast throws. initExchange runs before proceed, so
        // later interceptors see an open exchange.
        return ChainImpl.copy((ChainImpl)chain, 0, realChain.getCall().initExchange(realChain), null, 0, 0, 0, 61).proceed(realChain.getRequest());
    }
    
    static {
        INSTANCE = new PassThroughInterceptor();
    }
}
