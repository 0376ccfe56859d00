/*
 * Immutable, serializable description of a message sender: its user id, team name and profile
 * picture URL, each checked non-null in the constructor and read back through getters. Instances
 * are stored inside ChatMessageInfo, so this class must be serializable for the enclosing message
 * to serialize.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSenderInfo implements Serializable {
    private static final long serialVersionUID = 78645371981611L;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String id;
    private final String profilePic;
    private final String teamName;

    public ChatSenderInfo(String id, String teamName, String profilePic) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        this.id = id;
        this.teamName = teamName;
        this.profilePic = profilePic;
    }

    public final String getId() {
        return this.id;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    /**
     * Empty companion; its marker constructor just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
