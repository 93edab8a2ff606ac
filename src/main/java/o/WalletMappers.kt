package o

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.Wallet

/**
 * PHONEPE and ALRALIN map to differently named API constants. Any wallet not listed here becomes
 * UNKNOWN__ rather than failing.
 */
internal fun com.alralin.commons.wallets.Wallet.mapWallet(): Wallet = when (this) {
    com.alralin.commons.wallets.Wallet.AMAZONPAY -> Wallet.AMAZONPAY
    com.alralin.commons.wallets.Wallet.PAYTM -> Wallet.PAYTM
    com.alralin.commons.wallets.Wallet.MOBIKWIK -> Wallet.MOBIKWIK
    com.alralin.commons.wallets.Wallet.PHONEPE -> Wallet.PHONEPE_WALLET
    com.alralin.commons.wallets.Wallet.ALRALIN -> Wallet.ALRALIN_WALLET
    else -> Wallet.UNKNOWN__
}

/**
 * Field names change between the two models; dateOfBirth is sent as dob.
 */
internal fun KycInfo.mapKycInfo(): KYCInfo = KYCInfo(
    first_name = firstName,
    last_name = lastName,
    pan = pan,
    dob = dateOfBirth
)

/**
 * Any order type other than CREDIT or DEBIT is sent as UNKNOWN__.
 */
internal fun WalletOrderType.mapOrderType(): OrderTypeEnum = when (this) {
    WalletOrderType.CREDIT -> OrderTypeEnum.CREDIT
    WalletOrderType.DEBIT -> OrderTypeEnum.DEBIT
    else -> OrderTypeEnum.UNKNOWN__
}

/**
 * A wallet can take the payment when it can be debited directly or topped up first.
 */
internal fun isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    debitPossible || topupPossible
