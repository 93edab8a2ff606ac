/*
 * Empty marker interface: while one is set on the banner click handler, banner clicks are ignored.
 */
package o;

public interface BannerClickGuard {
}
