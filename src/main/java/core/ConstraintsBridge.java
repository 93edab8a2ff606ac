/*
 * Converts between the JDK's AlgorithmConstraints and the library's PrimitiveConstraints in both
 * directions, together with the sets of crypto primitives each side uses. ConstraintsAdapter
 * presents a PrimitiveConstraints as JDK constraints and ConstraintsWrapper does the reverse. Each
 * permits call converts the primitive set and forwards the other arguments unchanged. toDelegate
 * and toConstraints unwrap an existing adapter or wrapper instead of nesting another layer around
 * it.
 */
package core;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.CryptoPrimitive;
import java.security.Key;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.jsse.java.security.BCCryptoPrimitive;

abstract class ConstraintsBridge extends BaseSecurityUtils {
    /**
     * Unmodifiable one-element sets that the set converters compare by reference, so only these
     * exact instances take the fast path; an equal but separate set is converted element by
     * element.
     */
    static final Set<CryptoPrimitive> keyAgreementPrimitives = Collections.unmodifiableSet(EnumSet.of(CryptoPrimitive.KEY_AGREEMENT));
    static final Set<CryptoPrimitive> keyEncapsulationPrimitives = Collections.unmodifiableSet(EnumSet.of(CryptoPrimitive.KEY_ENCAPSULATION));
    static final Set<CryptoPrimitive> signaturePrimitives = Collections.unmodifiableSet(EnumSet.of(CryptoPrimitive.SIGNATURE));
    /**
     * The shared adapter around DEFAULT, returned whenever toConstraints is given DEFAULT, so that
     * case always yields this one instance.
     */
    static final AlgorithmConstraints defaultConstraints = new ConstraintsAdapter(ConstraintDefaults.DEFAULT);

    /**
     * Each permits converts the JDK primitive set to BC primitives and delegates with the other
     * arguments untouched.
     */
    static class ConstraintsAdapter implements AlgorithmConstraints {
        private final PrimitiveConstraints delegate;

        ConstraintsAdapter(PrimitiveConstraints primitiveConstraints) {
            this.delegate = primitiveConstraints;
        }

        /**
         * Read by toDelegate to hand back the inner object rather than wrapping the adapter.
         */
        PrimitiveConstraints getDelegate() {
            return this.delegate;
        }

        @Override // java.security.AlgorithmConstraints
        public boolean permits(Set<CryptoPrimitive> set, String str, AlgorithmParameters algorithmParameters) {
            return this.delegate.permits(ConstraintsBridge.toBcPrimitives(set), str, algorithmParameters);
        }

        @Override // java.security.AlgorithmConstraints
        public boolean permits(Set<CryptoPrimitive> set, Key key) {
            return this.delegate.permits(ConstraintsBridge.toBcPrimitives(set), key);
        }

        @Override // java.security.AlgorithmConstraints
        public boolean permits(Set<CryptoPrimitive> set, String str, Key key, AlgorithmParameters algorithmParameters) {
            return this.delegate.permits(ConstraintsBridge.toBcPrimitives(set), str, key, algorithmParameters);
        }
    }

    /**
     * Reverse of ConstraintsAdapter: each permits converts BC primitives to JDK primitives and
     * asks the held AlgorithmConstraints.
     */
    static class ConstraintsWrapper implements PrimitiveConstraints {
        private final AlgorithmConstraints constraints;

        ConstraintsWrapper(AlgorithmConstraints algorithmConstraints) {
            this.constraints = algorithmConstraints;
        }

        /**
         * Read by toConstraints to hand back the inner JDK object rather than adapting the
         * wrapper.
         */
        AlgorithmConstraints getConstraints() {
            return this.constraints;
        }

        @Override // core.PrimitiveConstraints
        public boolean permits(Set<BCCryptoPrimitive> set, Key key) {
            return this.constraints.permits(ConstraintsBridge.toCryptoPrimitives(set), key);
        }

        @Override // core.PrimitiveConstraints
        public boolean permits(Set<BCCryptoPrimitive> set, String str, AlgorithmParameters algorithmParameters) {
            return this.constraints.permits(ConstraintsBridge.toCryptoPrimitives(set), str, algorithmParameters);
        }

        @Override // core.PrimitiveConstraints
        public boolean permits(Set<BCCryptoPrimitive> set, String str, Key key, AlgorithmParameters algorithmParameters) {
            return this.constraints.permits(ConstraintsBridge.toCryptoPrimitives(set), str, key, algorithmParameters);
        }
    }

    ConstraintsBridge() {
    }

    /**
     * Null maps to null. An adapter yields its own delegate, so constraints that came from
     * toConstraints are not wrapped twice; any other object gets a new wrapper.
     */
    static PrimitiveConstraints toDelegate(AlgorithmConstraints algorithmConstraints) {
        if (algorithmConstraints == null) {
            return null;
        }
        if (algorithmConstraints instanceof ConstraintsAdapter) {
            return ((ConstraintsAdapter) algorithmConstraints).getDelegate();
        }
        return new ConstraintsWrapper(algorithmConstraints);
    }

    static AlgorithmConstraints toConstraints(PrimitiveConstraints primitiveConstraints) {
        // DEFAULT is matched by identity before the null check and returns the shared
        // defaultConstraints. A wrapper returns the JDK object it holds, and anything else gets a
        // new adapter.
        if (ConstraintDefaults.DEFAULT == primitiveConstraints) {
            return defaultConstraints;
        }
        if (primitiveConstraints == null) {
            return null;
        }
        if (primitiveConstraints instanceof ConstraintsWrapper) {
            return ((ConstraintsWrapper) primitiveConstraints).getConstraints();
        }
        return new ConstraintsAdapter(primitiveConstraints);
    }

    /**
     * Known constant sets map to the matching BC constant sets by reference. Any other set is
     * converted element by element into a new mutable HashSet, and a null set throws
     * NullPointerException in the loop. Example: a freshly built EnumSet of SIGNATURE is not the
     * constant, so it takes the loop and yields a new set holding BCCryptoPrimitive.SIGNATURE.
     */
    static Set<BCCryptoPrimitive> toBcPrimitives(Set<CryptoPrimitive> set) {
        if (signaturePrimitives == set) {
            return bcSignaturePrimitives;
        }
        if (keyAgreementPrimitives == set) {
            return bcKeyAgreementPrimitives;
        }
        if (keyEncapsulationPrimitives == set) {
            return bcKeyEncapsulationPrimitives;
        }
        HashSet hashSet = new HashSet();
        for (CryptoPrimitive cryptoPrimitive : set) {
            hashSet.add(toBcCryptoPrimitive(cryptoPrimitive));
        }
        return hashSet;
    }

    /**
     * Same scheme in the other direction: BC constant sets map to the JDK constants, and other
     * sets are copied element by element.
     */
    static Set<CryptoPrimitive> toCryptoPrimitives(Set<BCCryptoPrimitive> set) {
        if (bcSignaturePrimitives == set) {
            return signaturePrimitives;
        }
        if (bcKeyAgreementPrimitives == set) {
            return keyAgreementPrimitives;
        }
        if (bcKeyEncapsulationPrimitives == set) {
            return keyEncapsulationPrimitives;
        }
        HashSet hashSet = new HashSet();
        for (BCCryptoPrimitive bCCryptoPrimitive : set) {
            hashSet.add(toCryptoPrimitive(bCCryptoPrimitive));
        }
        return hashSet;
    }

    /**
     * Object-typed entry points; the cast means an argument that is not an AlgorithmConstraints
     * throws ClassCastException.
     */
    static PrimitiveConstraints toDelegateObject(Object obj) {
        return toDelegate((AlgorithmConstraints) obj);
    }

    static Object asObject(PrimitiveConstraints primitiveConstraints) {
        return toConstraints(primitiveConstraints);
    }

    /**
     * Maps each listed JDK constant to the BC constant of the same name, and any unlisted constant
     * to null; a null argument throws NullPointerException from the switch.
     */
    static BCCryptoPrimitive toBcCryptoPrimitive(CryptoPrimitive cryptoPrimitive) {
        switch (cryptoPrimitive) {
            case MESSAGE_DIGEST:
                return BCCryptoPrimitive.MESSAGE_DIGEST;
            case SECURE_RANDOM:
                return BCCryptoPrimitive.SECURE_RANDOM;
            case BLOCK_CIPHER:
                return BCCryptoPrimitive.BLOCK_CIPHER;
            case STREAM_CIPHER:
                return BCCryptoPrimitive.STREAM_CIPHER;
            case MAC:
                return BCCryptoPrimitive.MAC;
            case KEY_WRAP:
                return BCCryptoPrimitive.KEY_WRAP;
            case PUBLIC_KEY_ENCRYPTION:
                return BCCryptoPrimitive.PUBLIC_KEY_ENCRYPTION;
            case SIGNATURE:
                return BCCryptoPrimitive.SIGNATURE;
            case KEY_ENCAPSULATION:
                return BCCryptoPrimitive.KEY_ENCAPSULATION;
            case KEY_AGREEMENT:
                return BCCryptoPrimitive.KEY_AGREEMENT;
            default:
                return null;
        }
    }

    /**
     * Mirror of toBcCryptoPrimitive, with the same null results for unlisted constants and the
     * same exception for a null argument.
     */
    static CryptoPrimitive toCryptoPrimitive(BCCryptoPrimitive bCCryptoPrimitive) {
        switch (bCCryptoPrimitive) {
            case MESSAGE_DIGEST:
                return CryptoPrimitive.MESSAGE_DIGEST;
            case SECURE_RANDOM:
                return CryptoPrimitive.SECURE_RANDOM;
            case BLOCK_CIPHER:
                return CryptoPrimitive.BLOCK_CIPHER;
            case STREAM_CIPHER:
                return CryptoPrimitive.STREAM_CIPHER;
            case MAC:
                return CryptoPrimitive.MAC;
            case KEY_WRAP:
                return CryptoPrimitive.KEY_WRAP;
            case PUBLIC_KEY_ENCRYPTION:
                return CryptoPrimitive.PUBLIC_KEY_ENCRYPTION;
            case SIGNATURE:
                return CryptoPrimitive.SIGNATURE;
            case KEY_ENCAPSULATION:
                return CryptoPrimitive.KEY_ENCAPSULATION;
            case KEY_AGREEMENT:
                return CryptoPrimitive.KEY_AGREEMENT;
            default:
                return null;
        }
    }
}
