/* Stand-in for React Native's root view running the JavaScript entry (ReactRootView with
 * startReactApplication). The JavaScript bundle is not part of this tree and React Native's native
 * runtime cannot load on the JVM, so this view shows, as text, the entry it would run and the
 * initial props it would be given. Its navigator stands in for the JavaScript one: it keeps the
 * stack of routes that native screens open and shows the top route with its params. */
package o;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class ReactRootStandIn extends LinearLayout {
    private final String moduleName;
    private final List<String> routes = new ArrayList<>();
    private final TextView routeLine;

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
        routeLine = addLine("");
    }

    /** PUSH adds route on top; RESET puts it in place of the top route; CLEAR_STACK leaves only it. */
    public void navigate(String route, Map<?, ?> params, String how) {
        if (!"PUSH".equals(how) && !routes.isEmpty()) {
            routes.remove(routes.size() - 1);
        }
        if ("CLEAR_STACK".equals(how)) {
            routes.clear();
        }
        routes.add(route);
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<?, ?> param : params.entrySet()) {
                sorted.put(String.valueOf(param.getKey()), param.getValue());
            }
        }
        routeLine.setText("route: " + route + " " + sorted + " (" + routes.size() + " on the stack)");
    }

    public String getCurrentRoute() {
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    public String getModuleName() {
        return moduleName;
    }

    private TextView addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line);
        return line;
    }
}
