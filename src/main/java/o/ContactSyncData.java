/*
 * Holds the outcome of a contact sync as two contact lists and an integer progress value, with
 * equality, hashing and text form over all three. Either list may be null: the masked constructor
 * can null them on purpose, equals treats two null lists as equal, and hashCode counts a null list
 * as 0.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSyncData {
    private final List<Contact> dream11Contacts;
    private final List<Contact> nonDream11Contacts;
    private final int syncProgress;

    /**
     * Parameters come in the order non-Dream11 list, Dream11 list, progress, which is also the
     * order that equals, hashCode and toString use, even though the fields are declared the other
     * way round.
     */
    public ContactSyncData(List<Contact> nonDream11Contacts, List<Contact> dream11Contacts, int syncProgress) {
        this.nonDream11Contacts = nonDream11Contacts;
        this.dream11Contacts = dream11Contacts;
        this.syncProgress = syncProgress;
    }

    public final List<Contact> dream11Contacts() {
        return this.dream11Contacts;
    }

    public final List<Contact> nonDream11Contacts() {
        return this.nonDream11Contacts;
    }

    // Bits set in defaultsMask replace the matching list with null.
    public ContactSyncData(List nonDream11Contacts, List dream11Contacts, int syncProgress, int defaultsMask) {
        // With mask 1 only the first list becomes null, with 2 only the second, with 3 both;
        // higher bits have no effect and syncProgress is always passed through unchanged.
        this((defaultsMask & 1) != 0 ? null : nonDream11Contacts, (defaultsMask & 2) != 0 ? null : dream11Contacts, syncProgress);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactSyncData)) {
            return false;
        }
        ContactSyncData contactSyncData = (ContactSyncData) other;
        // Intrinsics.areEqual is null-safe, so a null list equals only another null list, and
        // non-null lists compare with List.equals.
        if (!Intrinsics.areEqual(this.nonDream11Contacts, contactSyncData.nonDream11Contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dream11Contacts, contactSyncData.dream11Contacts)) {
            return false;
        }
        return this.syncProgress == contactSyncData.syncProgress;
    }

    public int hashCode() {
        int nonDream11Hash = this.nonDream11Contacts == null ? 0 : this.nonDream11Contacts.hashCode();
        // With both lists null and syncProgress 5 this gives ((0 * 31) + 0) * 31 + 5 = 5.
        return (((nonDream11Hash * 31) + (this.dream11Contacts != null ? this.dream11Contacts.hashCode() : 0)) * 31) + this.syncProgress;
    }

    public String toString() {
        List<Contact> nonDream11 = this.nonDream11Contacts;
        List<Contact> dream11 = this.dream11Contacts;
        int progress = this.syncProgress;
        return "ContactSyncData(nonDream11Contacts=" + nonDream11 + ", dream11Contacts=" + dream11 + ", syncProgress=" + progress + ")";
    }
}
