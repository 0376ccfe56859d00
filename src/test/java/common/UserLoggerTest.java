/*
 * Checks that a line logged through the application ends up encrypted in AppUserLog/log.txt under
 * the files directory. That line decrypts through the Device to an entry starting with the
 * "AppUserLogs::" marker. The log is shared through a FileProvider content URI whose reported name
 * and size match the file. Writing is asynchronous, so the file is polled before it is read.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: UserLogger keeps the app of the first test that logs in its class loader.
@Config(instrumentedPackages = {"common.UserLogger"})
public class UserLoggerTest {

    @Test
    public void aScreenMarkIsKeptEncryptedAndSharedThroughTheFileProvider() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        app.getUserPrefs().putBoolean("is_user_logging_enabled_db", true);

        app.log("resumed HomeScreen");
        File log = new File(app.getFilesDir(), "AppUserLog/log.txt");
        // Waits up to 100 times 50 ms, about 5 seconds, until the file exists and is not empty.
        for (int i = 0; i < 100 && (!log.exists() || log.length() == 0); i++) {
            Thread.sleep(50);
        }
        List<String> lines = java.nio.file.Files.readAllLines(log.toPath());
        Device device = DataHolderFactory.getInstance().getProvider().getDevice();
        String entry = device.decrypt(lines.get(0));
        // Each line holds one encrypted entry; the decrypted entry has the marker and message
        // followed by a comma, so only that prefix is compared.
        assertTrue(entry, entry.startsWith("AppUserLogs::resumed HomeScreen,"));

        // The chooser carries the actual send intent in EXTRA_INTENT, and that intent carries the
        // file's URI in EXTRA_STREAM.
        Intent chooser = UserLogger.INSTANCE.shareLogIntent();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.dream11Pro.provider", uri.getAuthority());
        // A query on the provider URI answers with OpenableColumns, so the display name and byte
        // size can be compared with the file itself.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("log.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(log.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
