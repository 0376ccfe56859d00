/*
 * Copies a single filesystem entry to a target path as a copy-action callback, always returning
 * CONTINUE when it returns normally. The followLinks flag becomes link options that control both
 * the directory check on the source and the Files.copy call. Any failure is rethrown unchanged
 * through sneakyThrow.
 */
package app;

import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;

import kotlin.io.path.CopyActionResult;

final class FileCopyAction implements CopyHandler {
    public static final FileCopyAction INSTANCE = new FileCopyAction();
    
    private FileCopyAction() {
    }
    
    @Override
    public CopyActionResult copy(final Path path, final Path target, final boolean followLinks) {
        try {
            final LinkOption[] linkOptions = LinkOptionMapper.toLinkOptions(followLinks);
            final LinkOption[] array = linkOptions;
            final LinkOption[] copy = Arrays.copyOf(array, array.length);
            // When both are directories, nothing is copied, because Files.copy onto an existing
            // directory would fail. The target is checked with NOFOLLOW_LINKS, so a symlink that
            // points to a directory does not count as one.
            if (Files.isDirectory(path, Arrays.copyOf(copy, copy.length)) && Files.isDirectory(target, Arrays.copyOf(new LinkOption[] { LinkOption.NOFOLLOW_LINKS }, 1))) {
                return CopyActionResult.CONTINUE;
            }
            // LinkOption implements CopyOption, so the same options can be passed to Files.copy.
            final CopyOption[] copyOptions = linkOptions;
            final CopyOption[] copyOptions2 = Arrays.copyOf(copyOptions, copyOptions.length);
            final CopyOption[] array2 = copyOptions2;
            Files.copy(path, target, Arrays.copyOf(array2, array2.length));
            return CopyActionResult.CONTINUE;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException propagate without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable escapes unchecked; the declared return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
