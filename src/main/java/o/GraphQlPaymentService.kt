/*
 * Turns each payment operation (UPI intent and collect, cards, netbanking, wallets, Amazon Pay,
 * PhonePe, Paytm and BNPL) into a generated Apollo query or mutation sent to one fixed GraphQL
 * endpoint. Every method takes the same path: build the operation from its arguments, wrapping
 * optional values in Input; hand it to the shared ApolloClient; adapt the call with Rx2Apollo into
 * an RxJava 2 Observable; pass it through handleErrors; then map the response to its data or to a
 * single field of it. The only state the methods share is that lazily built client, which carries
 * the injected OkHttpClient. Multi-step flows, such as sending a wallet OTP and then validating
 * it, or starting a BNPL payment and then paying with an OTP, are separate methods, so callers
 * must put them in order.
 */
package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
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
import okhttp3.OkHttpClient

/**
 * Keeps no per-request state. Its one dependency is the OkHttpClient, so whatever interceptors,
 * timeouts or connection pool that client carries apply to every GraphQL request made here.
 */
class GraphQlPaymentService(private val okHttpClient: OkHttpClient) : PaymentApi {

    /**
     * Kotlin's default lazy mode is synchronized, so the client is built once, on first use from
     * any thread, and then shared by every method. Creating the service does no Apollo setup. The
     * server URL is fixed here, so pointing at another endpoint means changing this builder.
     */
    private val apolloClient by lazy {
        ApolloClient.builder()
            .serverUrl("https://graphql.checkout.example/graphql")
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Sends the verify-and-update mutation for one transaction reference and returns the whole
     * Data object rather than one field of it.
     */
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        pspResponse: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data?> {
        // Input.fromNullable marks the variable as defined even when its value is null, so a null
        // pspResponse reaches the server as an explicit null. The Input.optional calls further
        // down leave a null value out of the request entirely.
        val verifyAndUpdateTxnMutation = VerifyAndUpdateTxnMutation(
            accountKey,
            merchantKey,
            transactionRefNumber,
            Input.fromNullable(pspResponse)
        )
        // Rx2Apollo.from only wraps the ApolloCall: the mutation goes out when the returned
        // Observable is subscribed, not when this method returns.
        return Rx2Apollo.from(apolloClient.mutate(verifyAndUpdateTxnMutation)).handleErrors()
            .map { it.data }
    }

    /**
     * Builds the UPI intent order from the order details, the customer, the two redirect URLs and
     * an optional PSP name, and returns the whole mutation Data.
     */
    override fun createUpiIntentOrder(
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
    ): Observable<CreateUPIIntentOrderMutation.Data?> {
        // Arguments are positional, so they must follow the generated constructor's order: keys,
        // orderNumber, amount, checksum, base64Request, customer, callback, pspName. That is not
        // this method's parameter order. Several of them are Strings, so swapping two would still
        // compile.
        val createUpiIntentOrderMutation = CreateUPIIntentOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            Input.fromNullable(pspName)
        )
        return Rx2Apollo.from(apolloClient.mutate(createUpiIntentOrderMutation)).handleErrors()
            .map { it.data }
    }

    /**
     * Unlike the other order methods it takes a CustomerInfo instead of a Customer, and it sends
     * no PSP name or offer tags.
     */
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data?> {
        // The mutation is held in a variable called merchantInfo, although it carries the full
        // order, customer and callback URLs. The redirect URLs are non-null here, so the callback
        // always carries both.
        val merchantInfo = CreateUPICollectOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            )
        )
        return Rx2Apollo.from(apolloClient.mutate(merchantInfo)).handleErrors()
            .map { it.data }
    }

    /**
     * Takes merchantKey before accountKey, the reverse of several order methods above, so callers
     * passing these positionally must follow this signature.
     */
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetOTPReadConfigQuery.Data?> {
        // The query receives customerId, checksum, accountKey, merchantKey, base64Request in that
        // order. This differs from the parameter list, and all five are Strings, so a reordering
        // mistake would not be caught at compile time.
        val merchantInfo =
            GetOTPReadConfigQuery(customerId, checksum, accountKey, merchantKey, base64Request)
        return Rx2Apollo.from(apolloClient.query(merchantInfo)).handleErrors().map { it.data }
    }

    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data?> {
        // Uses the same five-String argument order as the OTP read config query, starting with
        // customerId and checksum.
        val merchantInfo = GetNetBankingConfigQuery(
            customerId,
            checksum,
            accountKey,
            merchantKey,
            base64Request
        )
        // The whole query Data is returned. Picking out the bank list or any other field is left
        // to the caller.
        return Rx2Apollo.from(apolloClient.query(merchantInfo)).handleErrors().map { it.data }
    }

    /**
     * Links an Amazon Pay wallet by forwarding the authorization code, code verifier and redirect
     * URI unchanged, along with the usual keys, customer and signed request.
     */
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data?> {
        // The mutation takes base64Request before checksum, the reverse of this method's
        // parameters. Both are Strings, so the positional order here is what keeps each value
        // under the right variable.
        val linkAmazonpayWalletMutation = LinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            authcode,
            codeVerifier,
            redirectUri
        )
        return Rx2Apollo.from(apolloClient.mutate(linkAmazonpayWalletMutation)).handleErrors()
            .map { it.data }
    }

    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data?> {
        // Like the link mutation, this takes merchantKey, accountKey, customer, then base64Request
        // before checksum.
        val unLinkAmazonpayWalletMutation = UnLinkAmazonpayWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(unLinkAmazonpayWalletMutation))
            .handleErrors()
            .map { it.data }
    }

    /**
     * Same shape as the PhonePe and Paytm order methods. A change to how callbacks or offer tags
     * are built has to be repeated in all three.
     */
    override fun createAmazonpayOrder(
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
    ): Observable<AmazonpayOrderMutation.Data?> {
        // A null offerTags is sent as an explicit null through fromNullable, while an empty list
        // is sent as an empty list. The server can therefore tell "no tags given" from "zero
        // tags".
        val amazonpayOrderMutation = AmazonpayOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            Input.fromNullable(offerTags)
        )
        return Rx2Apollo.from(apolloClient.mutate(amazonpayOrderMutation)).handleErrors()
            .map { it.data }
    }

    /**
     * Takes a caller-built PaymentInstrument and passes it through untouched, so the UPI details
     * are assembled by the caller rather than here.
     */
    override fun createUpiPayment(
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
    ): Observable<UPIMutation.Data?> {
        // It shares the order-mutation argument order: keys, order number, amount, checksum,
        // base64Request, customer, callback, then the instrument.
        val upiMutation = UPIMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            paymentInstrument
        )

        return Rx2Apollo.from(apolloClient.mutate(upiMutation)).handleErrors().map { it.data }
    }

    override fun createPhonePeOrder(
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
    ): Observable<PhonePeOrderMutation.Data?> {
        // Same argument layout as the Amazon Pay order, differing only in the generated mutation
        // class and the returned Data type.
        val phonepeOrderMutation = PhonePeOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            Input.fromNullable(offerTags)
        )
        return Rx2Apollo.from(apolloClient.mutate(phonepeOrderMutation)).handleErrors()
            .map { it.data }
    }

    override fun createPaytmOrder(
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
    ): Observable<PaytmOrderMutation.Data?> {
        // Offer tags again go through fromNullable, so a null list becomes an explicit null
        // variable rather than being left out.
        val paytmOrderMutation = PaytmOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            checksum,
            base64Request,
            customer,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            Input.fromNullable(offerTags)
        )
        return Rx2Apollo.from(apolloClient.mutate(paytmOrderMutation)).handleErrors()
            .map { it.data }
    }

    /**
     * Both the amount and the customer id go to the saved-cards query. The signed payload
     * parameter is named base64String here rather than base64Request.
     */
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        amount: Double,
        base64String: String,
        checksum: String
    ): Observable<GetSavedCardsListQuery.Data?> {
        // Here the order matches the parameter list, with base64String before checksum.
        val getSavedCardsListQuery = GetSavedCardsListQuery(
            merchantKey,
            accountKey,
            customerId,
            amount,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(getSavedCardsListQuery))
            .handleErrors().map { it.data }
    }

    /**
     * Fetches one saved card, identified by its card token.
     */
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<GetSavedCardDetailQuery.Data?> {
        // The query takes base64String before checksum, while this method's parameters list
        // checksum first.
        val cardDetailsQuery = GetSavedCardDetailQuery(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(cardDetailsQuery))
            .handleErrors().map { it.data }
    }

    /**
     * Charges a saved card by token with the CVV, and returns only the payWithCardToken field, not
     * the whole Data.
     */
    override fun payWithCard(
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
    ): Observable<PayWithCardMutation.PayWithCardToken?> {
        // A consent type without a GraphQL counterpart is sent as absent
        val consentTypeInput =
            runCatching { enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name) }.getOrNull()

        // The consent conversion matches constants by name: enumValueOf throws
        // IllegalArgumentException when the GraphQL enum has no constant with that name, and
        // runCatching turns that into null. Input.fromNullable then marks the variable as defined
        // with a null value. For example, a commons constant whose name has no GraphQL counterpart
        // yields a null consentType in the request.
        val payWithCardMutation = PayWithCardMutation(
            merchantKey,
            accountKey,
            customer,
            orderNumber,
            cardToken,
            amount,
            cvv,
            checksum,
            base64Request,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            consentType = Input.fromNullable(consentTypeInput)
        )
        // The safe call yields null both when the response has no data and when data has no
        // payWithCardToken.
        return Rx2Apollo.from(apolloClient.mutate(payWithCardMutation)).handleErrors()
            .map { it.data?.payWithCardToken }
    }

    /**
     * Saves a card without charging it. Consent goes through the same name-based enum conversion
     * as payWithCard.
     */
    override fun saveCard(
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
    ): Observable<SaveCardMutation.Data?> {
        val consentTypeInput =
            runCatching { enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name) }.getOrNull()

        // Mixes two Input styles: nameOnCard and nickname are non-null here and are always sent,
        // while landingSource uses Input.optional, so a null value leaves the variable out of the
        // request altogether.
        val saveCardMutation = SaveCardMutation(
            merchantKey,
            accountKey,
            cardNumber,
            Input.fromNullable(nameOnCard),
            Input.fromNullable(nickname),
            customer,
            expiry,
            checksum,
            base64String,
            Input.optional(landingSource),
            consentType = Input.fromNullable(consentTypeInput)
        )
        return Rx2Apollo.from(apolloClient.mutate(saveCardMutation)).handleErrors()
            .map { it.data }
    }

    /**
     * Combines a card charge and a card save in one mutation, taking the full card number and
     * expiry rather than a token, and returns only the payAndSaveCard field.
     */
    override fun payAndSaveCard(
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
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard?> {
        // The same name-based conversion as the other card methods: a consent constant with no
        // matching GraphQL name becomes null instead of raising an error.
        val consentTypeInput =
            runCatching { enumValueOf<com.alralin.graphql.type.ConsentType>(consentType.name) }.getOrNull()

        // The first eight arguments are positional and must follow the constructor. From
        // accountKey onward they are named, so their order here does not matter. Unlike saveCard,
        // nameOnCard and nickname are passed as plain values, not wrapped in Input.
        val payAndSaveCardMutation = PayAndSaveCardMutation(
            customer,
            nameOnCard,
            orderId,
            amount,
            cvv,
            checkSum,
            base64String,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            accountKey = accountKey,
            merchantKey = merchantKey,
            cardNumber = cardNumber,
            nickname = nickname,
            consentType = Input.fromNullable(consentTypeInput),
            expiry = expiry
        )
        return Rx2Apollo.from(apolloClient.mutate(payAndSaveCardMutation)).handleErrors()
            .map { it.data?.payAndSaveCard }
    }

    override fun cardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data?> {
        // Checks whether a card BIN is eligible for the given payment flow, mapping the commons
        // flow enum to the GraphQL enum by name.
        val merchantInfo = CardBinEligibilityQuery(
            merchantKey,
            accountKey,
            bin,
            checksum,
            base64Request,
            Input.fromNullable(
                runCatching {
                    // A flow name missing from the GraphQL enum throws inside runCatching and
                    // becomes null, which fromNullable then sends as an explicit null rather than
                    // failing the call.
                    enumValueOf<com.alralin.graphql.type.BinDetailsPaymentFlow>(paymentFlow.name)
                }.getOrNull()
            )
        )
        return Rx2Apollo.from(apolloClient.query(merchantInfo)).handleErrors().map { it.data }
    }

    /**
     * Takes an already built PaymentCallbackInput instead of separate success and failure URLs, so
     * the caller decides which callback fields are set.
     */
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        val createNetbankingOrderMutation = CreateNetbankingOrderMutation(
            customer,
            orderNumber,
            bankCode,
            amount,
            checksum,
            base64Request,
            postPaymentUrl,
            accountKey,
            merchantKey
        )
        return Rx2Apollo.from(apolloClient.mutate(createNetbankingOrderMutation))
            .handleErrors()
            .map {
                // Only the createNetbankingOrder field is emitted. It is null when either the data
                // or that field is absent.
                it.data?.createNetbankingOrder
            }
    }

    /**
     * Fetches a wallet's balance. The transaction amount, device id and wallet version code are
     * all optional.
     */
    override fun fetchWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        transactionAmount: Double?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<FetchWalletBalanceQuery.Data?> {
        // All three optional values go through Input.optional, so a null leaves that variable out
        // of the request. For example, with transactionAmount null and deviceId set, only deviceId
        // and walletVersionCode (if non-null) are sent.
        val walletBalanceQuery = FetchWalletBalanceQuery(
            merchantKey,
            accountKey,
            customerId,
            checksum,
            base64Request,
            walletName = walletName,
            transactionAmount = Input.optional(transactionAmount),
            deviceId = Input.optional(deviceId),
            walletVersionCode = Input.optional(walletVersionCode)
        )
        return Rx2Apollo.from(apolloClient.query(walletBalanceQuery))
            .handleErrors()
            .map {
                it.data
            }
    }

    override fun walletAddMoney(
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
    ): Observable<WalletAddMoneyMutation.WalletAddMoney?> {
        // Two Input styles side by side: a null walletVersionCode is left out through
        // Input.optional, while a null orderNumber is sent as an explicit null through
        // fromNullable.
        val walletAddMoneyMutation = WalletAddMoneyMutation(
            merchantKey,
            accountKey,
            customer,
            checksum,
            base64Request,
            walletName,
            amount,
            redirectUrl,
            walletVersionCode = Input.optional(walletVersionCode),
            orderNumber = Input.fromNullable(orderNumber)
        )
        return Rx2Apollo.from(
            apolloClient.mutate(walletAddMoneyMutation)
        )
            .handleErrors()
            .map {
                // Returns only the walletAddMoney field, so callers never see other parts of the
                // response data.
                it.data?.walletAddMoney
            }
    }

    /**
     * Removes a saved card by token and emits only the deleteCard field of the result.
     */
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<DeleteCardMutation.DeleteCard?> {
        // As with the saved-card detail query, base64String comes before checksum in the
        // constructor, unlike the parameter list.
        val deleteCardMutation = DeleteCardMutation(
            merchantKey,
            accountKey,
            customerId,
            cardToken,
            base64String,
            checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(deleteCardMutation)).handleErrors()
            .map {
                it.data?.deleteCard
            }
    }

    /**
     * Asks whether PhonePe is available for this customer and returns the whole query Data.
     */
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data?> {
        // This query takes checksum before base64String. Several neighbouring operations take them
        // the other way round, so each constructor's order has to be checked on its own.
        val phonepeAvailabilityQuery = CheckPhonePeAvailabilityQuery(
            merchantKey,
            accountKey,
            customer,
            checksum,
            base64String
        )
        return Rx2Apollo.from(apolloClient.query(phonepeAvailabilityQuery))
            .handleErrors()
            .map {
                it.data
            }
    }

    /**
     * Requests a wallet OTP for the customer and device. deviceId is required here, although it is
     * optional in the balance and auto-debit calls.
     */
    override fun sendWalletOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend?> {
        val walletOtpMutation = WalletSendOtpMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            deviceId,
            walletName
        )
        // Emits only the walletOtpSend field of the mutation data.
        return Rx2Apollo.from(
            apolloClient.mutate(walletOtpMutation)
        ).handleErrors().map {
            it.data?.walletOtpSend
        }
    }

    /**
     * Validates the wallet OTP. The otp and validateToken strings are forwarded unchanged, and the
     * amount and version code are optional.
     */
    override fun validateWalletOtp(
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
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate?> {
        // The first nine arguments are positional in the same order as the parameters. The two
        // nullable values are named and left out through Input.optional when null.
        val walletOutpValidateMutation = WalletOtpValidateMutation(
            merchantKey,
            accountKey,
            customer,
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            walletName,
            transactionAmount = Input.optional(transactionAmount),
            walletVersionCode = Input.optional(walletVersionCode)
        )
        return Rx2Apollo.from(apolloClient.mutate(walletOutpValidateMutation))
            .handleErrors()
            .map {
                it.data?.walletOtpValidate
            }
    }

    /**
     * Debits a linked wallet for an order, with callback URLs and optional offer tags, device id
     * and version code.
     */
    override fun walletAutoDebit(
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
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit?> {
        // The trailing optional arguments are positional in the order deviceId, offerTags,
        // walletVersionCode, unlike the parameter order. Their types differ, so a swap here would
        // fail to compile. Each is left out of the request when null.
        val walletAutoDebitMutation =
            WalletAutoDebitMutation(
                merchantKey,
                accountKey,
                customer,
                base64Request,
                checksum,
                walletName,
                orderNumber,
                amount,
                PaymentCallbackInput(
                    success = Input.fromNullable(successUrl),
                    failure = Input.fromNullable(failureUrl)
                ),
                Input.optional(deviceId),
                Input.optional(offerTags),
                Input.optional(walletVersionCode)
            )
        return Rx2Apollo.from(apolloClient.mutate(walletAutoDebitMutation))
            .handleErrors()
            .map {
                it.data?.walletAutoDebit
            }
    }

    /**
     * Unlinks the named wallet for the customer and returns only the unlinkWallet field.
     */
    override fun unlinkWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet?> {
        // Like the wallet OTP mutations, this passes base64Request before checksum, which matches
        // this method's own parameter order.
        val unlinkWalletMutation = UnlinkWalletMutation(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum,
            walletName
        )
        return Rx2Apollo.from(apolloClient.mutate(unlinkWalletMutation))
            .handleErrors()
            .map {
                it.data?.unlinkWallet
            }
    }

    /**
     * Fetches the UPI intent app list for the customer and emits the whole Data.
     */
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data?> {
        // The query takes base64Request before checksum, the reverse of this method's parameters.
        val appListQuery = GetUpiIntentAppListQuery(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(appListQuery))
            .handleErrors()
            .map {
                it.data
            }
    }

    override fun upiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data?> {
        // Same argument layout as the intent app list query: keys, customer, then base64Request
        // before checksum.
        val query = UpiCollectAvailabilityQuery(
            merchantKey,
            accountKey,
            customer,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .handleErrors()
            .map {
                it.data
            }
    }

    /**
     * The KYC form of wallet OTP validation. It takes accountKey first, unlike validateWalletOtp,
     * and adds a KYCInfo and an optional meta map.
     */
    override fun validateWalletOtpWithKyc(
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
        meta: HashMap<String, Any?>?
    ): Observable<WalletValidateOtpWithKycMutation.Data?> {
        // The first three arguments are positional and the rest are named. The nullable
        // transactionAmount, walletVersionCode and meta are left out of the request when null,
        // while kycInfo is always sent.
        val mutation = WalletValidateOtpWithKycMutation(
            accountKey,
            merchantKey,
            customer,
            otp = otp,
            validateToken = validateToken,
            deviceId = deviceId,
            checksum = checksum,
            base64Request = base64Request,
            walletName = walletName,
            transactionAmount = Input.optional(transactionAmount),
            walletVersionCode = Input.optional(walletVersionCode),
            kycInfo = kycInfo,
            meta = Input.optional(meta)
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data
            }
    }

    /**
     * Creates a wallet order. Here deviceId and orderType are required, while only
     * walletVersionCode is optional.
     */
    override fun createWalletOrder(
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
    ): Observable<WalletCreateOrderMutation.Data?> {
        // The constructor takes orderNumber and amount before customer and deviceId, so the
        // positional order differs from the parameter list. The trailing values are named.
        val mutation = WalletCreateOrderMutation(
            accountKey,
            merchantKey,
            orderNumber,
            amount,
            customer,
            deviceId,
            checksum,
            base64Request,
            PaymentCallbackInput(
                success = Input.fromNullable(successUrl),
                failure = Input.fromNullable(failureUrl)
            ),
            walletName,
            walletVersionCode = Input.optional(walletVersionCode),
            orderType = orderType
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data
            }
    }

    /**
     * Checks BNPL eligibility for a customer, provider and amount, and returns the whole query
     * Data.
     */
    override fun bnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<BnplEligibilityQuery.Data?> {
        // Positional, with base64Request before checksum as in the other customer-scoped queries.
        val query = BnplEligibilityQuery(
            merchantKey,
            accountKey,
            customer,
            bnplName,
            amount,
            base64Request,
            checksum
        )
        return Rx2Apollo.from(apolloClient.query(query))
            .handleErrors()
            .map {
                it.data
            }
    }

    /**
     * Charges an already linked BNPL account directly, returning only the bnplAutoDebitPay field.
     */
    override fun bnplAutoDebitPay(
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
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        // Every argument is named, so the order here is free. Only offerTags is optional, and a
        // null list is left out of the request rather than sent as null.
        val mutation = BnplAutoDebitPayMutation(
            merchantKey = merchantKey,
            accountKey = accountKey,
            customer = customer,
            bnplName = bnplName,
            amount = amount,
            orderNumber = orderNumber,
            postPaymentUrl = postPaymentUrl,
            offerTags = Input.optional(offerTags),
            base64Request = base64Request,
            checksum = checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data?.bnplAutoDebitPay
            }
    }

    /**
     * Takes the same inputs as the auto-debit call but sends the initiate-payment mutation, whose
     * result the OTP resend and pay-with-OTP calls below refer to by transaction reference number.
     */
    override fun bnplInitiatePayment(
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
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val mutation = BnplInitiatePaymentMutation(
            merchantKey = merchantKey,
            accountKey = accountKey,
            customer = customer,
            bnplName = bnplName,
            amount = amount,
            orderNumber = orderNumber,
            postPaymentUrl = postPaymentUrl,
            offerTags = Input.optional(offerTags),
            base64Request = base64Request,
            checksum = checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data?.bnplInitiatePayment
            }
    }

    /**
     * Maps transactionRefNumber to txnRefNo and base64String to base64Request, since the generated
     * mutation uses different variable names from this method's parameters.
     */
    override fun bnplResendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val mutation = BnplInitiatePaymentResendOtpMutation(
            merchantKey = merchantKey,
            accountKey = accountKey,
            customer = customer,
            bnplName = bnplName,
            txnRefNo = transactionRefNumber,
            base64Request = base64String,
            checksum = checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data?.bnplInitiatePaymentResendOtp
            }
    }

    /**
     * Completes a BNPL payment with the OTP and transaction reference number. The parameters start
     * with otp, unlike the other BNPL methods, but the named arguments make that order harmless.
     */
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        val mutation = BnplPayWithOtpMutation(
            merchantKey = merchantKey,
            accountKey = accountKey,
            customer = customer,
            bnplName = bnplName,
            txnRefNo = transactionRefNumber,
            otp = otp,
            base64Request = base64String,
            checksum = checkSum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                // Emits only the bnplPayWithOtp field. A response without data yields null here.
                it.data?.bnplPayWithOtp
            }
    }

    override fun bnplUnlinkUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        // Removes the customer's link to the named BNPL provider. All arguments are named and none
        // are optional.
        val mutation = BnplUnlinkUserMutation(
            merchantKey = merchantKey,
            accountKey = accountKey,
            customer = customer,
            bnplName = bnplName,
            base64Request = base64Request,
            checksum = checksum
        )
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .handleErrors()
            .map {
                it.data?.bnplUnlinkUser
            }
    }
}
