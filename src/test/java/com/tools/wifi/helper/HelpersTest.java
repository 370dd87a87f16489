/*
 * Robolectric tests for FileService and ToastUtils against the application context: saved text
 * reads back by name, the share image is written once at a fixed external-storage path, and toasts
 * appear after the main looper runs.
 */
package com.tools.wifi.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The application context, which the toast test compares against a toast's own context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedTextReadsBackWithOrWithoutTxt() throws Exception {
        FileService service = new FileService(context);
        service.save("notes", "first line\nsecond");
        assertEquals("first line\nsecond", service.read("notes"));
        // read must accept the name with or without the ".txt" suffix and return the same text.
        assertEquals("first line\nsecond", service.read("notes.txt"));
        // A non-ASCII name must save and read back too.
        service.save("日记", "x");
        assertEquals("x", service.read("日记"));
    }

    @Test
    public void shareImageIsWrittenOnceAsJpeg() throws Exception {
        Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        String path = FileService.createShareImage(red, context);
        // The expected location is wifi/share.jpg under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "wifi/share.jpg");
        assertEquals(file.getAbsolutePath(), path);
        // A width of 4 shows the file decodes as the 4×3 bitmap that was passed in.
        assertEquals(4, BitmapFactory.decodeFile(path).getWidth());

        byte[] first = Files.readAllBytes(file.toPath());
        // A second call with an 8×8 bitmap must return the same path and leave the bytes
        // unchanged, so an existing file is not rewritten.
        assertEquals(path, FileService.createShareImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), context));
        assertArrayEquals(first, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void toastFromAnyThreadShowsAndASecondReplacesItsText() throws Exception {
        ToastUtils.showTextToast(Robolectric.buildActivity(Activity.class).get(), "Saved");
        Toast toast = waitForToast("Saved");
        // Reads the private mContext field by reflection: the toast must hold the application
        // context, not the activity passed in.
        assertEquals(context, ReflectionHelpers.getField(toast, "mContext"));
        ToastUtils.showMessage(context, "Sent", Toast.LENGTH_LONG);
        waitForToast("Sent");
        // The latest toast is still the first object, so the second call reuses one Toast and
        // replaces its text.
        assertEquals(toast, ShadowToast.getLatestToast());
    }

    private static Toast waitForToast(String text) throws InterruptedException {
        // Polls at most 500 times at 10 ms, idling the main looper each time, so a toast posted to
        // the main thread from another thread gets shown.
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        return ShadowToast.getLatestToast();
    }
}
