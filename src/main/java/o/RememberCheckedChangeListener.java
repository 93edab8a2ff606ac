/*
 * Holds the activity in a public final field and, on each checked change, calls its
 * onRememberChecked with only the new boolean. This also happens when the state is changed in
 * code.
 */
package o;

import android.widget.CompoundButton;

import com.alralin.netbanking.NetBankingWebViewActivity;

/**
 * Forwards the new checked state to the activity; the button itself is not passed on.
 */
public final class RememberCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NetBankingWebViewActivity activity;

    public RememberCheckedChangeListener(NetBankingWebViewActivity netBankingWebViewActivity) {
        this.activity = netBankingWebViewActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onRememberChecked(isChecked);
    }
}
