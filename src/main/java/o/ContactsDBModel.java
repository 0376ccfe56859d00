/*
 * Holds a contact's name and phone number together with the profile of a matched app user and a
 * social connection status label. The id, name, number and contact picture are set only by a
 * constructor. The matched user's ids, team name, full name and picture, and the status, can be
 * replaced later; updateSocialConnectionStatus fills the status from a MyConnectionStatus through
 * SocialHelper. equals and hashCode cover all twelve fields, so changing a settable field changes
 * the hash, and an instance must not be changed while it sits in a hash-based collection.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.SocialHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsDBModel {
  private final int id;
  private final String contactName;
  private final String phoneNumber;
  private String userProfilePic;
  /**
   * Any value above zero means a matched user exists; the masked constructor defaults it to 0,
   * meaning none.
   */
  private int dream11UserId;
  private String dream11GUserId;
  private Integer loyaltyLevel;
  private String dream11TeamName;
  private String dream11UserFullName;
  private String dream11ProfilePic;
  private boolean isFollowing;
  /**
   * Kept non-null: the main constructor and the setter both reject null, and hashCode reads its
   * hash without a null check.
   */
  private String socialConnectionStatus;

  public ContactsDBModel(
      int id,
      String contactName,
      String phoneNumber,
      String userProfilePic,
      int dream11UserId,
      String dream11GUserId,
      Integer loyaltyLevel,
      String dream11TeamName,
      String dream11UserFullName,
      String dream11ProfilePic,
      boolean isFollowing,
      String socialConnectionStatus) {
    // Only the status is checked; every other reference argument may be null. A null status makes
    // construction throw before any field is set.
    Intrinsics.checkNotNullParameter(socialConnectionStatus, "mSocialConnectionStatus");
    this.id = id;
    this.contactName = contactName;
    this.phoneNumber = phoneNumber;
    this.userProfilePic = userProfilePic;
    this.dream11UserId = dream11UserId;
    this.dream11GUserId = dream11GUserId;
    this.loyaltyLevel = loyaltyLevel;
    this.dream11TeamName = dream11TeamName;
    this.dream11UserFullName = dream11UserFullName;
    this.dream11ProfilePic = dream11ProfilePic;
    this.isFollowing = isFollowing;
    this.socialConnectionStatus = socialConnectionStatus;
  }

  // Each set bit of defaultsMask replaces the matching argument with its default value.
  public ContactsDBModel(
      int id,
      String contactName,
      String phoneNumber,
      String userProfilePic,
      int dream11UserId,
      String dream11GUserId,
      Integer loyaltyLevel,
      String dream11TeamName,
      String dream11UserFullName,
      String dream11ProfilePic,
      boolean isFollowing,
      String socialConnectionStatus,
      int defaultsMask) {
    // Bits 0x1 to 0x8 are never read, so the first four arguments always pass through. Example: a
    // mask of 0x30 keeps everything except the int user id, which becomes 0, and the string user
    // id, which becomes null. Without bit 0x800 a null status still reaches the main constructor's
    // check and throws; with it the status becomes an empty string.
    this(id, contactName, phoneNumber, userProfilePic,
        (defaultsMask & 0x10) != 0 ? 0 : dream11UserId,
        (defaultsMask & 0x20) != 0 ? null : dream11GUserId,
        (defaultsMask & 0x40) != 0 ? null : loyaltyLevel,
        (defaultsMask & 0x80) != 0 ? null : dream11TeamName,
        (defaultsMask & 0x100) != 0 ? null : dream11UserFullName,
        (defaultsMask & 0x200) != 0 ? null : dream11ProfilePic,
        (defaultsMask & 0x400) != 0 ? false : isFollowing,
        (defaultsMask & 0x800) != 0 ? "" : socialConnectionStatus);
  }

  public final int getId() {
    return id;
  }

  public final String getContactName() {
    return contactName;
  }

  public final String getPhoneNumber() {
    return phoneNumber;
  }

  public final String getUserProfilePic() {
    return userProfilePic;
  }

  /**
   * Storing 0 or a negative id makes the has-user check report no matched user.
   */
  public final void setDream11UserId(int dream11UserId) {
    this.dream11UserId = dream11UserId;
  }

  public final int getDream11UserId() {
    return dream11UserId;
  }

  public final String getDream11GUserId() {
    return dream11GUserId;
  }

  public final void setDream11GUserId(String dream11GUserId) {
    this.dream11GUserId = dream11GUserId;
  }

  public final Integer getLoyaltyLevel() {
    return loyaltyLevel;
  }

  public final void setDream11TeamName(String dream11TeamName) {
    this.dream11TeamName = dream11TeamName;
  }

  public final String getDream11TeamName() {
    return dream11TeamName;
  }

  public final String getDream11UserFullName() {
    return dream11UserFullName;
  }

  public final void setDream11UserFullName(String dream11UserFullName) {
    this.dream11UserFullName = dream11UserFullName;
  }

  public final String getDream11ProfilePic() {
    return dream11ProfilePic;
  }

  public final void setDream11ProfilePic(String dream11ProfilePic) {
    this.dream11ProfilePic = dream11ProfilePic;
  }

  public final boolean isFollowing() {
    return isFollowing;
  }

  public final String getSocialConnectionStatus() {
    return socialConnectionStatus;
  }

  public final void setSocialConnectionStatus(String socialConnectionStatus) {
    // Rejects null so the status stays non-null for hashCode.
    Intrinsics.checkNotNullParameter(socialConnectionStatus, "<set-?>");
    this.socialConnectionStatus = socialConnectionStatus;
  }

  /**
   * Zero, which the masked constructor uses as its default, and any negative id both return false.
   */
  public final boolean hasDream11UserId() {
    return dream11UserId > 0;
  }


  /**
   * The label from SocialHelper is checked for null before it is stored, so a null label throws
   * and leaves the previous status in place.
   */
  public final void updateSocialConnectionStatus(MyConnectionStatus myConnectionStatus) {
    Intrinsics.checkNotNullParameter(myConnectionStatus, "myConnectionStatus");
    String getUserConnectionStatusString = SocialHelper.toLabel(myConnectionStatus);
    Intrinsics.checkNotNullExpressionValue((Object)getUserConnectionStatusString,
        "getUserConnectionStatusString(myConnectionStatus)");
    this.socialConnectionStatus = getUserConnectionStatusString;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null and for other classes; no subclass can exist because the class
    // is final.
    if (!(other instanceof ContactsDBModel)) {
      return false;
    }
    ContactsDBModel model = (ContactsDBModel) other;
    // Fields are compared in declaration order; ints and the boolean use !=, while references use
    // Intrinsics.areEqual, which counts two nulls as equal.
    if (this.id != model.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.contactName, model.contactName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phoneNumber, model.phoneNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.userProfilePic, model.userProfilePic)) {
      return false;
    }
    if (this.dream11UserId != model.dream11UserId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dream11GUserId, model.dream11GUserId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.loyaltyLevel, model.loyaltyLevel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dream11TeamName, model.dream11TeamName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dream11UserFullName, model.dream11UserFullName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dream11ProfilePic, model.dream11ProfilePic)) {
      return false;
    }
    if (this.isFollowing != model.isFollowing) {
      return false;
    }
    if (!Intrinsics.areEqual(this.socialConnectionStatus, model.socialConnectionStatus)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds fields in the same order as equals with multiplier 31, letting int overflow wrap; a
    // null reference adds 0 and isFollowing adds 1 or 0. Example: id 5 and a null name give 31 * 5
    // + 0 = 155 after the second step.
    int result = this.id;
    final String contactName = this.contactName;
    result = 31 * result + (contactName != null ? contactName.hashCode() : 0);
    final String phoneNumber = this.phoneNumber;
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    final String userProfilePic = this.userProfilePic;
    result = 31 * result + (userProfilePic != null ? userProfilePic.hashCode() : 0);
    result = 31 * result + this.dream11UserId;
    final String dream11GUserId = this.dream11GUserId;

    result = 31 * result + (dream11GUserId != null ? dream11GUserId.hashCode() : 0);
    final Integer loyaltyLevel = this.loyaltyLevel;
    result = 31 * result + (loyaltyLevel != null ? loyaltyLevel.hashCode() : 0);
    final String dream11TeamName = this.dream11TeamName;
    result = 31 * result + (dream11TeamName != null ? dream11TeamName.hashCode() : 0);
    final String dream11UserFullName = this.dream11UserFullName;
    result = 31 * result + (dream11UserFullName != null ? dream11UserFullName.hashCode() : 0);
    final String dream11ProfilePic = this.dream11ProfilePic;
    result = 31 * result + (dream11ProfilePic != null ? dream11ProfilePic.hashCode() : 0);
    final int isFollowing = this.isFollowing ? 1 : 0;
    result = 31 * result + isFollowing;
    // No null guard here, unlike the other references, because the status is never null.
    result = 31 * result + this.socialConnectionStatus.hashCode();

    return result;
  }

  @Override
  public String toString() {
    // Prints every field, but several labels differ from the names of the fields they print, so
    // log output shows those labels.
    return "ContactsDBModel(id=" + this.id + ", contactName=" + this.contactName + ", "
        + "phoneNumber=" + this.phoneNumber + ", userProfilePic=" + this.userProfilePic + ", "
        + "acmeUserId=" + this.dream11UserId + ", acmeGUserId=" + this.dream11GUserId + ", "
        + "loyaltyLevel=" + this.loyaltyLevel + ", acmeTeamName=" + this.dream11TeamName + ", "
        + "acmeUserFullName=" + this.dream11UserFullName + ", acmeProfilePic=" + this
        .dream11ProfilePic + ", isFollowing=" + this.isFollowing + ", "
        + "mSocialConnectionStatus" + "=" + this.socialConnectionStatus + ")";
  }
}
