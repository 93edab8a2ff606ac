/*
 * End-to-end tests of the native image, camera, video and crop picker activities. Each test reads
 * the intent an activity started for a result and fakes the answer through Robolectric's shadow.
 * It then checks which file was copied and whether the activity finished. The configuration
 * borrows the test application from D11ReactJSIModuleImplTest and shadows the React bridge and
 * WritableNativeMap, so events sent to JavaScript can be read on the JVM. The @Before step clears
 * FileProvider's static cache, so every test's own directories are used.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.app.dream11.react.D11ReactJSIModuleImplTest;
import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowReactBridge;
import com.app.dream11Pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = D11ReactJSIModuleImplTest.App.class, shadows = {ShadowReactBridge.class, ShadowWritableNativeMap.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class NativePickerActivitiesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps an authority's roots, made from the first test's directories. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The field is private and static, hence the reflection. Each test gets fresh app
        // directories, so a root cached by an earlier test would no longer cover the files that
        // the activities share.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void pickedImageGoesThroughTheCropScreenBeforeThePickerAnswers() throws Exception {
        // The image picker starts its chooser as soon as it is set up, so the chooser intent is
        // already recorded after setup.
        Activity picker = Robolectric.buildActivity(NativeImagePickerActivity.class).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File source = CropImageActivityTest.writeImage(picker.getCacheDir(), 30, 10);

        // Answering the chooser with a file URI of the 30 by 10 image makes the picker start the
        // crop screen for a result instead of answering at once.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(NativeCropImageActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the picker sent, so it receives the path
        // the picker chose.
        Activity crop = Robolectric.buildActivity(NativeCropImageActivity.class, toCrop.intent).setup().get();
        idle();
        crop.findViewById(R.id.crop).performClick();
        idle();

        // Handing the crop screen's own result back to the picker is what lets the picker finish.
        shadowOf(picker).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cameraShotIsCopiedToTheCacheWithoutCrop() throws Exception {
        // Granting CAMERA up front lets the camera picker start the capture intent without a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity camera = Robolectric.buildActivity(NativeCameraPickerActivity.class,
                new Intent().putExtra("shouldCrop", "FALSE")).setup().get();
        idle();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent names its output file through EXTRA_OUTPUT. The test writes an image
        // under that same name in the external cache, playing the camera app.
        String name = ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        File shot = CropImageActivityTest.writeImage(camera.getExternalCacheDir(), 8, 8);
        assertTrue(shot.renameTo(new File(camera.getExternalCacheDir(), name)));

        // The data intent is null because the camera writes the picture to the EXTRA_OUTPUT
        // location rather than returning it.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The shot must reappear in the internal cache under the name it was given.
        assertTrue(new File(camera.getCacheDir(), name).isFile());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void pickedVideoIsCopiedForUploadAndItsSizeSent() throws Exception {
        JsEvents js = new JsEvents(org.robolectric.RuntimeEnvironment.getApplication());
        // Events the activity sends to JavaScript reach this JsEvents through the test
        // application's context, where js.next reads them back.
        D11ReactJSIModuleImplTest.App.reactContext = js;
        Activity picker = Robolectric.buildActivity(NativeVideoPickerActivity.class).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("video/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Any file serves as the picked video, because only its bytes and length are checked.
        File video = CropImageActivityTest.writeImage(picker.getCacheDir(), 4, 4);

        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The copy goes to a file named "acmeupload" in the app's data directory and must be the
        // same length as the source.
        assertEquals(video.length(), new File(picker.getApplicationInfo().dataDir, "acmeupload").length());
        assertTrue(picker.isFinishing());
        ShadowWritableNativeMap sent = Shadow.extract(js.next("NATIVE_PICKER_EVENT"));
        // fileSize is sent as megabytes: the length divided by 1,000,000 as a float, then turned
        // into a string. For example, a 2,500,000-byte file gives "2.5".
        assertEquals(String.valueOf(video.length() / 1_000_000f), sent.strings.get("fileSize"));
    }

    @Test
    public void cropOfAHeldImageIsCopiedToTheCacheAndACancelEndsTheScreen() throws Exception {
        // NativeCropActivity reads "imagePath" and forwards it as "image_path" in the intent it
        // starts.
        Activity crop = Robolectric.buildActivity(NativeCropActivity.class,
                new Intent().putExtra("imagePath", "/held.png")).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals("/held.png", started.intent.getStringExtra("image_path"));
        File cropped = CropImageActivityTest.writeImage(new File(crop.getFilesDir(), ""), 6, 6);

        // The answer carries the cropped File as a serializable extra, and the activity copies it
        // into the cache under the same name.
        shadowOf(crop).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", cropped));
        assertTrue(new File(crop.getCacheDir(), cropped.getName()).isFile());
        assertTrue(crop.isFinishing());

        // The second instance is built with no extras, and a cancelled crop with null data must
        // still close it.
        Activity cancelled = Robolectric.buildActivity(NativeCropActivity.class).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void cameraShotTakenWhileTheScreenIsRecreatedIsStillFound() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<NativeCameraPickerActivity> controller = Robolectric.buildActivity(NativeCameraPickerActivity.class,
                new Intent().putExtra("shouldCrop", "FALSE")).setup();
        idle();
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        String name = ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        Activity camera = controller.recreate().get();
        idle();
        File shot = CropImageActivityTest.writeImage(camera.getExternalCacheDir(), 8, 8);
        assertTrue(shot.renameTo(new File(camera.getExternalCacheDir(), name)));

        // The result goes straight to onActivityResult with request code 35. The recreated
        // instance did not start the capture, and receiveResult only matches intents that this
        // instance started.
        shadowOf(camera).callOnActivityResult(35, Activity.RESULT_OK, null);
        assertTrue(new File(camera.getCacheDir(), name).isFile());
        assertTrue(camera.isFinishing());
    }
}
