/*
 * Holds two pieces of state shared across threads, a started flag and the last deep link. Both are
 * volatile, so a write on one thread is seen by reads on others. getFlag separately asks the
 * AppsFlyer SDK for an invite link.
 */
package shared;

/**
 * Starts the event services once the app's dependencies exist.
 */
public class EventServicesManager {
    private volatile boolean started;

    public void start() {
        started = true;
    }

    private volatile String uri = "";

    /** The deep link the engagement SDK (CleverTap) last opened the app with; empty when none. */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        // Null is stored as the empty string, so getUri never returns null.
        this.uri = uri == null ? "" : uri;
    }

    /** The user's invite link, with their referral code under the key a link's referral is read by, as AppsFlyer makes it. */
    public io.reactivex.Observable<String> getFlag(String referralCode) {
        android.content.Context context = com.app.dream11.dream11.DreamApplication.getInstance();
        // Each subscription generates a new link: it emits one link and completes, or it fails
        // with an IllegalStateException carrying the SDK's error text.
        return io.reactivex.Observable.create(emitter -> com.appsflyer.share.ShareInviteHelper.generateInviteUrl(context)
                .addParameter("referralCode", referralCode)
                .generateLink(context, new com.appsflyer.share.LinkGenerator.ResponseListener() {
                    @Override
                    public void onResponse(String link) {
                        emitter.onNext(link);
                        emitter.onComplete();
                    }

                    @Override
                    public void onResponseError(String error) {
                        emitter.onError(new IllegalStateException(error));
                    }
                }));
    }
}
