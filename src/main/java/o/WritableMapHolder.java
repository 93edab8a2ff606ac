/*
 * Wraps a React Native bridge WritableMap set at construction; getMap returns that same reference.
 */
package o;

import com.facebook.react.bridge.WritableMap;

public class WritableMapHolder {
	private WritableMap map;

	public WritableMapHolder(WritableMap map) {
		this.map = map;
	}

	public WritableMap getMap() {
		return this.map;
	}
}
