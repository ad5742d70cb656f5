/*
 * Tests FileUtils on real files in the activity's internal storage. Covers creating and deleting
 * folders and files, the results of rename and copy, byte sizes and their readable text, video
 * durations, the shape of random names, MIME lookup, and shares sent through a chooser with
 * FileProvider content URIs, or a toast when no file exists.
 */
package com.zalbetor.photo.advertise.clearfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.zalbetor.photo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Writes size zero bytes, so only the length matters; Files.write fails if the parent folder
     * is missing.
     */
    private File write(File file, int size) throws Exception {
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void createsAndDeletesFoldersAndFiles() throws Exception {
        File dir = new File(activity.getFilesDir(), "a");
        // createFolder makes the missing parents a and a/b and returns true. It is expected to
        // return false for a folder that already exists and for a path that is a file.
        assertTrue(FileUtils.createFolder(new File(dir, "b").getPath()));
        assertFalse(FileUtils.createFolder(dir.getPath()));
        File file = write(new File(dir, "b/c.txt"), 10);
        assertFalse(FileUtils.createFolder(file.getPath()));
        // createFile on the existing 10-byte file returns a file of length 0, so the old contents
        // are not kept.
        assertEquals(0, FileUtils.createFile(file.getPath()).length());

        // deleteDirectory removes the tree with its contents and then reports false once the tree
        // is gone. delFile reports true both for an empty path and for a file already removed with
        // the tree.
        assertTrue(FileUtils.deleteDirectory(dir.getPath()));
        assertFalse(dir.exists());
        assertFalse(FileUtils.deleteDirectory(dir.getPath()));
        assertTrue(FileUtils.delFile(""));
        assertTrue(FileUtils.delFile(file.getPath()));
        File other = write(new File(activity.getFilesDir(), "d.txt"), 1);
        assertTrue(FileUtils.delFile(other.getPath()));
        assertFalse(other.exists());
    }

    @Test
    public void renamesAndCopiesFiles() throws Exception {
        File dir = activity.getFilesDir();
        File old = write(new File(dir, "old.bin"), 3000);
        // renameFile returns the new File on success, and null when the source is gone or the
        // target path is empty.
        File renamed = FileUtils.renameFile(old.getPath(), new File(dir, "new.bin").getPath());
        assertTrue(renamed.exists() && !old.exists());
        assertNull(FileUtils.renameFile(old.getPath(), new File(dir, "x.bin").getPath()));
        assertNull(FileUtils.renameFile(renamed.getPath(), ""));

        File copy = new File(dir, "copy.bin");
        assertTrue(FileUtils.copyFile(renamed, copy));
        assertArrayEquals(Files.readAllBytes(renamed.toPath()), Files.readAllBytes(copy.toPath()));
        // Copying a file onto its own path is expected to succeed; copying from a missing source
        // returns false, whether given as File or as path.
        assertTrue(FileUtils.copyFile(copy, new File(copy.getPath())));
        assertFalse(FileUtils.copyFile(old, copy));
        File copy2 = new File(dir, "copy2.bin");
        assertTrue(FileUtils.copyFile(renamed.getPath(), copy2.getPath()));
        assertEquals(3000, copy2.length());
        assertFalse(FileUtils.copyFile(old.getPath(), copy2.getPath()));
    }

    @Test
    public void givesSizesTimesNamesAndMimeTypes() throws Exception {
        File file = write(new File(activity.getFilesDir(), "s.bin"), 1536);
        assertEquals(1536, FileUtils.getFileSize(file));
        assertEquals(0, FileUtils.getFileSize(new File(activity.getFilesDir(), "none")));
        // Counts this process's open descriptors before and after 20 size reads; growth under 10
        // shows that a descriptor is not left open on each call.
        File descriptors = new File("/proc/self/fd");
        int open = descriptors.list().length;
        for (int i = 0; i < 20; i++) {
            FileUtils.getFileSize(file);
        }
        assertTrue(descriptors.list().length - open < 10);
        assertEquals("1.50KB", FileUtils.getFileSizeToS(file));
        assertEquals("1.50KB", FileUtils.getFileSizeToS(file.getPath()));
        // 0 prints as 0B with no decimals, and 512 stays in bytes as 512.00B. 1536·1024 =
        // 1,572,864 bytes gives 1.50MB, and 2·1024³ needs a long to give 2.00GB.
        assertEquals("0B", FileUtils.convertFileSize(0));
        assertEquals("512.00B", FileUtils.convertFileSize(512));
        assertEquals("1.50MB", FileUtils.convertFileSize(1536 * 1024));
        assertEquals("2.00GB", FileUtils.convertFileSize(2L * 1024 * 1024 * 1024));

        // Durations are in milliseconds: 0 gives null, 999 truncates to 00:00, 65000 is 1 min 5 s,
        // and 3723000 adds an hour field for 1 h 2 min 3 s.
        assertNull(FileUtils.getVideoTime(0));
        assertEquals("00:00", FileUtils.getVideoTime(999));
        assertEquals("01:05", FileUtils.getVideoTime(65000));
        assertEquals("01:02:03", FileUtils.getVideoTime(3723000));

        // With no argument the name is three digit groups of 8, 6 and 5 joined by underscores;
        // with an empty argument only the 8- and 5-digit groups remain.
        assertTrue(FileUtils.getRandomFileName().matches("\\d{8}_\\d{6}_\\d{5}"));
        assertTrue(FileUtils.getRandomFileName("").matches("\\d{8}_\\d{5}"));

        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
                MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        assertEquals("video/mp4", FileUtils.getMimeType(file.getPath()));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/bad"), new IllegalArgumentException());
        assertEquals("*/*", FileUtils.getMimeType("/bad"));
        assertEquals("*/*", FileUtils.getMimeType(null));
    }

    /**
     * Takes the next started intent, asserts that it is a chooser, and unwraps the intent the
     * chooser carries.
     */
    private Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesFilesThroughFileProviderAndText() throws Exception {
        File file = write(new File(activity.getCacheDir(), "p.xlsx"), 1);
        FileUtils.shareFile(activity, file.getPath());
        Uri uri = sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.zalbetor.photo.fileprovider", uri.getAuthority());

        // Of one existing and one missing path, the SEND_MULTIPLE share carries only the existing
        // file's URI.
        List<String> paths = Arrays.asList(file.getPath(), new File(activity.getFilesDir(), "none").getPath());
        FileUtils.shareFile(activity, paths);
        Intent multiple = sharedIntent();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        assertEquals(Arrays.asList(uri), multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        FileUtils.shareString(activity, "hello");
        assertEquals("hello", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharingOnlyMissingFilesShowsToast() {
        String missing = new File(activity.getFilesDir(), "none").getPath();
        // When no shared file exists, whether given as one path or as a list, a toast appears and
        // no chooser starts; the reset ensures the second toast check does not see the first
        // toast.
        FileUtils.shareFile(activity, missing);
        assertEquals("分享文件不存在", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        FileUtils.shareFile(activity, Arrays.asList(missing));
        assertEquals("分享文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
