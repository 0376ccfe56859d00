/*
 * Runs a paged phonebook sync and keeps its results in the local contact table. startSync
 * subscribes a SyncSubscriber to PhonebookSource pages. Each page goes through syncWithServer,
 * which sends the numbers to the V1 or V2 GraphQL mutation, merges the reply with the page's
 * contacts, stores them and reads them back. SyncProgressHandler and SyncSubscriber then update
 * the shared syncStatus, the synced preference flag and resultSubject. As a message-pool listener
 * it also rewrites connection status on follow updates and clears everything on logout.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.dream11.messagepool.NotifyType
import common.MessagePool
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.app.dream11.social.contactsync.features.ContactSyncStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import o.FollowUnfollowStatus as FollowStatusMessage
import o.NotifyEvent as Message

class ContactSyncManager @Inject constructor(
    provider: ServiceProvider,
    dataProvider: IAppDataProvider,
    messagePool: MessagePool<Message>
) : BaseViewModel(dataProvider, provider), MessagePool.Listener<Message> {

    /**
     * Subscription of the current run; startSync disposes the previous one first, and logout
     * disposes it to stop a run in progress.
     */
    private var syncDisposable: Disposable? = null

    /**
     * Goes from WAITING_FOR_SYNC to SYNCING on the first page, then to SYNC_COMPLETED or
     * SYNC_ERROR through the progress handler and subscriber; logout resets it to
     * WAITING_FOR_SYNC.
     */
    internal var syncStatus: ContactSyncStatus

    /**
     * Null until the first accepted syncContacts, then a new ReplaySubject for each run, so a late
     * subscriber still receives every page of that run.
     */
    internal var resultSubject: ReplaySubject<ContactSyncData>? = null

    val isSynced: Boolean
        get() = dataProvider.device.storage.userPreferences.getBoolean(BaseViewModel.PREF_IS_SYNCED, false)

    init {
        messagePool.subscribe(NotifyType.UPDATE_FOLLOW_STATUS, this)
        messagePool.subscribe(NotifyType.LOG_OUT, this)
        syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
    }

    internal fun markSyncedFlag() {
        dataProvider.device.storage.userPreferences.putBoolean(BaseViewModel.PREF_IS_SYNCED, true)
    }

    private fun markNotSynced() {
        dataProvider.device.storage.userPreferences.putBoolean(BaseViewModel.PREF_IS_SYNCED, false)
    }

    /**
     * A call made while SYNCING is ignored and keeps the current subject; otherwise the subject is
     * replaced before startSync, so pages of the new run go to it.
     */
    fun syncContacts(event: NewEvents) {
        if (!isSyncing) {
            resultSubject = ReplaySubject.create()
            startSync(event)
        }
    }

    val isSyncing: Boolean
        get() = syncStatus === ContactSyncStatus.SYNCING

    /**
     * Reads every stored row on the SchedulerProvider.instance() scheduler and splits the rows by
     * isFollowing.
     */
    fun loadContacts(): Observable<ContactSyncData> {
        return Observable.fromCallable { ContactDatabase.getInstance().contactDao().getAll() }
            .subscribeOn(SchedulerProvider.instance())
            .map(ContactPartitioner::invoke)
    }

    private fun clearContactsCache() {
        ContactDatabase.getInstance().contactDao().deleteAll()
    }

    private fun startSync(events: NewEvents) {
        if (isSyncing) {
            return
        }
        syncDisposable?.dispose()

        // These holders are shared by reference with SyncSubscriber and SyncProgressHandler, so
        // counts and the completion flag build up across the pages of one run and start fresh for
        // each run.
        val isCompleted = Ref.BooleanRef()
        val currentCount = Ref.IntRef()
        val dream11ContactCount = Ref.IntRef()
        val pageSize = pageSize()
        val startTime = Date().time
        syncDisposable = PhonebookSource.timer(pageSize)
            .doOnNext {
                // Only the first page starts the sync; the later pages add to what it stores.
                if (isSyncing) return@doOnNext
                syncStatus = ContactSyncStatus.SYNCING
                markNotSynced()
                // Because this runs on the first page, the previous run's rows stay readable until
                // then, and an interrupted run leaves isSynced false.
                clearContactsCache()
            }
            .doOnComplete {
                // SyncProgressHandler checks this flag after each page to choose between finishing
                // the run and requesting the next page.
                isCompleted.element = true
            }
            .subscribeOn(SchedulerProvider.schedulers())
            .subscribeWith(
                SyncSubscriber(
                    isCompleted,
                    this,
                    dream11ContactCount,
                    currentCount,
                    events,
                    startTime
                )
            )
    }

    /**
     * An empty page returns one empty list without calling the server. Otherwise the whole page is
     * a single item, so each call yields at most one list of stored rows.
     */
    internal fun syncWithServer(list: List<ContactDisplayOption>): Flowable<List<SyncResult>> {
        if (list.isEmpty()) {
            return Flowable.just(emptyList())
        }
        return Observable.fromArray(list)
            .map(ContactNumberExtractor)
            .flatMap {
                // The flag is read for each page, so a config change can switch versions between
                // pages of one run.
                if (serviceProvider.config().getBoolean("isPhonebookSyncV2Enabled")) {
                    syncV2(it, list)
                } else {
                    syncV1(it, list)
                }
            }
            .flatMap {
                // Stores the page and reads the stored rows back by their inserted ids
                val ids = ContactDatabase.getInstance().contactDao().insertAll(it)
                Observable.just(
                    when {
                        // Two or more ids read the range from the first to the last id (five rows
                        // inserted as ids 40 to 44 read 40..44). One id reads that row, and none
                        // gives an empty list.
                        ids.size >= 2 -> setOf<Unit>().let {
                            ContactDatabase.getInstance().contactDao()
                                .getRange(ids.first(), ids.last())
                        }
                        ids.size == 1 -> ContactDatabase.getInstance().contactDao()
                            .getById(ids.first())
                        else -> emptyList()
                    }
                )
            }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Decrypts the phoneBookSyncV2 field on the device. A null or empty result yields an empty
     * list; otherwise the JSON array is merged with the page's contacts.
     */
    private fun syncV2(
        numbers: List<String>,
        contacts: List<ContactDisplayOption>
    ): Observable<List<SyncResult>> {
        return serviceProvider.graphql().socialApi()
            .syncPhoneBookV2(numbers).flatMap { response ->
                val device = dataProvider.device
                val data = response.data()
                val decrypted = device.decrypt(data?.phoneBookSyncV2)
                if (!decrypted.isNullOrEmpty()) {
                    Observable.just(JSONArray(decrypted).railContacts(contacts))
                } else {
                    Observable.just(emptyList())
                }
            }
    }

    /**
     * Missing data or a missing phoneBookSyncV1 yields an empty list, so that page stores no rows.
     */
    private fun syncV1(
        numbers: List<String>,
        contacts: List<ContactDisplayOption>
    ): Observable<List<SyncResult>> {
        return serviceProvider.graphql().socialApi()
            .syncPhoneBook(numbers).flatMap { response ->
                val data = response.data()
                Observable.just<List<SyncResult>>(data?.phoneBookSyncV1?.let { partition(it, contacts) } ?: emptyList())
            }
    }

    /**
     * Each edge's mobile number is decrypted and used as a map key, and a later edge with the same
     * number replaces an earlier one. Every contact of the page gives one SyncResult, in page
     * order, with platform fields set only on a match. For example, three contacts with one match
     * give three results, and one of them carries the team name, ids, status, user name and the
     * first artwork src.
     */
    private fun partition(
        phonebookSyncMutation: PhonebookSyncMutation.PhoneBookSyncV1,
        contacts: List<ContactDisplayOption>
    ): List<SyncResult> {
        val contactMap = mutableMapOf<String, PhonebookSyncMutation.Edge?>()
        for (edge in phonebookSyncMutation.edges) {
            edge?.mobileNumber?.let {
                contactMap[dataProvider.device.decrypt(it)] = edge
            }
        }
        val dream11Contact = mutableListOf<SyncResult>()
        contacts.forEach { contact ->
            val edge = contactMap[contact.number]
            SyncResult(0, contact.name, contact.number, contact.extra).apply {
                if (edge != null) {
                    teamName = edge.teamName
                    platformUserId = edge.id
                    platformUserGuid = edge.userGuid
                    socialConnectionStatus = edge.myConnectionStatus.rawValue
                    userName = edge.userFullName
                    platformProfilePic = edge.artwork.firstOrNull()?.src
                }
            }.also {
                dream11Contact.add(it)
            }
        }
        return dream11Contact
    }

    /**
     * Both cases post their work to SchedulerProvider.instance(), so the database writes run
     * there; any other type is ignored.
     */
    override fun onMessage(message: Message) {
        when (message.type()) {
            NotifyType.UPDATE_FOLLOW_STATUS -> if (message is FollowStatusMessage) {
                SchedulerProvider.instance().post(
                    Runnable {
                        val followUpdate: FollowStatusMessage = message
                        // Converts the raw status through SocialHelper, then rewrites the status
                        // of every row with that user guid.
                        val connectionStatus = SocialHelper.getUserConnectionStatus(
                            followUpdate.userConnection().socialConnectionStatus
                        )
                        updateConnection(connectionStatus, followUpdate.userConnection().userGuid)
                    }
                )
            }
            NotifyType.LOG_OUT -> SchedulerProvider.instance().post(
                Runnable {
                    // Logout stops a running sync, drops the stored rows and the synced flag and
                    // returns to WAITING_FOR_SYNC, so the next syncContacts is accepted.
                    syncDisposable?.dispose()
                    markNotSynced()
                    ContactDatabase.getInstance().contactDao().deleteAll()
                    syncStatus = ContactSyncStatus.WAITING_FOR_SYNC
                }
            )
            else -> {}
        }
    }

    /**
     * Sent as totalCount in progress widgets and as the count of the final ContactSyncData; it is
     * zero when the PhonebookSource feature is off.
     */
    val progressCount: Int
        get() = if (PhonebookSource.isFeatureOn()) PhonebookSource.maxCount() else 0

    fun pageSize(): Long {
        return serviceProvider.config().getLong("phonebook_sync_page_size")
    }

    /**
     * These queries run synchronously on the caller's thread against the table that the sync
     * fills.
     */
    companion object {
        @JvmStatic
        fun syncByQuery(searchQuery: String): List<SyncResult> {
            return ContactDatabase.getInstance().contactDao().searchContacts(searchQuery)
        }

        @JvmStatic
        fun searchContacts(searchQuery: String): List<SyncResult> {
            return ContactDatabase.getInstance().contactDao().searchPlatformUsers(searchQuery)
        }

        @JvmStatic
        fun findContacts(searchQuery: String): List<SyncResult> {
            return ContactDatabase.getInstance().contactDao().searchNonPlatformUsers(searchQuery)
        }

        @JvmStatic
        fun updateConnection(socialConnectionStatus: String, userGUid: String) {
            ContactDatabase.getInstance().contactDao().updateStatus(socialConnectionStatus, userGUid)
        }

        /**
         * Same merge as partition, but the array is already decrypted, so mobileNumber is used as
         * the key directly, and a later entry replaces an earlier one. The getters and the artwork
         * cast throw when a key is missing or artwork is not an object, which fails that page.
         */
        private fun JSONArray.railContacts(
            contacts: List<ContactDisplayOption>
        ): List<SyncResult> {
            val registered = mutableMapOf<String, JSONObject>()
            for (i in 0 until length()) {
                val json = get(i) as JSONObject
                registered[json.getString("mobileNumber")] = json
            }
            val dream11Contact = mutableListOf<SyncResult>()
            contacts.forEach { contact ->
                val edge = registered[contact.number]
                SyncResult(0, contact.name, contact.number, contact.extra).apply {
                    if (edge != null) {
                        platformUserGuid = edge.getString("userGuid")
                        platformProfilePic = (edge.get("artwork") as JSONObject).getString("src")
                        socialConnectionStatus = edge.getString("myConnectionStatus")
                        platformUserId = edge.getInt("id")
                        teamName = edge.getString("teamName")
                    }
                }.also {
                    dream11Contact.add(it)
                }
            }
            return dream11Contact
        }
    }
}
