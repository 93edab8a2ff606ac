/*
 * Static helpers that convert between React Native bridge arrays and maps and Google Sign-In
 * types. Scope lists become an oauth2 scope string or a Scope array, and a signed-in account
 * becomes a map. Sign-in options are assembled from optional fields, and a failed Task yields a
 * status code.
 */
package o;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

public class ActionProvider {
    /**
     * Each scope is followed by a space and trim removes the last one, so ["a", "b"] gives
     * "oauth2:a b" and an empty array gives "oauth2:".
     */
    public static String toScopeString(ReadableArray scopes) {
        StringBuilder scopeString = new StringBuilder("oauth2:");
        for (int i = 0; i < scopes.size(); i++) {
            scopeString.append(scopes.getString(i)).append(" ");
        }
        return scopeString.toString().trim();
    }

    public static WritableMap accountToMap(GoogleSignInAccount acct) {
        Uri photoURL = acct.getPhotoUrl();
        WritableMap user = Arguments.createMap();
        user.putString("id", acct.getId());
        user.putString("name", acct.getDisplayName());
        user.putString("givenName", acct.getGivenName());
        user.putString("familyName", acct.getFamilyName());
        user.putString("email", acct.getEmail());
        // A missing photo URL is written as null rather than left out.
        user.putString("photo", photoURL != null ? photoURL.toString() : null);

        WritableMap result = Arguments.createMap();
        result.putMap("user", user);
        result.putString("idToken", acct.getIdToken());
        result.putString("serverAuthCode", acct.getServerAuthCode());

        WritableArray scopes = Arguments.createArray();
        for (Scope scope : acct.getGrantedScopes()) {
            String scopeString = scope.toString();
            // Only scopes whose text starts with http are listed, so a bare scope such as email is
            // dropped from the result.
            if (scopeString.startsWith("http")) {
                scopes.pushString(scopeString);
            }
        }

        result.putArray("scopes", scopes);

        return result;
    }

    public static GoogleSignInOptions buildSignInOptions(Scope[] otherScopes, String webClientId, boolean offlineAccess, boolean forceCodeForRefreshToken, String accountName, String hostedDomain) {
        // The email scope is requested on top of whatever otherScopes holds.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes((new Scope("email")), otherScopes);
        // Null and empty client ids are treated alike. Without one, neither an id token nor a
        // server auth code is requested, even when offlineAccess is true.
        if (webClientId != null && !webClientId.isEmpty()) {
            builder.requestIdToken(webClientId);
            if (offlineAccess) {
                builder.requestServerAuthCode(webClientId, forceCodeForRefreshToken);
            }
        }
        if (accountName != null && !accountName.isEmpty()) {
            builder.setAccountName(accountName);
        }
        if (hostedDomain != null && !hostedDomain.isEmpty()) {
            builder.setHostedDomain(hostedDomain);
        }

        return builder.build();
    }

    public static Scope[] toScopes(ReadableArray scopes) {
        Scope[] result = new Scope[scopes.size()];

        for (int i = 0; i < result.length; i++) {
            String scopeField = scopes.getString(i);
            result[i] = new Scope(scopeField);
        }

        return result;
    }

    public static int getErrorCode(Task<Void> task) {
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            return ((ApiException) exception).getStatusCode();
        }

        // A null exception, or any exception that is not an ApiException, falls through to the
        // fixed code 8.
        return 8;
    }
}
