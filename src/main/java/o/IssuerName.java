package o;

/**
 * The name of a certificate's issuer.
 */
public class IssuerName {
}
