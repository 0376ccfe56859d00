/*
 * Holds the preview details of one link. The url is fixed at construction, and every other field
 * stays null until its setter is called.
 */
package o;

/**
 * What a link in a chat message previews as: read from the linked page by
 * PreviewMetadataExtractor.
 */
public class LinkPreview extends common.ContestInfoData {
    private final String url;
    private String title;
    private String description;
    private String mediaType;
    private String imageUrl;
    private String iconUrl;
    private String host;
    private String siteName;

    /**
     * The url is stored as given, with no null check, and cannot be changed later.
     */
    public LinkPreview(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns null until setImageUrl has been called.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Like getDescription and getHost, this returns null until the matching setter runs.
     */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHost() {
        return host;
    }
}
