/*
 * A callback that receives a result as a pair of strings in one call.
 */
package o;

public interface TwoStringCallback {
    void onResult(String str, String str2);
}
