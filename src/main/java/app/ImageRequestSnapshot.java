package app;

/** What app/ImageRequestState.build() gives: the snapshot of an image request's state, which holds no field yet. */
public final class ImageRequestSnapshot {
}
