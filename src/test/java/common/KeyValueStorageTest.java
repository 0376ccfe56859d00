/*
 * Checks that KeyValueStorageImpl, built with the same AESCrypt and store key, keeps session data
 * unreadable in the "AppStorage" shared preferences when its encryption flag is false, and that an
 * instance with the flag true takes those entries into its own file through migrate(). The order
 * matters: the plain instance writes first, and the encrypted one sees nothing until migrate()
 * runs. After that, a write through the encrypted instance is read back by a new plain instance,
 * so both views share the data once migration has happened.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.dream11.chat.AESCrypt;
import com.app.dream11.model.AuthResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionDataIsKeptEncryptedAndMovesToMmkvWhenEncryptionIsOn() throws Exception {
        // The app keeps the same file, keyed (as DeviceInitializer does) by the package name.
        AESCrypt crypt = new AESCrypt(context.getPackageName());
        KeyValueStorageImpl plain = new KeyValueStorageImpl(context, crypt, false, "store-key");
        AuthResponse auth = new AuthResponse();
        auth.setUserId(42);
        auth.setAccessToken("token-abc");
        auth.setTeamName("Strikers");
        plain.saveAuthResponse(auth);
        plain.setLanguage("hi");

        assertEquals(42, plain.getUserId());
        assertEquals("token-abc", plain.getAccessToken());
        // An email that was never saved reads back as the empty string rather than null.
        assertEquals("", plain.getEmailId());
        // Shared preferences hold neither the key names nor the token in the clear.
        String prefs = context.getSharedPreferences("AppStorage", Context.MODE_PRIVATE).getAll().toString();
        // The whole map's toString is the failure message, so a leak shows which entry held it;
        // both the token value and the key name are looked for.
        assertFalse(prefs, prefs.contains("token-abc") || prefs.contains("access_token"));

        KeyValueStorageImpl encrypted = new KeyValueStorageImpl(context, crypt, true, "store-key");
        // Before migrate() runs, the encrypted instance does not see the entries that the plain
        // one wrote.
        assertFalse(encrypted.contains("access_token"));
        encrypted.migrate();
        assertTrue(encrypted.contains("access_token"));
        assertEquals("token-abc", encrypted.getAccessToken());
        assertEquals(42, encrypted.getUserId());
        assertEquals("hi", encrypted.getUserLanguage());

        File mmkv = new File(context.getFilesDir(), "mmkv/d11-app");
        // ISO_8859_1 maps each byte to exactly one char, so the raw file bytes can be searched for
        // the token without decoding errors.
        String onDisk = new String(Files.readAllBytes(mmkv.toPath()), StandardCharsets.ISO_8859_1);
        assertFalse(onDisk.contains("token-abc"));

        encrypted.setString("access_token", "token-new");
        assertEquals("token-new", new KeyValueStorageImpl(context, crypt, false, "store-key").getAccessToken());
    }
}
