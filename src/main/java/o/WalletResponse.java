/*
 * Holds eight nullable wallet details (boxed balance and limits, boxed flags and a channel string)
 * and gives them value semantics. equals compares every field, hashCode folds the same fields in
 * the same order, and toString prints them in that order as well. The field walletChannel takes
 * part in all three but has no getter.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * A container for a wallet response details.
 */
public final class WalletResponse {
    /**
     * Every field is a boxed type, so each can be null; the getters return the stored object as
     * is, and unboxing a null one throws NullPointerException.
     */
    private Double balance;
    private Boolean accountExist;
    private Double creditLimit;
    private Double debitLimit;
    private Boolean isEligible;
    private Boolean isLinked;
    private Boolean transactionPossible;
    private String walletChannel;

    public final Boolean isLinked() {
        return isLinked;
    }

    public final Boolean isTransactionPossible() {
        return transactionPossible;
    }

    public final Double getBalance() {
        return balance;
    }

    public final Boolean isAccountExist() {
        return accountExist;
    }

    public final Boolean isEligible() {
        return isEligible;
    }

    public final Double getCreditLimit() {
        return creditLimit;
    }

    public final Double getDebitLimit() {
        return debitLimit;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        // instanceof is false for null, so a null argument returns false here.
        if(!(obj instanceof WalletResponse)) return false;

        WalletResponse walletResponse = (WalletResponse) obj;

        // Intrinsics.areEqual is applied to every field, so two null values count as equal here.
        if(!Intrinsics.areEqual(isLinked, walletResponse.isLinked)) return false;
        if(!Intrinsics.areEqual(transactionPossible, walletResponse.transactionPossible)) return false;
        // Casting to Object selects the Object overload of areEqual, which uses Double.equals;
        // under that rule NaN equals NaN and 0.0 differs from -0.0.
        if(!Intrinsics.areEqual((Object) balance, (Object) walletResponse.balance)) return false;
        if(!Intrinsics.areEqual(walletChannel, walletResponse.walletChannel)) return false;
        if(!Intrinsics.areEqual(accountExist, walletResponse.accountExist)) return false;
        if(!Intrinsics.areEqual(isEligible, walletResponse.isEligible)) return false;
        if(!Intrinsics.areEqual((Object) creditLimit, (Object) walletResponse.creditLimit)) return false;
        if(!Intrinsics.areEqual((Object) debitLimit, (Object) walletResponse.debitLimit)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, with a null field counting as 0, so two equal
        // instances get the same hash; an instance with every field null hashes to 0.
        int result = isLinked == null ? 0 : isLinked.hashCode();
        result = result * 31 + (transactionPossible == null ? 0 : transactionPossible.hashCode());
        result = result * 31 + (balance == null ? 0 : balance.hashCode());
        result = result * 31 + (walletChannel == null ? 0 : walletChannel.hashCode());
        result = result * 31 + (accountExist == null ? 0 : accountExist.hashCode());
        result = result * 31 + (isEligible == null ? 0 : isEligible.hashCode());
        result = result * 31 + (creditLimit == null ? 0 : creditLimit.hashCode());
        result = result * 31 + (debitLimit == null ? 0 : debitLimit.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Fields appear in the same order equals and hashCode use, and a null field prints as
        // "null".
        return new StringBuilder("WalletResponse(isLinked=").append(isLinked).append(", transactionPossible=")
                .append(transactionPossible).append(", balance=").append(balance).append(", walletChannel=").append(walletChannel)
                .append(", accountExist=").append(accountExist).append(", isEligible=").append(isEligible)
                .append(", creditLimit=").append(creditLimit).append(", debitLimit=").append(debitLimit).append(")").toString();
    }
}
