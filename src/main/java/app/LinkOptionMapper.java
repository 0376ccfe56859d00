package app;

import java.nio.file.LinkOption;

/**
 * The link options of a file copy: following links takes none, not following them takes
 * NOFOLLOW_LINKS.
 */
final class LinkOptionMapper {
    private LinkOptionMapper() {
    }

    static LinkOption[] toLinkOptions(boolean followLinks) {
        return followLinks ? new LinkOption[0] : new LinkOption[] { LinkOption.NOFOLLOW_LINKS };
    }
}
