/*
 * Checks that WalletMappersKt, the Java view of top-level Kotlin functions, turns the client's
 * wallet, order-type and KYC values into the matching GraphQL types.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.alralin.commons.wallets.KycInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;

import org.junit.Test;

public class WalletMappersTest {

    @Test
    public void walletsOrderTypesAndKycDetailsMapToTheBackendsNames() {
        assertEquals(com.alralin.graphql.type.Wallet.PHONEPE_WALLET, WalletMappersKt.mapWallet(Wallet.PHONEPE));
        // Two wallets map to a _WALLET-suffixed backend name while the third keeps its own, so the
        // mapping is not a plain name copy.
        assertEquals(com.alralin.graphql.type.Wallet.ALRALIN_WALLET, WalletMappersKt.mapWallet(Wallet.ALRALIN));
        assertEquals(com.alralin.graphql.type.Wallet.PAYTM, WalletMappersKt.mapWallet(Wallet.PAYTM));
        assertEquals(OrderTypeEnum.DEBIT, WalletMappersKt.mapOrderType(WalletOrderType.DEBIT));

        KYCInfo kyc = WalletMappersKt.mapKycInfo(new KycInfo("Asha", "Rao", "ABCDE1234F", "1990-04-01"));

        // KYCInfo is compared with equals, so all four values must carry over unchanged and in the
        // same positions.
        assertEquals(new KYCInfo("Asha", "Rao", "ABCDE1234F", "1990-04-01"), kyc);
    }
}
