/*
 * Declares four runtime controls: an int getter, two no-argument actions and an int setter.
 */
package com.instabug.apm.configuration;

public interface ApmRuntimeControls {
    int getCfgH();

    void runCfgG();

    void runCfgX();

    void setCfgLoHInt(int val);
}
