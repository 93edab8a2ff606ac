/*
 * A single boolean query; each implementer decides what enabled means for it.
 */
package o;

interface EnabledCheck {
   boolean isEnabled();
}
