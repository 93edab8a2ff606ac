/*
 * Forwards full-screen ad callbacks to a mediation interstitial listener and passes the stored
 * adapter with each event: dismissal becomes onAdClosed and showing becomes onAdOpened. No other
 * FullScreenContentCallback method is overridden, so those callbacks reach the listener through no
 * path in this class.
 */
package o;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

final class InterstitialCallbackAdapter extends FullScreenContentCallback {
    final AbstractAdViewAdapter adapter;
    final MediationInterstitialListener listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.listener.onAdOpened(this.adapter);
    }

    public InterstitialCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }
}
