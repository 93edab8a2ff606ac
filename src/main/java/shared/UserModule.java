/*
 * Reads the user id afresh on every getUserContext call, defaulting to -1.
 */
package shared;

import common.ConfigStore;

public class UserModule {
    private final ConfigStore store;

    public UserModule(ConfigStore store) {
        this.store = store;
    }

    public UserContext getUserContext() {
        return new UserContext(store.getInt("user_id", -1));
    }
}
