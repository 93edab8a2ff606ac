package internal;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidHttpsTransport implements HttpInterface {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ConvivaAndroidHttpsInterface"));
    private static char modulus = 2;
    private static int seed = 1;
    private static char[] alphabet = {'\u35ee', '\u35e9', '\u35ea', '\u35f2'};
    private static int counter;

    @Override
    public void sendRequest(String customerKey, String url, String contentType, String content, int timeout, HttpCallback responseInterface) {

        try {
            URL urlObj = new URL(url);

            if (urlObj.getProtocol().equals(unscramble((byte) (47 + TextUtils.lastIndexOf("", '0', 0)), 4 - TextUtils.indexOf("", '0', 0, 0), new char[]{'\u0002', '\u0001', '\u0002', 0, '\u3617'}).intern())) {
                AsyncHttpRequest aSyncRequest = new AsyncHttpRequest();
                aSyncRequest.configure(customerKey, url, contentType, content, timeout, responseInterface);
                executor.submit(aSyncRequest);
            } else {
                int i = seed + 109;
                counter = i % 128;
                int i2 = i % 2;
                responseInterface.onResult(false, "plaintext connections not allowed");
            }
        } catch (MalformedURLException e) {
            if (responseInterface != null) {
                responseInterface.onResult(false, e.toString());
                int i = seed + 59;
                counter = i % 128;
                int i2 = i % 2;
            }
        }
    }

    @Override
    public void release() {
        int i = seed + 11;
        counter = i % 128;
        int i2 = i % 2;
        this.executor.shutdown();
        counter = (seed + 85) % 128;
        if ((seed + 85) % 128 % 2 == 1) {
            ((AndroidHttpsTransport) null).hashCode();
        }
    }

    private static String unscramble(byte offset, int length, char[] input) {
        String str;
        synchronized (CipherState.LOCK) {
            char[] table = alphabet;
            char size = modulus;
            char[] output = new char[length];
            int pairLength;
            // an odd trailing char is only shifted
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairLength) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - offset);
                        output[CipherState.index + 1] = (char) (CipherState.second - offset);
                    } else {
                        CipherState.firstRow = CipherState.first / size;
                        CipherState.firstColumn = CipherState.first % size;
                        CipherState.secondRow = CipherState.second / size;
                        CipherState.secondColumn = CipherState.second % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                            CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                            int firstCell = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = table[firstCell];
                            output[CipherState.index + 1] = table[secondCell];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                            CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                            int firstCell = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = table[firstCell];
                            output[CipherState.index + 1] = table[secondCell];
                        } else {
                            int firstCell = CipherState.firstRow * size + CipherState.secondColumn;
                            int secondCell = CipherState.secondRow * size + CipherState.firstColumn;
                            output[CipherState.index] = table[firstCell];
                            output[CipherState.index + 1] = table[secondCell];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int k = 0; k < length; k++) {
                output[k] ^= 0x359a;
            }
            str = new String(output);
        }
        return str;
    }
}
