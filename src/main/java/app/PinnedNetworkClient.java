/*
 * Sends a JSON POST asynchronously through a new OkHttp client on each call. The client has
 * 15-second connect and read timeouts, certificate pins for one host, no caching, and a hostname
 * verifier taken from the factory passed to init. makePostRequest returns after enqueuing, and the
 * listener is reached through ListenerCallback when the call completes. Any exception raised while
 * building the request is rethrown unchanged and unchecked.
 */
package app;

import android.content.Context;
import android.util.Base64;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jmjou.jmjou_2;

import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class PinnedNetworkClient implements NetworkRequestHandler, FactoryComponent {
    public jmjou_2 imageRequest;

    @Override
    public final void makePostRequest(String endPoint, Map headers, String body, NetworkResponseListener listener) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
            builder.readTimeout(15000, TimeUnit.MILLISECONDS);
            Context context;
            InspectionInterceptor interceptor = null;
            // The inspection interceptor is added only when both the factory and
            // jmjou_2.Instrument are set.
            if ((this.imageRequest != null) && ((context = jmjou_2.Instrument) != null)) {
                interceptor = new InspectionInterceptor.Builder(context).build();
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            jmjou_2 factory = this.imageRequest;
            builder.hostnameVerifier(factory.values(SdkHostnameVerifier.class));
            // OkHttp accepts the connection for this host when any one of these pins matches a
            // certificate in the chain.
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
            pinnerBuilder.add("phonepe.com", "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=");
            pinnerBuilder.add("phonepe.com", "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA=");
            pinnerBuilder.add("phonepe.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=");
            pinnerBuilder.add("phonepe.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=");
            CertificatePinner pinner = pinnerBuilder.build();
            builder.certificatePinner(pinner);
            OkHttpClient client = builder.build();
            Headers.Builder headerBuilder = new Headers.Builder();
            // Each header value is cast to String, so a non-String value throws
            // ClassCastException, which the catch rethrows.
            for (String keyHeader : (Set<String>) headers.keySet()) {
                headerBuilder.add(keyHeader, (String) headers.get(keyHeader));
            }
            Headers requestHeaders = headerBuilder.build();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // A body that is not a JSON object throws here. If it has a "request" field, that
            // field is Base64-decoded with default flags, parsed as JSON and added as
            // xSPNVdecodedRequest, and the original field is kept.
            JSONObject currRequestJSON = new JSONObject(body);
            if (currRequestJSON.has("request")) {
                byte[] decodedRequest = Base64.decode(currRequestJSON.getString("request"), 0);
                currRequestJSON.put("xSPNVdecodedRequest", new JSONObject(new String(decodedRequest, CharsetConstants.DEFAULT)));
            }
            String requestJson = currRequestJSON.toString();
            RequestBody requestBody = RequestBody.create(mediaType, requestJson);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(endPoint);
            requestBuilder.headers(requestHeaders);
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // noCache makes any cache revalidate with the server before using a stored response.
            cacheBuilder.noCache();
            requestBuilder.cacheControl(cacheBuilder.build());
            requestBuilder.post(requestBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new ListenerCallback(listener));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void init(jmjou_2 factory, jmjou_2.chmha config) {
        this.imageRequest = factory;
    }

    @Override
    public final boolean isCachingAllowed() {
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
