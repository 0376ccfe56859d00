package common;

/** What a Plotline story page shows before its full image is in: the small preview's image. */
public class StoryData {
    public String imageUrl;
}
