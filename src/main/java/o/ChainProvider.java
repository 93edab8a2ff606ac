/*
 * Exposes a single accessor that returns a ChainMember.
 */
package o;

public interface ChainProvider {
    ChainMember getChain();
}
