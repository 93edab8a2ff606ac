/*
 * Click listener that keeps a NetBankingWebViewActivity and passes it to that class's static
 * $values method on every click. The clicked View is ignored.
 */
package o;

import android.view.View;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class setLength implements View.OnClickListener {
    public final NetBankingWebViewActivity activity;

    public setLength(NetBankingWebViewActivity netBankingWebViewActivity) {
        this.activity = netBankingWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        NetBankingWebViewActivity.$values(this.activity);
    }
}
