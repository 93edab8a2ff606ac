/*
 * Deprecated contract whose single method supplies a channel of type T.
 */
package o;

@Deprecated
public interface ChannelFactory<T extends NetChannel> {
    T newChannel();
}
