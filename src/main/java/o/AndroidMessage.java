/*
 * Public marker interface that extends MessageBase and adds no members.
 */
package o;

public interface AndroidMessage extends MessageBase {
}
