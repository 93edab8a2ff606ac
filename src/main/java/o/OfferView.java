/*
 * Callbacks a screen implements to set itself up and to show an offer, a flow state or an error.
 */
package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

public interface OfferView {
    void setupView();

    void showError(Throwable error);

    void showFlowState(FlowState flowState);

    void showOffer(OfferVm offerVm);
}
