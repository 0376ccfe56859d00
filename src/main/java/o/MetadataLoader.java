package o;

import io.reactivex.Observable;

/** Loads the preview (title, description, image, site) of the page at a URL. */
public interface MetadataLoader {
    Observable<LinkPreview> load(String url);
}
