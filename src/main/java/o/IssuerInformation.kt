/*
 * Holds issuer data: an optional name, a key hash, an optional authority key identifier and a
 * pre-certificate flag. Equality, hashing and text output all treat the key hash by its content.
 */
package o

data class IssuerInformation(
  public val name: IssuerName? = null,
  public val keyHash: ByteArray,
  public val x509authorityKeyIdentifier: KeyIdentifier? = null,
  public val issuedByPreCertificateSigningCert: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IssuerInformation

    if (name != other.name) return false
    // ByteArray equality is by reference by default, so contentEquals is what makes two instances
    // with equal hash bytes equal.
    if (!keyHash.contentEquals(other.keyHash)) return false
    if (x509authorityKeyIdentifier != other.x509authorityKeyIdentifier) return false
    return issuedByPreCertificateSigningCert == other.issuedByPreCertificateSigningCert
  }

  override fun hashCode(): Int {
    var result = name?.hashCode() ?: 0
    // contentHashCode keeps the hash consistent with equals; the 31 multiplier folds in the fields
    // in declaration order.
    result = 31 * result + keyHash.contentHashCode()
    result = 31 * result + (x509authorityKeyIdentifier?.hashCode() ?: 0)
    result = 31 * result + issuedByPreCertificateSigningCert.hashCode()
    return result
  }

  override fun toString(): String {
    return "IssuerInformation(name=" + name +
      ", keyHash=" + keyHash.contentToString() +
      ", x509authorityKeyIdentifier=" + x509authorityKeyIdentifier +
      ", issuedByPreCertificateSigningCert=" + issuedByPreCertificateSigningCert + ")"
  }
}
