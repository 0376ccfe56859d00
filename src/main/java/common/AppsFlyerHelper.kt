package common

import android.content.Context
import io.reactivex.Observable
import o.AppsFlyerData

/** The install's attribution data (AppsFlyer's conversion data), keeping its deep link for JS. */
object AppsFlyerHelper {
    @JvmStatic
    fun fetchConversionData(context: Context): Observable<AppsFlyerData> =
        FeatureProvider.current().appFeature.getAppsFlyerDataStream()
            .doOnNext { AppsFlyerUriStore.setUri(it.data["af_dp"]) }
}
