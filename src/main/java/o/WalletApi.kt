/*
 * Turns wallet operations, from balance fetch and OTP checks to KYC validation, auto-debit, order
 * creation and unlinking, into calls on one lazily obtained GraphQL service. Each method first
 * decodes the base64 request into an auth model, takes the merchant key, account key and customer
 * from it, and forwards the raw request and checksum unchanged. Most return the service's ApiCall
 * as it is, while fetchWalletBalance maps its data into WalletDetails. The last four methods call
 * earlier ones and wrap the result with nonNull().
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input as OptionalInput
import common.GraphQlInterfaceProvider
import o.PaymentApi as GraphQlInterface

object WalletApi {

    /**
     * The provider runs only on the first read of service, not when the object is created, and
     * every later call reuses the same instance.
     */
    private val lazyService: Lazy<GraphQlInterface> = lazy { GraphQlInterfaceProvider.provide() }

    private val service: GraphQlInterface
        get() = lazyService.value

    /**
     * The optional arguments default to null and go to the service by position, so their order has
     * to match its parameter list.
     */
    fun fetchWalletBalance(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        deviceId: String? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletDetails> {
        // Decoded here so the keys and customer id sent come from the same request string that is
        // forwarded as base64Request.
        val authModel = base64Request.asAuthModel()
        // The mapping uses !!, so a response without data throws inside map instead of yielding
        // WalletDetails.
        return service.fetchWalletBalance(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            checksum,
            base64Request,
            wallet.mapWallet(),
            transactionAmount,
            deviceId,
            walletVersionCode
        ).map { wallet.toWalletDetails(it!!) }
    }

    /**
     * The receiver wallet decides which partner meta supplies the display message and is copied
     * into the result.
     */
    private fun Wallet.toWalletDetails(result: FetchWalletBalanceQuery.Data): WalletDetails {
        val paymentPartnerMeta = result.walletFetchBalance.paymentPartnerMeta
        val phonePeMeta = paymentPartnerMeta?.asPhonePeMeta
        val alraLinMeta = paymentPartnerMeta?.asAlraLinWalletMeta
        // A missing linked flag counts as not linked.
        val isLinked = result.walletFetchBalance.isLinked ?: false
        val balance = result.walletFetchBalance.balance
        // The message comes from the meta of this wallet's partner: PhonePe meta for PHONEPE and
        // AlraLin meta for every other wallet. It is null when that meta is absent.
        val displayMessage =
            if (this == Wallet.PHONEPE) phonePeMeta?.displayMessage else alraLinMeta?.displayMessage
        // Both flags come only from phonePeMeta, so when it is absent each is passed as false.
        val transactionPossible = isTransactionPossible(
            phonePeMeta?.debitPossible ?: false,
            phonePeMeta?.topupPossible ?: false
        )

        // A set signup flag means no account exists yet. The value stays null, meaning unknown,
        // when there is no AlraLin meta or no flag.
        val accountExists = alraLinMeta?.startSignupFlow?.not()

        // Limits come only from AlraLin meta and are null for any other meta.
        val creditLimit = alraLinMeta?.creditLimitAvailable
        val debitLimit = alraLinMeta?.debitLimitAvailable
        // All fields are named, so the result does not depend on the WalletDetails parameter
        // order; absent meta leaves displayMessage, accountExists and both limits null.
        return WalletDetails(
            wallet = this,
            isLinked = isLinked,
            balance = balance,
            displayMessage = displayMessage,
            transactionPossible = transactionPossible,
            accountExists = accountExists,
            creditLimit = creditLimit,
            debitLimit = debitLimit
        )
    }

    /**
     * Unlike the other calls, the customer's phone here is the mobileNumber argument, not the
     * phone in the auth model; email and meta still come from the auth model.
     */
    fun sendOtp(
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        deviceId: String,
        wallet: Wallet
    ): ApiCall<WalletSendOtpMutation.WalletOtpSend> {
        val authModel = base64Request.asAuthModel()
        // The customer is rebuilt for each call, with its optional fields wrapped by
        // OptionalInput.fromNullable.
        return service.sendWalletOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(mobileNumber),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.mapWallet()
        )
    }

    /**
     * Sends the given otp and validateToken with a customer built wholly from the auth model;
     * transactionAmount and walletVersionCode are optional and default to null.
     */
    fun validateOtp(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletOtpValidateMutation.WalletOtpValidate> {
        val authModel = base64Request.asAuthModel()
        return service.validateWalletOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            otp = otp,
            validateToken = validateToken,
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.mapWallet(),
            transactionAmount = transactionAmount,
            walletVersionCode = walletVersionCode
        )
    }

    /**
     * Order number and success and failure URLs come from the auth model, with missing ones sent
     * as empty strings; the amount goes as it is and tokens become the offer tags, which may be
     * null.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        tokens: List<String>?,
        deviceId: String? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletAutoDebitMutation.WalletAutoDebit> {
        val authModel = base64Request.asAuthModel()
        return service.walletAutoDebit(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.mapWallet(),
            orderNumber = authModel.orderNumber.orEmpty(),
            amount = authModel.amount,
            successUrl = authModel.postPaymentUrl?.success.orEmpty(),
            failureUrl = authModel.postPaymentUrl?.failure.orEmpty(),
            offerTags = tokens,
            deviceId = deviceId,
            walletVersionCode = walletVersionCode
        )
    }

    /**
     * Needs only the wallet beyond the auth data; no device id or version code is sent.
     */
    fun unlinkWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet
    ): ApiCall<UnlinkWalletMutation.UnlinkWallet> {
        val authModel = base64Request.asAuthModel()
        return service.unlinkWallet(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.mapWallet()
        )
    }

    /**
     * Adds the mapped KYC details to the OTP validation and, only when withJit is set, a jit meta
     * map.
     */
    fun validateOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        dreamXWalletInfo: DreamXWalletInfo,
        transactionAmount: Double? = null,
        walletVersionCode: Int? = null
    ): ApiCall<WalletValidateOtpWithKycMutation.Data> {
        val authModel = base64Request.asAuthModel()
        // Named arguments, so listing accountKey before merchantKey does not change what the
        // service receives.
        return service.validateWalletOtpWithKyc(
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            otp = otp,
            validateToken = validateToken,
            base64Request = base64Request,
            checksum = checksum,
            deviceId = deviceId,
            walletName = wallet.mapWallet(),
            kycInfo = dreamXWalletInfo.kycInfo.mapKycInfo(),
            transactionAmount = transactionAmount,
            walletVersionCode = walletVersionCode,
            meta = if (dreamXWalletInfo.withJit) HashMap<String, Any?>().apply {
                // With withJit true and d11Winnings 250.0 the meta is {jit: {active: true,
                // winningAmount: 250.0}}; with withJit false no map is built and meta is null.
                put("jit", HashMap<String, Any>().apply {
                    // Always true at this point, since this map is built only in the withJit
                    // branch.
                    put("active", dreamXWalletInfo.withJit)
                    put("winningAmount", dreamXWalletInfo.d11Winnings)
                })
            } else null
        )
    }

    /**
     * Sends the same order fields as autoDebit, minus offer tags, plus the order type as mapped by
     * mapOrderType; deviceId is required here.
     */
    fun createOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        deviceId: String,
        walletVersionCode: Int? = null,
        orderType: WalletOrderType
    ): ApiCall<WalletCreateOrderMutation.Data> {
        val authModel = base64Request.asAuthModel()
        return service.createWalletOrder(
            accountKey = authModel.accountKey,
            merchantKey = authModel.merchantKey,
            customer = Customer(
                id = authModel.customer.id,
                phone = OptionalInput.fromNullable(authModel.customer.phone),
                email = OptionalInput.fromNullable(authModel.customer.email),
                meta = OptionalInput.fromNullable(authModel.customer.meta)
            ),
            base64Request = base64Request,
            checksum = checksum,
            walletName = wallet.mapWallet(),
            orderNumber = authModel.orderNumber.orEmpty(),
            amount = authModel.amount,
            successUrl = authModel.postPaymentUrl?.success.orEmpty(),
            failureUrl = authModel.postPaymentUrl?.failure.orEmpty(),
            deviceId = deviceId,
            walletVersionCode = walletVersionCode,
            orderType = orderType.mapOrderType()
        )
    }

    /** The PhonePe wallet's unlink and details, with the operator names its part calls. */
    fun delinkWalletQuery(base64Request: String, checksum: String, wallet: Wallet) =
        unlinkWallet(base64Request, checksum, wallet).nonNull()

    /**
     * Passes its arguments in order to fetchWalletBalance, all six required here though three are
     * nullable, then applies nonNull().
     */
    fun getWalletListQuery(
        base64Request: String, checksum: String, wallet: Wallet, transactionAmount: Double?, deviceId: String?, walletVersionCode: Int?,
    ) = fetchWalletBalance(base64Request, checksum, wallet, transactionAmount, deviceId, walletVersionCode).nonNull()

    /** MobiKwik's linking OTP, with the operator names its part calls. */
    fun requestOtp(base64Request: String, checksum: String, mobileNumber: String, deviceId: String, wallet: Wallet) =
        sendOtp(base64Request, checksum, mobileNumber, deviceId, wallet).nonNull()

    /**
     * Leaves transactionAmount and walletVersionCode unset, so validateOtp sends both as null.
     */
    fun verify(base64Request: String, checksum: String, otp: String, validateToken: String, deviceId: String, wallet: Wallet) =
        validateOtp(base64Request, checksum, otp, validateToken, deviceId, wallet).nonNull()
}
