/*
 * Contract for an indexed collection that reports its size and the position of a given value.
 */
package o;

public interface Indexed {
	int size();
	int indexOf(LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4 variableMap);
}
