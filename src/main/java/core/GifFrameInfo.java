package core;

/** One frame as {@code GifParser} reads it: its place and size, flags, local colour table and where its data starts. */
class GifFrameInfo {
    int ix, iy, iw, ih;
    boolean interlace;
    boolean transparency;
    int dispose;
    int transIndex;
    int delay;
    int bufferFrameStart;
    int[] lct;
}
