/*
 * Immutable, serializable record of a chat channel: its id, display name, custom type and cover
 * image URL, all required to be non-null at construction and exposed through getters. The fixed
 * serialVersionUID keeps serialized instances readable as long as the field layout stays
 * compatible.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelInfo implements Serializable {
    private static final long serialVersionUID = 68745371989123L;
    /**
     * Empty companion holder; its marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        // Each argument is checked for null, so a missing value fails here rather than later in a
        // caller of a getter.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(customType, "customType");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.id = id;
        this.name = name;
        this.customType = customType;
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getCustomType() {
        return this.customType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
