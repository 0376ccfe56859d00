/*
 * Translates between React Native bridge data and the player's models. toWritableMap and
 * toWritableArray call each other to turn nested Java maps and lists into bridge maps and arrays.
 * toExoPlayerConfig and toVideoSource read a bridge map key by key and set only the fields whose
 * keys are present, so the model's defaults hold everywhere else. toVideoSource also resolves the
 * video type, SSAI and CSAI settings, DRM, session and request headers, and finally adds the app
 * name to the context params. The methods are static and share no state.
 */
package o;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.LogProvider;

public class Converters {

    /**
     * Each entry is copied according to its runtime type, and nested List and Map values recurse
     * through toWritableArray and this method. Null values and unmatched types are skipped, so
     * such a key is missing from the result rather than present as null.
     */
    public static WritableMap toWritableMap(Map<String, Object> iMap) {
        WritableMap nMap = Arguments.createMap();
        Set<String> keys = iMap.keySet();
        for (String key : keys) {
            Object value = iMap.get(key);
            // A Long is narrowed with intValue, so 4294967297L (2^32 + 1) arrives as 1. A Float
            // value matches no branch here and is dropped.
            if (value instanceof String)
                nMap.putString(key, (String) value);
            else if (value instanceof Integer)
                nMap.putInt(key, (Integer) value);
            else if (value instanceof Long)
                nMap.putInt(key, ((Long) value).intValue());
            else if (value instanceof Boolean)
                nMap.putBoolean(key, (Boolean) value);
            else if (value instanceof Double)
                nMap.putDouble(key, (Double) value);
            else if (value instanceof URI)
                nMap.putString(key, value.toString());
            else if (value instanceof List)
                //noinspection unchecked
                nMap.putArray(key, toWritableArray((List<Object>) value));
            else if (value instanceof Map)
                //noinspection unchecked
                nMap.putMap(key, toWritableMap((Map<String, Object>) value));
        }
        return nMap;
    }

    /**
     * Elements are pushed in list order using the same rules as toWritableMap with two
     * differences: a Float is widened to double, and Long, nested List and null elements are
     * skipped. The result can therefore be shorter than the input, and later elements move to
     * lower indices.
     */
    public static WritableArray toWritableArray(List iList) {
        WritableArray nArray = Arguments.createArray();
        for (Object value : iList) {
            if (value instanceof String)
                nArray.pushString((String) value);
            else if (value instanceof Integer)
                nArray.pushInt((Integer) value);
            else if (value instanceof Boolean)
                nArray.pushBoolean((Boolean) value);
            else if (value instanceof Double)
                nArray.pushDouble((Double) value);
            else if (value instanceof Float)
                nArray.pushDouble((Float) value);
            else if (value instanceof URI)
                nArray.pushString(value.toString());
            else if (value instanceof Map)
                //noinspection unchecked
                nArray.pushMap(toWritableMap((Map<String, Object>) value));
        }
        return nArray;
    }

    /**
     * Starts from a default ExoPlayerConfig and overwrites only the keys that are present.
     * Bit-rate keys are read as int and widened to long, so the bridge can supply at most
     * Integer.MAX_VALUE for them.
     */
    public static ExoPlayerConfig toExoPlayerConfig(ReadableMap readableMap) {
        ExoPlayerConfig config = new ExoPlayerConfig();
        // A single try covers every key. If any read throws, all later keys are skipped and the
        // config is still returned with the fields set so far.
        try {
            if (readableMap.hasKey("configId"))
                config.setConfigId(readableMap.getString("configId"));
            if (readableMap.hasKey("initialMaxBitRate4G"))
                config.setInitialMaxBitRate4G((long) readableMap.getInt("initialMaxBitRate4G"));
            if (readableMap.hasKey("initialMaxBitRateWIFI"))
                config.setInitialMaxBitRateWifi((long) readableMap.getInt("initialMaxBitRateWIFI"));
            if (readableMap.hasKey("initialBitRateReels"))
                config.setInitialBitRateReels((long) readableMap.getInt("initialBitRateReels"));
            if (readableMap.hasKey("maxBitRatePreRollAds"))
                config.setMaxBitRatePreRollAds((long) readableMap.getInt("maxBitRatePreRollAds"));
            if (readableMap.hasKey("vastLoadTimeout"))
                config.setVastLoadTimeout(readableMap.getInt("vastLoadTimeout"));
            if (readableMap.hasKey("adMediaLoadTimeout"))
                config.setAdMediaLoadTimeout(readableMap.getInt("adMediaLoadTimeout"));

            // Live-edge offsets and buffer sizes pass through as plain ints. No range or ordering
            // check happens here, so a minBufferMs larger than maxBufferMs is accepted.
            if (readableMap.hasKey("minOffsetToLiveEdge"))
                config.setMinOffsetToLiveEdge(readableMap.getInt("minOffsetToLiveEdge"));
            if (readableMap.hasKey("maxOffsetToLiveEdge"))
                config.setMaxOffsetToLiveEdge(readableMap.getInt("maxOffsetToLiveEdge"));
            if (readableMap.hasKey("minBufferMs"))
                config.setMinBufferMs(readableMap.getInt("minBufferMs"));
            if (readableMap.hasKey("maxBufferMs"))
                config.setMaxBufferMs(readableMap.getInt("maxBufferMs"));
            if (readableMap.hasKey("bufferForPlaybackMs"))
                config.setBufferForPlaybackMs(readableMap.getInt("bufferForPlaybackMs"));
            if (readableMap.hasKey("bufferForPlaybackAfterRebufferMs"))
                config.setBufferForPlaybackAfterRebufferMs(readableMap.getInt("bufferForPlaybackAfterRebufferMs"));
            if (readableMap.hasKey("targetBufferBytes"))
                config.setTargetBufferBytes(readableMap.getInt("targetBufferBytes"));

            if (readableMap.hasKey("minDurationForQualityIncreaseMs"))
                config.setMinDurationForQualityIncreaseMs(readableMap.getInt("minDurationForQualityIncreaseMs"));
            if (readableMap.hasKey("maxDurationForQualityDecreaseMs"))
                config.setMaxDurationForQualityDecreaseMs(readableMap.getInt("maxDurationForQualityDecreaseMs"));
            if (readableMap.hasKey("minDurationToRetainAfterDiscardMs"))
                config.setMinDurationToRetainAfterDiscardMs(readableMap.getInt("minDurationToRetainAfterDiscardMs"));
            if (readableMap.hasKey("bandwidthFraction") && readableMap.getDouble("bandwidthFraction") != 0) //a value of 0 is treated as unset
                config.setBandwidthFraction((float) readableMap.getDouble("bandwidthFraction"));
            // The same zero-as-unset rule applies as for bandwidthFraction, and the double is
            // narrowed to float.
            if (readableMap.hasKey("bufferedFractionToLiveEdgeForQualityIncrease") && readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0)
                config.setBufferedFractionToLiveEdgeForQualityIncrease((float) readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));

        } catch (Exception e) {
            e.printStackTrace();
            LogProvider.getInstance().getLogger().log(Log.INFO, "Converters", e.getMessage());
        }
        return config;
    }

    /**
     * Builds a VideoSource from a bridge map. Optional keys are applied only when present, and the
     * nested drm, session, ssai and csai maps take effect only when they hold the keys checked
     * below.
     */
    public static VideoSource toVideoSource(ReadableMap readableMap, String appName) throws MalformedURLException {
        VideoSource videoSource = new VideoSource();
        if (readableMap.hasKey("videoId"))
            videoSource.setContentId(readableMap.getString("videoId"));
        // toHashMap copies the nested bridge map into a plain Java map before it is stored.
        if (readableMap.hasKey("contextParams") && readableMap.getMap("contextParams") != null)
            videoSource.setContextParams(readableMap.getMap("contextParams").toHashMap());
        if (readableMap.hasKey("title"))
            videoSource.setTitle(readableMap.getString("title"));
        if (readableMap.hasKey("description"))
            videoSource.setDescription(readableMap.getString("description"));
        if (readableMap.hasKey("posterUrl"))
            videoSource.setPosterUrl(readableMap.getString("posterUrl"));
        if (readableMap.hasKey("url"))
            videoSource.setUrl(readableMap.getString("url"));
        if (readableMap.hasKey("drm")) {
            ReadableMap drm = readableMap.getMap("drm");
            // DRM details are set only when both licenceUrl and provider are present. The second
            // constructor argument is passed as null.
            if (drm != null
                    && drm.hasKey("licenceUrl")
                    && drm.hasKey("provider")) {
                String licenseUrl = drm.getString("licenceUrl");
                String provider = drm.getString("provider");
                videoSource.setDrmDetails(new DRMDetails(licenseUrl, null, DRMProvider.fromValue(provider)));
            }
        }
        if (readableMap.hasKey("session")) {
            ReadableMap session = readableMap.getMap("session");
            // Session details need both baseUrl and sessionId. ttl is then read from the same map
            // as an int.
            if (session != null
                    && session.hasKey("baseUrl")
                    && session.hasKey("sessionId")) {
                String baseUrl = session.getString("baseUrl");
                String sessionId = session.getString("sessionId");
                int ttl = session.getInt("ttl");
                videoSource.setSessionDetails(new SessionDetails(baseUrl, sessionId, ttl));
            }
        }
        // The URL is read again so the type lookup below can use it. Without a url key, the lookup
        // receives an empty string.
        String videoUrl = "";
        if (readableMap.hasKey("url"))
            videoUrl = readableMap.getString("url");
        // When deliveryType is missing, the lookup still runs with UNKNOWN's string form, so the
        // video type is set in every case.
        if (readableMap.hasKey("deliveryType"))
            videoSource.setVideoType(VideoType.getVideoType(readableMap.getString("deliveryType"), videoUrl));
        else
            videoSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), videoUrl));

        //------------------default ssai is false ----------------------------------------------//
        videoSource.getSsai().setEnabled(false);
        // The provider is reset as well, so an ssai block that fails the checks below leaves SSAI
        // off with no provider.
        videoSource.getSsai().setProvider("");

        if (readableMap.hasKey("ssai")) {
            ReadableMap ssai = readableMap.getMap("ssai");
            if (ssai != null
                    && ssai.hasKey("enabled")
                    && ssai.hasKey("provider")) {
                boolean ssaiEnabled = ssai.getBoolean("enabled");
                String ssaiProvider = ssai.getString("provider");
                // The DAI path needs enabled set to true, the DAI provider name and an extraData
                // key. If extraData then lacks assetKey or sdkType, SSAI stays disabled and the
                // else branch is not tried.
                if (ssaiEnabled && SSAI.getDaiProviderName().equals(ssaiProvider) && ssai.hasKey("extraData")) {
                    ReadableMap ssaiExtraData = ssai.getMap("extraData");
                    if (ssaiExtraData != null
                            && ssaiExtraData.hasKey("assetKey")
                            && ssaiExtraData.hasKey("sdkType")) {
                        videoSource.getSsai().setEnabled(true);
                        videoSource.getSsai().setDaiSdkType(DAISDKType.fromValue(ssaiExtraData.getString("sdkType")));
                        videoSource.getSsai().setProvider(ssaiProvider);

                        videoSource.setAssetKey(ssaiExtraData.getString("assetKey"));
                        if (ssaiExtraData.hasKey("queryParams"))
                            videoSource.getSsai().setQueryParams(ssaiExtraData.getString("queryParams"));

                        //ad-tag params
                        if (ssaiExtraData.hasKey("adTagParams")) {
                            ReadableMap adTagParams = ssaiExtraData.getMap("adTagParams");
                            if (adTagParams != null)
                                videoSource.getSsai().setAdTagParams(adTagParams.toHashMap());
                        }

                        // Called last in this branch, after the SDK type, provider, asset key,
                        // query params and ad-tag params have all been set.
                        videoSource.requestAds();
                    }
                } else if (ssaiEnabled && ssaiProvider != null && !SSAI.getDaiProviderName().equals(ssaiProvider)) {
                    videoSource.getSsai().setEnabled(true);
                    videoSource.getSsai().setProvider(ssaiProvider);
                }
            }
        }

        // csai
        if (readableMap.hasKey("csai")) {
            ReadableMap csai = readableMap.getMap("csai");
            // CSAI is enabled once enabled is true and an extraData key exists, even if that map
            // is null or has no adTagUrl. The second enable inside the adTagUrl check repeats it.
            if (csai != null
                    && csai.hasKey("enabled")
                    && csai.getBoolean("enabled")
                    && csai.hasKey("extraData")) {

                videoSource.getCsai().setEnabled(true);

                ReadableMap csaiExtraData = csai.getMap("extraData");
                if (csaiExtraData != null && csaiExtraData.hasKey("adTagUrl")) {
                    videoSource.getCsai().setEnabled(true);
                    videoSource.getCsai().setAdTagUrl(csaiExtraData.getString("adTagUrl"));
                }
            }
        }

        // Falls back to HTTP/1.1 when the key is missing or holds null.
        if (readableMap.hasKey("networkProtocol")
                && readableMap.getString("networkProtocol") != null) {
            videoSource.setNetworkProtocol(readableMap.getString("networkProtocol"));
        } else {
            videoSource.setNetworkProtocol("HTTP/1.1");
        }

        if (readableMap.hasKey("requestHeaders")) {
            // Only String header values are copied and other types are skipped. If reading throws,
            // for example when requestHeaders is null, the headers copied before the failure stay
            // and the rest are dropped.
            try {
                Iterator<Map.Entry<String, Object>> headersIterator = readableMap.getMap("requestHeaders").getEntryIterator();
                while (headersIterator.hasNext()) {
                    Map.Entry<String, Object> currentHeader = headersIterator.next();
                    if (currentHeader.getValue() instanceof String)
                        videoSource.getRequestHeaders().put(currentHeader.getKey(), (String) currentHeader.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (readableMap.hasKey("playerType"))
            videoSource.setPlayerType(PlayerType.fromValue(readableMap.getString("playerType")));

        // Runs after contextParams has been applied, so appName is the last value written for
        // app_name.
        videoSource.getContextParams().put("app_name", appName);

        return videoSource;
    }
}
