/*
 * Wraps a CertificateParsingException as a failure value under MenuItemImpl.Failure.ErrorBase.
 * toString gives a readable message built with ExceptionFormatter, and equality and hash depend
 * only on the wrapped exception.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.CertificateParsingException;

public final class CertParseError extends MenuItemImpl.Failure.ErrorBase {
  private final CertificateParsingException exception;
  
  public CertParseError(CertificateParsingException exception) {
    // A null exception is rejected here, so getException, toString and hashCode never see null.
    Intrinsics.checkNotNullParameter(exception, "exception");
    this.exception = exception;
  }
  
  public CertificateParsingException getException() {
    return this.exception;
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder = stringBuilder.append("Error parsing cert with: ");
    CertificateParsingException certificateParsingException = getException();
    Exception exception = certificateParsingException;
    String str = ExceptionFormatter.format(exception);
    return stringBuilder.append(str).toString();
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof CertParseError))
      return false; 
    CertificateParsingException certificateParsingException1 = getException(), certificateParsingException2 = ((CertParseError)other).getException();
    // Two errors are equal exactly when their wrapped exceptions are equal by the exceptions' own
    // equals. hashCode uses the same exception, which keeps the two consistent.
    return Intrinsics.areEqual(certificateParsingException1, certificateParsingException2);
  }
  
  public int hashCode() {
    int i = getException().hashCode();
    return i;
  }
}
