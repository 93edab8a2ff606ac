/*
 * Reads the user id, slug list and active game name from a profile feature fetched once from the
 * FeatureRegistry singleton at construction; each getter delegates to that feature.
 */
package app;

import java.util.ArrayList;

public final class ProfileInfoProvider {
    private final ProfileFeature profile;

    public ProfileInfoProvider() {
        this.profile = FeatureRegistry.Companion.getInstance().getProfileFeature();
    }

    public final int getUserId() {
        return this.profile.getUserId();
    }

    public final ArrayList<String> getSlugList() {
        ArrayList<String> slugList = this.profile.getSlugList();
        return slugList;
    }

    public final String getActiveGameName() {
        String gameName = this.profile.getActiveGameConfig().getGameName();
        return gameName;
    }
}
