package o

/**
 * What every wallet's handler is: the launcher of a wallet flow (PaymentLauncher) and the source
 * of a wallet's details (WalletDetailsCallback) both stand under this name.
 */
interface WalletHandler
