/*
 * Immutable holder for a single int. Both equality and hash come from that int alone, so two
 * instances with the same value are interchangeable as map or set keys.
 */
package o;

public final class ContactsOnAcmeapp {
    private final int value;

    public ContactsOnAcmeapp(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsOnAcmeapp)) {
            return false;
        }
        if (this.value != ((ContactsOnAcmeapp) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, which matches equals: equal values give equal hashes, e.g.
        // 7 and 7 both hash to 7.
        return this.value;
    }

    @Override
    public final String toString() {
        return "__Contacts_On_Acmeapp_Int__(value=" + this.value + ')';
    }
}
