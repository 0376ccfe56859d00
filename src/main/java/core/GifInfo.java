package core;

import java.util.ArrayList;
import java.util.List;

/**
 * What {@code GifParser} reads of a GIF: the logical screen, the global colour table, the loop count and
 * each frame's place in the data. A nonzero status means the parse stopped (1: format error, 2: no data).
 */
class GifInfo {
    int[] gct = null;
    int status = 0;
    int frameCount = 0;
    GifFrameInfo currentFrame;
    final List<GifFrameInfo> frames = new ArrayList<>();
    int width;
    int height;
    boolean gctFlag;
    int gctSize;
    int bgIndex;
    int bgColor;
    int loopCount;
}
