package common;

public interface BuildFlagProvider {
    boolean shouldSkipIsolatedSetup();
}
