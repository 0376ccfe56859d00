/*
 * Callback that copies one path to a target and reports how to continue.
 */
package app;

import java.nio.file.Path;

import kotlin.io.path.CopyActionResult;

public interface CopyHandler {
    CopyActionResult copy(final Path path, final Path target, final boolean followLinks);
}
