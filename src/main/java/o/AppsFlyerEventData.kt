package o

/** The attribution data that o/BoundsHolder keeps (the app's event data). */
class AppsFlyerEventData(data: Map<String, String>, uid: String?, channelName: String?) :
    AppsFlyerData(data, uid, channelName)
