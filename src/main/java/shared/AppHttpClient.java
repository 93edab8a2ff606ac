package shared;

public interface AppHttpClient {
    HomeQueries getQueries();

    /** The social GraphQL service's operations (follow, block, chat cards, user status …). */
    default com.app.dream11.core.service.SocialService getSocialService() {
        return com.app.dream11.core.service.SocialService.INSTANCE;
    }
}
