/*
 * Builds a link preview for a URL by fetching the page with jsoup and reading its meta and link
 * tags. load wraps the fetch in Observable.fromCallable, so the request runs only on subscription,
 * and an IOException reaches subscribers as an error. buildPreview fills a LinkPreview with
 * description, media type, image, icon, host, site name and title, using one static helper for
 * each. resolveUrl resolves relative image and icon links against the page URL.
 */
package o;

import io.reactivex.Observable;

import android.webkit.URLUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMetadataExtractor
implements MetadataLoader {
    // Host of the URL, or the URL itself when it cannot be parsed.
    private static String getHost(String url) {
        URI uri;
        try {
            uri = new URI(url);
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
            uri = null;
        }
        // For a URL without a scheme, such as "example.com/a", the URI parses but getHost is null,
        // so null is returned.
        return uri != null ? uri.getHost() : url;
    }

    private final LinkPreview buildPreview(Document document, String url) {
        LinkPreview linkPreview = new LinkPreview(url);
        linkPreview.setDescription(PreviewMetadataExtractor.getDescription(document));
        linkPreview.setMediaType(PreviewMetadataExtractor.getType(document));
        PreviewMetadataExtractor.setImage(document, url, linkPreview);
        // This runs after setImage, so the icon kept is findIconUrl's result, even when that is
        // null.
        linkPreview.setIconUrl(PreviewMetadataExtractor.findIconUrl(document, url));
        String host = PreviewMetadataExtractor.getHost(url);
        try {
            // A host from getHost has no protocol, so new URL usually throws and the plain host is
            // stored. Only when getHost returned the whole unparsable URL can URL pull a host out
            // of it.
            linkPreview.setHost(new URL(host).getHost());
        }
        catch (Exception exception) {
            linkPreview.setHost(host);
        }
        linkPreview.setSiteName(PreviewMetadataExtractor.getSiteName(document));
        linkPreview.setTitle(PreviewMetadataExtractor.getTitle(document));
        return linkPreview;
    }

    private static final LinkPreview fetchPreview(String url, PreviewMetadataExtractor extractor) throws IOException {
        // This is a blocking HTTP GET followed by parsing; network or HTTP failures throw
        // IOException.
        Document document = org.jsoup.Jsoup.connect(url).get();
        return extractor.buildPreview(document, url);
    }

    private static String getTitle(Document document) {
        return document.title();
    }

    // Content of the first meta tag whose property is og:url or og:site_name.
    private static String getSiteName(Document document) {
        for (Element element : document.getElementsByTag("meta")) {
            if (!element.hasAttr("property")) continue;
            String property = element.attr("property");
            // The property is trimmed before comparing, so " og:url " also matches.
            String name = property != null ? kotlin.text.StringsKt.trim((CharSequence) property.toString()).toString() : null;
            // The first meta element with either property wins, so document order decides. If
            // og:site_name comes before og:url, the site name's content is returned.
            if (Intrinsics.areEqual((Object) name, (Object) "og:url")) {
                String content = element.attr("content");
                // jsoup's attr gives an empty string, not null, when content is missing.
                return content != null ? content.toString() : null;
            }
            if (!Intrinsics.areEqual((Object) name, (Object) "og:site_name")) continue;
            String content = element.attr("content");
            return content != null ? content.toString() : null;
        }
        return null;
    }

    private static String getType(Document document) {
        String type;
        Elements elements = document.select("meta[name=medium]");
        // A meta name=medium tag takes priority over og:type. Its value "image" becomes "photo",
        // and other values pass through unchanged.
        if (elements.size() > 0) {
            type = elements.attr("content");
            if (Intrinsics.areEqual((Object) type, (Object) "image")) {
                type = "photo";
            }
        } else {
            // With no og:type tag, Elements.attr yields an empty string.
            type = document.select("meta[property=og:type]").attr("content");
        }
        return type;
    }

    private static String getDescription(Document document) {
        String description = document.select("meta[name=description]").attr("content");
        // A blank meta description falls back to og:description; if both are blank, the method
        // returns "".
        if (description == null || kotlin.text.StringsKt.isBlank((CharSequence) description)) {
            description = document.select("meta[property=og:description]").attr("content");
        }
        return description == null || kotlin.text.StringsKt.isBlank((CharSequence) description) ? "" : description;
    }

    private static void setImage(Document document, String url, LinkPreview linkPreview) {
        Elements elements = document.select("meta[property=og:image]");
        // An og:image with non-empty content takes priority and ends the method.
        if (elements.size() > 0) {
            String image = elements.attr("content");
            if (image.length() > 0) {
                linkPreview.setImageUrl(PreviewMetadataExtractor.resolveUrl(url, image));
                return;
            }
        }
        if (kotlin.text.StringsKt.isBlank((CharSequence) "")) {
            // The fallbacks are tried in order: image_src, then apple-touch-icon, then icon. The
            // last two also copy the resolved URL into the icon URL.
            String src = document.select("link[rel=image_src]").attr("href");
            if (src.length() > 0) {
                linkPreview.setImageUrl(PreviewMetadataExtractor.resolveUrl(url, src));
            } else {
                src = document.select("link[rel=apple-touch-icon]").attr("href");
                if (src.length() > 0) {
                    linkPreview.setImageUrl(PreviewMetadataExtractor.resolveUrl(url, src));
                    linkPreview.setIconUrl(linkPreview.getImageUrl());
                } else {
                    src = document.select("link[rel=icon]").attr("href");
                    if (src.length() > 0) {
                        linkPreview.setImageUrl(PreviewMetadataExtractor.resolveUrl(url, src));
                        linkPreview.setIconUrl(linkPreview.getImageUrl());
                    }
                }
            }
        }
    }

    private static String findIconUrl(Document document, String url) {
        // apple-touch-icon is preferred over icon, and the result is null when neither has an
        // href.
        String src = document.select("link[rel=apple-touch-icon]").attr("href");
        if (src.length() > 0) {
            return PreviewMetadataExtractor.resolveUrl(url, src);
        }
        src = document.select("link[rel=icon]").attr("href");
        if (src.length() > 0) {
            return PreviewMetadataExtractor.resolveUrl(url, src);
        }
        return null;
    }

    // Resolves a possibly relative link against the page URL; falls back to the page URL on failure.
    private static String resolveUrl(String baseUrl, String link) {
        try {
            String trimmed = kotlin.text.StringsKt.trim((CharSequence) link).toString();
            if (!URLUtil.isValidUrl(trimmed)) {
                URI baseUri;
                try {
                    baseUri = new URI(baseUrl);
                }
                catch (URISyntaxException e) {
                    e.printStackTrace();
                    baseUri = null;
                }
                try {
                    // If the base failed to parse, baseUri is null and this throws. The exception
                    // is caught below, and link keeps its untrimmed original value.
                    URI resolved = baseUri.resolve(trimmed);
                    link = resolved.toString();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                trimmed = link;
            }
            return trimmed;
        }
        catch (Exception exception) {
            return baseUrl;
        }
    }

    @Override
    public Observable<LinkPreview> load(String url) {
        PreviewMetadataExtractor extractor = this;
        // fromCallable defers the fetch until subscription, and the fetch then runs on the
        // subscribing thread.
        Observable single = Observable.fromCallable((Callable<LinkPreview>) () -> fetchPreview(url, extractor));
        return single;
    }
}
