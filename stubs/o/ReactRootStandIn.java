/* Stand-in for React Native's root view running the JavaScript entry (ReactRootView with
 * startReactApplication). The JavaScript bundle is not part of this tree and React Native's native
 * runtime cannot load on the JVM, so this view shows, as text, the entry it would run and the
 * initial props it would be given. */
package o;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeSet;

public class ReactRootStandIn extends LinearLayout {
    private final String moduleName;

    public ReactRootStandIn(Context context, String moduleName, Bundle initialProps) {
        super(context);
        this.moduleName = moduleName;
        setOrientation(VERTICAL);
        addLine("React Native root: " + moduleName);
        addLine("JavaScript bundle not loaded (React Native's runtime runs only on a device)");
        if (initialProps != null) {
            for (String key : new TreeSet<>(initialProps.keySet())) {
                addLine(key + " = " + initialProps.get(key));
            }
        }
    }

    public String getModuleName() {
        return moduleName;
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line);
    }
}
