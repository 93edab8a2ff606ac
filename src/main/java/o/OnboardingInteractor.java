/*
 * Exposes onboarding and profile operations to the UI layer. It reads signup data from
 * SessionStore and flags from the feature config. It forwards profile queries and the
 * unblock-and-follow mutation to the home repository. A successful profile load writes the
 * resolved onboarding flag both to the base interactor and to SessionStore.
 */
package o;

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;
import java.util.Iterator;

public class OnboardingInteractor extends BaseAppDataInteractor {
    private final RepositoryHolder repository;
    private final FeatureConfig config;

    @InjectionPoint
    public OnboardingInteractor(InteractorDependencies dependencies, IAppDataProvider iAppDataProvider) {
        super(iAppDataProvider, dependencies);
        this.repository = dependencies.repositoryHolder();
        this.config = dependencies.featureConfig();
    }

    @Override
    public boolean isOnBoarding() {
        return super.isOnBoarding();
    }

    public boolean isSignupStep(int i) {
        // True only when i exactly equals the value SessionStore returns from getSignupData.
        return i == SessionStore.getInstance().getSignupData();
    }

    public boolean shouldShowHofOnBottomBar() {
        return this.config.isEnabled("show_hof_on_bottom_bar");
    }

    public ReactiveResult<MiniProfileModel> setFlag(int i, Boolean bool) {
        // bool is unboxed here, so a null Boolean throws NullPointerException before the
        // repository is called.
        return this.repository.homeRepository().miniProfile(i, bool.booleanValue())
                .map((ResultMapper<MiniProfileQuery.Data, MiniProfileModel>) data -> new MiniProfileMapper().map(data));
    }

    /**
     * Builds a new list holding one WLS slug per game, in the order getGames iterates them. If
     * there are no games, the list is empty.
     */
    public ArrayList<String> getGameSlugs() {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<GameConfig> it = getGames().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getWLSSlug());
        }
        return arrayList;
    }

    public ReactiveResult<UnblockAndFollowMutation.Data> unblockAndFollow(String str) {
        return this.repository.homeRepository().unblockAndFollow(str);
    }

    public ReactiveResult<ProfileLiteQuery.Data> loadProfile() {
        // The query is subscribed on the background scheduler. The callback runs only on success,
        // so a failed load leaves the onboarding state unchanged.
        return this.repository.homeRepository().profileLite().subscribeOn(SchedulerProvider.background()).doOnSuccess((ResultConsumer<ProfileLiteQuery.Data>) data -> {
            setIsOnBoarding(resolveOnboarding(data.getMe().getShowOnboarding()));
            SessionStore.getInstance().setOnBoarding(resolveOnboarding(data.getMe().getShowOnboarding()));
        });
    }

    private boolean resolveOnboarding(boolean z) {
        // The global disable_onboarding switch wins over the server. While it is enabled, the
        // result is false even when showOnboarding is true.
        return !GlobalFlags.getInstance().isEnabled("disable_onboarding") && z;
    }
}
