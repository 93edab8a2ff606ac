/*
 * Checks ImageCaptureHelper's camera flow. With a fake camera activity registered for
 * ACTION_IMAGE_CAPTURE, createImageCaptureIntent returns an intent whose EXTRA_OUTPUT is a content
 * Uri under the app's FileProvider authority. scanFile then returns a path directly inside
 * Pictures and broadcasts a media-scanner request for that file. With no camera app installed,
 * both calls return null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageCaptureHelperTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void capturedPhotoIsWrittenToPicturesAndScanned() throws Exception {
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit activity intents only match filters that include CATEGORY_DEFAULT, so the fake
        // camera's filter needs it to be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, filter);
        // Robolectric keeps the public folders apart from the external storage root; put them together
        // as on a device, where the FileProvider's external-path covers Pictures.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ImageCaptureHelper helper = new ImageCaptureHelper(context);

        Intent capture = helper.createImageCaptureIntent(context);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the provider authority rather than being a file Uri.
        assertEquals("com.app.dream11Pro.provider", output.getAuthority());

        String path = helper.scanFile();
        assertNotNull(path);
        // The returned file must sit directly in the Pictures folder.
        assertEquals("Pictures", new File(path).getParentFile().getName());
        List<Intent> broadcasts = shadowOf(context).getBroadcastIntents();
        // The scan request is taken as the last broadcast, because others may have been sent
        // before it.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan broadcast must name the same file that scanFile returned, as a file Uri.
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
    }

    @Test
    public void noCameraAppGivesNoIntentAndNothingToScan() throws Exception {
        ImageCaptureHelper helper = new ImageCaptureHelper(context);

        // No activity handles the capture action here, so no intent is built and scanFile has no
        // file to report.
        assertNull(helper.createImageCaptureIntent(context));
        assertNull(helper.scanFile());
    }
}
