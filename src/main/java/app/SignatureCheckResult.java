/*
 * Models the outcome of a signature check. Valid and BadSignature are eagerly created singletons,
 * while three Invalid variants wrap the NoSuchAlgorithmException, InvalidKeyException or
 * SignatureException raised during verification. The wrapping variants reject a null exception,
 * compare and hash by that exception, and print its stack trace in toString. Every subclass
 * reaches the private no-argument constructor through the public constructors that take a byte,
 * and the byte value is ignored.
 */
package app;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import kotlin.jvm.internal.Intrinsics;

public abstract class SignatureCheckResult
{
    private SignatureCheckResult() {
    }
    
    /**
     * The byte argument is never read; every subclass passes 0 and this delegates to the private
     * constructor.
     */
    public SignatureCheckResult(final byte b) {
        this();
    }
    
    /**
     * Groups the failed outcomes so callers can separate any invalid result from Valid with a
     * single type check.
     */
    public abstract static class Invalid extends SignatureCheckResult
    {
        private Invalid() {
            super((byte)0);
        }
        
        public Invalid(final byte b) {
            this();
        }
        
        public static final class NoSuchAlgorithmFailure extends Invalid
        {
            private final NoSuchAlgorithmException exception;
            
            public NoSuchAlgorithmFailure(final NoSuchAlgorithmException ex) {
                super((byte)0);
                // A non-null exception is required because equals, hashCode and toString all read
                // it.
                Intrinsics.checkNotNullParameter((Object)ex, "exception");
                this.exception = ex;
            }
            
            @Override
            public String toString() {
                // This message prefix is shared with InvalidKeyFailure and
                // SignatureExceptionFailure, so only the printed exception type in the stack trace
                // tells the three apart.
                return "Invalid signature (public key) with " + StackTraces.stackTraceToString(this.exception);
            }
            
            @Override
            public boolean equals(final Object o) {
                // Equality requires the same variant class, then compares the wrapped exceptions
                // with Intrinsics.areEqual.
                return this == o || (o instanceof NoSuchAlgorithmFailure && Intrinsics.areEqual((Object)this.exception, (Object)((NoSuchAlgorithmFailure)o).exception));
            }
            
            @Override
            public int hashCode() {
                return this.exception.hashCode();
            }
        }
        
        public static final class InvalidKeyFailure extends Invalid
        {
            private final InvalidKeyException exception;
            
            public InvalidKeyFailure(final InvalidKeyException ex) {
                super((byte)0);
                Intrinsics.checkNotNullParameter((Object)ex, "exception");
                this.exception = ex;
            }
            
            @Override
            public String toString() {
                return "Invalid signature (public key) with " + StackTraces.stackTraceToString(this.exception);
            }
            
            @Override
            public boolean equals(final Object o) {
                // Same rule as the other wrapping variants: the class must match and the
                // exceptions must be equal.
                return this == o || (o instanceof InvalidKeyFailure && Intrinsics.areEqual((Object)this.exception, (Object)((InvalidKeyFailure)o).exception));
            }
            
            @Override
            public int hashCode() {
                return this.exception.hashCode();
            }
        }
        
        public static final class BadSignature extends Invalid
        {
            /**
             * BadSignature carries no data and does not override equals, so comparisons with it
             * fall back to identity against this single instance.
             */
            public static final BadSignature INSTANCE;
            
            static {
                INSTANCE = new BadSignature();
            }
            
            private BadSignature() {
                super((byte)0);
            }
            
            @Override
            public String toString() {
                return "Invalid signature";
            }
        }
        
        public static final class SignatureExceptionFailure extends Invalid
        {
            private final SignatureException exception;
            
            /**
             * A SignatureException thrown during verification is kept here rather than rethrown,
             * making it a normal invalid outcome.
             */
            public SignatureExceptionFailure(final SignatureException ex) {
                super((byte)0);
                Intrinsics.checkNotNullParameter((Object)ex, "exception");
                this.exception = ex;
            }
            
            @Override
            public String toString() {
                return "Invalid signature (public key) with " + StackTraces.stackTraceToString(this.exception);
            }
            
            @Override
            public boolean equals(final Object o) {
                return this == o || (o instanceof SignatureExceptionFailure && Intrinsics.areEqual((Object)this.exception, (Object)((SignatureExceptionFailure)o).exception));
            }
            
            @Override
            public int hashCode() {
                return this.exception.hashCode();
            }
        }
    }
    
    public static final class Valid extends SignatureCheckResult
    {
        /**
         * Valid is a singleton like BadSignature, created when the class is initialized and
         * compared by identity.
         */
        public static final Valid INSTANCE;
        
        static {
            INSTANCE = new Valid();
        }
        
        private Valid() {
            super((byte)0);
        }
        
        @Override
        public String toString() {
            return "Valid signature";
        }
    }
}
