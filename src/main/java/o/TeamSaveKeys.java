/*
 * Makes a team-save key from the current epoch milliseconds and a fixed suffix. Companion is a
 * shared Keys instance.
 */
package o;

import java.util.Date;

public final class TeamSaveKeys {

    public static final Keys Companion;

    static {
        Companion = new Keys((byte) 0);
    }

    public static final class Keys {
        private Keys() {
        }

        public static String createKey() {
            final long currentTimeMillis = new Date().getTime();
            // Two calls within the same millisecond return the same key.
            return currentTimeMillis + "_create_team_saved";
        }

        public Keys(byte marker) {
            this();
        }
    }
}
