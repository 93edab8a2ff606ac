/*
 * Holds React Native promises in one process-wide map keyed by CallbackName, so native code can
 * settle a promise later by name. register stores a promise, resolve looks it up, removes it and
 * then resolves or rejects it from a Result, and remove drops it unsettled. A Result is either
 * Success, wrapping a WritableNativeMap, or Failure, carrying a Throwable.
 */
package o;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PromiseRegistry {
    public static final PromiseRegistry INSTANCE = new PromiseRegistry();
    /**
     * Static and shared by all callers; registering a name again replaces the earlier promise,
     * which this class then never settles.
     */
    private static final HashMap<CallbackName, Promise> promises = new HashMap<>();

    private PromiseRegistry() {
    }

    public static void resolve(CallbackName name, Result result) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        Promise promise = promises.get(name);
        if (promise != null) {
            // Removing before settling means a second resolve for the same name finds nothing and
            // does nothing.
            remove(name);
            if (result instanceof Result.Success) {
                promise.resolve(((Result.Success) result).getValue());
            } else if (result instanceof Result.Failure) {
                promise.reject(((Result.Failure) result).getError());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static void register(CallbackName name, Promise callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null name is silently ignored, so that promise is never stored.
        if (name != null) {
            promises.put(name, callback);
        }
    }

    public static void remove(CallbackName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        promises.remove(name);
    }

    public static abstract class Result {
        private Result() {
        }

        public Result(byte b) {
            this();
        }

        public static final class Success extends Result {
            private final WritableNativeMap value;

            public final WritableNativeMap getValue() {
                return this.value;
            }

            private static HashMap<String, Serializable> requireMap(HashMap<String, Serializable> map) {
                Intrinsics.checkNotNullParameter(map, "map");
                return map;
            }

            public Success(WritableNativeMap map) {
                super((byte) 0);
                Intrinsics.checkNotNullParameter(map, "map");
                this.value = map;
            }

            public Success(HashMap<String, Serializable> map) {
                // Converts the Serializable map through NativeMapConverter before storing it as
                // the resolved value.
                this(NativeMapConverter.toWritableNativeMap(requireMap(map)));
            }

            /**
             * Resolves with an empty map when there is no payload.
             */
            public Success() {
                this(new WritableNativeMap());
            }
        }

        public static final class Failure extends Result {
            private Throwable error;

            public final Throwable getError() {
                return this.error;
            }

            protected Failure() {
                super((byte) 0);
            }
        }
    }
}
