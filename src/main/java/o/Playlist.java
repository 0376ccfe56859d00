/*
 * Holds an immutable HLS playlist of variants, each a URL plus a Format, and of audio, video,
 * subtitle and closed-caption renditions, with session metadata. The constructor wraps each list
 * in an unmodifiable view and derives uris, a duplicate-free list of every referenced URL. filter,
 * also reached through copy, builds a new playlist keeping only the StreamKey-selected variants,
 * videos and subtitles, and fromUri wraps one URL as a single-variant playlist.
 */
package o;

import android.net.Uri;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Represents an HTTP Live Streaming playlist. */
public class Playlist extends PlaylistBase {

  public static final class Variant {

    /**
     * Builds a variant for a bare URL whose Format carries only id "0" and the HLS container MIME
     * type; groupId, label, codecs and mimeType are null.
     */
    public static Variant createVariant(Uri url) {
      Format format = new Format.Builder().setId("0")
              .setContainerMimeType("application/x-mpegURL")
              .build();
      return new Variant(url, format, null, null, null, null);
    }

    /**
     * Returns a new Variant with this format and all other fields copied; this instance is
     * unchanged.
     */
    public Variant withFormat(Format format) {
      return new Variant(
          this.url,
          format,
          groupId,
          label,
          codecs,
          mimeType);
    }

    public final Uri url;
    public final Format format;
    public final String groupId;
    public final String label;
    public final String codecs;
    public final String mimeType;

    public Variant(
        Uri url,
        Format p,
        String groupId,
        String label,
        String codecs,
        String mimeType) {
      this.url = url;
      this.format = p;
      this.groupId = groupId;
      this.label = label;
      this.codecs = codecs;
      this.mimeType = mimeType;
    }
  }

  public static final class Rendition {

    public final Uri uri;
    public final Format format;
    public final String name;

    public Rendition(Uri url, Format p, String name) {
      this.uri = url;
      this.format = p;
      this.name = name;
    }
  }

  @Override
  public Object copy(List streamKeys) {
    // The raw list is cast unchecked, so its elements must be StreamKey instances or filterByKeys
    // throws ClassCastException when reading them.
    return filter((List<StreamKey>) streamKeys);
  }

  /**
   * Shared empty playlist: every list is empty, mediaMetadata is null and marker is false.
   */
  public static final Playlist EMPTY =
      new Playlist(
          "",
          Collections.<String>emptyList(),
          Collections.<Variant>emptyList(),
          Collections.<Rendition>emptyList(),
          Collections.<Rendition>emptyList(),
          Collections.<Rendition>emptyList(),
          Collections.<Rendition>emptyList(),
          null,
          Collections.<Format>emptyList(),
          false,
          Collections.<String, String>emptyMap(),
          Collections.<DrmInitData>emptyList());

  public final List<Uri> uris;

  public final List<Variant> variants;
  public final List<Rendition> videos;
  public final List<Rendition> audios;
  public final List<Rendition> subtitles;
  public final List<Rendition> closedCaptions;

  public final Format mediaMetadata;

  /**
   * May be null: the constructor keeps a null list as null, and fromUri passes null.
   */
  public final List<Format> formats;

  public final Map<String, String> attributes;

  public final List<DrmInitData> drmInitData;

  public Playlist(
      String baseURL,
      List<String> form,
      List<Variant> variants,
      List<Rendition> audios,
      List<Rendition> videos,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      Format format,
      List<Format> list,
      boolean marker,
      Map<String, String> sessionKeys,
      List<DrmInitData> drmInitData) {
    super(baseURL, form, marker);
    // Built from the caller's lists, so uris holds variant URLs first, then audio, video, subtitle
    // and closed-caption URLs.
    this.uris = Collections.unmodifiableList(collectUris(variants, audios, videos, subtitles, closedCaptions));
    this.variants = Collections.unmodifiableList(variants);
    this.audios = Collections.unmodifiableList(audios);
    this.videos = Collections.unmodifiableList(videos);
    this.subtitles = Collections.unmodifiableList(subtitles);
    this.closedCaptions = Collections.unmodifiableList(closedCaptions);
    this.mediaMetadata = format;
    // Only formats is null-checked; a null for any other list or for sessionKeys makes the
    // unmodifiable wrapper throw NullPointerException.
    this.formats = list != null ? Collections.unmodifiableList(list) : null;
    this.attributes = Collections.unmodifiableMap(sessionKeys);
    this.drmInitData = Collections.unmodifiableList(drmInitData);
  }

  /**
   * Keeps the variants, videos and subtitles whose indexes are named by a key of group 0, 1 or 2;
   * audios and closed captions are always dropped, and the other fields are carried over. Example:
   * variants [A, B, C], subtitles [S] and keys (0,1), (2,0) give variants [B], no videos and
   * subtitles [S].
   */
  public Playlist filter(List<StreamKey> streamKeys) {
    return new Playlist(
        baseUri,
        tags,
        filterByKeys(variants, 0, streamKeys),
        Collections.emptyList(),
        filterByKeys(videos, 1, streamKeys),
        filterByKeys(subtitles, 2, streamKeys),
        Collections.emptyList(),
        mediaMetadata,
        this.formats,
        marker,
        attributes,
        drmInitData);
  }

  /**
   * Wraps one URL, parsed with Uri.parse, as the only variant; the base URI is empty, and
   * mediaMetadata and formats are null.
   */
  public static Playlist fromUri(String url) {
    return new Playlist(
        "",
        Collections.emptyList(),
        Collections.singletonList(Variant.createVariant(Uri.parse(url))),
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        null,
        null,
        false,
        Collections.emptyMap(),
        Collections.emptyList());
  }

  private static List<Uri> collectUris(List<Variant> variants, List<Rendition> audios,
                                       List<Rendition> videos, List<Rendition> subtitles, List<Rendition> closedCaptions) {
    List<Uri> urls = new ArrayList<>();
    // Duplicates are skipped by a linear contains scan using Uri equality.
    for (int i = 0; i < variants.size(); i++) {
      Uri url = variants.get(i).url;
      if (!urls.contains(url)) {
        urls.add(url);
      }
    }

    addUris(audios, urls);
    addUris(videos, urls);
    addUris(subtitles, urls);
    addUris(closedCaptions, urls);
    return urls;
  }

  private static void addUris(List<Rendition> renditions, List<Uri> uris) {
    for (int i = 0; i < renditions.size(); i++) {
      Uri url = renditions.get(i).uri;
      // Renditions with no URI are skipped.
      if (url != null && !uris.contains(url)) {
        uris.add(url);
      }
    }
  }

  private static <T> List<T> filterByKeys(List<T> items, int type, List<StreamKey> streamKeys) {
    // The result keeps the items' own list order, not the order of the keys.
    List<T> filteredKeys = new ArrayList<>(streamKeys.size());
    for (int i = 0; i < items.size(); i++) {
      T item = items.get(i);
      for (int j = 0; j < streamKeys.size(); j++) {
        StreamKey key = streamKeys.get(j);
        // The key's groupIndex selects the group (0 variants, 1 videos, 2 subtitles), and
        // streamIndex is the item's index in that list.
        if (key.groupIndex == type && key.streamIndex == i) {
          filteredKeys.add(item);
          // Stops at the first matching key, so duplicate keys still add an item only once.
          break;
        }
      }
    }

    return filteredKeys;
  }
}
