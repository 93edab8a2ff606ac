/*
 * Robolectric tests of the native crop screen, run in native graphics mode so real bitmaps are
 * encoded and decoded. Each test starts the screen with a file path under "image_path" and idles
 * the main looper so the screen's posted work runs. The first test crops a valid image and reads
 * the returned file. The second gives a file that cannot be decoded and checks the reaction.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * Native graphics mode makes BitmapFactory read the real pixels, so the widths and heights checked
 * below come from the files themselves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeCropImageActivityTest {

    @Test
    public void croppedImageIsReturnedAsAFileInTheImageFolder() throws Exception {
        File source = CropImageActivityTest.writeImage(RuntimeEnvironment.getApplication().getCacheDir(), 30, 10);
        Activity crop = Robolectric.buildActivity(NativeCropImageActivity.class,
                new Intent().putExtra("image_path", source.getPath())).setup().get();
        // Runs whatever the screen posted to the main looper during setup, so the image is in
        // place before the crop button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        crop.findViewById(R.id.crop).performClick();
        // Lets the work that the click posted finish before the result code and intent are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File cropped = (File) shadowOf(crop).getResultIntent().getSerializableExtra("image_path");
        // The cropped file has to land in a directory named "d11ImageDir", whatever its parent
        // path is.
        assertEquals("d11ImageDir", cropped.getParentFile().getName());
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(cropped));
        // The source is 30 by 10 and the selection is never changed, so the test expects the crop
        // to keep the full 30 by 10 size.
        assertEquals(30, image.getWidth());
        assertEquals(10, image.getHeight());
    }

    @Test
    public void anImageThatCannotBeLoadedIsReported() throws Exception {
        // createTempFile makes an empty file, which no decoder can turn into a bitmap.
        File notAnImage = File.createTempFile("broken", ".png");
        Activity crop = Robolectric.buildActivity(NativeCropImageActivity.class,
                new Intent().putExtra("image_path", notAnImage.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(crop.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // A load failure only shows the toast; the screen is not finished.
        assertFalse(crop.isFinishing());
    }
}
