/*
 * Both callbacks receive the ProfileItem whose row or footer was clicked.
 */
package o;

/** Hears a click on a profile row (o.ProfileBinding) or on its footer. */
public interface PageClickListener {
    void onItemClick(ProfileItem item);

    void onFooterClick(ProfileItem item);
}
