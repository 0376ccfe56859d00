package o;

/**
 * What the image edit screen's presenter asks its view to do (EditImageChatPresenter's CANCEL, ROTATE,
 * SEND, COMPRESSED_IMAGE), with the data it needs: the compressed image's path for COMPRESSED_IMAGE.
 */
public final class ImageEditEvent {
    private final int type;
    private final Object data;

    public ImageEditEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
