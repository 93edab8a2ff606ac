package app;

import java.security.PrivateKey;

public class Ed448Key extends KeyWrapper {

    public Ed448Key(KeyParameters keyParams, PrivateKey ks) {
        // Fixes the algorithm name to Ed448 with type code 8 for every instance.
        super(keyParams, ks, (short) 8, "Ed448");
    }

}
