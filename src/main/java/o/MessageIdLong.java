/*
 * Value wrapper for a long whose equality, hash and string form follow only that number.
 * Long.hashCode XORs the high and low 32 bits, so 1 and 1L<<32 share hash 1.
 */
package o;

public final class MessageIdLong {
  private final long value;

  public MessageIdLong(long value) {
    this.value = value;
  }

  public final long getValue() {
    return this.value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MessageIdLong)) {
      return false;
    } else {
      MessageIdLong that = (MessageIdLong)other;
      return this.value == that.value;
    }
  }

  public int hashCode() {
    return Long.hashCode(this.value);
  }

  public String toString() {
    return "_Message_id_Long(value=" + this.value + ')';
  }
}
