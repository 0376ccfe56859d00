/*
 * Parses a list chunk's body into its child chunks, recursing into nested lists, and lets callers
 * fetch a child by its class. Each child is parsed within a limit set to its own end, then
 * position and limit are reset for the next one. The track type from the latest stream header is
 * carried forward to parse the following format chunk.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

final class AviListChunk implements getSuggestionsAdapter {
    public final ImmutableList<getSuggestionsAdapter> children;
    private final int tag;

    public static AviListChunk parse(int type, ParsableByteArray input) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        int startOffsetBytes = input.limit();
        // Holds the latest stream header's track type; -2 matches no track type, so a format chunk
        // before any header yields null.
        int nExtraBytes = -2;
        // Needs more than an 8-byte header left; a last child of exactly 8 bytes is not read.
        while (input.bytesLeft() > 8) {
            int childAtomType = input.readLittleEndianInt();
            int childAtomSize = input.readLittleEndianInt();
            int childAtomEndOffset = input.getPosition() + childAtomSize;
            // Bounds the child so its parser cannot read into the next one.
            input.setLimit(childAtomEndOffset);
            getSuggestionsAdapter chunk = null;
            if (childAtomType == 1414744396) {
                chunk = parse(input.readLittleEndianInt(), input);
            } else {
                chunk = createChunk(childAtomType, nExtraBytes, input);
            }
            if (chunk != null) {
                // A chunk of this type is cast to the stream header, and its track type is kept
                // for the next format chunk.
                if (chunk.Instrument() == 1752331379) {
                    getSuggestionRowLayout meta = (getSuggestionRowLayout) chunk;
                    nExtraBytes = meta.InstrumentAction();
                }
                builder.add(chunk);
            }
            input.setPosition(childAtomEndOffset);
            input.setLimit(startOffsetBytes);
        }
        return new AviListChunk(type, builder.build());
    }

    private AviListChunk(int type, ImmutableList<getSuggestionsAdapter> list) {
        this.tag = type;
        this.children = list;
    }

    @Override // o.getSuggestionsAdapter
    public int Instrument() {
        return this.tag;
    }

    public <T extends getSuggestionsAdapter> T findChild(Class<T> type) {
        Iterator<getSuggestionsAdapter> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            getSuggestionsAdapter child = iterator.next();
            // Exact class match: the first such child is returned, and null means none.
            if (child.getClass() == type) {
                return (T) child;
            }
        }
        return null;
    }

    private static getSuggestionsAdapter createChunk(int type, int nExtraBytes, ParsableByteArray input) {
        // Routes each known type constant to its parser; unknown types give null and are skipped.
        if (type != 1752331379) {
            if (type != 1852994675) {
                if (type != 1718776947) {
                    if (type == 1751742049) {
                        return getSuggestionCommitIconResId.$values(input);
                    }
                    return null;
                }
                return launchQuerySearch.$values(nExtraBytes, input);
            }
            return isQueryRefinementEnabled.Instrument(input);
        }
        return getSuggestionRowLayout.$values(input);
    }
}
