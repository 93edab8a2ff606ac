package com.alralin.nonui;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.SendOtpResult;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.graphql.api.WalletCreateOrderMutation;

import internal.Preconditions;
import o.DeviceInfo;
import o.DisposableContainer;
import o.IoSchedulers;
import o.MainThreadSchedulers;
import o.WalletApi;

/**
 * The wallet operations of the SDK that answer through a listener: the wallet's balance and
 * details, unlinking it, sending the OTP that links it and ordering on it. Each request runs on the I/O scheduler; the listener gets Loading when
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

  /**
   * Sends the linking OTP to mobileNumber; the result carries the token that must come back with
   * the OTP. Whether this is a resend matters only to the screen that asks.
   */
  public final void sendOtp(final String mobileNumber, String base64Request, String checksum,
      Wallet wallet, final ResponseListener<SendOtpResult> listener, boolean isResendOtp) {
    Preconditions.checkNotNullParameter(mobileNumber, "mobileNumber");
    Preconditions.checkNotNullParameter(base64Request, "base64Request");
    Preconditions.checkNotNullParameter(checksum, "checksum");
    Preconditions.checkNotNullParameter(wallet, "wallet");
    Preconditions.checkNotNullParameter(listener, "listener");
    disposables.add(WalletApi.INSTANCE.sendOtp(base64Request, checksum, mobileNumber, DeviceInfo.getDeviceId(), wallet)
        .subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())
        .doOnSubscribe(it -> listener.onEvent((Response) Response.Loading.INSTANCE))
        .subscribe(
            sent -> listener.onEvent(new Response.Complete<>(new SendOtpResult(mobileNumber, sent.getValidateToken()))),
            th -> listener.onEvent(new Response.Error(th))));
  }

  /**
   * Places an order of the given type on the wallet (a credit order is how the in-house wallet
   * is created). An answer without a payment result is an unknown error.
   */
  public final void autoOrder(String base64Request, String checksum, Wallet wallet,
      WalletOrderType orderType, final ResponseListener<PaymentResult> listener) {
    Preconditions.checkNotNullParameter(base64Request, "base64Request");
    Preconditions.checkNotNullParameter(checksum, "checksum");
    Preconditions.checkNotNullParameter(wallet, "wallet");
    Preconditions.checkNotNullParameter(orderType, "orderType");
    Preconditions.checkNotNullParameter(listener, "listener");
    disposables.add(WalletApi.INSTANCE.createOrder(base64Request, checksum, wallet, DeviceInfo.getDeviceId(), null, orderType)
        .subscribeOn(IoSchedulers.io())
        .observeOn(MainThreadSchedulers.mainThread())
        .doOnSubscribe(it -> listener.onEvent((Response) Response.Loading.INSTANCE))
        .subscribe(
            data -> {
              WalletCreateOrderMutation.PaymentResult result = data.getWalletCreateOrder().getPaymentResult();
              if (result == null) {
                listener.onEvent(new Response.Error(ErrorResult.unknown()));
              } else {
                listener.onEvent(new Response.Complete<>(o.PaymentMappersKt.toPaymentResult(result)));
              }
            },
            th -> listener.onEvent(new Response.Error(th))));
  }
}
