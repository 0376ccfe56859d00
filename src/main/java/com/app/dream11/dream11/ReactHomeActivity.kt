/*
 * Hosts the app's React home screen and bridges native events to it: lifecycle callbacks, new
 * intents, permission and activity results, picture-in-picture changes and chat or update actions
 * all turn into named events emitted on the application's React context. When launched with no
 * "route" extra, onCreate runs the startup work: splash theme, SDK and settings initialisation,
 * and a launch record. The app-init stream and onHomeReady meet through the shared initialized
 * flag and appInit field, so the update prompt shows whichever of the two arrives last. Until
 * onHomeReady runs, every navigation event gated on initialized is dropped, not queued.
 */
package com.app.dream11.dream11

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.mobileverify.MobileVerifyBottomSheet
import com.app.dream11.model.AppInit
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.garmeza.feature.react.ReactRoute
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import java.util.HashMap
import common.AppController
import o.AppStartup
import o.AppUtils
import io.reactivex.schedulers.Schedulers as BackgroundScheduler
import common.ClickEvent
import o.ConfigPrefetcher
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.disposables.Disposable as DisposableTask
import common.AppLogger as ErrorLogger
import o.EventLabel
import o.EventPage
import o.FeatureFlags
import o.FeatureInitializer
import common.ReactActivityDelegateImpl as HomeActivityDelegate
import o.HomeConfigurator
import o.HomeController
import o.HomeLaunchData
import o.HomeScreenInfo
import o.LaunchDataBundles
import o.LaunchTracker
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import common.MapConverter
import o.PlayerListener
import o.ReactHostManager as ReactBridgeState
import o.ReactCallbacks
import common.ReactEventEmitter
import o.ReactEvents
import common.ReactNavigator
import o.ReactRouteNavigator
import o.ScreenViewEvent
import common.TaskRunner
import common.VersionUpdateHelper
import o.ThemeUtils
import o.UpdateEvents
import o.VideoPlayerProvider

open class ReactHomeActivity : BaseActivity() {

  /**
   * Created on first use; holds the user, the mute flags and the update options that the methods
   * below query.
   */
  private val homeController by lazy { HomeController() }
  val storage by lazy(LazyThreadSafetyMode.NONE) { DreamApplication.getInstance().getUserPrefs() }
  /**
   * Holds the settings fetch subscription; onDestroy clears it.
   */
  private val disposable by lazy(LazyThreadSafetyMode.NONE) { DisposableBag() }
  /**
   * False until onHomeReady. The navigation, URL, group-join and contest-join events, and the
   * update prompts in handleAppInit, all check it, so anything sent earlier is lost.
   */
  private var initialized: Boolean = false
  var appInit: AppInit? = null
  private var mobileVerifyBottomSheet: MobileVerifyBottomSheet? = null
  private var groupJoinBottomSheet: GroupJoinBottomSheet? = null
  /**
   * Written only by the PlayStoreAppUpdateManager callback, so it stays false when in-app update
   * is off.
   */
  private var hasAppUpdate = false
  private var playStoreAppUpdateManager: PlayStoreAppUpdateManager? = null
  var homeVisible: Boolean = false
    /**
     * The setter is renamed on the JVM because setHomeVisible(Boolean) below would otherwise have
     * the same signature.
     */
    @JvmName("storeHomeVisible") set
  /**
   * Group id of the chat window JS reports as focused, or null; shouldShowChatNotification reads
   * it.
   */
  private var focusedChatGroupId: String? = null
  /**
   * Only onRestart sets this, and nothing here clears it, so once the activity comes back from
   * stopped, later resumes skip the session refresh and the ScreenLoaded event.
   */
  private var activityResumed = false
  private val userLogLifeCycleObsr by lazy(LazyThreadSafetyMode.NONE) {
    UserLogLifecycleObserver(
      this.javaClass.simpleName,
      DreamApplication.getInstance()
    )
  }
  private val callback: PlayerListener = object : PlayerListener {
    override fun onUpdate() {
    }
  }
  /**
   * The app-init subscription; onDestroy disposes it.
   */
  private var appUpdateSubscription: DisposableTask? = null
  /**
   * Kept so onDestroy can unregister it from the Application, which would otherwise keep holding
   * this activity through the anonymous object.
   */
  private var activityStateCallbacks: Application.ActivityLifecycleCallbacks? = null

  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return HomeActivityDelegate(this, ReactBridgeState.getAppName())
  }

  enum class ActivityState {
    Resumed,
    Paused,
    Stopped
  }

  /**
   * API 31 is Android 12, the first level that uses the platform splash screen.
   */
  private fun isAndroid12OrAbove() = Build.VERSION.SDK_INT >= 31

  override fun onCreate(savedInstanceState: Bundle?) {
    // A launch with no route, or a blank one, is the home launch; only that launch gets the splash
    // theme and the startup work below.
    val route = intent.extras?.getString("route")
    val isReactEnabled = route.isNullOrBlank()
    // adds splashScreen view for splash screen capable devices
    if (isAndroid12OrAbove()) {
      // installSplashScreen has to run before super.onCreate for the splash to attach.
      installSplashScreen()
    }
    // The theme is set before super.onCreate so the window is built with it.
    if (isReactEnabled) {
      if (Build.VERSION.SDK_INT >= 31) {
        ThemeUtils.setSplashTheme(this)
      } else {
        ThemeUtils.onActivityCreateSetTheme(this, R.style.SplashTheme, false)
      }
    }
    // The saved state is not passed on, so the activity starts fresh each time.
    super.onCreate(null)
    if (isReactEnabled) {
      fetchInitSettings()
      LaunchTracker.getInstance().track(appController.getLaunchInfo())
    }
    // The manager exists only when in-app update is on; it is a lifecycle observer, and its
    // callback keeps hasAppUpdate current.
    if (AppUtils.isInAppUpdateEnabled) {
      val manager = PlayStoreAppUpdateManager(this) { isUpdateAvailable ->
        hasAppUpdate = isUpdateAvailable
      }
      this.playStoreAppUpdateManager = manager
      lifecycle.addObserver(manager)
    }
    if (hasWhiteBackground()) {
      window.setBackgroundDrawableResource(R.drawable.bg_white_no_corners)
    }

    // Routes with text input resize the window for the keyboard. Any other route keeps the theme's
    // default.
    when (intent.getStringExtra("route")) {
      "MiniProfile",
      "GroupChatWindow",
      "PrivateContest",
      "DMChatWindow",
      "AddCashPayments",
      "Withdrawal",
      "GroupInfo",
      "UPCTextField" -> {
        window.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
      }
    }

    window.statusBarColor = ContextCompat.getColor(this, R.color.home_status_bar)

    // The app-init observer, fragment callbacks and activity callbacks are registered on every
    // create, with or without a route.
    setupAppInitObserver()

    registerFragmentCallbacks()

    registerActivityStateCallbacks()
    HomeConfigurator.configure(appController, homeController, resources)
  }

  /**
   * Startup work for the home launch. The feature init runs off the main thread, and the SDK is
   * initialised only once per process.
   */
  private fun fetchInitSettings() {
    appController.initialize()
    AppStartup.handleIntent(intent)
    AppStartup.fetchCustomMetadata()
    AppStartup.eventSync()
    TaskRunner.runInBackground { showUpdateIfRequiredHelper() }
    if (!DreamApplication.getInstance().isSdkInitialized()) {
      DreamApplication.getInstance().initSdk()
    }
    syncSettings()
    AppStartup.initSdks()
    AppStartup.prefetch()
    // Launches with no intent data (not deep links) get the extra handling.
    if (!isDataIntent()) {
      AppStartup.handleNonDeepLinkLaunch()
    }
    AppStartup.initialize(DreamApplication.getInstance())
    // A prefetch failure is only logged, so the observer registration, the logging flag save and
    // the screen-view event still run.
    try {
      ConfigPrefetcher.prefetch(DreamApplication.getInstance())
    } catch (e: Throwable) {
      ErrorLogger.logException(e)
    }

    lifecycle.addObserver(userLogLifeCycleObsr)

    // Stores the current logging flag under a fixed key for later reads.
    storage
      .save("is_user_logging_enabled_db", appController.isUserLoggingEnabled())
    registerEventListener()
  }

  private fun isDataIntent() = intent.data != null

  override fun onRestart() {
    super.onRestart()
    activityResumed = true
  }

  private fun sendScreenLoadedEvent() {
    val event = NewEvents("ScreenLoaded")
    event.addProperty("isEmulator", AppUtils.isEmulator())
    event.addProperty("ActiveScreenName", this@ReactHomeActivity.javaClass.simpleName)
    appController.trackEvent(event)
    ServiceFactory.getInstance().sessionManager
      .getSession().onScreenLoaded()
    AppStartup.onScreenLoaded()
    AppStartup.flushEvents()
  }

  private fun registerEventListener() {
    appController.trackAnalytics(
      ScreenViewEvent(
        EventLabel(HomeScreenInfo.getScreenName())
      )
    )
  }

  /**
   * The fetch runs on io and its result comes back on main; success is ignored and errors are
   * logged.
   */
  private fun syncSettings() {
    val task = appController.fetchSettings()
      .subscribeOn(BackgroundScheduler.io())
      .observeOn(MainScheduler.mainThread())
      .subscribe({}, { ErrorLogger.logException(it) })
    disposable.add(task)
  }

  /**
   * Runs through TaskRunner.runInBackground from fetchInitSettings, and only initialises features
   * when the config enables them.
   */
  private fun showUpdateIfRequiredHelper() {
    if (appController.getFeatureConfig().isEnabled()) {
      FeatureInitializer.init(DreamApplication.getInstance())
    }
  }

  override fun onPostResume() {
    super.onPostResume()
    // Sends ScreenLoaded only on resumes before the first restart.
    if (!activityResumed) {
      sendScreenLoadedEvent()
    }
  }

  /**
   * Refreshes the session on the same condition as onPostResume, registers this as the bridge's
   * current activity, and tells React with an empty map.
   */
  override fun onResume() {
    super.onResume()
    if (!activityResumed) {
      refreshSession()
    }
    ReactBridgeState.setCurrentActivity(this)

    // fire event that will notify react that activity state has changed (onResumeHome)
    val ctx = DreamApplication.getInstance().getReactContext()
    ReactEventEmitter.emit(ctx, "OnResumeHome", ReactEvents.Payload.Data(WritableNativeMap()), false)
  }

  private fun refreshSession() {
    ServiceFactory.getInstance().sessionManager
      .getSession()
      .refresh()
    appController.reloadSettings()
  }

  override fun onPause() {
    super.onPause()
    // fire event that will notify react that activity state has changed (onPauseHome)
    val ctx = DreamApplication.getInstance().getReactContext()
    ReactEventEmitter.emit(ctx, "OnPauseHome", ReactEvents.Payload.Data(WritableNativeMap()), false)
  }

  /**
   * Forwards the result to the callback the React side registered, if there is one; with none set,
   * nothing more happens.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    ReactBridgeState.getPermissionResultCallback()
      ?.invoke(requestCode, permissions, grantResults)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Code 212 goes only to the new-intent callback and returns, so neither the generic callback
    // nor the update manager sees it.
    if (requestCode == 212) {
      ReactBridgeState.getNewIntentCallback()?.invoke(requestCode, resultCode, data)
      return
    }

    ReactBridgeState.getActivityResultCallback()
      ?.invoke(requestCode, resultCode, data)

    // The update manager only gets code 1101, after the generic callback has run.
    if (requestCode == 1101) {
      playStoreAppUpdateManager?.onActivityResult(resultCode)
    }
  }

  /**
   * Example results: with an update that is ready to install, appUpdateAvailable and
   * showHeaderAppUpdate are true and showFooterAppUpdate is false. With an update not yet ready,
   * header is false and footer true. With no update, available and header are false and footer is
   * true.
   */
  open fun getAppUpdateState(): HashMap<String, Boolean> {
    val map = HashMap<String, Boolean>()
    val showHeaderAppUpdate = playStoreAppUpdateManager?.isUpdateReadyToInstall ?: false
    if (hasAppUpdate) {
      map["appUpdateAvailable"] = true
      map["showHeaderAppUpdate"] = showHeaderAppUpdate
      map["showFooterAppUpdate"] = !showHeaderAppUpdate
    } else {
      map["appUpdateAvailable"] = false
      map["showHeaderAppUpdate"] = false
      map["showFooterAppUpdate"] = true
    }

    return map
  }

  override fun onDestroy() {
    super.onDestroy()
    // Tears down in the opposite direction from setup: subscriptions, the open verify sheet, the
    // log observer and the app-wide callbacks.
    disposable.clear()
    appUpdateSubscription?.let {
      if (!it.isDisposed) it.dispose()
    }
    mobileVerifyBottomSheet?.let {
      if (it.isAdded) {
        mobileVerifyBottomSheet?.dismiss()
      }
    }
    lifecycle.removeObserver(userLogLifeCycleObsr)
    activityStateCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
    activityStateCallbacks = null
  }

  /**
   * No setIntent call is made here, so the intent read elsewhere (route, groupId) is still the one
   * that launched the activity.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // to handle pending intent
    if (intent != null && intent.extras != null && intent.extras?.containsKey("Flow_State") == true) {
      // "Flow_State" wins over "params". A flow state that handleFlowState does not handle opens
      // the bottom tabs instead, and a failed cast is only logged.
      try {
        val flowState = intent.extras?.get("Flow_State") as FlowState?
        if (flowState != null) {
          if (!handleFlowState(flowState)) {
            openRNHomeBottomTabsRoute()
          }
        }
      } catch (e: Exception) {
        ErrorLogger.logException(e)
      }
    } else if (intent != null && intent.extras != null && intent.extras?.containsKey("params") == true) {
      val args = intent.extras?.get("params") as? Bundle
      if (args != null) {
        // Flow state names are compared ignoring case. A group invite with no String groupId does
        // nothing.
        val targetScreen = args.get("flowStateName") as? String
        if (FlowStates.GROUP_INVITE.name.equals(targetScreen, true)) {
          val groupId = args.get("groupId") as? String
          if (groupId != null) {
            handleFlowState(GroupInvitePopupFlowState(groupId))
          }
        } else if (FlowStates.CHAT_GROUP_LIST.name.equals(targetScreen, true) && ReactNavigator.isChatGroupListOpen()) {
          // Nothing happens when the chat group list is already open.
          return
        } else {
          // Any other params, including a missing flowStateName, open the bottom tabs with the
          // Bundle's values as route params.
          openRNHomeBottomTabsRoute(AppUtils.bundleToMap(args))
        }
      }
    }
  }

  /**
   * Only a launch whose params Bundle has a flowStateName exactly equal to
   * TEAM_PREVIEW_SHARED_TEAM (case-sensitive here, unlike onNewIntent) opens the team preview
   * route. A missing shouldShowExpertUpdateView key reads as false.
   */
  override fun postCreate() {
    if (intent != null && intent.extras != null && intent.extras?.containsKey("params") == true) {
      val bundle = intent.extras?.get("params") as? Bundle
      if (bundle != null) {
        val flowStateName = bundle.get("flowStateName") as String?
        if (flowStateName != null && flowStateName == FlowStates.TEAM_PREVIEW_SHARED_TEAM.name) {
          ReactRouteNavigator.startReactRoute(
            this,
            ReactRoute.TeamPreview,
            bundleOf(
              "site" to bundle.get("siteId"),
              "tourId" to bundle.get("tourID"),
              "matchId" to bundle.get("matchId"),
              "sourceScreen" to bundle.get("source"),
              "previousScreen" to bundle.get("source"),
              "currentUserId" to homeController.user.userId,
              "sharedTeamChannelUrl" to bundle.get("channelUrl"),
              "sharedTeamDate" to bundle.get("sharedTeamDate"),
              "snapshotId" to bundle.get("snapshotId"),
              "shouldQueryUserTeam" to true,
              "callbackKey" to ReactCallbacks.generateKey(),
              "userId" to -1,
              "contestId" to -1,
              "teamId" to -1,
              "rank" to -1,
              "currentUserTeamId" to -1,
              "currentUserRank" to -1,
              "shouldShowExpertUpdateView" to bundle.getBoolean("shouldShowExpertUpdateView")
            )
          )
        }
      }
    }
  }

  /**
   * Any open group join sheet is dismissed first, even for flow states this method then rejects.
   * The result is true only for RN_HOME and GROUP_INVITE_POPUP.
   */
  override fun handleFlowState(flowState: FlowState?): Boolean {
    groupJoinBottomSheet?.dismiss()
    return when (flowState?.flowState) {
      FlowStates.RN_HOME -> {
        openRNHomeBottomTabsRoute()
        true
      }
      FlowStates.GROUP_INVITE_POPUP -> {
        openGroupBottomsheet(flowState!!)
        true
      }
      else -> false
    }
  }

  fun openGroupBottomsheet(flowSate: FlowState, listener: IGroupJoinListener? = null) {
    // Shows the sheet only when the extras hold a String groupId that AppUtils does not report as
    // joined. Otherwise no sheet shows and the listener is never called.
    if (flowSate.extras.containsKey("groupId") && flowSate.extras.get("groupId") is String) {
      val groupId = flowSate.extras.get("groupId") as String
      if (!AppUtils.isGroupJoined(groupId)) {
        groupJoinBottomSheet = GroupJoinBottomSheet(this, flowSate, listener)
        groupJoinBottomSheet?.show()
      }
    }
  }

  /** A chat window's "join" on a group it previews: the group's join sheet, which tells listener. */
  fun joinGroup(flowState: FlowState, listener: IGroupJoinListener) = openGroupBottomsheet(flowState, listener)

  /** Opens a React route that a chat screen names, with its params. */
  fun openReactRoute(params: Map<String, Any?>, routeName: String, navigate: FlipNavigate) =
    navigateTo(params, routeName, navigate)

  /** Opens a React route that a chat screen names, with the params of a Bundle. */
  fun openReactRoute(bundle: Bundle, routeName: String, navigate: FlipNavigate) =
    navigateTo(bundle.keySet().associateWith { bundle.get(it) }, routeName, navigate)

  /** Opens a link of a chat message in the app's web viewer (the type the chat gives is "webview"). */
  /** The chat list's promotion banner opens its link here (the web viewer). */
  fun openUrl(url: String, type: String) = pushWebView(url, type)

  /**
   * Only the url goes into the intent; type is not passed on.
   */
  fun pushWebView(url: String, type: String) {
    startActivity(Intent(this, WebViewerActivity::class.java).putExtra("url", url))
  }

  /**
   * Builds the bottom tabs params: defaults first, then the caller's params, which can override
   * the defaults.
   */
  private fun openRNHomeBottomTabsRoute(params: Map<String, Serializable>? = null) {
    val route = ReactRoute.BottomTabs
    val extraMap = HashMap<String, Serializable>()
    val shouldShowWinners = FeatureFlags.getInstance().winners().isEnabled()
    val shouldShowChats = FeatureFlags.getInstance().chat().isEnabled()
    val shouldMoveRewards =
      FeatureFlags.getInstance().rewards().isPositionCenter()

    // With no game config or no slug, the slug falls back to "cricket".
    extraMap["slug"] = appController.getGameConfig()?.wlsSlug ?: "cricket"
    extraMap["sports"] = ReactNavigator.getSportsConfig()
    extraMap["isRewardPositionCenter"] = shouldMoveRewards
    extraMap["shouldShowChats"] = shouldShowChats
    extraMap["shouldShowRewards"] = true
    extraMap["shouldShowWinners"] = shouldShowWinners
    if (params != null) {
      extraMap.putAll(params)
      // initialRoute is renamed to screenName, so params {initialRoute: "Chats"} arrive as
      // {screenName: "Chats"} with no initialRoute key.
      if (extraMap.containsKey("initialRoute")) {
        extraMap["screenName"] = extraMap["initialRoute"] as Serializable
        extraMap.remove("initialRoute")
      }
    }
    // Set after the merge, so params cannot replace the flags.
    extraMap["featureAndDrsflags"] = ReactNavigator.matchCentreFeature.reactFlags

    // Goes through emitRNEvent, so nothing is sent before onHomeReady.
    emitRNEvent(extraMap, route.name)
  }

  private fun setupAppInitObserver() {
    // Init values are observed on main; null values are skipped and errors are ignored.
    appUpdateSubscription =
      appController.getAppInit().observeOn(MainScheduler.mainThread())
        .subscribeOn(BackgroundScheduler.io())
        .subscribe(
          { appInit ->
            if (appInit != null) {
              this.appInit = appInit
              handleAppInit(appInit)
            }
          },
          {
          })
  }

  /**
   * Covers an app init that arrives after onHomeReady. Before that, initialized is false, and
   * onHomeReady later reads the stored appInit.
   */
  private fun handleAppInit(appInit: AppInit) {
    if (AppUtils.isInAppUpdateEnabled && !homeController.useCustomUpdateScreen()) {
      if (initialized) {
        showUpdateIfRequired()
      }
    } else {
      // run our own custom screen for upgrade
      val useCustomUpdateScreen = VersionUpdateHelper.offerInternal(appInit.versionUpdateModel)
      // On the custom path, the update prompt goes to React and the mobile-verify check runs only
      // when offerInternal returns false.
      if (initialized) {
        checkAppUpdate()
        if (useCustomUpdateScreen.not()) {
          showUpdateIfRequired()
        }
      }
    }
  }

  open fun showUpdateIfRequired() {
    // The only check made here is mobile verification; an unverified user gets the verify sheet.
    if (AppController.isMobileVerified().not()) {
      showMobileVerify()
    }
  }

  open fun showMobileVerify() {
    mobileVerifyBottomSheet = MobileVerifyBottomSheet()
    // The sheet is built every time but shown only while the activity is not finishing and its
    // fragment manager is alive, since showing it after that would fail.
    if (isFinishing.not() && supportFragmentManager.isDestroyed.not()) {
      mobileVerifyBottomSheet?.show(supportFragmentManager, "")
    }
  }

  open fun onAppUpdateClicked(s: String?) {
    // A header click (compared ignoring case) always counts as "top". Any other click counts as
    // "bottom" only when an update is known, and otherwise does nothing.
    if ("isFromHeader".equals(s, true)) {
      sendAppUpdateClicked("top")
    } else if (hasAppUpdate) {
      sendAppUpdateClicked("bottom")
    }
  }

  private fun sendAppUpdateClicked(position: String) {
    startUpdateFlow()
    trackUpdateClick("Version")
    sendAppUpdateClickedEvent("optional", position)
  }

  /**
   * The manager exists only when in-app update was on at onCreate; otherwise the call is skipped.
   */
  private fun startUpdateFlow() {
    if (AppUtils.isInAppUpdateEnabled) {
      playStoreAppUpdateManager?.askUserForUpdate()
    }
  }

  /**
   * source must be non-null, or the !! throws.
   */
  fun trackUpdateClick(source: String?) {
    appController.trackAnalytics(
      ClickEvent(
        EventLabel(source!!),
        EventPage("Home")
      )
    )
  }

  fun sendAppUpdateClickedEvent(flag: String?, position: String?) {
    // The event is sent off the main thread; flag must be non-null.
    TaskRunner.runInBackground {
      UpdateEvents.send(appController.getAnalytics(), "UpdateBottomSheet", "active", position, flag!!)
    }
  }

  private fun registerFragmentCallbacks() {
    // The true flag also reports child fragments, and every event goes to the logout settings.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        DreamApplication.getInstance().getLogoutSettings().onFragmentPaused(fragment)
      }

      override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentStopped(fm, fragment)
        DreamApplication.getInstance().getLogoutSettings().onFragmentStopped(fragment)
      }

      override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        DreamApplication.getInstance().getLogoutSettings().onFragmentResumed(fragment)
      }
    }, true)
  }

  fun shouldShowMute(groupId: String): Boolean {
    return homeController.shouldShowMute(groupId)
  }

  fun setShouldShowMute(
    shouldShowMute: Boolean,
    groupId: String
  ) {
    homeController.setShouldShowMute(shouldShowMute, groupId)
  }

  private fun registerActivityStateCallbacks() {
    // Registered on the Application, so it fires for every activity of the app, not just this one.
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityStarted(p0: Activity) {
      }

      override fun onActivityCreated(p0: Activity, p1: Bundle?) {
      }

      override fun onActivityResumed(p0: Activity) {
        logActivityState(p0, ActivityState.Resumed)
      }

      override fun onActivityPaused(p0: Activity) {
        logActivityState(p0, ActivityState.Paused)
      }

      override fun onActivityStopped(p0: Activity) {
      }

      override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
      }

      override fun onActivityDestroyed(p0: Activity) {
      }
    }.also { activityStateCallbacks = it })
  }

  /**
   * The activity passed in is not used: the event name always comes from this activity's launch
   * route. Route "GroupChatWindow" paused emits "GroupChatWindow_state" with {state: "Paused"},
   * and no route gives "_state".
   */
  private fun logActivityState(p0: Activity, paused: ActivityState) {
    val screen = intent?.getStringExtra("route") ?: ""
    val ctx: ReactContext? = DreamApplication.getInstance().getReactContext()
    ReactEventEmitter.emit(
      ctx,
      screen + "_state",
      ReactEvents.Payload.Data(hashMapOf("state" to paused.toString())),
      false
    )
  }

  fun pushRNRoute(
    params: Map<String, out Serializable>,
    routeName: String
  ) {
    // The same as emitRNEvent, but with PUSH instead of the NAVIGATE default.
    emitRNEvent(params, routeName, FlipNavigate.PUSH)
  }

  fun emitRNEvent(
    params: Map<String, out Serializable>,
    routeName: String,
    navigate: FlipNavigate = FlipNavigate.NAVIGATE
  ) {
    // Sends one FLIP_NAVIGATE event with the route name, isNative false, a copy of the params and
    // the navigate mode's raw value.
    val mapParams = HashMap<String, Any?>()
    mapParams["routeName"] = routeName
    mapParams["isNative"] = false
    mapParams["routeParams"] = HashMap(params)
    mapParams["navigate"] = navigate.rawValue
    // Before onHomeReady the event is dropped.
    if (initialized) {
      ReactEventEmitter.emit(
        DreamApplication.getInstance().getReactContext(),
        "FLIP_NAVIGATE",
        ReactEvents.Payload.Data(MapConverter.convert(mapParams)),
        true
      )
    }
  }

  /** Opens a React route from native code; params that can't travel to React are left out. */
  fun navigateTo(
    params: Map<String, Any?>,
    routeName: String,
    navigate: FlipNavigate = FlipNavigate.NAVIGATE
  ) {
    val routeParams = HashMap<String, Serializable>()
    for ((key, value) in params) {
      // Null values fail the check too, so {a: 1, b: null} sends only {a: 1}.
      if (value is Serializable) {
        routeParams[key] = value
      }
    }
    emitRNEvent(routeParams, routeName, navigate)
  }

  fun navigate(params: Map<String, Any?>, routeName: String, navigate: FlipNavigate) =
    navigateTo(params, routeName, navigate)

  /** Opens the screen of a flow state (the chat windows' navigation events). */
  fun navigate(flowState: FlowState) {
    // The handled-or-not result is dropped; an unhandled flow state only dismisses the group
    // sheet.
    handleFlowState(flowState)
  }

  fun openRoute(params: Map<String, Any?>, routeName: String, navigate: FlipNavigate) =
    navigateTo(params, routeName, navigate)

  fun pushReactScreen(params: Map<String, Any?>, routeName: String, navigate: FlipNavigate) =
    navigateTo(params, routeName, navigate)

  fun openReactScreen(params: Map<String, Any?>, routeName: String) = navigateTo(params, routeName)

  /**
   * A chat's notification shows on this screen unless the screen is that chat's window: a chat
   * route opened for the same groupId.
   */
  fun shouldShowChatNotification(groupId: String): Boolean {
    // Worked cases: a focused group "g1" hides its own notification. If the activity was launched
    // as GroupChatWindow with groupId "g1", "g1" is hidden even when unfocused. Any other group
    // shows.
    if (focusedChatGroupId == groupId) return false
    val route = intent?.getStringExtra("route")
    val isChatWindow = route == ReactRoute.GroupChatWindow.name || route == ReactRoute.DMChatWindow.name
    // The extra is compared through toString, so a non-String groupId extra still matches its
    // text.
    return !(isChatWindow && groupId == intent?.extras?.get("groupId")?.toString())
  }

  /** Back on the home screen at the root of its task closes the whole app. */
  fun shouldFinishAffinity(): Boolean = isTaskRoot

  fun emitUrlEvent(
    url: String,
    defaultRoute: String
  ) {
    val mapParams = HashMap<String, Any?>()
    mapParams["url"] = url
    // A blank defaultRoute is left out of the map entirely.
    if (defaultRoute.isBlank().not()) {
      mapParams["defaultRoute"] = defaultRoute
    }
    // Like the other React events here, it is dropped before onHomeReady.
    if (initialized) {
      ReactEventEmitter.emit(
        DreamApplication.getInstance().getReactContext(),
        "url",
        ReactEvents.Payload.Data(MapConverter.convert(mapParams)),
        true
      )
    }
  }

  fun notifyContestJoinWrapper(params: Map<String, out Serializable>) {
    sendContestJoinWrapperEvent(params)
  }

  /** The chat window's name for notifyContestJoinWrapper: React's contest join helper takes the extras. */
  fun openContestJoinHelper(extras: MutableMap<String, Serializable>) = notifyContestJoinWrapper(extras)

  /**
   * Tells React that the user joined (or not) the group of the chat window open over it. The event:
   * "ON_GROUP_JOIN", with the group's channel URL.
   */
  fun triggerOnGroupJoinForReactNative(joined: Boolean, channelUrl: String) {
    if (initialized) {
      ReactEventEmitter.emit(
        DreamApplication.getInstance().getReactContext(),
        "ON_GROUP_JOIN",
        ReactEvents.Payload.Data(MapConverter.convert(hashMapOf<String, Any?>("isJoined" to joined, "channelUrl" to channelUrl))),
        true
      )
    }
  }

  /**
   * Same shape as the navigation event, but with no route name or navigate mode.
   */
  private fun sendContestJoinWrapperEvent(params: Map<String, out Serializable>) {
    val flowState = HashMap<String, Any?>()
    flowState["isNative"] = false
    flowState["routeParams"] = HashMap(params)
    if (initialized) {
      ReactEventEmitter.emit(
        DreamApplication.getInstance().getReactContext(),
        "RN_CONTEST_JOIN_WRAPPER_LISTENER",
        ReactEvents.Payload.Data(MapConverter.convert(flowState)),
        true
      )
    }
  }

  /** JS's home tab is shown, or left. */
  fun setHomeVisible(visible: Boolean) {
    homeVisible = visible
  }

  /** JS's chat window of the group took the focus, or lost it: its chat's notifications don't show meanwhile. */
  fun setChatWindowFocus(inFocus: Boolean, groupId: String) {
    focusedChatGroupId = if (inFocus) groupId else null
  }

  /** JS's bottom tabs are laid out: the home is ready for its events. */
  fun onBottomTabsReady() = onHomeReady()

  /** The app update started from JS's side drawer (or another place that JS names). */
  fun onPlayStoreAppUpdate(position: String) = sendAppUpdateClicked(position)

  fun onHomeReady() {
    // Set before the update checks, so checkAppUpdate's prompt can pass emitRNEvent's gate.
    initialized = true
    if (AppUtils.isInAppUpdateEnabled && !homeController.useCustomUpdateScreen()) {
      showUpdateIfRequired()
    } else {
      // On the custom path, nothing happens until appInit has arrived; handleAppInit covers that
      // later case.
      appInit?.let {
        checkAppUpdate()
        if (VersionUpdateHelper.offerInternal(it.versionUpdateModel)
            .not()
        ) {
          showUpdateIfRequired()
        }
      }
    }
  }

  private fun checkAppUpdate() {
    // Without an app init, no prompt is sent.
    val init = appInit ?: return
    val hasUpdate = VersionUpdateHelper.offerInternal(init.versionUpdateModel)
    val percentage = init.versionUpdateModel.percentage
    // Forced when split APK is supported and the percentage's toInt() is 100; a null percentage
    // never forces.
    val hasForcedUpdate = percentage != null &&
            VersionUpdateHelper.isSplitApkSupported(init.versionUpdateModel) &&
            percentage.toInt() == 100
    if (hasUpdate || hasForcedUpdate) {
      // The last argument is true only when the forced rule alone triggered the prompt.
      val updateParams = VersionUpdateHelper.buildPromptData(
        init.upgradeMessageTitle, init.upgradeDescription,
        init.imageUrl, homeController.getUpdateInfo(init), "applaunch", !hasUpdate
      )
      emitRNEvent(updateParams, ReactRoute.AppUpdate.name)
    }
  }

  /**
   * Subclasses return false to keep the theme's window background.
   */
  open fun hasWhiteBackground(): Boolean {
    return true
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    ReactEventEmitter.emit(
      DreamApplication.getInstance().getReactContext(),
      "ON_USER_LEAVE_HINT",
      ReactEvents.Payload.Data(),
      true
    )
  }

  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean,
    newConfig: Configuration
  ) {
    try {
      // A CREATED state means the activity is stopped, so the player listener is removed.
      if (lifecycle.currentState == Lifecycle.State.CREATED) {
        VideoPlayerProvider.getPlayer()?.removeListener(callback)
      }
      // Entering picture-in-picture adds the listener and tells React; leaving it sends the
      // back-to-fullscreen event.
      if (isInPictureInPictureMode) {
        VideoPlayerProvider.getPlayer()?.addListener(callback)
        ReactEventEmitter.emit(
          DreamApplication.getInstance().getReactContext(),
          "onPipStarted",
          ReactEvents.Payload.Data(),
          true
        )
      } else {
        ReactEventEmitter.emit(
          DreamApplication.getInstance().getReactContext(),
          "onBackToFullScreenFromPip",
          ReactEvents.Payload.Data(),
          true
        )
      }
    } catch (e: Exception) {
    }
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
  }

  companion object {
    /**
     * A flag of -1 adds no flags; the launch data travels as extras built by LaunchDataBundles.
     */
    fun createIntent(
      context: Context, data: HomeLaunchData, flag: Int = -1
    ): Intent {
      Intent(context, ReactHomeActivity::class.java)
      val intent = Intent(context, ReactHomeActivity::class.java)
      if (flag != -1) {
        intent.addFlags(flag)
      }
      intent.putExtras(LaunchDataBundles.toBundle(data))
      return intent
    }

  }
}
