/*
 * Wraps an int id and bases equality, hash code and text form on that id alone.
 */
package o;

public final class TeamId {
    private int id;

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamId)) {
            return false;
        }
        return this.id == ((TeamId) obj).id;
    }

    @Override
    public int hashCode() {
        // Using the id itself as the hash keeps equal ids hashing alike.
        return this.id;
    }

    @Override
    public String toString() {
        return "_Guru_Team_Id_Int__(value=" + this.id + ')';
    }
}
