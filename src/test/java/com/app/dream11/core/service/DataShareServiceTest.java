/*
 * Checks that the data-share content provider gives the signed-in session only to a caller signed
 * with the configured certificate. signIn writes the SSO flag, a refresh token and a user id into
 * the app's key-value storage. queryAs installs a package with the given certificate under the
 * test's own uid and creates the provider. It sets the provider's calling attribution to that
 * package and queries the configured request URI for three columns. A matching certificate gets a
 * row back; another certificate gets a null cursor.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import com.app.dream11.R;
import com.app.dream11.dream11.DreamApplication;

import common.KeyValueStorage;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    /**
     * The order matters, because the assertions read the columns by index 0, 1 and 2.
     */
    private static final String[] COLUMNS = {"user_id", "refresh_token", "mobile"};

    /** The provider as Android creates it, queried by the installed package with the given certificate. */
    @SuppressWarnings("unchecked")
    private static Cursor queryAs(String packageName, String certificate) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {new Signature(certificate)};
        // The calling uid is the test's own.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The package gets the test's uid, the same uid put on the attribution source below, so
        // the caller and the installed package line up.
        info.applicationInfo.uid = Process.myUid();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        DataShareService provider = Robolectric.setupContentProvider(DataShareService.class, "com.app.dream11Pro.datashare");
        // ContentProvider keeps the calling attribution in a private ThreadLocal. Setting it on
        // this thread makes the direct query look like a call from packageName.
        Field caller = ContentProvider.class.getDeclaredField("mCallingAttributionSource");
        caller.setAccessible(true);
        ((ThreadLocal<AttributionSource>) caller.get(provider))
                .set(new AttributionSource.Builder(Process.myUid()).setPackageName(packageName).build());
        String uri = RuntimeEnvironment.getApplication().getString(R.string.sso_consumer_request_uri);
        return provider.query(Uri.parse(uri), COLUMNS, null, null, null);
    }

    private static void signIn() {
        KeyValueStorage storage = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage();
        storage.setBoolean("is_sso_enabled", true);
        storage.setString("refresh_token", "refresh-1");
        storage.setInt("user_id", 7);
    }

    @Test
    public void partnerWithTheConfiguredSignatureGetsTheSession() throws Exception {
        signIn();
        Cursor cursor = queryAs("com.partner.app", RuntimeEnvironment.getApplication().getString(R.string.sso_consumer_signature));
        cursor.moveToFirst();
        // The user id, stored as the int 7, comes back as the string "7".
        assertEquals("7", cursor.getString(0));
        assertEquals("refresh-1", cursor.getString(1));
        // No mobile number was stored, and the column comes back as an empty string rather than
        // null.
        assertEquals("", cursor.getString(2));
    }

    @Test
    public void callerWithAnotherSignatureGetsNothing() throws Exception {
        signIn();
        // A certificate other than the configured one makes query return null rather than an empty
        // cursor.
        assertNull(queryAs("com.other.app", "3082abcd"));
    }
}
