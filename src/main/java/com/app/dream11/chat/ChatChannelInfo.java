package com.app.dream11.chat;

import java.io.Serializable;

import shared.Checks;
import shared.DefaultMarker;

public final class ChatChannelInfo implements Serializable {
    private static final long serialVersionUID = 68745371989123L;
    public static final Companion Companion = new Companion((DefaultMarker) null);
    private final String id;
    private final String name;
    private final String customType;
    private final String coverUrl;

    public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
        Checks.checkParam(id, "id");
        Checks.checkParam(name, "name");
        Checks.checkParam(customType, "customType");
        Checks.checkParam(coverUrl, "coverUrl");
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

        public Companion(DefaultMarker marker) {
            this();
        }
    }
}
