/*
 * Static entry point that exposes one shared operations object per payment method (wallet, card,
 * UPI, net banking and pay later). init runs bootstrap, then telemetry installation, then UPI
 * setup, in that order. wipe clears the stored preferences reached through the given context.
 */
package com.alralin.nonui;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import internal.Bootstrap;
import kotlin.jvm.internal.Intrinsics;
import internal.Telemetry;

public final class AlraLin {
  private static final WalletOps wallet = WalletOps.Instance;
  private static final CardOps card = CardOps.INSTANCE;
  private static final UpiOps upi = UpiOps.Instance;
  private static final NetBankingOps netBanking = NetBankingOps.Instance;
  private static final PayLaterOps payLater = PayLaterOps.Instance;

  public static final WalletOps getWallet() {
    return wallet;
  }

  public static final CardOps getCard() {
    return card;
  }

  public static final UpiOps getUpi() {
    return upi;
  }

  public static final NetBankingOps getNetBanking() {
    return netBanking;
  }

  public static final PayLaterOps getPayLater() {
    return payLater;
  }

  public static final void init(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    Bootstrap.INSTANCE.init(application);
    Telemetry.Default.install((Context) application);
    // UPI is the only payment-method object that gets its own init call, and it runs after
    // bootstrap and telemetry.
    upi.init(application);
  }

  public static final void wipe(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // A fresh storage wrapper is built for each call; the static operation objects are left
    // untouched.
    new SharedPreferencesStorage(context).clear();
  }
}
