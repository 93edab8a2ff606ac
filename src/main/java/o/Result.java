/*
 * Models the outcome of an API call as one of three cases: SuccessResult holding the data,
 * ErrorResult holding an ApiResponse, and ApiException holding a Throwable. Each case reaches the
 * private no-argument constructor through the public byte constructor, whose argument is ignored.
 * Every case compares, hashes and prints by its single field, so callers branch on the runtime
 * type and read that field through its getter.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {
    private Result() {
    }

    public Result(byte b) {
        this();
    }

    /**
     * Failure case holding an ApiResponse instead of data.
     */
    public static final class ErrorResult<T> extends Result<T> {
        private final ApiResponse<T> response;

        public ErrorResult(ApiResponse<T> response) {
            super((byte) 0);
            // The check throws before the field is set, so getResponse never returns null.
            Intrinsics.checkNotNull(response, "response");
            this.response = response;
        }

        public final ApiResponse<T> getResponse() {
            return this.response;
        }

        @Override
        public final String toString() {
            ApiResponse<T> response = this.response;
            // Prints under the label Error, not ErrorResult.
            return "Error(response=" + ((Object) response) + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) obj;
            if (!Intrinsics.areEqual(this.response, errorResult.response)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            ApiResponse<T> response = this.response;
            if (response != null) {
                return response.hashCode();
            }
            return 0;
        }
    }

    /**
     * Success case; data may be null, and a null payload hashes to 0 and equals only another
     * SuccessResult with null data.
     */
    public static final class SuccessResult<T> extends Result<T> {
        private final T data;

        public SuccessResult(T t) {
            super((byte) 0);
            this.data = t;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public final String toString() {
            // Prints under the label Success, not SuccessResult.
            return "Success(data=" + ((Object) this.data) + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessResult)) {
                return false;
            }
            SuccessResult successResult = (SuccessResult) obj;
            // Equality is decided by the payload's own equals, so two results holding equal data
            // are equal even when they are different objects.
            if (!Intrinsics.areEqual(this.data, successResult.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            T t = this.data;
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }
    }

    /**
     * Case for a thrown Throwable. Equality falls to the throwable's own equals, and Throwable
     * does not override equals, so two results wrapping distinct exception objects compare
     * unequal.
     */
    public static final class ApiException<T> extends Result<T> {
        private final Throwable throwable;

        public ApiException(Throwable th) {
            super((byte) 0);
            // The throwable must be non-null or construction throws, so getThrowable never returns
            // null.
            Intrinsics.checkNotNull(th, "throwable");
            this.throwable = th;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public final String toString() {
            Throwable th = this.throwable;
            // Prints under the label APIException, using the throwable's own toString.
            return "APIException(throwable=" + ((Object) th) + ")";
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiException)) {
                return false;
            }
            ApiException apiException = (ApiException) obj;
            if (!Intrinsics.areEqual(this.throwable, apiException.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Throwable th = this.throwable;
            if (th != null) {
                return th.hashCode();
            }
            return 0;
        }
    }
}
