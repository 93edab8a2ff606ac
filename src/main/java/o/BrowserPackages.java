/*
 * Registry of ValidPackage entries: bulk add, lookup by package name, clear.
 */
package o;

public interface BrowserPackages {

    void addPackages(ValidPackage... validPackages);

    ValidPackage findPackage(String packageName);

    void clear();
}
