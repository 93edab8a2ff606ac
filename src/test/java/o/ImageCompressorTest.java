/*
 * Checks that the image compressor reports an error when its input cannot be decoded, instead of
 * returning output. Both tests write the text "not an image" into broken.jpg in the app's cache
 * directory. One passes that File to compressFile and the other passes its file URI string to
 * compressPath, with 100, 100 and 80 as the other arguments.
 */
package o;

import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    private static File notAnImage(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        return file;
    }

    @Test
    public void aFileThatCannotBeDecodedFailsInsteadOfComingBackCompressed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File broken = notAnImage(context);

        // Any exception is accepted here, while the path variant has to throw an IOException.
        assertThrows(Exception.class, () -> new ImageCompressor(context).compressFile(broken, 100, 100, 80));
    }

    @Test
    public void aUriThatCannotBeDecodedFailsInsteadOfComingBackAsAnEmptyFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String broken = Uri.fromFile(notAnImage(context)).toString();

        assertThrows(IOException.class, () -> new ImageCompressor(context).compressPath(broken, 100, 100, 80));
    }
}
