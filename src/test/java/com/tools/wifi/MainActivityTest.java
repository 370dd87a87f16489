/*
 * Each test starts from a freshly launched MainActivity and an emptied fake media table, then
 * drives the screens by clicking tabs, rows and the up button. Rows are read back as strings from
 * the list adapter. open is the shared step: it clicks a tab, runs the main looper and polls until
 * the progress view hides. Apps come from packages installed into Robolectric's package manager,
 * media rows from MediaProvider, and files from real folders under external storage.
 */
package com.tools.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MainActivity as the launcher opens it, and each screen opened from its tabs, with MediaStore rows and
 * installed packages as the tests' input. The first test is the start: it saves a screenshot of each tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Fragment simple names in tab order, so SCREENS[i] is the screen tab i should open.
     */
    private static final String[] SCREENS = {"AppFragment", "FileFragment", "MusicFragment", "PictureFragment", "VedioFragment"};
    private MainActivity activity;

    @Before
    public void setUp() {
        // ROWS is static and outlives a test, so it is cleared before each one.
        MediaProvider.ROWS.clear();
        // Registers the provider under the "media" authority that MediaStore content uris use, so
        // FileUtils queries reach MediaProvider.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives create, start, resume and visibility, so the activity is laid out and the
        // first tab's transaction is queued.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Chooses tab i and waits until its list has loaded; returns the screen's view. */
    private View open(int i) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(i).performClick();
        // Runs the queued fragment transaction and any other work posted to the main thread.
        shadowOf(activity.getMainLooper()).idle();
        // After a replace, the container holds just the new screen's root view.
        View screen = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        View progress = screen.findViewById(R.id.progress_view);
        // Polls at most 500 times at 10 ms, about 5 s, idling the looper so results posted to the
        // main thread are applied; a screen without progress_view skips the wait.
        for (int n = 0; progress != null && progress.isShown() && n < 500; n++) {
            Thread.sleep(10);
            shadowOf(activity.getMainLooper()).idle();
        }
        return screen;
    }

    private String shown() {
        // Simple class name of the fragment now in the container, compared against SCREENS.
        return activity.getFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    private static List<String> rows(View screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> rows = new ArrayList<String>();
        // A list with no adapter yet gives no rows, and items are compared through toString, so
        // entity toString values drive the assertions.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    private static void click(View screen, int position) {
        ((ListView) screen.findViewById(R.id.list)).performItemClick(null, position, 0);
    }

    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel when set, so AppUtils lists exactly this label.
        info.applicationInfo.nonLocalizedLabel = label;
        // 0 marks a user app, while FLAG_SYSTEM makes AppUtils leave the package out.
        info.applicationInfo.flags = flags;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void broadcast(String action, String data) {
        // The data uri's scheme must match the one ListVu adds to its filter ("package" or
        // "file"), or the receiver never fires; idling then delivers the broadcast.
        activity.sendBroadcast(new Intent(action, Uri.parse(data)));
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void startsAndShowsEachTab() throws Exception {
        // Index 1 because MainActivity requests read first and write second.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < SCREENS.length; i++) {
            open(i);
            assertEquals(SCREENS[i], shown());
            assertTrue(tabs.getChildAt(i).isSelected());
            // (i + 1) % 5 wraps around, so at i = 4 it checks that tab 0 is no longer selected.
            assertFalse(tabs.getChildAt((i + 1) % SCREENS.length).isSelected());
            View decor = activity.getWindow().getDecorView();
            // NATIVE graphics mode makes draw render real pixels at the laid-out window size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // For example, tab 0 is written to target/screen-1-AppFragment.png.
            FileOutputStream out = new FileOutputStream("target/screen-" + (i + 1) + "-" + SCREENS[i] + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }

    @Test
    public void switchingTabsWhileLoadingDoesNotCrash() throws Exception {
        // Five clicks with no idling queue five replace transactions before any screen loads.
        for (int i = 0; i < SCREENS.length; i++) {
            ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(i).performClick();
        }
        // open clicks tab 2 again and runs every queued transaction, so the last replace,
        // MusicFragment, stays.
        open(2);
        assertEquals("MusicFragment", shown());
    }

    @Test
    public void appsListsUserAppsOpensDetailsAndReloadsOnInstall() throws Exception {
        install("com.example.notes", "Notes", 0);
        // Only this package has FLAG_SYSTEM, so "System" must be absent from the rows.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        View screen = open(0);
        List<String> rows = rows(screen);
        assertTrue(rows.contains("Notes"));
        assertFalse(rows.contains("System"));
        // Once rows exist, the empty view is expected to be GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());

        // The row is found by label, since package order from the package manager is not fixed.
        click(screen, rows.indexOf("Notes"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.notes", started.getDataString());

        install("com.example.maps", "Maps", 0);
        // PACKAGE_ADDED with a package uri makes AppVu reload, so the newly installed "Maps" must
        // appear.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "package:com.example.maps");
        assertTrue(rows(screen).contains("Maps"));
    }

    @Test
    public void filesListsFoldersFirstOpensFoldersAndGoesUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "b").mkdirs();
        new File(root, "A/inner").mkdirs();
        new File(root, "a.txt").createNewFile();
        new File(root, "C.txt").createNewFile();
        View screen = open(1);
        TextView path = screen.findViewById(R.id.path);
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        // Expected order: folders first (A, b), then files, with C.txt before a.txt because
        // uppercase comes before lowercase in character order.
        assertEquals(Arrays.asList("A", "b", "C.txt", "a.txt"), rows(screen));

        // Position 2 is the file C.txt, and clicking a file must leave the folder unchanged.
        click(screen, 2);
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        // Position 0 is folder A, which must open and list only "inner".
        click(screen, 0);
        assertEquals(new File(root, "A").getAbsolutePath(), path.getText().toString());
        assertEquals(Arrays.asList("inner"), rows(screen));

        screen.findViewById(R.id.up).performClick();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        // Going up restores root's four rows.
        assertEquals(4, rows(screen).size());

        new File(root, "d").mkdir();
        // MEDIA_MOUNTED with a file uri makes FileVu re-read root, and the new folder d sorts
        // after A and b at index 2.
        broadcast(Intent.ACTION_MEDIA_MOUNTED, "file://" + root);
        assertEquals("d", rows(screen).get(2));
    }

    @Test
    public void upAtTheRootKeepsTheFolderAndItsRows() throws Exception {
        View screen = open(1);
        TextView path = screen.findViewById(R.id.path);
        // At most 50 presses, so the loop ends even if the label never reaches "/".
        for (int i = 0; i < 50 && !path.getText().toString().equals("/"); i++) {
            screen.findViewById(R.id.up).performClick();
        }
        List<String> rows = rows(screen);
        screen.findViewById(R.id.up).performClick();
        assertEquals("/", path.getText().toString());
        // Up at "/" must leave both the path and its rows unchanged.
        assertEquals(rows, rows(screen));
    }

    @Test
    public void musicShowsOneRowPerSongAndReloadsAfterAScan() throws Exception {
        MediaProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Song A", "/music/a.mp3");
        View screen = open(2);
        assertEquals(Arrays.asList("Song A"), rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());

        MediaProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Song B", "/music/b.mp3");
        // After the scan-finished broadcast, the re-query lists both songs in ROWS order, since
        // FileUtils passes no sort order.
        broadcast(Intent.ACTION_MEDIA_SCANNER_FINISHED, "file:///sdcard");
        assertEquals(Arrays.asList("Song A", "Song B"), rows(screen));
    }

    @Test
    public void picturesShowEachFolderWithItsCount() throws Exception {
        MediaProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1", "/sdcard/DCIM/Camera/1.jpg");
        MediaProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2", "/sdcard/Pictures/2.png");
        MediaProvider.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3", "/sdcard/DCIM/Camera/3.jpg");
        // Traced: Camera gets 1.jpg and 3.jpg for a count of 2, Pictures gets 2.png for 1, and the
        // order is first appearance.
        assertEquals(Arrays.asList("Camera (2)", "Pictures (1)"), rows(open(3)));
    }

    @Test
    public void videosShowOneRowPerVideo() throws Exception {
        MediaProvider.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Trip", "/movies/trip.mp4");
        assertEquals(Arrays.asList("Trip"), rows(open(4)));
    }

    @Test
    public void noVideosShowsTheEmptyState() throws Exception {
        View screen = open(4);
        // With no rows, the empty text shows and the progress view is hidden.
        assertTrue(screen.findViewById(R.id.empty_text).isShown());
        assertFalse(screen.findViewById(R.id.progress_view).isShown());
        assertEquals(0, rows(screen).size());
    }
}
