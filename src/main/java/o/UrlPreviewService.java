package o;

import io.reactivex.Single;

/** Fetches a link's preview: the page's title, description and image, read from the page. */
public class UrlPreviewService {
    public Single<LinkPreview> getPreview(String url) {
        return new PreviewMetadataExtractor().load(url).firstOrError();
    }
}
