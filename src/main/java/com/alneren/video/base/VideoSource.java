package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import util.LogProvider;
import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSource implements Parcelable {
    private Map<String, String> requestHeaders;
    private Map<String, Object> contextParams;
    private String assetKey;
    private String contentId;
    private String title;
    private String description;
    private String posterUrl;
    private DRMDetails drmDetails;
    private SessionDetails sessionDetails;
    private final SSAI ssai;
    private final CSAI csai;
    private String networkProtocol;
    private String pathUrl;
    private PlayerType playerType;
    private URL url;
    private VideoType videoType;
    private Integer duration;
    private String subTitle;
    private boolean shouldCache;
    private WeakReference<View> obsView;
    public static final Creator<VideoSource> CREATOR = (Creator) new VideoSourceCreator();

    public final Map<String, String> getRequestHeaders() {
        return this.requestHeaders;
    }

    public final Map<String, Object> getContextParams() {
        return this.contextParams;
    }

    public final void setContextParams( Map<String, Object> contextParams) {
        Intrinsics.checkNotNullParameter(contextParams, "<set-?>");
        this.contextParams = contextParams;
    }

    public final String getAssetKey() {
        return this.assetKey;
    }

    public final void setAssetKey( String assetKey) {
        this.assetKey = assetKey;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId( String contentId) {
        this.contentId = contentId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle( String title) {
        this.title = title;
    }

    public final void setDescription( String description) {
        this.description = description;
    }

    public final void setPosterUrl( String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final void setDrmDetails( DRMDetails drmDetails) {
        this.drmDetails = drmDetails;
    }

    public final DRMDetails getDrmDetails() {
        return this.drmDetails;
    }

    public final SessionDetails getSessionDetails() {
        return this.sessionDetails;
    }

    public final void setSessionDetails( SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }

    public final SSAI getSsai() {
        return this.ssai;
    }

    public final CSAI getCsai() {
        return this.csai;
    }

    public final void setNetworkProtocol( String networkProtocol) {
        Intrinsics.checkNotNullParameter(networkProtocol, "<set-?>");
        this.networkProtocol = networkProtocol;
    }

    public final String getNetworkProtocol() {
        return this.networkProtocol;
    }

    public final PlayerType getPlayerType() {
        return this.playerType;
    }

    public final void setPlayerType( PlayerType playerType) {
        Intrinsics.checkNotNullParameter(playerType, "<set-?>");
        this.playerType = playerType;
    }

    public final void setVideoType( VideoType videoType) {
        Intrinsics.checkNotNullParameter(videoType, "<set-?>");
        this.videoType = videoType;
    }

    public final VideoType getVideoType() {
        return this.videoType;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final boolean isShouldCache() {
        return this.shouldCache;
    }

    public final WeakReference<View> getObsView() {
        return this.obsView;
    }

    public final void setObsView( WeakReference<View> obsView) {
        this.obsView = obsView;
    }

    public final void setUrl( String urlString) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        this.url = new URL(urlString);
        // The path URL is the given URL without its query and fragment
        StringBuilder builder = new StringBuilder();
        URL currentUrl = this.url;
        Intrinsics.checkNotNull(currentUrl);
        builder = builder.append(currentUrl.getProtocol()).append("://");
        currentUrl = this.url;
        Intrinsics.checkNotNull(currentUrl);
        builder = builder.append(currentUrl.getHost());
        if (currentUrl.getPort() != -1) {
            builder = builder.append(':').append(currentUrl.getPort());
        }
        currentUrl = this.url;
        Intrinsics.checkNotNull(currentUrl);
        this.pathUrl = builder.append(currentUrl.getPath()).toString();
    }

    public final String getUrlString() {
        return this.hasUrl() ? String.valueOf(this.url) : "";
    }

    public final String getPathUrlString() {
        return this.hasPathUrl() ? this.pathUrl : "";
    }

    private boolean hasPathUrl() {
        if (this.pathUrl != null) {
            StringUtil.Companion companion = StringUtil.COMPANION;
            if (!StringUtil.Companion.isEmpty(this.pathUrl)) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasUrl() {
        if (this.url != null) {
            StringUtil.Companion companion = StringUtil.COMPANION;
            if (!StringUtil.Companion.isEmpty(String.valueOf(this.url))) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasPlayableSource() {
        if (this.assetKey != null) {
            StringUtil.Companion companion = StringUtil.COMPANION;
            if (!StringUtil.Companion.isEmpty(this.assetKey) && this.ssai.isEnabled()) {
                String type = this.ssai.getProvider();
                SSAI.Provider ssaiCompanion = SSAI.PROVIDER;
                if (Intrinsics.areEqual((Object) type, (Object) SSAI.Provider.getName())) {
                    return true;
                }
            }
        }

        if (!this.hasUrl()) {
            return false;
        } else {
            return true;
        }
    }

    public final boolean isLive() {
        return this.contextParams.containsKey("contentType") && Intrinsics.areEqual((Object) "LIVE", this.contextParams.get("contentType"));
    }

    public final void requestAds() {
        if (this.hasPlayableSource() && this.ssai.isEnabled()) {
            SSAI.Provider ssaiCompanion = SSAI.PROVIDER;
            if (Intrinsics.areEqual((Object) SSAI.Provider.getName(), (Object) this.ssai.getProvider())) {
                String assetKey;
                if ((assetKey = this.assetKey) != null) {
                    SSAI ssai = this.ssai;
                    Intrinsics.checkNotNull((Object) assetKey);
                    String urlString = this.getUrlString();
                    VideoType videoType = this.videoType;
                    ssai.buildImaUri(assetKey, urlString, videoType);
                }

            }
        }
    }

    public final String getUniqueId() {
        StringBuilder builder = (new StringBuilder()).append(this.contentId != null ? this.contentId : "").append(this.hasPathUrl() ? this.pathUrl : "");
        String assetKey = this.assetKey;
        if (assetKey == null) {
            assetKey = "";
        }
        builder = builder.append(assetKey);
        DRMDetails drmDetails = this.drmDetails;
        String drmPart;
        if (drmDetails != null) {
            Intrinsics.checkNotNull(drmDetails);
            drmPart = drmDetails.providerKey();
        } else {
            drmPart = "";
        }

        builder = builder.append(drmPart);
        SessionDetails sessionDetails = this.sessionDetails;
        String sessionPart = "";
        if (sessionDetails != null) {
            String sessionId = sessionDetails.sessionId();
            if (sessionId != null) {
                sessionPart = sessionId;
            }
        }

        return builder.append(sessionPart).toString();
    }

    public boolean equals(Object other) {
        if (other != null && other instanceof VideoSource) {
            String uniqueId = this.getUniqueId();
            String otherUniqueId = ((VideoSource) other).getUniqueId();
            StringBuilder message = (new StringBuilder()).append("Host uniqueId").append(uniqueId).append(" otherUniqueId").append(otherUniqueId);
            LogProvider.getInstance().getLogger().log(2, "VideoSource", message.toString());
            return Intrinsics.areEqual((Object) uniqueId, (Object) otherUniqueId);
        }

        return false;
    }

    public int hashCode() {
        char hasUniqueId = '\u0000';
        int hash = super.hashCode();
        if (this.getUniqueId().length() > 0) {
            hasUniqueId = '\u0001';
        }

        if (hasUniqueId != 0) {
            hash = this.getUniqueId().hashCode();
        }

        return hash;
    }

    // Each set bit in defaults replaces the matching argument with its default value
    public VideoSource( Map requestHeaders,  Map contextParams,  String assetKey,  String contentId,  String title,  String description,  String posterUrl,  DRMDetails drmDetails,  SessionDetails sessionDetails,  SSAI ssai,  CSAI csai,  String networkProtocol,  String pathUrl,  PlayerType playerType,  URL url,  VideoType videoType,  Integer duration,  String subTitle,  boolean shouldCache,  WeakReference obsView, int defaults) {
        this((defaults & 1) != 0 ? (Map) new HashMap() : requestHeaders,
                (defaults & 2) != 0 ? (Map) new HashMap() : contextParams,
                (defaults & 4) != 0 ? null : assetKey,
                (defaults & 8) != 0 ? null : contentId,
                (defaults & 16) != 0 ? null : title,
                (defaults & 32) != 0 ? null : description,
                (defaults & 64) != 0 ? null : posterUrl,
                (defaults & 128) != 0 ? null : drmDetails,
                (defaults & 256) != 0 ? null : sessionDetails,
                (defaults & 512) != 0 ? new SSAI(false, null, null, null, null, null, null, false, null, 511) : ssai,
                (defaults & 1024) != 0 ? new CSAI(false, null, null, false, 15) : csai,
                (defaults & 2048) != 0 ? "HTTP/1.1" : networkProtocol,
                (defaults & 4096) != 0 ? null : pathUrl,
                (defaults & 8192) != 0 ? PlayerType.ALNEREN : playerType,
                (defaults & 16384) != 0 ? null : url,
                (defaults & 32768) != 0 ? VideoType.HLS : videoType,
                (defaults & 65536) != 0 ? Integer.valueOf(0) : duration,
                (defaults & 131072) != 0 ? null : subTitle,
                (defaults & 262144) == 0 ? shouldCache : false,
                (defaults & 524288) != 0 ? null : obsView);
    }

    public VideoSource() {

        this((Map) null, (Map) null, (String) null, (String) null, (String) null, (String) null, (String) null, (DRMDetails) null, (SessionDetails) null, (SSAI) null, (CSAI) null, (String) null, (String) null, (PlayerType) null, (URL) null, (VideoType) null, (Integer) null, (String) null, false, (WeakReference) null, 1048575);
    }

    public VideoSource( Map<String, String> requestHeaders,  Map<String, Object> contextParams,  String assetKey,  String contentId,  String title,  String description,  String posterUrl,  DRMDetails drmDetails,  SessionDetails sessionDetails,  SSAI ssai,  CSAI csai,  String networkProtocol,  String pathUrl,  PlayerType playerType,  URL url,  VideoType videoType,  Integer duration,  String subTitle,  boolean shouldCache,  WeakReference<View> obsView) {
        super();
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        Intrinsics.checkNotNullParameter(contextParams, "contextParams");
        Intrinsics.checkNotNullParameter(ssai, "ssai");
        Intrinsics.checkNotNullParameter(csai, "csai");
        Intrinsics.checkNotNullParameter(networkProtocol, "networkProtocol");
        Intrinsics.checkNotNullParameter(playerType, "playerType");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        this.requestHeaders = requestHeaders;
        this.contextParams = contextParams;
        this.assetKey = assetKey;
        this.contentId = contentId;
        this.title = title;
        this.description = description;
        this.posterUrl = posterUrl;
        this.drmDetails = drmDetails;
        this.sessionDetails = sessionDetails;
        this.ssai = ssai;
        this.csai = csai;
        this.networkProtocol = networkProtocol;
        this.pathUrl = pathUrl;
        this.playerType = playerType;
        this.url = url;
        this.videoType = videoType;
        this.duration = duration;
        this.subTitle = subTitle;
        this.shouldCache = shouldCache;
        this.obsView = obsView;
        this.requestHeaders.put("referer", "https://media.example/");

    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "VideoSource(requestHeaders=" + this. requestHeaders + ", " + "contextParams=" + this. contextParams + ", " + "assetKey=" + this. assetKey + ", " + "contentId=" + this. contentId + ", " + "title=" + this. title + ", " + "description=" + this. description + ", " + "posterUrl=" + this. posterUrl + ", " + "drmDetails=" + this. drmDetails + ", " + "sessionDetails=" + this. sessionDetails + ", " + "ssai=" + this. ssai + ", " + "csai=" + this. csai + ", " + "networkProtocol=" + this. networkProtocol + ", " + "pathUrl=" + this. pathUrl + ", " + "playerType=" + this. playerType + ", " + "url=" + this. url + ", " + "videoType=" + this. videoType + ", " + "duration=" + this. duration + ", " + "subTitle=" + this. subTitle + ", " + "shouldCache=" + this. shouldCache + ", " + "obsView=" + this. obsView + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map map = this.requestHeaders;
        int size = map.size();
        out.writeInt(size);
        Iterator iterator = map.entrySet().iterator();

        Entry entry;
        while(iterator.hasNext()) {
            entry = (Entry)iterator.next();
            out.writeString((String)entry.getKey());
            Object headerValue = entry.getValue();
            out.writeString((String)headerValue);
        }

        map = this.contextParams;
        size = map.size();
        out.writeInt(size);
        iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            entry = (Entry)iterator.next();
            out.writeString((String)entry.getKey());
            Object paramValue = (Object)entry.getValue();
            out.writeValue(paramValue);
        }

        out.writeString(this.assetKey);
        out.writeString(this.contentId);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.posterUrl);
        if (this.drmDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            DRMDetails drmDetails = this.drmDetails;
            drmDetails.writeToParcel(out, flags);
        }

        if (this.sessionDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            SessionDetails sessionDetails = this.sessionDetails;
            sessionDetails.writeToParcel(out, flags);
        }

        SSAI ssai = this.ssai;
        ssai.writeToParcel(out, flags);
        CSAI csai = this.csai;
        csai.writeToParcel(out, flags);
        out.writeString(this.networkProtocol);
        out.writeString(this.pathUrl);
        String name = this.playerType.name();
        out.writeString(name);
        Serializable serializableUrl = (Serializable)this.url;
        out.writeSerializable(serializableUrl);
        name = this.videoType.name();
        out.writeString(name);
        Number duration = (Number)this.duration;
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(duration.intValue());
        }

        out.writeString(this.subTitle);
        size = this.shouldCache ? 1 : 0;
        out.writeInt(size);
        // A WeakReference can't be parcelled, so the copy gets no observed view.
        out.writeValue((Object)null);
    }

    public static final class VideoSourceCreator implements Creator {

        public static VideoSource[] createArray(int size) {
            return new VideoSource[size];
        }

        public static VideoSource fromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int headerCount = parcel.readInt();
            LinkedHashMap headers = new LinkedHashMap(headerCount);

            for(int index = 0; index != headerCount; ++index) {
                String key = parcel.readString();
                String value = parcel.readString();
                headers.put(key, value);
            }

            Map requestHeaders = (Map)headers;
            int paramCount = parcel.readInt();
            LinkedHashMap params = new LinkedHashMap(paramCount);

            for(int index = 0; index != paramCount; ++index) {
                String key = parcel.readString();
                Object value = parcel.readValue(VideoSource.class.getClassLoader());
                params.put(key, value);
            }

            Map contextParams = (Map)params;
            String assetKey = parcel.readString();
            String contentId = parcel.readString();
            String title = parcel.readString();
            String description = parcel.readString();
            String posterUrl = parcel.readString();
            DRMDetails drmDetails = (DRMDetails)(null);
            if (parcel.readInt() != 0) {
                drmDetails = (DRMDetails)DRMDetails.CREATOR.createFromParcel(parcel);
            }

            SessionDetails sessionDetails = (SessionDetails)((parcel.readInt() == 0) ? null : SessionDetails.CREATOR.createFromParcel(parcel));
            SSAI ssai = (SSAI)SSAI.CREATOR.createFromParcel(parcel);
            CSAI csai = (CSAI)CSAI.CREATOR.createFromParcel(parcel);
            String networkProtocol = parcel.readString();
            String pathUrl = parcel.readString();
            PlayerType playerType = (PlayerType)Enum.valueOf(PlayerType.class, parcel.readString());
            URL url = (URL)parcel.readSerializable();
            VideoType videoType = (VideoType)Enum.valueOf(VideoType.class, parcel.readString());
            Integer duration = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String subTitle = parcel.readString();
            boolean shouldCache = parcel.readInt() != 0;

            return new VideoSource(requestHeaders, contextParams, assetKey, contentId, title, description, posterUrl, drmDetails, sessionDetails, ssai, csai, networkProtocol, pathUrl, playerType, url, videoType, duration, subTitle, shouldCache, (WeakReference)parcel.readValue(VideoSource.class.getClassLoader()));
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    }
}
