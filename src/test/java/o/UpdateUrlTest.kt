package o

import android.os.Build
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.AppInit
import com.app.dream11.model.DataHolderFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app update's URL as the home offers it (HomeController.getUpdateInfo, through o.SettingsManager's
 * resolveUpdateUrl): the split APK of the device's ABI while the config's split_apk_enabled is on and the
 * update offers one, else the master APK's.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateUrlTest {
    @Test
    fun theUpdateIsTheDevicesSplitApkOnlyWhileSplitApksAreOnAndOffered() {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        val storage = DataHolderFactory.getInstance().provider.getDevice().getDatabase().getStorage()
        val abi = Build.SUPPORTED_ABIS[0]
        fun init(apks: String) = Gson().fromJson("""{"appUrl": "https://apps.example/master.apk",
            "versionUpdateModel": {"latestVersion": 2, "splitApkConfig": {"apkUrls": $apks}}}""", AppInit::class.java)
        val offered = init("""{"$abi": "https://apps.example/$abi.apk"}""")

        assertEquals("https://apps.example/master.apk", HomeController().getUpdateInfo(offered))
        storage.setClientConfigData("""{"split_apk_enabled": true}""")
        assertEquals("https://apps.example/$abi.apk", HomeController().getUpdateInfo(offered))
        assertEquals(true, SettingsManager().isSplitApkAvailable())
        assertEquals("https://apps.example/master.apk", HomeController().getUpdateInfo(init("""{"none": "https://apps.example/none.apk"}""")))
        assertEquals(false, SettingsManager().isSplitApkAvailable())
    }
}
