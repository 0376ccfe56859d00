package o

/* What MelvofenEventLogger names in this package. */
typealias DeviceInfo = common.Device
typealias LocalDatabase = common.Database
/** The holder of the install's attribution data that the events are sent with. */
typealias EventDataHolder = BoundsHolder
/** An event given as its properties, "eventName" naming it. */
typealias Trackable = app.AnalyticsEvent
typealias AsyncRunner = common.TaskRunner
/** The app's locale as the events report it. */
typealias AppLanguage = common.LocaleManager

/** The language's key (D11Locale's langKey). */
fun com.app.dream11.localeManager.D11Locale.getLangKey(): String = langKey

/** The service a dagger.Lazy holds (ServiceFactory's services), made on first use. */
val <T> dagger.Lazy<T>.instance: T
    get() = get()
