/*
 * Holds up to four pending intents, a primary and a fallback for each of request types 0 and 1,
 * along with three ints and two amounts. intentFor returns the primary intent for the request's
 * type. It returns the fallback only when the request allows one and required does not exceed
 * available, and it returns null for any other type. matches and canHandle just test that result
 * for null.
 */
package o;

import android.app.PendingIntent;

import java.util.Map;

public class PendingIntentInfo {

    private final long required;
    private final int firstValue;
    private boolean consumed = false;

    private final int secondValue;
    private final int thirdValue;
    private final PendingIntent typeZeroFallbackIntent;

    private final boolean isFallbackAllowed(IntentRequest request) {
        // With required 50 and available 100, a request that allows fallback gets the fallback
        // intent; with required 150 it gets null.
        return request.allowsFallback() && this.required <= this.available;
    }

    private final PendingIntent typeZeroIntent;
    private final PendingIntent typeOneIntent;
    private final PendingIntent typeOneFallbackIntent;
    private final long available;

    public boolean matches(int type) {
        return intentFor(IntentRequest.ofType(type)) != null;
    }

    final PendingIntent intentFor(IntentRequest request) {
        // Types 0 and 1 follow the same two-step rule with their own intents; any other type never
        // yields an intent.
        if (request.getType() == 0) {
            if (this.typeZeroIntent != null) {
                return this.typeZeroIntent;
            }
            if (isFallbackAllowed(request)) {
                return this.typeZeroFallbackIntent;
            }
            return null;
        } else if (request.getType() != 1) {
            return null;
        } else {
            if (this.typeOneIntent != null) {
                return this.typeOneIntent;
            }
            if (isFallbackAllowed(request)) {
                return this.typeOneFallbackIntent;
            }
            return null;
        }
    }

    public boolean canHandle(IntentRequest request) {
        return intentFor(request) != null;
    }

    /**
     * Takes the type-one intents before the type-zero ones, so callers must keep that order.
     */
    private PendingIntentInfo(int firstValue, int secondValue, int thirdValue, long required, long available, PendingIntent typeOneIntent, PendingIntent typeZeroIntent, PendingIntent typeOneFallbackIntent, PendingIntent typeZeroFallbackIntent) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.required = required;
        this.available = available;
        this.typeOneIntent = typeOneIntent;
        this.typeZeroIntent = typeZeroIntent;
        this.typeOneFallbackIntent = typeOneFallbackIntent;
        this.typeZeroFallbackIntent = typeZeroFallbackIntent;
    }

    public static PendingIntentInfo create(String key, int code, int firstValue, int secondValue, Integer optionalValue, int thirdValue, long firstAmount, long secondAmount, long required, long available, PendingIntent typeOneIntent, PendingIntent typeZeroIntent, PendingIntent typeOneFallbackIntent, PendingIntent typeZeroFallbackIntent, Map extras) {
        return new PendingIntentInfo(firstValue, secondValue, thirdValue, required, available, typeOneIntent, typeZeroIntent, typeOneFallbackIntent, typeZeroFallbackIntent);
    }

    public int getThirdValue() {
        return this.thirdValue;
    }

    public int getSecondValue() {
        return this.secondValue;
    }

    public int getFirstValue() {
        return this.firstValue;
    }

    /**
     * Only this method writes the flag after construction, so once set it stays true.
     */
    final void consume() {
        this.consumed = true;
    }

    final boolean isConsumed() {
        return this.consumed;
    }
}
