package o;

/**
 * The user of a mini profile.
 */
public class ProfileUser {
}
