/*
 * Room maps this class to the contacts table, one row per phonebook contact. A contact starts with
 * only its phonebook columns. Once the sync finds that the number belongs to a player, the setters
 * fill in that player's details and connection status. The full constructor is the one Room uses
 * to rebuild rows it reads back.
 */
package o;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A row of the contacts table: a phonebook contact and, when the number belongs to a player,
 * that player's platform details. Written and read by ContactDao in the order of its constructor.
 */
@Entity(tableName = "contacts")
public class ContactEntity {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset, so SQLite gives the row the next
     * rowid. The four-argument constructor relies on this when it is handed a 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "contact_id")
    private int id;
    @ColumnInfo(name = "contact_name")
    private String contactName;
    @ColumnInfo(name = "phone_number")
    private String phoneNumber;
    @ColumnInfo(name = "profile_pic")
    private String profilePic;
    @ColumnInfo(name = "dream11_user_id")
    private int platformUserId;
    @ColumnInfo(name = "dream11_user_guid")
    private String platformUserGuid;
    /**
     * Boxed Integer, so the column is nullable and a contact who is not a player can have no level
     * stored.
     */
    @ColumnInfo(name = "dream11_loyalty_level")
    private Integer loyaltyLevel;
    @ColumnInfo(name = "dream11_user_team_name")
    private String teamName;
    @ColumnInfo(name = "dream11_user_name")
    private String userName;
    @ColumnInfo(name = "dream11_profile_pic")
    private String platformProfilePic;
    @ColumnInfo(name = "is_following")
    private boolean isFollowing;
    /**
     * The SQL default only covers inserts that leave this column out. Rows built with the short
     * constructor already carry "FOLLOW" themselves.
     */
    @ColumnInfo(name = "social_connection_status", defaultValue = "'FOLLOW'")
    private String socialConnectionStatus;

    public ContactEntity(int id, String contactName, String phoneNumber, String profilePic, int platformUserId,
                         String platformUserGuid, Integer loyaltyLevel, String teamName, String userName,
                         String platformProfilePic, boolean isFollowing, String socialConnectionStatus) {
        this.id = id;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.profilePic = profilePic;
        this.platformUserId = platformUserId;
        this.platformUserGuid = platformUserGuid;
        this.loyaltyLevel = loyaltyLevel;
        this.teamName = teamName;
        this.userName = userName;
        this.platformProfilePic = platformProfilePic;
        this.isFollowing = isFollowing;
        this.socialConnectionStatus = socialConnectionStatus;
    }

    /**
     * A phonebook contact before the sync matches it to a player: ContactSyncManager builds one
     * per contact of a page and sets the player's details on the matched ones.
     */
    @Ignore
    public ContactEntity(int id, String contactName, String phoneNumber, String profilePic) {
        // Fills every player column with its empty value. For example, ContactEntity(0, "A",
        // "123", null) gives platformUserId 0, a null guid, level, team, user name and player
        // photo, isFollowing false and status "FOLLOW".
        this(id, contactName, phoneNumber, profilePic, 0, null, null, null, null, null, false, "FOLLOW");
    }

    public int getId() { return id; }

    public String getContactName() { return contactName; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getProfilePic() { return profilePic; }

    public int getPlatformUserId() { return platformUserId; }

    public String getPlatformUserGuid() { return platformUserGuid; }

    public Integer getLoyaltyLevel() { return loyaltyLevel; }

    public String getTeamName() { return teamName; }

    public String getUserName() { return userName; }

    public String getPlatformProfilePic() { return platformProfilePic; }

    public boolean isFollowing() { return isFollowing; }

    public String getSocialConnectionStatus() { return socialConnectionStatus; }

    /**
     * Setters exist only for the five player columns and the status. The id and phonebook columns
     * are fixed once the row is built, and so are the loyalty level and isFollowing.
     */
    public void setPlatformUserId(int platformUserId) { this.platformUserId = platformUserId; }

    public void setPlatformUserGuid(String platformUserGuid) { this.platformUserGuid = platformUserGuid; }

    public void setTeamName(String teamName) { this.teamName = teamName; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setPlatformProfilePic(String platformProfilePic) { this.platformProfilePic = platformProfilePic; }

    public void setSocialConnectionStatus(String socialConnectionStatus) { this.socialConnectionStatus = socialConnectionStatus; }
}
