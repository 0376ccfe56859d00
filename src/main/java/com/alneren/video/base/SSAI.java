/*
 * Holds the server-side ad insertion settings for playback as a mutable, parcelable value: an
 * enabled flag, a provider name, a manifest query suffix, a stream URL, a stream Uri and its path,
 * an SDK type, an ad UI flag and ad tag parameters. prepareDaiWithUrl fills the Uri and path from
 * a URL string, but only while enabled. buildImaUri builds them with the Media3 IMA builder when
 * the SDK type is IMA_DAI_EXTENSION, and also switches the settings on. Callers should check
 * hasValidSsaiUri before getSsaiUri, which throws when no usable Uri is set.
 */
package com.alneren.video.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionUriBuilder;

import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import util.LogProvider;
import o.UrlChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SSAI implements Parcelable {
    @NotNull
    private static final String DAI_PROVIDER_NAME = "DAI";
    /**
     * Shared instance of the nested Provider class; its only public method is the static getName,
     * which returns the same "DAI" name.
     */
    public static final Provider PROVIDER = new Provider((byte) 0);
    /**
     * Parcelable factory used to rebuild instances from a Parcel; it must read fields in exactly
     * the order writeToParcel writes them.
     */
    public static final Creator<SSAI> CREATOR = new SSAICreator();

    @NotNull private DAISDKType daiSdkType;
    private boolean enabled;
    private boolean adUIEnabled;
    @NotNull private Map<String, Object> adTagParams;
    @NotNull
    private String provider;
    @NotNull private String queryParams;
    /**
     * Set only through the constructors; it takes part in equals, hashCode, toString and
     * parceling, but neither prepareDaiWithUrl nor buildImaUri reads or changes it.
     */
    @NotNull private String ssaiUrl;
    @Nullable
    private Uri ssaiUri;
    /**
     * Derived from ssaiUri by prepareDaiWithUrl or buildImaUri; it can stay null when no Uri has
     * been formed.
     */
    @Nullable
    private String ssaiPathUrl;

    public SSAI(boolean enabled, @NotNull String provider, @NotNull String queryParams, @NotNull String ssaiUrl, @Nullable Uri ssaiUri, @Nullable String ssaiPathUrl, @NotNull DAISDKType daiSdkType, boolean adUIEnabled, @NotNull Map<String, Object> adTagParams) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(ssaiUrl, "ssaiUrl");
        Intrinsics.checkNotNullParameter(daiSdkType, "daiSdkType");
        Intrinsics.checkNotNullParameter(adTagParams, "adTagParams");
        this.enabled = enabled;
        this.provider = provider;
        this.queryParams = queryParams;
        this.ssaiUrl = ssaiUrl;
        this.ssaiUri = ssaiUri;
        this.ssaiPathUrl = ssaiPathUrl;
        this.daiSdkType = daiSdkType;
        this.adUIEnabled = adUIEnabled;
        this.adTagParams = adTagParams;
    }

    @NotNull
    public static final String getDaiProviderName() {
        return DAI_PROVIDER_NAME;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri ssaiUri, String ssaiPathUrl, DAISDKType daiSdkType, boolean adUIEnabled, Map adTagParams, int defaultsMask) {
        // Bit values follow parameter order, 1 for enabled up to 256 for adTagParams; adUIEnabled
        // defaults to true, not false, and a fresh HashMap is made per call so defaulted instances
        // never share a map.
        this((defaultsMask & 1) != 0 ? false : enabled,
                (defaultsMask & 2) != 0 ? "" : provider,
                (defaultsMask & 4) != 0 ? "" : queryParams,
                (defaultsMask & 8) != 0 ? "" : ssaiUrl,
                (defaultsMask & 16) != 0 ? null : ssaiUri,
                (defaultsMask & 32) != 0 ? null : ssaiPathUrl,
                (defaultsMask & 64) != 0 ? DAISDKType.NO_SDK : daiSdkType,
                (defaultsMask & 128) != 0 ? true : adUIEnabled,
                (defaultsMask & 256) != 0 ? (Map) new HashMap() : adTagParams);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @NotNull
    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(@NotNull String provider) {
        Intrinsics.checkNotNullParameter(provider, "<set-?>");
        this.provider = provider;
    }

    public final void setQueryParams(@NotNull String queryParams) {
        Intrinsics.checkNotNullParameter(queryParams, "<set-?>");
        this.queryParams = queryParams;
    }

    @NotNull
    public final String getQueryParams() {
        return this.queryParams;
    }

    @NotNull
    public final DAISDKType getDaiSdkType() {
        return this.daiSdkType;
    }

    public final void setDaiSdkType(@NotNull DAISDKType daiSdkType) {
        Intrinsics.checkNotNullParameter(daiSdkType, "<set-?>");
        this.daiSdkType = daiSdkType;
    }

    public final boolean isAdUIEnabled() {
        return this.adUIEnabled;
    }

    @NotNull
    public final Map<String, Object> getAdTagParams() {
        return this.adTagParams;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up here and alter equals
     * and hashCode.
     */
    public final void setAdTagParams(@NotNull Map<String, Object> adTagParams) {
        Intrinsics.checkNotNullParameter(adTagParams, "<set-?>");
        this.adTagParams = adTagParams;
    }

    /**
     * Returns the stored Uri only when it is non-null and the checker does not report its string
     * form as unset; otherwise it throws, while hasValidSsaiUri applies the same test and returns
     * false instead.
     */
    @NotNull
    public final Uri getSsaiUri() {
        try {
            if (this.ssaiUri != null) {
                UrlChecks.Checker checker = UrlChecks.checker;
                Uri uri = this.ssaiUri;
                if (!UrlChecks.Checker.isUnset(String.valueOf(uri))) {
                    uri = this.ssaiUri;
                    Intrinsics.checkNotNull(uri);
                    return uri;
                }
            }

            // This plain Exception is caught just below and passed through sneakyThrow, so callers
            // receive a checked Exception that this signature does not declare.
            throw new Exception();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasValidSsaiUri() {
        if (this.ssaiUri != null) {
            UrlChecks.Checker checker = UrlChecks.checker;
            Uri uri = this.ssaiUri;
            if (!UrlChecks.Checker.isUnset(String.valueOf(uri))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing beyond logging unless enabled is true. The path URL is rebuilt from protocol,
     * "://", host and path only, so any port, query string or fragment in the input is dropped
     * from it.
     */
    public final void prepareDaiWithUrl(@NotNull String urlString) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        log(4, "prepareDAIWithUrl", this.daiSdkType.toString());
        String pathUrl;
        if (this.enabled) {
            try {
                // java.net.URL parses first, so Uri.parse and the assignment to ssaiUri run only
                // for strings that URL accepts.
                URL url = new URL(urlString);
                this.ssaiUri = Uri.parse(urlString);
                pathUrl = (new StringBuilder()).append(url.getProtocol()).append("://").append(url.getHost()).append(url.getPath()).toString();
                this.ssaiPathUrl = pathUrl;
            } catch (MalformedURLException e) {
                Uri uri = this.ssaiUri;
                pathUrl = uri != null ? uri.getPath() : null;
                this.ssaiPathUrl = pathUrl;
            }

        }
    }

    /**
     * Acts only when daiSdkType is IMA_DAI_EXTENSION; for any other type every field stays as it
     * was.
     */
    public final void buildImaUri(@NotNull String assetKey, @NotNull String contentUrl, @NotNull VideoType videoType) {
        Intrinsics.checkNotNullParameter(assetKey, "assetKey");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        Intrinsics.checkNotNullParameter(videoType, "videoType");
        DAISDKType sdkType = this.daiSdkType;
        if (sdkType == DAISDKType.IMA_DAI_EXTENSION) {
            ImaServerSideAdInsertionUriBuilder builder = (new ImaServerSideAdInsertionUriBuilder()).setAssetKey(assetKey);
            Intrinsics.checkNotNullExpressionValue(builder, "ImaServerSideAdInsertion\u2026r().setAssetKey(assetKey)");
            // Format 0 is chosen for DASH and 2 for every other video type.
            if (videoType == VideoType.DASH) {
                builder.setFormat(0);
            } else {
                builder.setFormat(2);
            }

            // queryParams is passed on as the manifest suffix of the built stream request.
            builder.setManifestSuffix(this.queryParams);
            builder.setContentUrl(contentUrl);
            Uri uri = builder.build();
            this.ssaiUri = uri;
            // A successful build switches the settings on and names the provider "DAI", whatever
            // their earlier values were.
            this.enabled = true;
            this.provider = DAI_PROVIDER_NAME;
            String pathUrl;
            // Unlike prepareDaiWithUrl, only the Uri's path is kept here, without scheme or host.
            if (uri != null) {
                pathUrl = uri.getPath();
            } else {
                pathUrl = null;
            }

            this.ssaiPathUrl = pathUrl;
        }

    }

    /**
     * Writes through the shared logger under the tag "SSAI", joining method name and extra text
     * with " / ".
     */
    public static void log(int priority, @NotNull String methodName, @NotNull String extraString) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        Intrinsics.checkNotNullParameter(extraString, "extraString");
        LogProvider.getInstance().getLogger().log(priority, "SSAI", (new StringBuilder()).append(methodName).append(" / ").append(extraString).toString());
    }

    public SSAI() {
        // 511 sets all nine default bits (1+2+...+256), so every passed null and false is
        // replaced: empty strings, null Uri and path, NO_SDK, adUIEnabled true and an empty map.
        this(false, (String)null, (String)null, (String)null, (Uri)null, (String)null, (DAISDKType)null, false, (Map)null, 511);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares all nine fields, matching hashCode; the ad tag map is compared by content through
     * its own equals.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SSAI)) {
            return false;
        } else {
            SSAI that = (SSAI)other;
            if (this.enabled != that.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.provider, that.provider)) {
                return false;
            } else if (!Intrinsics.areEqual(this.queryParams, that.queryParams)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ssaiUrl, that.ssaiUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ssaiUri, that.ssaiUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ssaiPathUrl, that.ssaiPathUrl)) {
                return false;
            } else if (this.daiSdkType != that.daiSdkType) {
                return false;
            } else if (this.adUIEnabled != that.adUIEnabled) {
                return false;
            } else {
                return Intrinsics.areEqual(this.adTagParams, that.adTagParams);
            }
        }
    }

    public int hashCode() {
        int result = this.enabled ? 1 : 0;
        // A 31-multiplier fold over the fields in constructor order, where a null Uri or path
        // contributes 0. Since every field is mutable, changing one after the object is stored as
        // a hash key changes its hash.
        int partial = ((((result * 31 + this.provider.hashCode()) * 31 + this.queryParams.hashCode()) * 31 + this.ssaiUrl.hashCode()) * 31 + (this.ssaiUri == null ? 0 : this.ssaiUri.hashCode())) * 31 + (this.ssaiPathUrl != null ? this.ssaiPathUrl.hashCode() : 0);
        result = ((partial * 31 + this.daiSdkType.hashCode()) * 31 + (this.adUIEnabled ? 1 : 0)) * 31 + this.adTagParams.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return (new StringBuilder()).append("SSAI(enabled=").append(this.enabled).append(", provider=").append(this.provider).append(", queryParams=").append(this.queryParams).append(", ssaiUrl=").append(this.ssaiUrl).append(", SSAIUri=").append(this.ssaiUri).append(", SSAIPathUrl=").append(this.ssaiPathUrl).append(", daiSdkType=").append(this.daiSdkType).append(", adUIEnabled=").append(this.adUIEnabled).append(", adTagParams=").append(this.adTagParams).append(')').toString();
    }

    /**
     * The field order here is the wire format read back by SSAICreator.readFromParcel; adding,
     * removing or reordering a write needs the same change there.
     */
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.provider);
        out.writeString(this.queryParams);
        out.writeString(this.ssaiUrl);
        out.writeParcelable(this.ssaiUri, flags);
        out.writeString(this.ssaiPathUrl);
        // The enum is written by name and read back with valueOf, which throws
        // IllegalArgumentException if that name no longer exists.
        out.writeString(this.daiSdkType.name());
        out.writeInt(this.adUIEnabled ? 1 : 0);
        Map<String, Object> params = this.adTagParams;
        // The map is written as its size followed by key and value pairs; writeValue throws a
        // RuntimeException for value types Parcel cannot write.
        out.writeInt(params.size());
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            out.writeString(key);
            out.writeValue(value);
        }

    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class SSAICreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * Reads fields in writeToParcel's order and passes them to the full constructor, whose
         * null checks reject any missing string.
         */
        public static SSAI readFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean enabled = parcel.readInt() != 0;
            String provider = parcel.readString();
            String queryParams = parcel.readString();
            String ssaiUrl = parcel.readString();
            Uri ssaiUri = (Uri)parcel.readParcelable(SSAI.class.getClassLoader());
            String ssaiPathUrl = parcel.readString();
            DAISDKType daiSdkType = DAISDKType.valueOf(parcel.readString());
            boolean adUIEnabled = parcel.readInt() != 0;
            int size = parcel.readInt();
            // LinkedHashMap keeps entries in the order they were written and is sized to the
            // written count.
            AbstractMap<String, Object> adTagParams = new LinkedHashMap<>(size);

            for(int i = 0; i != size; i++) {
                adTagParams.put(parcel.readString(), parcel.readValue(SSAI.class.getClassLoader()));
            }

            return new SSAI(enabled, provider, queryParams, ssaiUrl, ssaiUri, ssaiPathUrl, daiSdkType, adUIEnabled, adTagParams);
        }

        public static SSAI[] newSsaiArray(int size) {
            return new SSAI[size];
        }

        public Object[] newArray(int size) {
            return newSsaiArray(size);
        }
    }

    public static final class Provider {
        private Provider() {
        }

        @NotNull
        public static String getName() {
            return SSAI.getDaiProviderName();
        }

        /**
         * Only delegates to the private constructor and ignores the byte; it is the constructor
         * used for PROVIDER.
         */
        public Provider(byte marker) {
            this();
        }
    }
}
