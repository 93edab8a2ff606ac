package app;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds a message that may be kept as bytes and parsed on first access.
 */
public class LazyMessageField {
  private volatile ByteString bytes;
  protected volatile LiteMessage value;
  private ByteString serialized;
  private ExtensionTable extensionRegistry;

  static {
    ExtensionTable.initialize();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LazyMessageField)) {
      return false;
    }
    LazyMessageField other = (LazyMessageField) o;

    // Each volatile field is read once, so the null checks and comparisons below see the same
    // references.
    LiteMessage value = this.value;
    LiteMessage otherValue = other.value;

    if (value == null && otherValue == null) {
      return bytes().equals(other.bytes());
    } else if (value != null && otherValue != null) {
      return value.equals(otherValue);
    } else if (value != null) {
      // Only the side without a value is parsed, using this side's default instance. This also
      // assigns a value on that other instance.
      return value.equals(other.value(value.defaultInstance()));
    } else {
      return value(otherValue.defaultInstance()).equals(otherValue);
    }
  }

  // Equal instances may hold different representations, so all of them share one hash code.
  @Override
  public int hashCode() {
    return 1;
  }

  /**
   * Gets the value, assigning it from {@code defaultInstance} if not yet assigned.
   */
  public LiteMessage value(LiteMessage defaultInstance) {
    ensureInitialized(defaultInstance);
    return value;
  }

  /**
   * Replaces the value and clears any stored bytes.
   *
   * @return the previous value.
   */
  public LiteMessage setValue(LiteMessage value) {
    LiteMessage originalValue = this.value;
    // Stored bytes are cleared before the value is replaced, so size() and bytes() report the new
    // value and not the old form.
    this.serialized = null;
    this.bytes = null;
    this.value = value;
    return originalValue;
  }

  /**
   * Returns the expected size of the ByteString from {@code bytes()} without serializing
   * stored bytes.
   *
   * @return the expected size of the ByteString.
   */
  public int size() {
    // Checked in the same order as bytes(), so the size matches what bytes() would return.
    if (bytes != null) {
      return bytes.size();
    }
    if (serialized != null) {
      return serialized.size();
    }
    if (value != null) {
      return value.serializedSize();
    }
    return 0;
  }

  /**
   * Returns the bytes, serializing the value once if no bytes are stored yet.
   *
   * @return ByteString representing this message.
   */
  public ByteString bytes() {
    if (bytes != null) {
      return bytes;
    }
    if (serialized != null) {
      return serialized;
    }

    // Double-checked: once bytes are cached, the volatile read above skips the lock.
    synchronized (this) {
      if (bytes != null) {
        return bytes;
      }
      // With no value the bytes are empty, and that result stays cached until setValue clears it.
      if (value == null) {
        bytes = ByteString.EMPTY;
      } else {
        bytes = value.toByteString();
      }
      return bytes;
    }
  }

  // Parses the stored bytes, or falls back to defaultInstance if there are none or they are invalid.
  protected void ensureInitialized(LiteMessage defaultInstance) {
    if (value != null) {
      return;
    }
    synchronized (this) {
      if (value != null) {
        return;
      }
      try {
        if (serialized != null) {
          value =
              (LiteMessage) defaultInstance.parser().parse(serialized, extensionRegistry);
          // The parsed input is kept as the bytes, so bytes() returns it without serializing the
          // value again.
          bytes = serialized;
        } else {
          value = defaultInstance;
          bytes = ByteString.EMPTY;
        }
      } catch (InvalidProtocolBufferException ignored) {
        value = defaultInstance;
        bytes = ByteString.EMPTY;
      }
    }
  }
}
