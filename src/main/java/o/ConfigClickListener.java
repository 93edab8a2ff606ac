/*
 * On any click, passes its stored config to the static b_2.values call; the clicked view is
 * ignored.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.product.b_2;

public final class ConfigClickListener implements View.OnClickListener {
    public final b_2 config;

    public ConfigClickListener(b_2 config) {
        this.config = config;
    }

    @Override
    public final void onClick(View it) {
        b_2.values(this.config);
    }
}
