/*
 * Declares the payment GraphQL calls, one per generated query or mutation class, each returning an
 * ApiCall typed by that class's Data or by one of its nested result types. The calls cover cards,
 * saved cards, net banking, UPI, wallets, BNPL and transaction verification. Parameters are mostly
 * positional plain strings, so callers must keep argument order exact. Required amounts are
 * primitive double, while the few boxed Double and Integer parameters may be null.
 */
package o;

import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.AmazonpayOrderMutation;
import com.alralin.graphql.api.BnplAutoDebitPayMutation;
import com.alralin.graphql.api.BnplEligibilityQuery;
import com.alralin.graphql.api.BnplInitiatePaymentMutation;
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation;
import com.alralin.graphql.api.BnplPayWithOtpMutation;
import com.alralin.graphql.api.BnplUnlinkUserMutation;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.api.CreateUPICollectOrderMutation;
import com.alralin.graphql.api.CreateUPIIntentOrderMutation;
import com.alralin.graphql.api.DeleteCardMutation;
import com.alralin.graphql.api.FetchWalletBalanceQuery;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.api.GetUpiIntentAppListQuery;
import com.alralin.graphql.api.LinkAmazonpayWalletMutation;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import com.alralin.graphql.api.PayWithCardMutation;
import com.alralin.graphql.api.PaytmOrderMutation;
import com.alralin.graphql.api.PhonePeOrderMutation;
import com.alralin.graphql.api.SaveCardMutation;
import com.alralin.graphql.api.UPIMutation;
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation;
import com.alralin.graphql.api.UnlinkWalletMutation;
import com.alralin.graphql.api.UpiCollectAvailabilityQuery;
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation;
import com.alralin.graphql.api.WalletAddMoneyMutation;
import com.alralin.graphql.api.WalletAutoDebitMutation;
import com.alralin.graphql.api.WalletCreateOrderMutation;
import com.alralin.graphql.api.WalletOtpValidateMutation;
import com.alralin.graphql.api.WalletSendOtpMutation;
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation;
import com.alralin.graphql.type.BNPL;
import com.alralin.graphql.type.CardExpiryInput;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.CustomerInfo;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.alralin.graphql.type.PaymentInstrument;
import com.alralin.graphql.type.Wallet;

import java.util.HashMap;
import java.util.List;

public interface PaymentGraphQlApi {
    /**
     * Returns the query's whole Data object rather than a nested field, like the other
     * availability and config queries here.
     */
    ApiCall<UpiCollectAvailabilityQuery.Data> checkUpiCollectAvailability(String value1, String value2, Customer customer, String value3, String value4);

    /**
     * The result type is the nested PayWithCardToken, not Data; the amount is a primitive double,
     * so a value must be given, and ConsentType sits among the plain strings.
     */
    ApiCall<PayWithCardMutation.PayWithCardToken> payWithCard(String value1, String value2, Customer customer, String value3, String value4, double amount, String value5, String value6, String value7, ConsentType consentType, String value8, String value9);

    /**
     * Takes a Wallet, a required double amount, a boxed Integer that may be null, and an
     * OrderTypeEnum as the final argument.
     */
    ApiCall<WalletCreateOrderMutation.Data> createWalletOrder(String value1, String value2, Customer customer, String value3, String value4, Wallet wallet, String value5, double amount, String value6, String value7, String value8, Integer number, OrderTypeEnum orderType);

    /**
     * Ends with a List<String>; createPhonePeOrder and createPaytmOrder share this exact parameter
     * list.
     */
    ApiCall<AmazonpayOrderMutation.Data> createAmazonpayOrder(String value1, String value2, Customer customer, String value3, String value4, String value5, double amount, String value6, String value7, List<String> list);

    /**
     * Differs from validateWalletOtp by a KYCInfo after the Wallet and a trailing HashMap<String,
     * Object> of extras; its Double amount and Integer may be null.
     */
    ApiCall<WalletValidateOtpWithKycMutation.Data> validateWalletOtpWithKyc(String value1, String value2, Customer customer, String value3, String value4, String value5, String value6, String value7, Wallet wallet, KYCInfo kycInfo, Double amount, Integer number, HashMap<String, Object> extras);

    /**
     * Takes five plain strings and no Customer, the same shape as getOtpReadConfig.
     */
    ApiCall<GetNetBankingConfigQuery.Data> getNetBankingConfig(String value1, String value2, String value3, String value4, String value5);

    /**
     * Six strings and no Customer; deleteCard has the same parameter shape.
     */
    ApiCall<GetSavedCardDetailQuery.Data> getSavedCardDetail(String value1, String value2, String value3, String value4, String value5, String value6);

    /**
     * Customer comes first here, followed by strings, a required amount and a
     * PaymentCallbackInput.
     */
    ApiCall<CreateNetbankingOrderMutation.CreateNetbankingOrder> createNetbankingOrder(Customer customer, String value1, String value2, double amount, String value3, String value4, PaymentCallbackInput callback, String value5, String value6);

    /**
     * Carries the most plain strings of any method here, eleven, plus CardExpiryInput, ConsentType
     * and a required amount.
     */
    ApiCall<PayAndSaveCardMutation.PayAndSaveCard> payAndSaveCard(Customer customer, String value1, String value2, double amount, String value3, String value4, String value5, String value6, String value7, String value8, String value9, CardExpiryInput cardExpiry, ConsentType consentType, String value10, String value11);

    /**
     * BNPL comes before Customer here, whereas bnplResendOtp takes Customer before BNPL.
     */
    ApiCall<BnplPayWithOtpMutation.BnplPayWithOtp> bnplPayWithOtp(String value1, String value2, BNPL bnpl, String value3, String value4, Customer customer, String value5, String value6);

    ApiCall<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> bnplResendOtp(String value1, String value2, Customer customer, BNPL bnpl, String value3, String value4, String value5);

    ApiCall<CheckPhonePeAvailabilityQuery.Data> checkPhonePeAvailability(String value1, String value2, Customer customer, String value3, String value4);

    /**
     * The only method taking a PaymentInstrument, passed last after the required amount.
     */
    ApiCall<UPIMutation.Data> createUpiOrder(String value1, String value2, Customer customer, String value3, String value4, String value5, double amount, String value6, String value7, PaymentInstrument paymentInstrument);

    ApiCall<PhonePeOrderMutation.Data> createPhonePeOrder(String value1, String value2, Customer customer, String value3, String value4, String value5, double amount, String value6, String value7, List<String> list);

    ApiCall<LinkAmazonpayWalletMutation.Data> linkAmazonpayWallet(String value1, String value2, Customer customer, String value3, String value4, String value5, String value6, String value7);

    /**
     * Same parameter list as initiateBnplPayment: three strings, a required amount, a
     * PaymentCallbackInput, Customer, BNPL, a List<String> and two strings.
     */
    ApiCall<BnplAutoDebitPayMutation.BnplAutoDebitPay> bnplAutoDebitPay(String value1, String value2, String value3, double amount, PaymentCallbackInput callback, Customer customer, BNPL bnpl, List<String> list, String value4, String value5);

    /**
     * Takes a required double amount but no Customer.
     */
    ApiCall<GetSavedCardsListQuery.Data> getSavedCardsList(String value1, String value2, String value3, double amount, String value4, String value5);

    /**
     * No Customer; the Double amount and Integer are boxed and may be null, unlike the primitive
     * amount of most other calls.
     */
    ApiCall<FetchWalletBalanceQuery.Data> fetchWalletBalance(String value1, String value2, String value3, String value4, String value5, Wallet wallet, Double amount, String value6, Integer number);

    ApiCall<GetUpiIntentAppListQuery.Data> getUpiIntentAppList(String value1, String value2, Customer customer, String value3, String value4);

    /**
     * Wallet is the last argument, and the nested UnlinkWallet is returned rather than Data.
     */
    ApiCall<UnlinkWalletMutation.UnlinkWallet> unlinkWallet(String value1, String value2, Customer customer, String value3, String value4, Wallet wallet);

    ApiCall<PaytmOrderMutation.Data> createPaytmOrder(String value1, String value2, Customer customer, String value3, String value4, String value5, double amount, String value6, String value7, List<String> list);

    /**
     * Takes the Wallet last and returns the nested WalletOtpSend type.
     */
    ApiCall<WalletSendOtpMutation.WalletOtpSend> sendWalletOtp(String value1, String value2, Customer customer, String value3, String value4, String value5, Wallet wallet);

    /**
     * Four plain strings only, the shortest signature here.
     */
    ApiCall<VerifyAndUpdateTxnMutation.Data> verifyAndUpdateTxn(String value1, String value2, String value3, String value4);

    /**
     * Wallet precedes Customer here, the reverse of the other calls that take both.
     */
    ApiCall<WalletAddMoneyMutation.WalletAddMoney> addWalletMoney(String value1, String value2, String value3, String value4, Wallet wallet, Customer customer, double amount, String value5, Integer number, String value6);

    /**
     * Ends with a BinDetailsPaymentFlow and takes no Customer.
     */
    ApiCall<CardBinEligibilityQuery.Data> checkCardBinEligibility(String value1, String value2, String value3, String value4, String value5, BinDetailsPaymentFlow paymentFlow);

    ApiCall<BnplUnlinkUserMutation.BnplUnlinkUser> unlinkBnplUser(String value1, String value2, Customer customer, BNPL bnpl, String value3, String value4);

    ApiCall<UnLinkAmazonpayWalletMutation.Data> unlinkAmazonpayWallet(String value1, String value2, Customer customer, String value3, String value4);

    /**
     * Combines a Wallet, a required amount, a List<String> and an Integer that may be null.
     */
    ApiCall<WalletAutoDebitMutation.WalletAutoDebit> walletAutoDebit(String value1, String value2, Customer customer, String value3, String value4, Wallet wallet, String value5, double amount, String value6, String value7, List<String> list, String value8, Integer number);

    /**
     * The only method taking CustomerInfo instead of Customer.
     */
    ApiCall<CreateUPICollectOrderMutation.Data> createUpiCollectOrder(String value1, String value2, CustomerInfo customerInfo, String value3, String value4, String value5, double amount, String value6, String value7);

    /**
     * Takes Customer, CardExpiryInput and ConsentType but no amount.
     */
    ApiCall<SaveCardMutation.Data> saveCard(String value1, String value2, String value3, String value4, String value5, Customer customer, CardExpiryInput cardExpiry, String value6, String value7, ConsentType consentType, String value8);

    ApiCall<DeleteCardMutation.DeleteCard> deleteCard(String value1, String value2, String value3, String value4, String value5, String value6);

    /**
     * A query that still takes a required double amount, alongside Customer and BNPL.
     */
    ApiCall<BnplEligibilityQuery.Data> checkBnplEligibility(String value1, String value2, Customer customer, BNPL bnpl, double amount, String value3, String value4);

    /**
     * Matches createUpiOrder's leading arguments but ends with a plain string instead of a
     * PaymentInstrument.
     */
    ApiCall<CreateUPIIntentOrderMutation.Data> createUpiIntentOrder(String value1, String value2, Customer customer, String value3, String value4, String value5, double amount, String value6, String value7, String value8);

    ApiCall<WalletOtpValidateMutation.WalletOtpValidate> validateWalletOtp(String value1, String value2, Customer customer, String value3, String value4, String value5, String value6, String value7, Wallet wallet, Double amount, Integer number);

    ApiCall<BnplInitiatePaymentMutation.BnplInitiatePayment> initiateBnplPayment(String value1, String value2, String value3, double amount, PaymentCallbackInput callback, Customer customer, BNPL bnpl, List<String> list, String value4, String value5);

    ApiCall<GetOTPReadConfigQuery.Data> getOtpReadConfig(String value1, String value2, String value3, String value4, String value5);
}
