package o;

/**
 * The result of a token request.
 */
public class TokenResult {
}
