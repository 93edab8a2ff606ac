package o;

/**
 * The variable of the profile card (o.ProfileCardBinding's forceShowIcon). No file reads a member
 * of it, so it has none.
 */
public class ForceShowIcon {
}
