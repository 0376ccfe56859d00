package o

/** The attribution data under the name that o/BoundsHolder keeps it (the app's event data). */
class AppsFlyerEventData(data: Map<String, String>, uid: String?, channelName: String?) :
    AppsFlyerData(data, uid, channelName)
