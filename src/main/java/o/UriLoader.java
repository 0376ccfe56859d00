/*
 * Adapts Uri models to a loader that works on UrlModel. canLoad accepts a Uri only when its scheme
 * is in SCHEMES. load turns the Uri into its string form, wraps it in a UrlModel and hands it,
 * with the same size and options, to the wrapped loader. SCHEMES is built once in the static
 * initializer from "http" and a second string produced by unscramble, which needs initKeys to have
 * run first. The static counter and index fields are shared by all instances and rewritten inside
 * most methods, but none of the returned values depends on them.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements SourceLoader {
    // Rolling counters updated on every call.
    private static int counter = 1;
    /**
     * Set by initKeys and cloned by every unscramble call, so it must be filled before the first
     * decode.
     */
    private static int[] keys = null;
    private static int index = 0;
    /**
     * Accepted schemes, matched by isSupported with exact, case-sensitive String equality.
     */
    private static final Set<String> SCHEMES;
    private final SourceLoader<UrlModel, Data> modelLoader;

    static {
        // Must come before the SCHEMES line, because unscramble clones keys and would fail while
        // keys is still null.
        initKeys();
        // The second scheme comes from unscramble with a length computed at runtime; intern
        // returns the canonical copy of that string.
        SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http", unscramble(5 - TextUtils.getTrimmedLength(""), new int[]{-1365950169, -204236181, -1855825665, -1824438503}).intern()})));
        int i = counter + 101;
        index = i % 128;
        int i1 = i % 2;
    }

    /**
     * Each create call asks the registry for its UrlModel-to-InputStream loader and wraps it,
     * which yields a Uri-to-InputStream loader.
     */
    public static class Factory implements SourceLoaderFactory<Uri, InputStream> {
        @Override
        public SourceLoader<Uri, InputStream> create(SourceLoaderRegistry registry) {
            return new UriLoader<>(registry.build(UrlModel.class, InputStream.class));
        }
    }

    @Override
    public boolean canLoad(Object model) {
        int i = counter + 7;
        index = i % 128;
        int i1 = i % 2;
        boolean supported = isSupported((Uri) model);
        int i2 = counter + 79;
        index = i2 % 128;
        int i3 = i2 % 2;
        return supported;
    }

    @Override
    public SourceLoader.LoadResult<Data> load(Object obj, int width, int height, LoadOptions options) {
        SourceLoader.LoadResult<Data> buildLoadData;
        int i = (counter + 87) % 128;
        index = i;
        int i2 = i % 2;
        try {
            buildLoadData = buildLoadData((Uri) obj, width, height, options);
            i2 = (index + 17) % 128;
            counter = i2;
            int i3 = i2 % 2;
            return buildLoadData;
        } catch (Exception e) {
            throw e;
        }
    }

    public UriLoader(SourceLoader<UrlModel, Data> modelLoader) {
        this.modelLoader = modelLoader;
    }

    public SourceLoader.LoadResult<Data> buildLoadData(Uri uri, int width, int height, LoadOptions options) {
        // The wrapped loader sees the full toString form of the Uri, including query and fragment,
        // while width, height and options pass through untouched.
        SourceLoader.LoadResult<Data> valueOf = this.modelLoader.load(new UrlModel(uri.toString()), width, height, options);
        index = (counter + 77) % 128;
        int i = index % 2;
        return valueOf;
    }

    public boolean isSupported(Uri uri) {
        counter = (index + 85) % 128;
        // getScheme gives null for a relative Uri, and the lookup then returns false because null
        // was never added to the set.
        boolean contains = SCHEMES.contains(uri.getScheme());
        int i = counter + 77;
        index = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return contains;
        }
        int length = ((Object[]) null).length;
        return contains;
    }

    // Decodes an int-packed string with a 16-round Feistel scheme over the key table.
    private static String unscramble(int n, int[] iArr) {
        String str;
        // position, left and right are shared static fields, so the whole decode holds the lock to
        // keep concurrent calls from overwriting each other's state.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            // flipKeys works on this copy, so the shared key table is left unaltered.
            int[] iArr2 = (int[]) keys.clone();
            CipherState.position = 0;
            while (CipherState.position < iArr.length) {
                cArr[0] = (char) (iArr[CipherState.position] >> 16);
                cArr[1] = (char) iArr[CipherState.position];
                cArr[2] = (char) (iArr[CipherState.position + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.position + 1];
                // Rebuilds the two 32-bit halves of the block from their high and low chars.
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.flipKeys(iArr2);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left half with round key i, feeds it through
                    // roundFunction into the right half, then swaps the two halves.
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= iArr2[i]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the swap from the last round, then mixes in keys 16 and 17, so the key
                // table needs at least 18 entries.
                int tmp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp;
                CipherState.right = tmp ^ iArr2[16];
                CipherState.left ^= iArr2[17];
                int leftCopy = CipherState.left;
                int rightCopy = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.flipKeys(iArr2);
                // The pair read at input index p fills output chars 2p to 2p+3; for example, p = 2
                // writes chars 4 to 7.
                cArr2[CipherState.position << 1] = cArr[0];
                cArr2[(CipherState.position << 1) + 1] = cArr[1];
                cArr2[(CipherState.position << 1) + 2] = cArr[2];
                cArr2[(CipherState.position << 1) + 3] = cArr[3];
                CipherState.position += 2;
            }
            // Chars past n are dropped, and an n larger than twice the input length throws
            // StringIndexOutOfBoundsException.
            str = new String(cArr2, 0, n);
        }
        return str;
    }

    // Key table used by unscramble.
    static void initKeys() {
        // Creates a fresh 18-entry table, matching the highest key index unscramble reads.
        keys = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
