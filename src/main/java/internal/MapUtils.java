package internal;

import com.facebook.react.common.MapBuilder;

/** React Native's MapBuilder (of(key, value) …) under the name the view managers use. */
public final class MapUtils extends MapBuilder {
}
