package o;

/**
 * The keyframe that TitleListener.onTitleChanged receives; no member of it is called.
 */
public class TitleInfo {
}
