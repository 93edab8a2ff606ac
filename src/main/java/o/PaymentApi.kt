/*
 * Declares every payment backend operation as a function returning an RxJava Observable, so flows
 * can chain them; callers reach an implementation through service(). Almost every request carries
 * the merchant and account keys plus a base64 request with its checksum, and most add the
 * Customer. Calls that create an order also take an order number, an amount and either a success
 * and failure URL pair or a PaymentCallbackInput. These same-typed Strings come in different
 * orders from call to call, so a swapped argument still compiles; check each signature before
 * calling positionally.
 */
package o

import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet
import io.reactivex.Observable

/**
 * The payments backend's GraphQL calls as the payment flows make them: orders for each payment
 * method, saved cards, net banking, wallets, pay-later and UPI. Each call emits the operation's
 * data once (an ErrorResult of the server's code and message when it refuses, PaymentMappers'
 * handleErrors); GraphQlPaymentService makes them through Apollo.
 */
interface PaymentApi {
  /**
   * Starts with accountKey, not merchantKey; pspResponse may be null, so the call can be made
   * without a provider response.
   */
  fun verifyAndUpdateTxn(
    accountKey: String,
    merchantKey: String,
    transactionRefNumber: String,
    pspResponse: String?
  ): Observable<VerifyAndUpdateTxnMutation.Data?>

  /**
   * The only order call taking a pspName, which may be null; it takes a Customer where
   * createUpiCollectOrder takes a CustomerInfo.
   */
  fun createUpiIntentOrder(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    pspName: String?
  ): Observable<CreateUPIIntentOrderMutation.Data?>

  /**
   * Same arguments as createUpiIntentOrder minus pspName, but the customer is a CustomerInfo, so a
   * Customer built for the intent call can't be passed here.
   */
  fun createUpiCollectOrder(
    accountKey: String,
    merchantKey: String,
    customer: CustomerInfo,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String
  ): Observable<CreateUPICollectOrderMutation.Data?>

  /**
   * Config lookups take only the customerId String, not a Customer, and start with merchantKey.
   */
  fun getOtpReadConfig(
    merchantKey: String,
    accountKey: String,
    checksum: String,
    base64Request: String,
    customerId: String
  ): Observable<GetOTPReadConfigQuery.Data?>

  /**
   * Same parameters, in the same order, as getOtpReadConfig.
   */
  fun getNetBankingConfig(
    merchantKey: String,
    accountKey: String,
    checksum: String,
    base64Request: String,
    customerId: String
  ): Observable<GetNetBankingConfigQuery.Data?>

  /**
   * authcode, codeVerifier and redirectUri follow the checksum and base64Request; all five are
   * Strings, so the compiler does not check their order.
   */
  fun linkAmazonpayWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String,
    authcode: String,
    codeVerifier: String,
    redirectUri: String
  ): Observable<LinkAmazonpayWalletMutation.Data?>

  /**
   * Needs no order, amount or URLs: only the keys, the Customer and the signed request.
   */
  fun unlinkAmazonpayWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
  ): Observable<UnLinkAmazonpayWalletMutation.Data?>

  /**
   * offerTags may be null; this call, createPhonePeOrder and createPaytmOrder share this exact
   * parameter list.
   */
  fun createAmazonpayOrder(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    offerTags: List<String>?
  ): Observable<AmazonpayOrderMutation.Data?>

  /**
   * Takes a PaymentInstrument in place of offerTags; otherwise it has the same list as
   * createAmazonpayOrder.
   */
  fun createUpiPayment(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    paymentInstrument: PaymentInstrument
  ): Observable<UPIMutation.Data?>

  /**
   * Parameter list identical to createAmazonpayOrder's.
   */
  fun createPhonePeOrder(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    offerTags: List<String>?
  ): Observable<PhonePeOrderMutation.Data?>

  /**
   * Identical to createPhonePeOrder apart from the returned data type.
   */
  fun createPaytmOrder(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    successUrl: String,
    failureUrl: String,
    orderNumber: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    offerTags: List<String>?
  ): Observable<PaytmOrderMutation.Data?>

  /**
   * Unlike the detail call below, base64String comes before checksum here, and an amount is sent
   * with the list request.
   */
  fun getSavedCardsList(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    amount: Double,
    base64String: String,
    checksum: String
  ): Observable<GetSavedCardsListQuery.Data?>

  /**
   * checksum precedes base64String here, the reverse of getSavedCardsList; cardToken names the
   * saved card.
   */
  fun getSavedCardDetail(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    cardToken: String,
    checksum: String,
    base64String: String
  ): Observable<GetSavedCardDetailQuery.Data?>

  /**
   * Emits the PayWithCardToken part instead of the whole Data; cvv is sent alongside the stored
   * cardToken and the consentType.
   */
  fun payWithCard(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    orderNumber: String,
    cardToken: String,
    amount: Double,
    cvv: String,
    checksum: String,
    base64Request: String,
    consentType: ConsentType,
    successUrl: String,
    failureUrl: String
  ): Observable<PayWithCardMutation.PayWithCardToken?>

  /**
   * Saves a card without paying, so it takes no order or amount; landingSource is the one optional
   * argument.
   */
  fun saveCard(
    merchantKey: String,
    accountKey: String,
    cardNumber: String,
    nameOnCard: String,
    nickname: String,
    customer: Customer,
    expiry: CardExpiryInput,
    checksum: String,
    base64String: String,
    consentType: ConsentType,
    landingSource: String?
  ): Observable<SaveCardMutation.Data?>

  /**
   * The order differs from every other call: customer comes first, the keys come after the card
   * data with accountKey ahead of merchantKey, checkSum precedes base64String, and the order is
   * named orderId.
   */
  fun payAndSaveCard(
    customer: Customer,
    nameOnCard: String,
    orderId: String,
    amount: Double,
    cvv: String,
    checkSum: String,
    base64String: String,
    accountKey: String,
    merchantKey: String,
    cardNumber: String,
    nickname: String,
    expiry: CardExpiryInput,
    consentType: ConsentType,
    successUrl: String,
    failureUrl: String
  ): Observable<PayAndSaveCardMutation.PayAndSaveCard?>

  /**
   * Takes the bin and a paymentFlow, and no Customer.
   */
  fun cardBinEligibility(
    merchantKey: String,
    accountKey: String,
    bin: String,
    checksum: String,
    base64Request: String,
    paymentFlow: BinDetailsPaymentFlow
  ): Observable<CardBinEligibilityQuery.Data?>

  /**
   * One PaymentCallbackInput replaces the success and failure URLs, and the two keys come last,
   * accountKey first.
   */
  fun createNetbankingOrder(
    customer: Customer,
    orderNumber: String,
    bankCode: String,
    amount: Double,
    checksum: String,
    base64Request: String,
    postPaymentUrl: PaymentCallbackInput,
    accountKey: String,
    merchantKey: String
  ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?>

  /**
   * walletName is the GraphQL Wallet enum; transactionAmount, deviceId and walletVersionCode may
   * all be null.
   */
  fun fetchWalletBalance(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    checksum: String,
    base64Request: String,
    walletName: Wallet,
    transactionAmount: Double?,
    deviceId: String?,
    walletVersionCode: Int?
  ): Observable<FetchWalletBalanceQuery.Data?>

  /**
   * Takes a single redirectUrl instead of a success and failure pair, and orderNumber may be null.
   */
  fun walletAddMoney(
    merchantKey: String,
    accountKey: String,
    checksum: String,
    base64Request: String,
    walletName: Wallet,
    customer: Customer,
    amount: Double,
    redirectUrl: String,
    walletVersionCode: Int?,
    orderNumber: String?
  ): Observable<WalletAddMoneyMutation.WalletAddMoney?>

  /**
   * Same arguments and order as getSavedCardDetail, including checksum before base64String.
   */
  fun deleteCard(
    merchantKey: String,
    accountKey: String,
    customerId: String,
    cardToken: String,
    checksum: String,
    base64String: String
  ): Observable<DeleteCardMutation.DeleteCard?>

  /**
   * Takes no wallet or amount, only the Customer and the signed request.
   */
  fun checkPhonePeAvailability(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64String: String
  ): Observable<CheckPhonePeAvailabilityQuery.Data?>

  /**
   * base64Request precedes checksum in the wallet OTP calls, and deviceId is required here, though
   * fetchWalletBalance accepts it as null.
   */
  fun sendWalletOtp(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    deviceId: String,
    walletName: Wallet
  ): Observable<WalletSendOtpMutation.WalletOtpSend?>

  /**
   * Sends the otp with a validateToken; transactionAmount and walletVersionCode may be null, but
   * deviceId may not.
   */
  fun validateWalletOtp(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    otp: String,
    validateToken: String,
    base64Request: String,
    checksum: String,
    deviceId: String,
    walletName: Wallet,
    transactionAmount: Double?,
    walletVersionCode: Int?
  ): Observable<WalletOtpValidateMutation.WalletOtpValidate?>

  /**
   * The longest wallet call: offerTags, deviceId and walletVersionCode may be null, while the
   * order fields and URLs are required.
   */
  fun walletAutoDebit(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    walletName: Wallet,
    orderNumber: String,
    amount: Double,
    successUrl: String,
    failureUrl: String,
    offerTags: List<String>?,
    deviceId: String?,
    walletVersionCode: Int?
  ): Observable<WalletAutoDebitMutation.WalletAutoDebit?>

  /**
   * Same leading arguments as sendWalletOtp, then walletName, with no deviceId.
   */
  fun unlinkWallet(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    walletName: Wallet
  ): Observable<UnlinkWalletMutation.UnlinkWallet?>

  /**
   * Same parameters, in the same order, as upiCollectAvailability below.
   */
  fun getUpiIntentAppList(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
  ): Observable<GetUpiIntentAppListQuery.Data?>

  fun upiCollectAvailability(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    checksum: String,
    base64Request: String
  ): Observable<UpiCollectAvailabilityQuery.Data?>

  /**
   * Starts with accountKey, unlike validateWalletOtp, and adds kycInfo; meta is an optional
   * HashMap whose values may also be null.
   */
  fun validateWalletOtpWithKyc(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    otp: String,
    validateToken: String,
    base64Request: String,
    checksum: String,
    deviceId: String,
    walletName: Wallet,
    kycInfo: KYCInfo,
    transactionAmount: Double?,
    walletVersionCode: Int?,
    meta: HashMap<String,
    Any?>?
  ): Observable<WalletValidateOtpWithKycMutation.Data?>

  /**
   * deviceId is required here, and the caller sets orderType rather than the call implying it.
   */
  fun createWalletOrder(
    accountKey: String,
    merchantKey: String,
    customer: Customer,
    base64Request: String,
    checksum: String,
    walletName: Wallet,
    orderNumber: String,
    amount: Double,
    successUrl: String,
    failureUrl: String,
    deviceId: String,
    walletVersionCode: Int?,
    orderType: OrderTypeEnum
  ): Observable<WalletCreateOrderMutation.Data?>

  /**
   * Asks about one bnplName for a given amount and takes no order number.
   */
  fun bnplEligibility(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    amount: Double,
    checksum: String,
    base64Request: String
  ): Observable<BnplEligibilityQuery.Data?>

  /**
   * bnplAutoDebitPay and bnplInitiatePayment take the same arguments in the same order and differ
   * only in the operation and its returned type.
   */
  fun bnplAutoDebitPay(
    merchantKey: String,
    accountKey: String,
    orderNumber: String,
    amount: Double,
    postPaymentUrl: PaymentCallbackInput,
    customer: Customer,
    bnplName: BNPL,
    offerTags: List<String>?,
    base64Request: String,
    checksum: String
  ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?>

  fun bnplInitiatePayment(
    merchantKey: String,
    accountKey: String,
    orderNumber: String,
    amount: Double,
    postPaymentUrl: PaymentCallbackInput,
    customer: Customer,
    bnplName: BNPL,
    offerTags: List<String>?,
    base64Request: String,
    checksum: String
  ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?>

  /**
   * The OTP calls identify the payment by transactionRefNumber, not by order number, and take
   * base64String and then checkSum.
   */
  fun bnplResendOtp(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    transactionRefNumber: String,
    base64String: String,
    checkSum: String
  ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?>

  /**
   * otp and transactionRefNumber lead here, with the keys in the middle.
   */
  fun bnplPayWithOtp(
    otp: String,
    transactionRefNumber: String,
    bnplName: BNPL,
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    base64String: String,
    checkSum: String
  ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?>

  /**
   * Takes only the keys, the Customer and bnplName; base64Request precedes checksum.
   */
  fun bnplUnlinkUser(
    merchantKey: String,
    accountKey: String,
    customer: Customer,
    bnplName: BNPL,
    base64Request: String,
    checksum: String
  ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?>

  companion object {
    /** The payments GraphQL service (common.GraphQlInterfaceProvider's). */
    fun service(): PaymentApi = common.GraphQlInterfaceProvider.provide()
  }
}
