/*
 * Puts a mark in the performance trace at the start of early startup and does nothing else.
 */
package common;

/**
 * Work done first in every process but the isolated one, before any setup.
 */
public final class EarlyStartup {
    private EarlyStartup() {
    }

    public static void run() {
        PerfTracer.INSTANCE.mark("D11_EARLY_STARTUP");
    }
}
