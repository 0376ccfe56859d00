package com.app.dream11.social.contactsync

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.react.Dream11ReactBridge
import com.facebook.react.NativeModuleRegistryBuilder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.IEventDataProvider
import common.DaggerCoreComponent
import common.Device
import common.GraphQLClient
import o.ContactSyncManager
import app.FollowUnFollowVM
import app.ProfileMenu
import com.app.dream11.social.SocialHelper.ConnectionStatus
import o.NotifyEvent
import o.SyncWidget
import o.WidgetBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/**
 * The phonebook sync: the phone's contacts, read page by page, matched to users by the social API
 * of the stand-in server and kept in the app's contacts store; a follow from a follow button reaches the
 * store through the message pool, and logout clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.app.dream11.react"])
class ContactSyncJobTest {
  private val server = standin.StandInServer()

  companion object {
    /** Set before the test's application is made: its start-up builds the app's clients with the URLs of that moment. */
    private val port = java.net.ServerSocket(0).use { it.localPort }

    @JvmStatic @org.junit.BeforeClass
    fun pointTheAppAtTheServer() {
      System.setProperty("api.baseUrl", "http://127.0.0.1:$port/")
      System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    }
  }
  private lateinit var device: Device
  private lateinit var client: GraphQLClient
  private lateinit var bridge: Dream11ReactBridge
  /** The sync that the app makes for the React contact sync screen, and the app's message pool. */
  private val manager get() = ServiceFactory.getInstance().contactSyncManager
  private val pool get() = ServiceFactory.getInstance().messagePool

  /** The phone's contacts: one phone number each. */
  class Phonebook(private val entries: List<Pair<String, String>>) : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply {
          entries.forEach { (name, number) ->
            addRow(projection!!.map { if (it == ContactsContract.CommonDataKinds.Phone.NUMBER) number
              else if (it == ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) name else null }.toTypedArray())
          }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
  }

  @Before
  fun setUp() {
    server.start(port)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Phonebook(listOf(
        "Bharat" to "90000 00102", "Devi" to "9111111111", "Chandra" to "9000000103")))
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    device = module.provideDevice(app)
    client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
    // The module that JS's contact sync screen calls, as React makes it from the app's host.
    val host = DreamApplication.getInstance().reactNativeHost.reactInstanceManager
    val registry = NativeModuleRegistryBuilder(ReactApplicationContext(app), host)
    host.packages.forEach { registry.processPackage(it) }
    bridge = registry.build().getModule("Dream11ReactBridge") as Dream11ReactBridge
  }

  @After
  fun tearDown() {
    // Logout drops the stored contacts and the synced mark.
    pool.publish(NotifyEvent(NotifyType.LOG_OUT))
    assertEquals(0, onStore { ContactSyncManager.syncByQuery("") }.size)
    assertFalse(manager.isSynced)
    server.stop()
  }

  private fun signIn() {
    val gateway = client.createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
  }

  private fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertTrue(done())
  }

  /** Reads the store on the thread its work runs on, after the work posted before. */
  private fun <T : Any> onStore(read: () -> T): T =
      io.reactivex.Single.fromCallable(read).subscribeOn(o.SchedulerProvider.instance()).blockingGet()

  /** The users among the contacts, with the name the server gave (the encrypted API gives none). */
  private fun assertUsersStored(userName: String?) {
    val users = onStore { ContactSyncManager.searchContacts("9") }.sortedBy { it.contactName }
    assertEquals(userName, users.first().userName)
    assertEquals(listOf("Bharat" to "Bharat Blasters", "Chandra" to "Chennai Chargers"), users.map { it.contactName to it.teamName })
    assertEquals(listOf("NOT_CONNECTED", "NOT_CONNECTED"), users.map { it.socialConnectionStatus })
    assertEquals(listOf("Devi"), onStore { ContactSyncManager.findContacts("9") }.map { it.contactName })
  }

  @Test
  fun syncStoresThePhonebookWithItsUsersAndFollowsTheirStatus() {
    signIn()
    // Two numbers a page, as the client config says.
    device.database.storage.setClientConfigData("{\"phonebook_sync_page_size\": 2}")
    bridge.syncContacts("PhonebookSync")
    // The last page takes the progress widget down and puts up the completion.
    waitFor { manager.isSynced && WidgetBus.message(SyncWidget("CONTACT_SYNC_PROGRESS")) == null }
    waitFor { WidgetBus.message(SyncWidget("CONTACT_SYNC_COMPLETE")) != null }
    assertEquals(3, manager.progressCount)
    assertUsersStored("Bharat Kumar")
    // JS's screen lists what the sync stored through the same module.
    val answers = mutableListOf<String>()
    bridge.getContacts(PromiseImpl(Callback { answers.add("listed") }, Callback { answers.add("refused") }))
    waitFor { answers.isNotEmpty() }
    assertEquals(listOf("listed"), answers)

    // A tap on a follow button (the social feature's follow) tells the store through the message pool.
    val button = o.Keep.getInstance().createAddMenu()
    button.bind(ProfileMenu("103", "Chandra", null, 0, ProfileMenu.ProfileData("u-103", ConnectionStatus.FOLLOW)))
    FollowUnFollowVM(button).apply { status.set(ConnectionStatus.FOLLOW) }.onClick()
    waitFor { onStore { ContactSyncManager.searchContacts("Chandra") }.single().socialConnectionStatus == "FOLLOWING" }
  }

  @Test
  fun theEncryptedApiMatchesTheSameUsers() {
    signIn()
    device.database.storage.setClientConfigData("{\"isPhonebookSyncV2Enabled\": true}")
    bridge.syncContacts("PhonebookSync")
    waitFor { manager.isSynced }
    assertUsersStored(null)
  }

  @Test
  fun logoutStopsARunningSync() {
    signIn()
    // One number a page, so pages are still to come when the user logs out.
    device.database.storage.setClientConfigData("{\"phonebook_sync_page_size\": 1}")
    bridge.syncContacts("PhonebookSync")
    val deadline = System.currentTimeMillis() + 20000
    while (!manager.isSyncing && System.currentTimeMillis() < deadline) Thread.yield()
    pool.publish(NotifyEvent(NotifyType.LOG_OUT))
    Thread.sleep(2000)
    assertFalse(manager.isSynced)
  }

  @Test
  fun aFailedPageEndsTheSyncInErrorAndAnotherSyncRuns() {
    // Signed out, the server refuses the page.
    bridge.syncContacts("PhonebookSync")
    waitFor { WidgetBus.message(SyncWidget("CONTACT_SYNC_ERROR")) != null }
    waitFor { !manager.isSyncing }
    assertFalse(manager.isSynced)

    signIn()
    bridge.syncContacts("PhonebookSync")
    waitFor { manager.isSynced }
    assertUsersStored("Bharat Kumar")
  }
}
