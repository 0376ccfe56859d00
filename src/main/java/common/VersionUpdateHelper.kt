/*
 * Exposes version-update checks from the application's bridge and turns update data into maps for
 * prompts and for React Native. The URL resolver is created lazily on first use and then shared,
 * and toReactMap reaches it through appUrlResolver.
 */
package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable

object VersionUpdateHelper {

    /**
     * Synchronized lazy delegate, so AppUrlResolverFactory runs only once, on first access.
     */
    private val urlResolver by lazy(AppUrlResolverFactory)

    @JvmStatic
    fun appUrlResolver(): AppUrlResolver = urlResolver

    /**
     * Returns the bridge's isSessionStarted answer for the model.
     */
    @JvmStatic
    fun offerInternal(model: VersionUpdateModel): Boolean =
        DreamApplication.getInstance()
            .initSettings.bridge.isSessionStarted(model)

    @JvmStatic
    fun isSplitApkSupported(model: VersionUpdateModel): Boolean =
        DreamApplication.getInstance()
            .initSettings.bridge.isSplitApkSupported(model)

    /**
     * Null strings become empty strings so that every map value is a non-null Serializable.
     */
    @JvmStatic
    fun buildPromptData(
        title: String?,
        message: String?,
        imageUrl: String?,
        appUrl: String?,
        source: String?,
        shouldSuggestFullUpdate: Boolean,
    ): Map<String, Serializable> = mapOf(
        "title" to (title ?: ""),
        "message" to (message ?: ""),
        "imageUrl" to (imageUrl ?: ""),
        "appUrl" to (appUrl ?: ""),
        "source" to (source ?: ""),
        "dismissible" to shouldSuggestFullUpdate,
    )

    @JvmStatic
    fun toReactMap(
        model: VersionUpdateModel,
    ): WritableNativeMap = with(model) {
        WritableNativeMap().apply {
            // The raw appUrl is passed through the resolver together with the whole model.
            putString("appUrl", appUrlResolver().resolve(model, appUrl))
            putString("imageUrl", imageUrl)
            putString("upgradeMessageTitle", upgradeMessageTitle)
            putString("upgradeDescription", upgradeDescription)
            putInt("minimumSupportedVersion", minimumSupportedVersion)
            putInt("recommendedVersion", recommendedVersion)
            putInt("latestVersion", latestVersion)
            // The Percentage key is written only when percentage is non-null, converted with
            // toInt.
            percentage?.let { putInt("Percentage", it.toInt()) }
            putArray("newFeatureList", Arguments.fromList(newFeatureList))
            putBoolean(
                "overrideVersionConfig", isVersionOverridenForForceUpdate(
                    DreamApplication.getInstance().initSettings.bridge.versionConfig()
                )
            )
        }
    }


}
