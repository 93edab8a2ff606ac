/*
 * Helpers around a findIncludeIndex element stored in a context under the key
 * findIncludeIndex.Instrument_3. cancel, cancelJobIfPresent and requireJob each look that element
 * up: the first two do nothing when it is absent, while requireJob throws. The two methods that
 * take an int treat bit 0x1 as "argument omitted" and pass null in its place.
 */
package o;

import java.util.concurrent.CancellationException;

final class getFromList {
    /**
     * With flags = 1, or any odd value, the given parent is ignored and getBuildSdkInt.$values
     * receives null.
     */
    public static removeOnListChangedCallback toHandle(findIncludeIndex parent, int flags) {
        if ((flags & 0x1) != 0) {
            parent = null;
        }
        return getBuildSdkInt.$values(parent);
    }

    public static final removeOnListChangedCallback wrapHandle(findIncludeIndex parent) {
        return (removeOnListChangedCallback)new findLastMatching(parent);
    }

    public static final ObservableMap attachMap(final findIncludeIndex findIncludeIndex, final ObservableMap observableMap) {
        return findIncludeIndex.$values((addPoolingContainerListener)new ObservableParcelable(observableMap));
    }

    /**
     * Bit 0x1 of n replaces cancel with null before delegating, so n = 1 forwards a null exception
     * whatever was passed.
     */
    public static void cancelChildren(final TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, CancellationException cancel, final int n) {
        if ((n & 0x1) != 0x0) {
            cancel = null;
        }
        getBuildSdkInt.valueOf(context, cancel);
    }

    public static final void cancel(final TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context, final CancellationException cancellationException) {
        final findIncludeIndex job = (findIncludeIndex)context.get((TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1.valueOf)findIncludeIndex.Instrument_3);
        if (job != null) {
            job.values(cancellationException);
        }
    }

    public static final void ensureActive(final findIncludeIndex findIncludeIndex) {
        // Passes when C_() is true; otherwise it throws the exception object that HaptikSDK$a
        // returns.
        if (!findIncludeIndex.C_()) {
            throw findIncludeIndex.HaptikSDK$a();
        }
    }

    public static final void cancelJobIfPresent(final TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context) {
        final findIncludeIndex job = (findIncludeIndex)context.get((TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1.valueOf)findIncludeIndex.Instrument_3);
        if (job != null) {
            getBuildSdkInt.values(job);
        }
    }

    public static final findIncludeIndex requireJob(final TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1 context) {
        final findIncludeIndex job = (findIncludeIndex)context.get((TextViewKt$doOnTextChanged$$inlined$addTextChangedListener$default$1.valueOf)findIncludeIndex.Instrument_3);
        if (job != null) {
            return job;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Current context doesn't contain Job in it: ");
        sb.append(context);
        // The message embeds the context's toString, so the failure shows what the context held.
        throw new IllegalStateException(sb.toString().toString());
    }
}
