/*
 * Click listener that captures a j and a float at construction and hands both to j.Instrument on
 * every click. The clicked View is ignored.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class setLayoutInflater implements View.OnClickListener {
    public final j layer;
    public final float value;

    public setLayoutInflater(j layer, float value) {
        this.layer = layer;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        j.Instrument(this.layer, this.value);
    }
}
