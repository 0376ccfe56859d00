/*
 * Holds experiment values in memory, backed by a DataSource that loads, fetches, saves and clears
 * them, and serves typed reads that fall back to caller-supplied defaults. init loads the stored
 * map once, and updateExperimentList or stateStream then start a fetch. A successful fetch merges
 * results into memory and emits on two PublishSubjects, while a failed one is retried. Every read
 * that is not localOnly adds its experiment name to overriddenKeys, so later fetches leave that
 * value unchanged until reset clears the set. MockExperiments keeps its own map, filled from a
 * mock API only on automator or perf builds.
 */
package common

import android.media.AudioTrack
import android.text.TextUtils
import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import java.util.HashSet
import o.TimingLog
import o.requestStop
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ExperimentManager {
    
    /**
     * On success stateSubject carries a text dump of the whole experiments map, and on failure it
     * carries "fetchFailure"; eventSubject carries only the outcome word. Being PublishSubjects,
     * both replay nothing to subscribers that arrive late.
     */
    private val stateSubject:PublishSubject<String> = PublishSubject.create()
    private var eventSubject:PublishSubject<String> = PublishSubject.create()

    private var fetchListener:FetchListener? = null
    private var accessListener:AuthListener? = null
    private var initialized = false
    private var dataSource:DataSource? = null
    /**
     * Guards against overlapping fetches. A fetch call made while one is in flight returns without
     * being queued, and both callbacks clear the flag before doing anything else.
     */
    private var fetching = false
    // Experiments already read by the app; fetched values no longer replace them.
    private var overriddenKeys:HashSet<String> = HashSet()
    private var experiments:HashMap<String,ExperimentValue> = HashMap()
    private var gson = Gson()

    fun setFetchListener(listener:FetchListener?) {
        fetchListener = listener
    }

    fun setAccessListener(listener:AuthListener?) {
        accessListener = listener
    }

    /**
     * Only the first call has any effect; later calls are ignored, even with a different
     * DataSource. Reads made before this call see an empty map and return their defaults.
     */
    fun init(dataSource:DataSource) {
        if (initialized) return
        initialized = true
        this.dataSource = dataSource
        experiments = dataSource.load()
    }

    /**
     * Stores the new list on the data source, then starts a fresh fetch with the retry count at
     * zero.
     */
    fun updateExperimentList(list:List<String>) {
        dataSource?.updateExperimentList(list)
        fetch(0)
    }

    /**
     * Retry count trace: the first attempt runs at 0, and failures call again with 1, 2 and 3. A
     * failure at 3 calls with 4, which returns at once, so there are at most four attempts per
     * fetch(0).
     */
    private fun fetch(retryCount:Int) {

        // Gives up after three retries.
        if (retryCount > 3) return

        val startTime = System.currentTimeMillis()
        if (!fetching) {
            fetching = true
            // On success, listeners see each value and storage is written before the in-memory
            // merge. The stored map therefore holds the full result even for locked keys.
            dataSource?.fetch({ result ->
                fetching = false
                result.forEach { (_, value) -> fetchListener?.onFetched(value) }
                dataSource?.save(result)
                TimingLog.Instrument("Experiments fetched in %sms", System.currentTimeMillis() - startTime)
                fetchListener?.onFetchCompleted()
                // Example: after getBoolean("x", …) has locked "x", a fetched "x" is saved to
                // storage, but experiments keeps the old entry. Only getPayload with
                // readDynamicKeys set would see the new one.
                result.forEach { (key, value) ->
                    if (!overriddenKeys.contains(key)) {
                        experiments[key] = value
                    }
                }
                stateSubject.onNext("fetchSuccess: $experiments")
                eventSubject.onNext("fetchSuccess")
            }, {
                it.printStackTrace()
                fetching = false
                fetchListener?.onFetchCompleted(it.message)
                stateSubject.onNext("fetchFailure")
                eventSubject.onNext("fetchFailure")
                // The retry runs after fetching is cleared, because otherwise the guard would drop
                // it. The listener gets onFetchCompleted with a message on every failed attempt,
                // up to four times.
                fetch(retryCount+1)
            })
        }
    }

    /**
     * With clear false this only refetches. With clear true it first empties memory, the stored
     * copy and the lock set, so every fetched key is applied.
     */
    private fun reset(clear: Boolean) {
        if (clear) {
            experiments.clear()
            dataSource?.clear()
            overriddenKeys.clear()
        }
        fetch(0)
    }

    /**
     * Each call wipes all experiment state and starts a fetch before handing back the subject, so
     * it is not a side-effect-free getter.
     */
    fun stateStream(): Observable<String> {
        reset(true)
        return stateSubject
    }

    fun eventStream(): PublishSubject<String> {

        return eventSubject
    }

    /**
     * Falls back to options when the experiment is missing or its payload is null. When localOnly
     * is false, a found value is copied into memory and locked, so a value read from storage
     * replaces the in-memory one.
     */
    fun getPayload(
        experimentName:String,
        options:JsonObject?,
        localOnly:Boolean,
        readDynamicKeys: Boolean
    ):JsonObject? {

        // Stored values are read only when asked for; otherwise the in-memory ones are used.
        val dynamicValues = dataSource?.let {
            if (readDynamicKeys) {
                it.load()
            }else {
                null
            }
        }
        // If readDynamicKeys is set but no data source exists, the in-memory map is used. A stored
        // map that is empty is still used, and the in-memory one is ignored.
        val allValues = (dynamicValues ?: experiments)

        allValues[experimentName]?.let { value ->
            value.payload?.let {
                if (!localOnly) {
                    experiments[experimentName] = value
                    overriddenKeys.add(experimentName)
                }
                accessListener?.onAccess(value)
                return it
            }
        }

        return options
    }

    /**
     * Reads the variable named "value" and is not localOnly, so it always locks the experiment.
     */
    fun getBoolean(experimentName:String, options:Boolean):Boolean {
        return getBoolean(experimentName, "value", options)
    }

    /**
     * The lock is added before the lookup, so it applies even when the experiment is missing and
     * the default is returned. accessListener fires only when a value is found.
     */
    fun getBoolean(experimentName:String, variableName:String, options:Boolean, localOnly:Boolean = false):Boolean {
        if (!localOnly) {
            overriddenKeys.add(experimentName)
        }
        experiments[experimentName]?.let { value ->
            value.payload?.get(variableName)?.asBoolean?.let {
                accessListener?.onAccess(value)
                return it
            }
        }
        return options
    }

    /**
     * Follows the same lock-then-lookup order as getBoolean; only a found string notifies
     * accessListener.
     */
    fun getString(experimentName:String, variableName:String, defaultValue:String, localOnly: Boolean):String {
        if (!localOnly) {
            overriddenKeys.add(experimentName)
        }
        experiments[experimentName]?.let { value ->
            value.payload?.get(variableName)?.asString?.let {
                accessListener?.onAccess(value)
                return it
            }
        }
        return defaultValue
    }

    fun getDouble(experimentName:String, variableName:String, options:Double, localOnly: Boolean):Double {
        if (!localOnly) {
            overriddenKeys.add(experimentName)
        }
        experiments[experimentName]?.let { value ->
            value.payload?.get(variableName)?.asDouble?.let {
                accessListener?.onAccess(value)
                return it
            }
        }
        return options
    }

    fun getLong(experimentName:String, variableName:String, options:Long, localOnly: Boolean):Long {
        if (!localOnly) {
            overriddenKeys.add(experimentName)
        }
        experiments[experimentName]?.let { value ->
            value.payload?.get(variableName)?.asLong?.let {
                accessListener?.onAccess(value)
                return it
            }
        }
        return options
    }

    /**
     * Always locks, as there is no localOnly flag. The whole payload is parsed as a map, and Gson
     * turns its numbers into Double. A missing experiment or null payload returns defaultValue,
     * but a parse exception returns an empty map instead.
     */
    fun getMap(experimentName:String, defaultValue:Map<String, Any>):Map<String,Any> {
        overriddenKeys.add(experimentName)
        experiments[experimentName]?.let { value ->
            try {
                value.payload?.let {
                    val parsedMap:Map<String, Any>? = gson.fromJson(
                        it, object : TypeToken<Map<String, Any>>() {}.type
                    )
                    if (parsedMap != null) {
                        accessListener?.onAccess(value)
                        return parsedMap
                    }
                }
            } catch (e:Exception) {
                e.printStackTrace()
                return HashMap()
            }
        }
        return defaultValue
    }

    /**
     * fetch reports through exactly one of its two callbacks per attempt, and load returns a
     * non-null map, which init assigns directly.
     */
    interface DataSource {
        fun updateExperimentList(list:List<String>)
        fun fetch(success:(Map<String, ExperimentValue>)->Unit, error:(Throwable)->Unit)
        fun save(map:Map<String, ExperimentValue>)
        fun load():HashMap<String, ExperimentValue>
        fun clear()
    }


    class RemoteDataSource(private val httpClient:HttpInterfaceProvider, private val device:Device, private var experiments:List<String>):
        DataSource {


        private val gson = Gson()

        /**
         * Each fetch waits for device.onReady and uses the experiment list held at that moment.
         * Results are keyed by name: a null name becomes "", a duplicate name keeps the last
         * entry, and a null list yields an empty success.
         */
        override fun fetch(success:(Map<String, ExperimentValue>)->Unit, error:(Throwable)->Unit) {
            device.onReady().subscribe {
                val mapping = ExperimentsRequest(experiments)
                val type = ExperimentsPath(experiments.size)
                val started = ExperimentsStarted(true)
                val cc = ExperimentsJsonPathValue("FETCH_EXPERIMENTS_REMOTE_CALL")
                trackEvent(ExperimentsEvent(type, cc, started = started))

                httpClient.getHttpInterface()?.getDRSExperiments(mapping)?.toObservable()?.subscribeOn(requestStop.`$values`())?.subscribe({ mapping ->
                    val map:Map<String, ExperimentValue> = mapping.experimentList?.associate { (it.name ?: "") to it } ?: hashMapOf()
                    success(map)
                }, { err ->
                    error(err)
                })
            }
        }
        /**
         * Writes the map as JSON under "drs_experiments" and passes it to the experiment service.
         * Exceptions are printed and swallowed, so the caller's success path continues.
         */
        override fun save(experimentsMap:Map<String, ExperimentValue>) {
            try {
                device.storage()
                    .preferences()?.put("drs_experiments", gson.toJson(experimentsMap))
                com.app.dream11.core.factory.ServiceFactory.getInstance()?.experimentServices?.get()?.update(experimentsMap)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A missing key or unparsable JSON both yield an empty map.
         */
        override fun load(): HashMap<String, ExperimentValue> {
            try {
                return device.storage().preferences()?.get("drs_experiments")?.let {
                    gson.fromJson<HashMap<String, ExperimentValue>>(it, object:TypeToken<HashMap<String, ExperimentValue>>(){}.type)
                }?:HashMap()
            }catch (e:Exception) {
                e.printStackTrace()
                return HashMap()
            }
        }

        /**
         * Removes only the stored copy; ExperimentManager clears its in-memory map separately in
         * reset.
         */
        override fun clear() {
            device.storage().preferences()?.remove("drs_experiments")
        }

        override fun updateExperimentList(experimentList: List<String>) {
            experiments = experimentList
        }

        /**
         * Runs the tracking call inside execute, sending it to the in-house tracker.
         */
        private fun trackEvent(trackable:Trackable) {
            execute {
                AnalyticsProvider.getInstance().getTracker().trackEvent(trackable, EventTracker.IN_HOUSE)
            }
        }
    }

    /**
     * onFetched is called once per fetched value on each successful fetch, before the values are
     * saved or merged.
     */
    interface FetchListener {
        fun onFetched(value:ExperimentValue)
        // Called after every fetch attempt, with the error message when it failed.
        fun onFetchCompleted(error:String? = null) {}
    }

    interface AuthListener {
        fun onAccess(value:ExperimentValue)
    }

    /**
     * Keeps a map separate from ExperimentManager's. Its reads never lock keys or notify an access
     * listener.
     */
    object MockExperiments {

        val tag:DrsTag

        private var dataSource:DataSource? = null

        private var initialized = false
        private var experiments = HashMap<String, ExperimentValue>()
        private var gson = Gson()

        init {
            // Resolves the class whose canonical name tags the log output.
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val maxVolume = AudioTrack.getMaxVolume()
            val canonicalName = (ClassResolver.resolve(
                indexOf,
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20,
                TextUtils.getCapsMode("", 0, 0).toChar()
            ) as Class<*>).canonicalName
            tag = DrsTag(canonicalName)
        }


        fun init(dataSource:DataSource) {
            // On builds that are neither automator nor perf, initialized stays false and no data
            // source is kept.
            if ((!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) || initialized) return
            initialized = true
            this.dataSource = dataSource
        }

        fun fetchIfBuild(deviceId:String) {
            if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
                fetchRemote(deviceId)
            }
        }

        /**
         * The request runs asynchronously through Retrofit enqueue. Unsuccessful responses are
         * ignored without logging, and only transport failures are logged through tag.
         */
        private fun fetchRemote(deviceId:String) {
            DrsApi().fetch(deviceId).enqueue(object:
                Callback<DrsExperimentsResponse> {
                override fun onResponse(
                    call:Call<DrsExperimentsResponse>,
                    response:Response<DrsExperimentsResponse>
                ) {
                    if (response.isSuccessful) {
                        setAll(response.body()!!.experiments)
                    }
                }

                override fun onFailure(call:Call<DrsExperimentsResponse>, t:Throwable) {
                    tag.log("DRS mock api call failed.", t)
                }


            })
        }

        /**
         * A null list becomes an empty map, which leaves the stored and in-memory state unchanged
         * apart from the save call.
         */
        private fun setAll(list:List<ExperimentValue>?) {
            putAll(list?.associate {
                (it.name ?: "") to it
            } ?: HashMap())
        }

        /**
         * Adds or replaces entries but never removes keys missing from this batch. Only the batch
         * is passed to save, so with RemoteDataSource the stored JSON holds just these entries.
         */
        private fun putAll(map:Map<String, ExperimentValue>) {
            dataSource?.save(map)
            map.forEach { (key, value) ->
                experiments[key] = value
            }
        }

        /**
         * Clears memory only; values already saved through the data source remain stored.
         */
        fun clearAll() {
            experiments.clear()
        }

        /**
         * True for any stored entry, even one whose payload is null.
         */
        fun containsExperiment(experimentName:String):Boolean {
            return experiments.containsKey(experimentName)
        }

        /**
         * Unlike ExperimentManager.getPayload, this never reads storage or locks the key.
         */
        fun getPayload(
            experimentName:String, options:JsonObject?):JsonObject? {

            experiments[experimentName]?.payload?.let {
                return it
            }
            return options
        }

        fun getBoolean(experimentName:String, options:Boolean):Boolean {
            return getBoolean(experimentName, "value", options)
        }

        fun getBoolean(
            experimentName:String,
            variableName:String,
            options:Boolean
        ):Boolean {
            experiments[experimentName]?.payload?.get(variableName)?.asBoolean?.let {
                return it
            }
            return options
        }

        fun getString(
            experimentName:String,
            variableName:String,
            defaultValue:String
        ):String {
            experiments[experimentName]?.payload?.get(variableName)?.asString?.let {
                return it
            }
            return defaultValue
        }

        fun getDouble(
            experimentName:String,
            variableName:String,
            options:Double
        ):Double {
            experiments[experimentName]?.payload?.get(variableName)?.asDouble?.let {
                return it.toDouble()
            }
            return options
        }

        fun getLong(
            experimentName:String,
            variableName:String,
            options:Long
        ):Long {
            experiments[experimentName]?.payload?.get(variableName)?.asLong?.let {
                return it.toLong()
            }
            return options
        }

        /**
         * Parses a single payload variable as a map. A missing value, a null parse result or any
         * exception all give an empty map, since there is no default parameter.
         */
        fun getMap(
            experimentName:String,
            variableName:String
        ):Map<String,Any> {
            try {
                experiments[experimentName]?.payload?.get(variableName)?.let {
                    val parsedMap:Map<String, Any>? = gson.fromJson(
                        it, object : TypeToken<Map<String, Any>>() {}.type
                    )
                    if (parsedMap != null) {

                        return parsedMap
                    }
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
            return HashMap()
        }

        /**
         * A missing experiment or null payload makes Gson return null, which falls through to an
         * empty map.
         */
        fun getPayloadMap(
            experimentName:String
        ):Map<String,Any> {
            try {
                val parsedMap:Map<String, Any>? = gson.fromJson(
                    experiments[experimentName]?.payload,
                    object : TypeToken<Map<String, Any>>() {}.type
                )
                if (parsedMap != null) {
                    return parsedMap
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
            return HashMap()
        }
    }


}
