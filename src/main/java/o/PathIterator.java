/*
 * Cursor over the '/'-separated segments of a byte path, used to match them against another path's
 * bytes. start and position bound the current segment: position sits on its trailing separator or
 * at limit, and both begin one byte before the first segment. advance steps to the next segment.
 * tryRead, readAll and tryReadWildcard compare the pattern's bytes after its endIndex with the
 * bytes after position; on a match they move the cursor to the matched boundary. remainder hands
 * out whatever is left.
 */
package o;

import com.hivemq.client.internal.util.ByteArrayUtil;

import java.util.Arrays;
import java.util.NoSuchElementException;

// Walks the '/'-separated (47) segments of a byte path; a '+' (43) in a pattern matches one whole segment.
public class PathIterator extends BytePath {
    private int start;
    private int position;
    private final int limit;

    public static PathIterator of(PathName path) {
        byte[] array = path.getBytes();
        // Covers the whole array; the -1 makes the first advance start at byte 0.
        return new PathIterator(array, -1, -1, array.length);
    }

    public static PathIterator forQuality(PathFilter path) {
        byte[] array = path.getBytes();
        // Begins one byte before the filter's offset. When hasSuffix is true, the last two bytes
        // lie past limit, which is what hasTrailer then reports.
        int position = path.getOffset() - 1;
        int limit = path.hasSuffix() ? array.length - 2 : array.length;
        return new PathIterator(array, position, position, limit);
    }

    private PathIterator(byte[] array, int start, int position, int limit) {
        super(array);
        this.start = start;
        this.position = position;
        this.limit = limit;
    }

    @Override
    protected int startIndex() {
        return this.start;
    }

    @Override
    protected int endIndex() {
        return this.position;
    }

    public boolean hasNext() {
        return this.position != this.limit;
    }

    public boolean hasTrailer() {
        return this.limit != this.bytes.length;
    }

    /**
     * A separate cursor at the same place, so a match can be tried on it without moving this one.
     */
    public PathIterator copy() {
        return new PathIterator(this.bytes, this.start, this.position, this.limit);
    }

    public BytePath advance() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Skips the separator at position; the new segment ends at the next '/' found from
            // start.
            this.start = this.position + 1;
            this.position = ByteArrayUtil.indexOf(this.bytes, this.start, (byte)47);
            return this;
        }
    }

    @Override
    public BytePath remainder() {
        if(!this.hasNext()) {
            return BytePath.slice(this.bytes, this.start, this.position);
        } else {
            // With segments left, returns a MathUtils over bytes copied from start to limit,
            // passing the current segment's length, and moves the cursor to limit. Example: on
            // "a/bc/d" with start 0 and position 1, it copies "a/bc/d" and passes 1.
            int start = this.start;
            int end = this.position;
            this.start = this.position = this.limit;
            return new MathUtils(Arrays.copyOfRange(this.bytes, start, this.limit), end - start);
        }
    }

    /**
     * Succeeds only if the pattern's rest after endIndex equals the bytes after position and ends
     * on a '/' or at limit; otherwise nothing moves. Example: bytes "a/b/c" at position 1 with
     * pattern "x/b" and endIndex 1 give next = 1 + 3 - 1 = 3. bytes[3] is '/' and "b" equals "b",
     * so the cursor moves to 3.
     */
    public boolean tryRead(MathUtils path) {
        byte[] buf = path.getBytes();
        int off = path.endIndex();
        int next = this.position + buf.length - off;
        if(next <= this.limit && (next == this.limit || this.bytes[next] == 47) && ByteArrayUtil.equals(this.bytes, this.position + 1, next, buf, off + 1, buf.length)) {
            this.position = next;
            this.start = next;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks both byte by byte while they agree, remembering the last point where both reached a
     * separator or an end together; the cursor moves there and that pattern index is returned.
     * Example: bytes "a/b/c" from a fresh of(), with pattern "a/b/x" and endIndex -1, share their
     * last boundary at index 3, so 3 is returned. With no segments left, the pattern's endIndex is
     * returned unchanged.
     */
    public int readAll(MathUtils path) {
        if(!this.hasNext()) {
            return path.endIndex();
        } else {
            int tokenEnd = this.position;
            int patternEnd = path.endIndex();
            int position = tokenEnd + 1;
            int patternPosition = patternEnd + 1;
            byte[] pattern = path.getBytes();

            while(true) {
                boolean atLimit = position == this.limit;
                boolean plen = patternPosition == pattern.length;
                if(atLimit || plen) {
                    // When one side has ended, the match counts only if the other side is on '/'
                    // or has also ended; a partial segment leaves the earlier boundary in place.
                    if(!plen && pattern[patternPosition] != 47) {
                        break;
                    }

                    if(atLimit || this.bytes[position] == 47) {
                        tokenEnd = position;
                        patternEnd = patternPosition;
                    }
                    break;
                }

                byte pc = pattern[patternPosition];
                if(this.bytes[position] != pc) {
                    break;
                }

                if(pc == 47) {
                    tokenEnd = position;
                    patternEnd = patternPosition;
                }

                ++position;
                ++patternPosition;
            }

            this.position = tokenEnd;
            this.start = tokenEnd;
            return patternEnd;
        }
    }

    /**
     * Like tryRead, but a '+' in the pattern consumes a whole token segment up to the next '/' or
     * limit; the '+' is used only where the token byte differs from it. Example: bytes "a/b/c" at
     * position 1 with pattern "x/+/c" and endIndex 1: '+' skips "b", then "/c" matches, so the
     * cursor moves to 5 and true is returned. On false, nothing moves.
     */
    public boolean tryReadWildcard(MathUtils path) {
        if(!this.hasNext()) {
            return false;
        } else {
            int tokenEnd = this.position + 1;
            int patternEnd = path.endIndex() + 1;
            byte[] pattern = path.getBytes();

            while(true) {
                boolean atLimit = tokenEnd == this.limit;
                boolean done = patternEnd == pattern.length;
                if(done) {
                    if(!atLimit && this.bytes[tokenEnd] != 47) {
                        return false;
                    }

                    this.position = tokenEnd;
                    this.start = tokenEnd;
                    return true;
                }

                if(atLimit) {
                    return false;
                }

                byte pc = pattern[patternEnd];
                if(this.bytes[tokenEnd] == pc) {
                    ++tokenEnd;
                } else {
                    if(pc != 43) {
                        return false;
                    }

                    while(tokenEnd < this.limit && this.bytes[tokenEnd] != 47) {
                        ++tokenEnd;
                    }
                }

                ++patternEnd;
            }
        }
    }
}
