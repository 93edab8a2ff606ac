/*
 * Sends wallet requests to the AlraLin wallet component or to wallet screens, after rejecting null
 * required arguments. Each method runs Intrinsics null checks first, so a null required argument
 * throws before any delegation or screen launch happens. unlink, fetchDetails and payOrAutoDebit
 * are handed a ResponseListener. link and onboard can open screens with startActivityForResult,
 * using the caller's requestCode.
 */
package o;

import android.app.Activity;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.UnlinkResult;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.alralin.ui.wallets.WalletLinkActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static entry points that check their arguments and then delegate each wallet operation to
 * AlraLin.getWallet() or to a UI activity; the single INSTANCE holds no state.
 */
public final class WalletActions {
  /**
   * Shared instance; every method is static, so callers do not need to go through it.
   */
  public static final WalletActions INSTANCE = new WalletActions();

  /**
   * Private, so INSTANCE stays the only instance.
   */
  private WalletActions() {
  }

  public static void pay(Activity activity, int requestCode,
      String base64Request, String checksum, Wallet wallet, List<String> walletIds) {
    // Null checks run before the SDK call, so a null here throws and no payment starts; walletIds
    // is not checked and is forwarded as given, null included.
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");

    AlraLin.getWallet()
        .pay(activity, requestCode, base64Request, checksum, wallet, walletIds);
  }

  /**
   * Takes no Activity or requestCode, and needs a listener instead.
   */
  public static void unlink(String base64Request, String checksum,
      Wallet wallet, ResponseListener<UnlinkResult> unlinkWalletListener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(unlinkWalletListener, "unlinkWalletListener");

    AlraLin.getWallet().unlink(base64Request, checksum, wallet, unlinkWalletListener);
  }

  public static void link(Activity activity, int requestCode, String base64Request, String checksum,
      Wallet wallet, boolean verify) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");

    // These wallets are linked through WalletLinkActivity; any other goes straight to the SDK
    switch (wallet) {
      // These four cases fall through to one shared launch of WalletLinkActivity.
      case PAYTM:
      case MOBIKWIK:
      case PHONEPE:
      case ALRALIN:
        // The link screen's result comes back to this activity's onActivityResult under
        // requestCode; verify is forwarded only on this path.
        activity.startActivityForResult(WalletLinkActivity.Companion.createIntent(activity,
            wallet, base64Request, checksum, verify), requestCode);
        break;

      // Any Wallet constant outside the four above goes to the SDK link call, which takes no
      // verify flag, so verify is dropped here.
      default:
        AlraLin.getWallet().link(activity, requestCode, base64Request, checksum, wallet);
        break;
    }
  }

  /**
   * autoDebitMaxAmount is forwarded with no range check, so zero or negative values reach the SDK
   * unchanged; walletIds may be null as in pay.
   */
  public static void payOrAutoDebit(Activity activity, int requestCode, String base64Request,
      String checksum,
      Wallet wallet, double autoDebitMaxAmount,
      List<String> walletIds,
      ResponseListener<PaymentResult> autoDebitListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(autoDebitListener, "autoDebitListener");

    AlraLin.getWallet().payOrAutoDebit(activity, requestCode, base64Request, checksum,
        wallet, autoDebitMaxAmount, walletIds, autoDebitListener);
  }

  public static void fetchDetails(String base64Request, String checksum, Wallet wallet,
      ResponseListener<WalletDetails> listener) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intrinsics.checkNotNullParameter(listener, "listener");

    // No Activity is involved, so this call starts no screen from here.
    AlraLin.getWallet().fetchWalletDetails(base64Request, checksum, wallet, listener);
  }

  /**
   * Takes DreamXWalletInfo instead of a Wallet and never calls AlraLin.getWallet(); it always
   * opens WalletOnboardingActivity.
   */
  public static void onboard(Activity activity, int requestCode, String base64Request,
      String checksum, DreamXWalletInfo dreamXWalletInfo) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");
    Intrinsics.checkNotNullParameter(dreamXWalletInfo, "dreamXWalletInfo");

    // requestCode identifies the onboarding result when it returns to the caller's
    // onActivityResult.
    activity.startActivityForResult(WalletOnboardingActivity.Companion.newIntent(activity,
        base64Request, checksum, dreamXWalletInfo), requestCode);
  }
}
