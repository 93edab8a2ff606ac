/*
 * Immutable wrapper for a long identifier with value-based equality, so two instances holding the
 * same number compare equal and hash alike.
 */
package o;

public final class onProgress {
  private final long value;
  
  public onProgress(long value) {
    this.value = value;
  }
  
  public final long getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true; 
    if (!(obj instanceof onProgress))
      return false; 
    onProgress other = (onProgress) obj;
    return (this.value == other.value);
  }
  
  @Override
  public int hashCode() {
    // Long.hashCode mixes the upper and lower 32 bits, keeping the hash consistent with the value
    // comparison in equals.
    return Long.hashCode(this.value);
  }
  
  @Override
  public String toString() {
    return new StringBuilder("__Message_Id_Long_(value=").append(this.value).append(')').toString();
  }
}
