/*
 * Key for grouping messages into sections by a long date value; compareTo sorts ascending, and
 * equals and hashCode agree with it.
 */
package com.app.dream11.chat.models;

public final class ChatMessageSectionKey  implements Comparable<ChatMessageSectionKey> {

    private final long sectionDate;

    public ChatMessageSectionKey(long sectionDate) {
        this.sectionDate = sectionDate;
    }

    public final long getSectionDate() {
        return sectionDate;
    }

    @Override
    public int compareTo(ChatMessageSectionKey other) {
        // Compares rather than subtracts, so dates far apart, such as Long.MIN_VALUE against 1,
        // cannot overflow into the wrong sign.
        return this.sectionDate > other.sectionDate ? 1 : this.sectionDate < other.sectionDate ? -1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChatMessageSectionKey && ((ChatMessageSectionKey)other).sectionDate
                == this.sectionDate;
    }

    @Override
    public int hashCode() {
        // Equal dates give equal hashes, consistent with equals.
        return Long.hashCode(this.sectionDate);
    }
}
