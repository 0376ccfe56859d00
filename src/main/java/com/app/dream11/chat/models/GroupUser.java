/*
 * Wraps a channel member as a chat user with group status: admin rights, and whether the member
 * has joined or is only invited.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.Role;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;
import kotlin.jvm.internal.Intrinsics;


public final class GroupUser extends ChatUser implements IGroupUser {
    private final Member member;
    private boolean isAdmin;


    public GroupUser(Member member, String name, String profileUrl, boolean isActive) {
        super(member, name, profileUrl, isActive);

        Intrinsics.checkNotNullParameter(member, "member");

        this.member = member;
        // Admin is set from the member's role only here, with OPERATOR meaning true; setAdmin can
        // override it later without touching the member.
        this.isAdmin = member.getRole() == Role.OPERATOR;

    }


    @Override
    public boolean isAdmin() {
        return this.isAdmin;
    }


    @Override
    public void setAdmin(boolean z) {
        this.isAdmin = z;
    }

    @Override
    public boolean getHasMemberJoined() {
        // Both membership checks read the member on every call instead of using a stored value.
        return this.member.getMemberState() == MemberState.JOINED;
    }

    @Override
    public boolean isMemberInvited() {
        return this.member.getMemberState() == MemberState.INVITED;
    }
}
