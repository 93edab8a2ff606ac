package o;

import java.util.Objects;

/**
 * A phone-book contact as stored in the contacts table (columns in the order the DAO reads them), with
 * the app account found for its number, if any.
 */
public final class Contact {
    private final int contactId;
    private final String contactName;
    private final String phoneNumber;
    private final String profilePic;
    private final int accountUserId;
    private final String accountUserGuid;
    private final Integer accountLoyaltyLevel;
    private final String accountTeamName;
    private final String accountUserName;
    private final String accountProfilePic;
    private final boolean following;
    private final String socialConnectionStatus;

    public Contact(int contactId, String contactName, String phoneNumber, String profilePic, int accountUserId, String accountUserGuid, Integer accountLoyaltyLevel, String accountTeamName, String accountUserName, String accountProfilePic, boolean following, String socialConnectionStatus) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.profilePic = profilePic;
        this.accountUserId = accountUserId;
        this.accountUserGuid = accountUserGuid;
        this.accountLoyaltyLevel = accountLoyaltyLevel;
        this.accountTeamName = accountTeamName;
        this.accountUserName = accountUserName;
        this.accountProfilePic = accountProfilePic;
        this.following = following;
        this.socialConnectionStatus = socialConnectionStatus;
    }

    public int getContactId() {
        return this.contactId;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getProfilePic() {
        return this.profilePic;
    }

    public int getAccountUserId() {
        return this.accountUserId;
    }

    public String getAccountUserGuid() {
        return this.accountUserGuid;
    }

    public Integer getAccountLoyaltyLevel() {
        return this.accountLoyaltyLevel;
    }

    public String getAccountTeamName() {
        return this.accountTeamName;
    }

    public String getAccountUserName() {
        return this.accountUserName;
    }

    public String getAccountProfilePic() {
        return this.accountProfilePic;
    }

    public boolean isFollowing() {
        return this.following;
    }

    public String getSocialConnectionStatus() {
        return this.socialConnectionStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) obj;
        return this.contactId == other.contactId && Objects.equals(this.contactName, other.contactName) && Objects.equals(this.phoneNumber, other.phoneNumber) && Objects.equals(this.profilePic, other.profilePic) && this.accountUserId == other.accountUserId && Objects.equals(this.accountUserGuid, other.accountUserGuid) && Objects.equals(this.accountLoyaltyLevel, other.accountLoyaltyLevel) && Objects.equals(this.accountTeamName, other.accountTeamName) && Objects.equals(this.accountUserName, other.accountUserName) && Objects.equals(this.accountProfilePic, other.accountProfilePic) && this.following == other.following && Objects.equals(this.socialConnectionStatus, other.socialConnectionStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contactId, contactName, phoneNumber, profilePic, accountUserId, accountUserGuid, accountLoyaltyLevel, accountTeamName, accountUserName, accountProfilePic, following, socialConnectionStatus);
    }
}
