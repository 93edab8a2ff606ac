package o;

import com.app.dream11.core.service.graphql.api.type.UserType;

/**
 * A profile row (o.ProfileBinding): the user's picture, name with official tick, subtitle (shown
 * for users that are neither a page nor a celebrity), description and footer, and who hears the
 * row's and the footer's clicks.
 */
public class ProfileItem {
    private final String name;
    private final String imageUrl;
    private final String badgeUrl;
    private final UserType userType;
    private final String subtitle;
    private final String description;
    private final PageClickListener pageClickListener;

    public ProfileItem(String name, String imageUrl, String badgeUrl, UserType userType, String subtitle,
            String description, PageClickListener pageClickListener) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.badgeUrl = badgeUrl;
        this.userType = userType;
        this.subtitle = subtitle;
        this.description = description;
        this.pageClickListener = pageClickListener;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public PageClickListener getPageClickListener() {
        return pageClickListener;
    }
}
