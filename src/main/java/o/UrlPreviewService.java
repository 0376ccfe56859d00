package o;

public class UrlPreviewService {
}
