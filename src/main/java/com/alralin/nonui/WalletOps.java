package com.alralin.nonui;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import internal.Preconditions;
import o.DisposableContainer;
import o.IoSchedulers;
import o.MainThreadSchedulers;
import o.WalletApi;

/**
 * The wallet operations of the SDK that answer through a listener: the wallet's balance and
 * details, and unlinking it. Each request runs on the I/O scheduler; the listener gets Loading when
 * it starts, then Complete or Error on the main thread.
 */
public final class WalletOps {
  public static final WalletOps Instance = new WalletOps();

  /**
   * Holds the requests started here for the life of the process.
   */
  private static final DisposableContainer disposables = new DisposableContainer();

  private WalletOps() {
  }

  public final void fetchWalletDetails(String base64Request, String checksum, Wallet wallet,
      final ResponseListener<WalletDetails> listener) {
    Preconditions.checkNotNullParameter(base64Request, "base64Request");
    Preconditions.checkNotNullParameter(checksum, "checksum");
    Preconditions.checkNotNullParameter(wallet, "wallet");
    Preconditions.checkNotNullParameter(listener, "listener");
    disposables.add(WalletApi.INSTANCE.fetchWalletBalance(base64Request, checksum, wallet, null, null, null)
        .subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())
        .doOnSubscribe(it -> listener.onEvent((Response) Response.Loading.INSTANCE))
        .subscribe(
            details -> listener.onEvent(new Response.Complete<>(details)),
            th -> listener.onEvent(new Response.Error(th))));
  }

  /**
   * The backend's message comes back in the UnlinkResult.
   */
  public final void unlink(String base64Request, String checksum, Wallet wallet,
      final ResponseListener<UnlinkResult> listener) {
    Preconditions.checkNotNullParameter(base64Request, "base64Request");
    Preconditions.checkNotNullParameter(checksum, "checksum");
    Preconditions.checkNotNullParameter(wallet, "wallet");
    Preconditions.checkNotNullParameter(listener, "listener");
    disposables.add(WalletApi.INSTANCE.unlinkWallet(base64Request, checksum, wallet)
        .subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())
        .doOnSubscribe(it -> listener.onEvent((Response) Response.Loading.INSTANCE))
        .subscribe(
            unlinked -> listener.onEvent(new Response.Complete<>(new UnlinkResult(unlinked.getMessage()))),
            th -> listener.onEvent(new Response.Error(th))));
  }
}
