/*
 * Converts between the javax.net.ssl SNI types and this code's ServerName, ServerNameMatcher and
 * SelectionCallback types, in both directions. Matchers and callbacks are wrapped in small adapter
 * classes that the opposite conversion recognizes and unwraps, so a round trip gives back the
 * original object rather than a wrapper of a wrapper. List conversions return unmodifiable lists
 * and map null or empty input to an empty list. applyOcspResponses separately feeds known OCSP
 * responses into the revocation checking of a PKIX path build.
 */
package o;

import java.security.cert.CertPathBuilder;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIMatcher;
import javax.net.ssl.SNIServerName;

abstract class SniConversions extends BaseConversions {
    /**
     * Returns the converted list typed as Object. The FromObject methods cast their argument back
     * to a raw Collection, so any other non-null argument fails with ClassCastException.
     */
    static Object toServerNamesAsObject(Collection<ServerName> serverNames) {
        return toServerNames(serverNames);
    }

    static List<ServerNameMatcher> toServerNameMatchersFromObject(Object obj) {
        return toServerNameMatchers((Collection) obj);
    }

    static void applyOcspResponses(CertPathBuilder certPathBuilder, PKIXBuilderParameters pKIXBuilderParameters, Map<X509Certificate, byte[]> map) {
        // An empty response map leaves the parameters untouched.
        if (!map.isEmpty()) {
            List<PKIXCertPathChecker> certPathCheckers = pKIXBuilderParameters.getCertPathCheckers();
            // An existing revocation checker is reused: the new responses are merged into its map
            // without replacing entries already there. getCertPathCheckers hands back clones, so
            // the updated checker only takes effect once the list is written back, which happens
            // only if at least one entry was added.
            PKIXRevocationChecker findRevocationChecker = findRevocationChecker(certPathCheckers);
            if (findRevocationChecker != null) {
                Map ocspResponses = findRevocationChecker.getOcspResponses();
                if (putAllIfAbsent(ocspResponses, map) > 0) {
                    findRevocationChecker.setOcspResponses(ocspResponses);
                    pKIXBuilderParameters.setCertPathCheckers(certPathCheckers);
                }
            } else if (pKIXBuilderParameters.isRevocationEnabled()) {
                PKIXRevocationChecker revocationChecker = (PKIXRevocationChecker) certPathBuilder.getRevocationChecker();
                revocationChecker.setOcspResponses(map);
                pKIXBuilderParameters.addCertPathChecker(revocationChecker);
            }
        }
    }

    /**
     * Wraps each name in order. toServerNames, toSniMatchers and toServerNameMatchers follow the
     * same empty-input and unmodifiable-result rules.
     */
    static List<ServerName> wrapServerNames(Collection<SNIServerName> collection) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyList();
        }
        List<ServerName> arrayList = new ArrayList(collection.size());
        for (SNIServerName serverName : collection) {
            arrayList.add(wrapServerName(serverName));
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Returns the first PKIXRevocationChecker in list order, or null if there is none.
     */
    static PKIXRevocationChecker findRevocationChecker(List<PKIXCertPathChecker> list) {
        for (PKIXCertPathChecker pKIXCertPathChecker : list) {
            if (pKIXCertPathChecker instanceof PKIXRevocationChecker) {
                return (PKIXRevocationChecker) pKIXCertPathChecker;
            }
        }
        return null;
    }

    static List<SNIServerName> toServerNames(Collection<ServerName> serverNames) {
        if (serverNames == null || serverNames.isEmpty()) {
            return Collections.emptyList();
        }
        List<SNIServerName> arrayList = new ArrayList(serverNames.size());
        for (ServerName serverName : serverNames) {
            arrayList.add(toServerName(serverName));
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Type 0 becomes an SNIHostName built from the encoded bytes. Any other type keeps its number
     * and bytes in a TypedServerName, because SNIServerName itself is abstract.
     */
    static SNIServerName toServerName(ServerName serverName) {
        if (serverName == null) {
            return null;
        }
        int type = serverName.getType();
        byte[] encoded = serverName.getEncoded();
        if (type != 0) {
            return new TypedServerName(type, encoded);
        }
        return new SNIHostName(encoded);
    }

    static List<ServerName> wrapServerNamesFromObject(Object obj) {
        return wrapServerNames((Collection) obj);
    }

    static List<SNIMatcher> toSniMatchers(Collection<ServerNameMatcher> serverNameMatchers) {
        if (serverNameMatchers == null || serverNameMatchers.isEmpty()) {
            return Collections.emptyList();
        }
        List<SNIMatcher> arrayList = new ArrayList(serverNameMatchers.size());
        for (ServerNameMatcher serverNameMatcher : serverNameMatchers) {
            arrayList.add(toSniMatcher(serverNameMatcher));
        }
        return Collections.unmodifiableList(arrayList);
    }

    static List<ServerNameMatcher> toServerNameMatchers(Collection<SNIMatcher> collection) {
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyList();
        }
        List<ServerNameMatcher> arrayList = new ArrayList(collection.size());
        for (SNIMatcher sNIMatcher : collection) {
            arrayList.add(toServerNameMatcher(sNIMatcher));
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Inverse of toServerName: type 0 maps to HostServerName, other types to
     * ServerNames.RawServerName, and null stays null.
     */
    static ServerName wrapServerName(SNIServerName sNIServerName) {
        if (sNIServerName == null) {
            return null;
        }
        int type = sNIServerName.getType();
        byte[] encoded = sNIServerName.getEncoded();
        if (type != 0) {
            return new ServerNames.RawServerName(type, encoded);
        }
        return new HostServerName(encoded);
    }

    /**
     * A WrappingSniMatcher is unwrapped to the matcher it holds, so converting to SNIMatcher and
     * back returns the same object. Any other SNIMatcher is wrapped in an SniMatcherAdapter.
     */
    static ServerNameMatcher toServerNameMatcher(SNIMatcher sNIMatcher) {
        if (sNIMatcher == null) {
            return null;
        }
        if (sNIMatcher instanceof WrappingSniMatcher) {
            return ((WrappingSniMatcher) sNIMatcher).getServerNameMatcher();
        }
        return new SniMatcherAdapter(sNIMatcher);
    }

    /**
     * Counts the entries actually inserted, since putIfAbsent returns null for an absent key. With
     * existing {a} and new {a, b}, only b is added and the count is 1.
     */
    static <K, V> int putAllIfAbsent(Map<K, V> map, Map<K, V> map2) {
        int i = 0;
        for (Map.Entry<K, V> entry : map2.entrySet()) {
            if (map.putIfAbsent(entry.getKey(), entry.getValue()) == null) {
                i++;
            }
        }
        return i;
    }

    static Object toSniMatchersAsObject(Collection<ServerNameMatcher> serverNameMatchers) {
        return toSniMatchers(serverNameMatchers);
    }

    /**
     * Same round-trip rule as for matchers: a BiFunctionCallback yields its original function, and
     * other callbacks are wrapped in CallbackBiFunction.
     */
    static <T> BiFunction<T, List<String>, String> toBiFunction(SelectionCallback<T> selectionCallback) {
        if (selectionCallback == null) {
            return null;
        }
        if (selectionCallback instanceof BiFunctionCallback) {
            return ((BiFunctionCallback) selectionCallback).getFunction();
        }
        return new CallbackBiFunction<>(selectionCallback);
    }

    /**
     * Inverse of toServerNameMatcher: an SniMatcherAdapter gives back its SNIMatcher, and anything
     * else is wrapped in a WrappingSniMatcher.
     */
    static SNIMatcher toSniMatcher(ServerNameMatcher serverNameMatcher) {
        if (serverNameMatcher == null) {
            return null;
        }
        if (serverNameMatcher instanceof SniMatcherAdapter) {
            return ((SniMatcherAdapter) serverNameMatcher).getMatcher();
        }
        return new WrappingSniMatcher(serverNameMatcher);
    }

    /**
     * A CallbackBiFunction yields its original callback, and any other function is wrapped in a
     * BiFunctionCallback.
     */
    static <T> SelectionCallback<T> toSelectionCallback(BiFunction<T, List<String>, String> biFunction) {
        if (biFunction == null) {
            return null;
        }
        if (biFunction instanceof CallbackBiFunction) {
            return ((CallbackBiFunction) biFunction).getCallback();
        }
        return new BiFunctionCallback<>(biFunction);
    }

    /**
     * Concrete subclass that exists only so SNIServerName values can be built for non-hostname
     * types. The superclass constructor validates the type and stores the bytes.
     */
    static class TypedServerName extends SNIServerName {
        TypedServerName(int type, byte[] encoded) {
            super(type, encoded);
        }
    }

    /**
     * Presents a SelectionCallback as a BiFunction. getCallback lets toSelectionCallback unwrap
     * it.
     */
    static class CallbackBiFunction<T> implements BiFunction<T, List<String>, String> {
        private final SelectionCallback<T> callback;

        CallbackBiFunction(SelectionCallback<T> selectionCallback) {
            this.callback = selectionCallback;
        }

        @Override
        public String apply(T t, List<String> list) {
            return this.callback.select(t, list);
        }

        SelectionCallback<T> getCallback() {
            return this.callback;
        }
    }

    /**
     * Presents a ServerNameMatcher as an SNIMatcher of the same type. Each match first converts
     * the JSSE name with wrapServerName.
     */
    static class WrappingSniMatcher extends SNIMatcher {
        private final ServerNameMatcher serverNameMatcher;

        WrappingSniMatcher(ServerNameMatcher serverNameMatcher) {
            super(serverNameMatcher.getType());
            this.serverNameMatcher = serverNameMatcher;
        }

        ServerNameMatcher getServerNameMatcher() {
            return this.serverNameMatcher;
        }

        @Override
        public boolean matches(SNIServerName sNIServerName) {
            return this.serverNameMatcher.matches(SniConversions.wrapServerName(sNIServerName));
        }
    }

    /**
     * Presents a BiFunction as a SelectionCallback. getFunction lets toBiFunction unwrap it.
     */
    static class BiFunctionCallback<T> implements SelectionCallback<T> {
        private final BiFunction<T, List<String>, String> function;

        BiFunctionCallback(BiFunction<T, List<String>, String> biFunction) {
            this.function = biFunction;
        }

        BiFunction<T, List<String>, String> getFunction() {
            return this.function;
        }

        @Override
        public String select(T t, List<String> list) {
            return this.function.apply(t, list);
        }
    }

    /**
     * Presents an SNIMatcher as a ServerNameMatcher of the same type. Each match first converts
     * the name back with toServerName.
     */
    static class SniMatcherAdapter extends ServerNameMatcher {
        private final SNIMatcher matcher;

        SniMatcherAdapter(SNIMatcher sNIMatcher) {
            super(sNIMatcher.getType());
            this.matcher = sNIMatcher;
        }

        @Override
        public boolean matches(ServerName serverName) {
            return this.matcher.matches(SniConversions.toServerName(serverName));
        }

        SNIMatcher getMatcher() {
            return this.matcher;
        }
    }
}
