/*
 * Wraps an OkHttp response body so that reading it reports download progress to JavaScript.
 * Content type and length come from the wrapped body. source() wraps that body's source in a
 * ProgressSource, which counts the bytes read. When the task's progress config accepts the current
 * fraction, it emits an RNFetchBlobProgress event through the React context. Each source() call
 * builds a new counter starting at zero.
 */
package o;

import com.RNFetchBlob.RNFetchBlobProgressConfig;
import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody{

    ResponseBody responseBody;

        ReactApplicationContext reactContext;

        String taskId;

        boolean includeChunk;

    public ProgressResponseBody (

    ReactApplicationContext reactContext,

    String taskId,

    ResponseBody responseBody,

    boolean includeChunk) {



        this.reactContext = reactContext;

        this.taskId = taskId;

        this.responseBody = responseBody;

        this.includeChunk = includeChunk;

        }



        @Override

        public MediaType contentType () {

        return this.responseBody.contentType();

        }



        @Override

        public long contentLength () {

        return this.responseBody.contentLength();

        }



        @Override

        public BufferedSource source () {

        return Okio.buffer(new ProgressSource(this.responseBody.source()));

        }


    class ProgressSource implements Source {

        /**
         * Only positive read results are added, so the -1 end-of-stream result leaves the count
         * unchanged.
         */
        long totalRead = 0;

       BufferedSource delegate;

        ProgressSource( BufferedSource delegate) {

        this.delegate = delegate;

        }



        @Override

        public long read( Buffer sink, long byteCount) throws IOException {

            long read =  delegate.read(sink, byteCount);

            totalRead += (read > 0) ? read : 0 ;



            // The config is looked up by task id on every read; with no config, no event is sent.
            RNFetchBlobProgressConfig config = RNFetchBlobReq.valueOf(taskId);

            long expectedContentLength = contentLength();


            // The zero check keeps the division below from dividing by zero on an empty body.
            if (config != null && expectedContentLength != 0 &&

            config.valueOf((float) totalRead / contentLength())) {



                // Example: 512 of 2048 bytes read gives 0.25f, and an event is built only if
                // config.valueOf(0.25f) returns true.
                WritableMap args = Arguments.createMap();

                args.putString("taskId", taskId);

                args.putString("written", String.valueOf(totalRead));

                args.putString("total", String.valueOf(contentLength()));



                if(includeChunk) {

                    // Reading from a clone leaves sink's bytes for the caller. The chunk holds
                    // everything in sink, which can be more than this read's bytes.
                    args.putString("chunk", sink.clone().readString(Charset.defaultCharset()));

                }

                else {

                    args.putString("chunk", "");

                }



            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)


            .emit("RNFetchBlobProgress", args);

            }
            // The delegate's result, including -1 at end of stream, is returned as is.
            return read;

        }



        @Override

        public Timeout timeout () {

        return null;

        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }



    }


}
