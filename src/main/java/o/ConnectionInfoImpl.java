/*
 * Immutable NetworkConnectionInfo value holding a network type and a mobile subtype, either of
 * which may be null. Builder collects the two values through chained setters, and build() passes
 * them to the package-private constructor, which forwards them to the private one. equals compares
 * against any NetworkConnectionInfo through its getters, and hashCode folds both fields together
 * with the multiplier 1000003.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public final class ConnectionInfoImpl extends NetworkConnectionInfo {

  private final NetworkConnectionInfo.NetworkType networkType;
  private final NetworkConnectionInfo.MobileSubtype mobileSubtype;

  /**
   * The byte argument is never read; it only gives this constructor a signature distinct from the
   * private two-argument one.
   */
  ConnectionInfoImpl(NetworkType networkType, MobileSubtype mobileSubtype, byte unused) {
    this(networkType, mobileSubtype);
  }

  private ConnectionInfoImpl(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public NetworkConnectionInfo.NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType
        + ", mobileSubtype=" + mobileSubtype
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side through its getters rather than its fields, so an instance of another
    // NetworkConnectionInfo subclass with the same two values counts as equal.
    if (o instanceof NetworkConnectionInfo) {
      NetworkConnectionInfo that = (NetworkConnectionInfo) o;
      return (this.networkType == null ? that.getNetworkType() == null : this.networkType.equals(that.getNetworkType()))
           && (this.mobileSubtype == null ? that.getMobileSubtype() == null : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after a multiply by 1000003, and a null field contributes 0, so
    // swapping the two values generally changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (networkType == null) ? 0 : this.networkType.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h$;
  }

  public static final class Builder extends NetworkConnectionInfo.Builder {
    private NetworkConnectionInfo.NetworkType networkType;
    private NetworkConnectionInfo.MobileSubtype mobileSubtype;

    @Override
    public NetworkConnectionInfo.Builder setNetworkType(NetworkConnectionInfo.NetworkType networkType) {
      this.networkType = networkType;
      return this;
    }

    @Override
    public NetworkConnectionInfo.Builder setMobileSubtype(NetworkConnectionInfo.MobileSubtype mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      return this;
    }

    @Override
    public NetworkConnectionInfo build() {
      // A value that was never set stays null, so build() does not fail on missing input.
      return new ConnectionInfoImpl(networkType, mobileSubtype, (byte) 0);
    }
  }

}
