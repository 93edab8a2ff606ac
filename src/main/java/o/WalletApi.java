/*
 * Adds an asynchronous wallet-details fetch to WalletApiBase, plus getters for limits, currency,
 * transitions, population and callbacks.
 */
package o;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletApi extends WalletApiBase {

  /**
   * Returns nothing; the details arrive through the given listener.
   */
  void fetchDetails(
      String customerId,
      String currency,
      ResponseListener<WalletDetails> walletDetailsResponseListener);

  WalletDetailsCallback getDetailsCallback();

  WalletLimits getLimits();

  CurrencyInfo getCurrency();

  TransitionIndex getTransitionIndex();

  TransitionInfo getTransition();

  PopulateHandler getPopulate();

  WalletCallback getCallback();
}
