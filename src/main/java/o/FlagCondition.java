/*
 * Frame predicate that returns whatever Id3Decoder.NO_FRAMES_PREDICATE returns for the same five
 * arguments.
 */
package o;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class FlagCondition implements Id3Decoder.FramePredicate {
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
    }
}
