/*
 * Runs the crop screen end to end under Robolectric with native graphics, so bitmaps are really
 * encoded and decoded. The first test starts the crop flow from a group screen and replays the
 * started intent into a real crop activity. It then feeds the crop's result back to the host,
 * whose Rx observer receives the saved file. The other two tests start the crop screen directly on
 * a file with no image in it and check the load-error toast and the failed result.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /**
     * Writes a blank PNG of the given size as source.png in dir, replacing any file already there;
     * the 40 by 20 size makes a quarter turn show up as 20 by 40.
     */
    static File writeImage(File dir, int width, int height) throws Exception {
        File file = new File(dir, "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void cropFlowHandsTheTurnedImageBackToTheScreenThatAskedForIt() throws Exception {
                GroupActivity host = Robolectric.buildActivity(GroupActivity.class).setup().get();
        File source = writeImage(host.getCacheDir(), 40, 20);
        TestObserver<FlowStateResult> results =
                host.performFlowOperationForResult(new CropFlowState(source.getPath(), false, "chat")).test();
        // The flow launches the crop screen for a result; its intent is replayed into a real crop
        // activity below.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();

        Activity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        // Runs pending main-thread work before the buttons are pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // One rotate turns the 40 by 20 image a quarter, then crop saves the image and finishes
        // the screen.
        crop.findViewById(R.id.rotate).performClick();
        crop.findViewById(R.id.crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(crop.isFinishing());
        // Results are not passed between activities here on their own, so the crop's code and
        // intent are handed to the host by hand.
        shadowOf(host).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        FlowStateResult result = results.values().get(0);
        assertTrue(result.getSuccess());
        File cropped = (File) result.getExtra("image_path");
        // The crop is written as cropImage.png in the cache dir and returned as a File under
        // image_path.
        assertEquals(new File(crop.getCacheDir(), "cropImage.png").getAbsoluteFile(), cropped);
        Bitmap turned = BitmapFactory.decodeStream(new FileInputStream(cropped));
        // Width and height come back swapped, 20 by 40, which shows the rotation was applied.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }

    @Test
    public void anImageThatCannotBeLoadedIsReportedAndTheScreenStays() throws Exception {
        // An empty temp file with a png suffix, which cannot be decoded as an image.
        File notAnImage = File.createTempFile("broken", ".png");
        Activity crop = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra(CropFlowState.IMAGE_PATH, notAnImage.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(crop.getString(R.string.cropper_loading_error), ShadowToast.getTextOfLatestToast());
        // A load failure shows the error toast but leaves the screen open.
        assertFalse(crop.isFinishing());
    }

    @Test
    public void aCropThatCannotBeSavedIsReportedAsFailed() throws Exception {
        File notAnImage = File.createTempFile("broken", ".png");
        Activity crop = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra(CropFlowState.IMAGE_PATH, notAnImage.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cropping with no image loaded still finishes the screen, returning a FlowStateResult
        // under FLOW_STATE_RESULT whose success is false.
        crop.findViewById(R.id.crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(crop.isFinishing());
        FlowStateResult result = (FlowStateResult) shadowOf(crop).getResultIntent()
                .getSerializableExtra(com.app.dream11.dream11.BaseActivity.FLOW_STATE_RESULT);
        assertFalse(result.getSuccess());
    }
}
