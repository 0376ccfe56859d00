/*
 * Turns a VideoSource into a Media3 MediaSource and reports progress through MediaSourceCallback.
 * It takes one of three paths: a plain synchronous build, an ad-extension build, or an
 * asynchronous server-side stream request that builds once a stream URL arrives. Each path first
 * runs resolveMediaItem, which fills the data source factory, URI, MediaItem and source factory
 * fields. Later steps read those fields, build the source and store it for getMediaSource. Ad
 * paths use a DefaultMediaSourceFactory so the extension manager can attach ad handling to it,
 * while plain sources get a factory chosen from the URI's content type.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import core.VideoModule;
import o.GoogleSsaiV3Manager;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;


public final class MediaSourceProvider {
  /**
   * Passed to every DefaultLoadErrorHandlingPolicy this class creates as the minimum retry count
   * for failed loads; fixed at 3 by the constructor.
   */
  private final int retryCount;
  private final Context context;
  private final GoogleDAIExtensionManager daiExtensionManager;
  private final GoogleSsaiV3Manager ssaiManager;
  /**
   * These four fields are written together by resolveMediaItem and overwritten on each prepare, so
   * they always describe the most recently resolved source.
   */
  private DataSource.Factory mediaDataSourceFactory;
  private MediaSource.Factory mediaSourceFactory;
  private MediaItem mediaItem;
  /**
   * Stays null until a build path finishes; an error from the stream request leaves the previous
   * value in place.
   */
  private MediaSource mediaSource;
  private Uri uri;

  public MediaSourceProvider(Context context, GoogleDAIExtensionManager daiExtensionManager, GoogleSsaiV3Manager ssaiManager) {
    super();
    this.context = context;
    this.daiExtensionManager = daiExtensionManager;
    this.ssaiManager = ssaiManager;
    retryCount = 3;
  }

  /**
   * Returns null before the first onReady, so callers should read it from onReady onward.
   */
  public MediaSource getMediaSource() {
    return this.mediaSource;
  }

  /**
   * Calls onStart first, then routes. With no ads enabled the source is built before this returns;
   * the server-side stream path returns at once and finishes from the stream callback.
   */
  public void prepare(VideoSource videoSource, MediaSourceCallback mediaSourceCallback) {
    Intrinsics.checkNotNullParameter((Object) videoSource, "videoSource");
    Intrinsics.checkNotNullParameter((Object) mediaSourceCallback, "mediaSourceCallback");
    mediaSourceCallback.onStart();
    if (!videoSource.getSsai().isEnabled() && !videoSource.getCsai().isEnabled()) {
      resolveMediaItem(videoSource);
      buildMediaSource(mediaSourceCallback);
      return;
    }
    // Only the combination of SSAI enabled, a provider equal to SSAI.Provider's name and the
    // IMA_DAI_CORE SDK type falls through to the stream request. Every other ad setup goes to
    // prepareExtension, including client-side ads alone or another SSAI provider.
    if (!videoSource.getSsai().isEnabled() || !Intrinsics.areEqual((Object) videoSource.getSsai().getProvider(), (Object) SSAI.Provider.getName()) || videoSource.getSsai().getDaiSdkType() != DAISDKType.IMA_DAI_CORE) {
      prepareExtension(videoSource, mediaSourceCallback);
      return;
    }
    this.fetchDaiUrl(videoSource, mediaSourceCallback);
  }

  /**
   * The data source factory must be set first, because createSourceFactory hands it to whichever
   * factory it builds. The URI must be set before both the MediaItem and the source factory, which
   * derive from it.
   */
  private void resolveMediaItem(VideoSource videoSource) {
    this.mediaDataSourceFactory = this.createDataSourceFactory(videoSource);
    Uri uri = this.uri = resolveUri(videoSource);
    if (uri == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uri");
      uri = null;
    }
    this.mediaItem = MediaSourceProvider.buildMediaItem(uri, videoSource);
    uri = this.uri;
    if (uri == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uri");
      uri = null;
    }
    this.mediaSourceFactory = this.createSourceFactory(uri, videoSource);
  }

  private void buildMediaSource(MediaSourceCallback mediaSourceCallback) {
    MediaSource.Factory factory = this.mediaSourceFactory;
    MediaItem mediaItem = null;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
      factory = null;
    }
    if ((mediaItem = this.mediaItem) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
    }
    // mediaSource is assigned before onReady so the callback can read it through getMediaSource.
    this.mediaSource = factory.createMediaSource(mediaItem);
    mediaSourceCallback.onReady();
  }

  private void prepareExtension(VideoSource videoSource, MediaSourceCallback mediaSourceCallback) {
    MediaSource mediaSource;
    this.resolveMediaItem(videoSource);
    // Client-side ad registration runs before the SSAI setup, so both act on the same
    // DefaultMediaSourceFactory found by findDefaultFactory.
    this.registerDaiManager(videoSource);
    // With the extension SDK type, the provider's own default factory is handed to the extension
    // manager for server-side ad setup.
    if (videoSource.getSsai().isEnabled() && Intrinsics.areEqual((Object) videoSource.getSsai().getProvider(), (Object) SSAI.Provider.getName()) && videoSource.getSsai().getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
      DefaultMediaSourceFactory defaultFactory = this.findDefaultFactory();
      Intrinsics.checkNotNull(defaultFactory);
      this.daiExtensionManager.setupSsai(defaultFactory);
    }
    // When SSAI is on with any provider, the source comes from the manager's factory, and
    // checkNotNull throws if the manager has none. Otherwise the factory from createSourceFactory
    // is used.
    if (videoSource.getSsai().isEnabled()) {
      DefaultMediaSourceFactory factory = this.daiExtensionManager.getMediaSourceFactory();
      Intrinsics.checkNotNull(factory);
      MediaItem mediaItem = this.mediaItem;
      if (mediaItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
        mediaItem = null;
      }
      mediaSource = factory.createMediaSource(mediaItem);
    } else {
      MediaSource.Factory factory = this.mediaSourceFactory;
      if (factory == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
        factory = null;
      }
      MediaItem mediaItem = this.mediaItem;
      if (mediaItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mediaItem");
        mediaItem = null;
      }
      mediaSource = factory.createMediaSource(mediaItem);
    }
    this.mediaSource = mediaSource;
    mediaSourceCallback.onReady();
  }

  private void fetchDaiUrl(final VideoSource videoSource, final MediaSourceCallback mediaSourceCallback) {
    // The request result arrives through the callback below, so prepare returns before any source
    // exists on this path.
    this.ssaiManager.requestStream(videoSource, new GoogleSsaiV3Manager.StreamCallback() {
      @Override
      public void onStreamUrl(String string) {
        Intrinsics.checkNotNullParameter((Object) string, "daiUrl");
        MediaSourceProvider.logEvent(4, "playUrl", "player call back " + string);
        // Appends the configured query parameters after a '?' separator; for example, a stream URL
        // u with parameters a=1 becomes u?a=1. That value is passed to the SSAI settings before
        // the item is resolved.
        videoSource.getSsai().prepareDaiWithUrl(string + '?' + videoSource.getSsai().getQueryParams());
        // These run the same steps as the plain path plus ad registration. They come after
        // prepareDaiWithUrl so that resolveUri and createSourceFactory see the updated SSAI
        // settings.
        MediaSourceProvider.access$resolveMediaItem(MediaSourceProvider.this, videoSource);
        MediaSourceProvider.access$registerDaiManager(MediaSourceProvider.this, videoSource);
        MediaSourceProvider.access$buildMediaSource(MediaSourceProvider.this, mediaSourceCallback);
      }
      @Override
      public void onStreamError() {
        MediaSourceProvider.logEvent(4, "onAdFailed", "player call back");
        // No source is built on this path, and onReady is not called.
        mediaSourceCallback.onError();
      }
    });
  }

  private void registerDaiManager(VideoSource videoSource) {
    // Only client-side ads with a non-empty ad tag URL are registered; otherwise nothing happens.
    if (videoSource.getCsai().isEnabled() && !TextUtils.isEmpty((CharSequence)videoSource.getCsai().getAdTagUrl())) {
      // The set belongs to this provider, so each provider's factory gets its ads set up once per
      // source hash code. Sources with equal hash codes count as already registered.
      HashSet<Integer> hashSet = registeredSources;
      if (!hashSet.contains(videoSource.hashCode())) {
        hashSet.add(videoSource.hashCode());
        DefaultMediaSourceFactory defaultFactory = this.findDefaultFactory();
        Intrinsics.checkNotNull(defaultFactory);
        this.daiExtensionManager.setupClientSideAds(defaultFactory);
      }
    }
  }

  /**
   * Prefers the SSAI URI when SSAI is enabled and reports a valid URI; otherwise it parses the
   * plain URL string.
   */
  private static Uri resolveUri(VideoSource videoSource) {
    if (videoSource.getSsai().isEnabled() && videoSource.getSsai().hasValidSsaiUri()) {
      return videoSource.getSsai().getSsaiUri();
    }
    Uri uri = Uri.parse((String)videoSource.getUrlString());
    Intrinsics.checkNotNullExpressionValue((Object)uri, (String)"parse(\n      videoSource.getUrlString()\n    )");
    return uri;
  }

  /**
   * Returns the current source factory cast to DefaultMediaSourceFactory, or null when none is set
   * or it is a type-specific factory. Callers wrap the result in checkNotNull, so a plain-stream
   * factory makes them throw.
   */
  private DefaultMediaSourceFactory findDefaultFactory() {
    MediaSource.Factory factory = this.mediaSourceFactory;
    DefaultMediaSourceFactory defaultMediaSourceFactory = null;
    MediaSource.Factory defaultMediaSourceFactory2 = null;
    if (factory != null) {
      if (factory == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
        defaultMediaSourceFactory2 = null;
      } else {
        defaultMediaSourceFactory2 = factory;
      }
      if (defaultMediaSourceFactory2 instanceof DefaultMediaSourceFactory) {
        factory = this.mediaSourceFactory;
        if (factory == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mediaSourceFactory");
          defaultMediaSourceFactory2 = factory;
        } else {
          defaultMediaSourceFactory2 = factory;
        }
        defaultMediaSourceFactory = (DefaultMediaSourceFactory)defaultMediaSourceFactory2;
      }
    }
    return defaultMediaSourceFactory;
  }

  private DataSource.Factory createDataSourceFactory(VideoSource videoSource) {
    // Delegates to the module's data source provider, passing the caching flag, network protocol
    // and request headers from the source.
    DataSource.Factory factory = VideoModule.getInstance().getDataSourceProvider().createDataSourceFactory(this.context, videoSource.isShouldCache(), videoSource.getNetworkProtocol(), videoSource.getRequestHeaders());
    Intrinsics.checkNotNullExpressionValue((Object)factory, (String)"getInstance().fcDataSour\u2026urce.requestHeaders\n    )");
    return factory;
  }

  private static MediaItem buildMediaItem(Uri uri, VideoSource videoSource) {
    MediaItem.Builder builder = new MediaItem.Builder().setUri(uri);
    Intrinsics.checkNotNullExpressionValue((Object)builder, (String)"Builder().setUri(uri)");
    // If the ad tag URL cannot be parsed, the exception is printed and the item is built without
    // an ads configuration.
    if (videoSource.getCsai().isEnabled()) {
      try {
        builder.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse((String)videoSource.getCsai().getAdTagUrl())).build());
      }
      catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    if (videoSource.getDrmDetails() != null) {
      // A DRM entry adds a multi-session WIDEVINE_UUID configuration with the licence URL. It also
      // sets the MIME type to application/dash+xml, which makes a DefaultMediaSourceFactory treat
      // the item as DASH whatever its extension.
      MediaItem.DrmConfiguration.Builder builder2 = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
      DRMDetails dRMDetails2 = videoSource.getDrmDetails();
      builder.setDrmConfiguration(builder2.setLicenseUri(dRMDetails2 != null ? dRMDetails2.licenceUrl() : null).setMultiSession(true).build()).setMimeType("application/dash+xml");
    }
    MediaItem mediaItem = builder.build();
    Intrinsics.checkNotNullExpressionValue((Object)mediaItem, (String)"mediaItemBuilder.build()");
    return mediaItem;
  }

  private MediaSource.Factory createSourceFactory(Uri uri, VideoSource videoSource) {
    String string;
    // The file name comes from the last path segment. The format query parameter is used only when
    // the path has no segment.
    if ((string = uri.getLastPathSegment()) == null) {
        string = uri.getQueryParameter("format");
    }
    // SSAI with the matching provider, or any client-side ads, skip content-type detection and get
    // a DefaultMediaSourceFactory, which findDefaultFactory relies on.
    if (videoSource.getSsai().isEnabled() && Intrinsics.areEqual((Object) videoSource.getSsai().getProvider(), (Object) SSAI.Provider.getName()) || videoSource.getCsai().isEnabled()) {
      return new DefaultMediaSourceFactory(this.mediaDataSourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.retryCount));
    }
    // An empty or missing name yields 5, which matches no case and reaches the exception.
    // Otherwise the name's extension picks the type; for example, master.m3u8 gives 2 and an HLS
    // factory.
    int n = TextUtils.isEmpty((CharSequence)string) ? 5 : Util.inferContentType((String)string);
    switch (n) {
      case 0: {
        // Content type 0 is DASH, with chunk sources and manifests both loaded through the same
        // data source factory.
        DefaultDashChunkSource.Factory factory = new DefaultDashChunkSource.Factory(this.mediaDataSourceFactory);
        DataSource.Factory factory2 = this.mediaDataSourceFactory;
        if (factory2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
          factory2 = null;
        }
        DashMediaSource.Factory factory3 = new DashMediaSource.Factory(factory, factory2);
        Intrinsics.checkNotNullExpressionValue((Object)factory3.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.retryCount)),
                (String)"Factory(\n        Default\u2026inLoadRetryCount)\n      )");
        return factory3;
      }
      case 1: {
        // Content type 1 is SmoothStreaming, built the same way as the DASH case.
        DefaultSsChunkSource.Factory factory = new DefaultSsChunkSource.Factory(this.mediaDataSourceFactory);
        DataSource.Factory factory4 = this.mediaDataSourceFactory;
        if (factory4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mediaDataSourceFactory");
          factory4 = null;
        }
        SsMediaSource.Factory factory5 = new SsMediaSource.Factory(factory, factory4);
        Intrinsics.checkNotNullExpressionValue((Object)factory5.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.retryCount)),
                (String)"Factory(\n        Default\u2026inLoadRetryCount)\n      )");
        return factory5;
      }
      case 2: {
        // Content type 2 is HLS; chunkless preparation lets the source prepare from the playlist
        // without first loading media chunks.
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(this.mediaDataSourceFactory);
        Intrinsics.checkNotNullExpressionValue((Object)factory.setAllowChunklessPreparation(true).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.retryCount)),
                (String)"Factory(mediaDataSourceF\u2026LoadRetryCount)\n        )");
        return factory;
      }
      case 4: {
        // Content type 4 covers anything not recognised as a streaming manifest, played as a
        // progressive file.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(this.mediaDataSourceFactory);
        Intrinsics.checkNotNullExpressionValue((Object)factory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(this.retryCount)),
                (String)"Factory(\n        mediaDa\u2026inLoadRetryCount)\n      )");
        return factory;
      }
    }
    // Reached by type 3 and by the 5 used for a missing name.
    throw new IllegalStateException("Unsupported type: " + n);
  }

  // Hash codes of sources whose ad factory this provider has already registered.
  private final HashSet<Integer> registeredSources = new HashSet<Integer>();

  /**
   * Sends a message of the form method / extra, such as playUrl / player call back, to the module
   * logger under the SSAI tag.
   */
  public static void logEvent(final int priority, final String str, final String value) {
    Intrinsics.checkNotNullParameter((Object)str, "methodName");
    Intrinsics.checkNotNullParameter((Object)value, "extraString");
    VideoModule.getInstance().getLogger().log(priority, "SSAI", str + " / " + value);
  }

  /**
   * Static bridges that let the anonymous stream callback in fetchDaiUrl call the private build
   * steps.
   */
  public static final void access$resolveMediaItem(MediaSourceProvider provider, VideoSource videoSource) {
    provider.resolveMediaItem(videoSource);
  }

  public static final void access$registerDaiManager(MediaSourceProvider provider, VideoSource videoSource) {
    provider.registerDaiManager(videoSource);
  }

  public static final void access$buildMediaSource(MediaSourceProvider provider, MediaSourceCallback mediaSourceCallback) {
    provider.buildMediaSource(mediaSourceCallback);
  }

  /**
   * Receives onStart when prepare begins and onReady once getMediaSource returns the built source.
   * onError comes only from a failed stream request.
   */
  public static interface MediaSourceCallback {
    public void onError();

    public void onReady();

    public void onStart();
  }
}
