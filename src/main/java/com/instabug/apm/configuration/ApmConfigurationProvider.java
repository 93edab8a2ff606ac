/*
 * Declares the configuration surface the APM code reads and writes. It holds boolean flags, int,
 * long and float values, string-keyed lookups, and run methods that take no argument and return
 * nothing. The entries are keyed by short letter codes, plus four plainly named switches at the
 * end. The interface fixes only signatures, so defaults, storage and threading are left to
 * implementations.
 */
package com.instabug.apm.configuration;

public interface ApmConfigurationProvider {
    /**
     * Each run method has no parameters and no result, so its whole effect happens inside the
     * implementation.
     */
    void runCfgF();

    void runCfgI();

    void runCfgQ();

    void runCfgLoC0();

    void runCfgLoM();

    void runCfgLoN();

    void runCfgLoS();

    void runCfgLoU();

    /**
     * Setters for the same letter differ by a type suffix: the plain, Int, Long and Float variants
     * take different value types and are separate entries. For example, setCfgLoA and
     * setCfgLoALong are distinct.
     */
    void setCfgA(boolean value);

    void setCfgB(boolean value);

    void setCfgC(boolean value);

    void setCfgD(boolean value);

    void setCfgLoA(boolean value);

    void setCfgLoAFloat(float f);

    void setCfgLoAInt(int i);

    void setCfgLoALong(long value);

    void setCfgLoB(boolean value);

    void setCfgLoBFloat(float f);

    void setCfgLoBInt(int i);

    void setCfgLoBLong(long value);

    void setCfgLoC(boolean value);

    void setCfgLoCInt(int i);

    void setCfgLoCLong(long value);

    void setCfgLoD(boolean value);

    void setCfgLoDInt(int i);

    void setCfgLoDLong(long value);

    void setCfgLoE(boolean value);

    void setCfgLoEInt(int i);

    void setCfgLoELong(long value);

    void setCfgLoF(boolean value);

    void setCfgLoFInt(int i);

    void setCfgLoFLong(long value);

    void setCfgLoG(boolean value);

    void setCfgLoGInt(int i);

    void setCfgLoGLong(long value);

    void setCfgLoH(boolean value);

    void setCfgLoHLong(long value);

    void setCfgLoI(boolean value);

    void setCfgLoILong(long value);

    void setCfgLoJ(boolean value);

    void setCfgLoJLong(long value);

    void setCfgLoK(boolean value);

    void setCfgLoKLong(long value);

    void setCfgLoL(boolean value);

    void setCfgLoLLong(long value);

    void setCfgLoM(boolean value);

    void setCfgLoMLong(long value);

    void setCfgLoN(boolean value);

    void setCfgLoNLong(long value);

    void setCfgLoO(boolean value);

    void setCfgLoOLong(long value);

    void setCfgLoP(boolean value);

    void setCfgLoQ(boolean value);

    void setCfgLoR(boolean value);

    void setCfgLoS(boolean value);

    void setCfgLoT(boolean value);

    void setCfgLoU(boolean value);

    void setCfgLoV(boolean value);

    void setCfgLoW(boolean value);

    void setCfgLoX(boolean value);

    void setCfgLoY(boolean value);

    void setCfgLoZ(boolean value);

    /**
     * Each of these takes a string and answers whether it applies, so the result varies per string
     * rather than being one stored flag.
     */
    boolean hasCfgLoAStr(String str);

    boolean hasCfgLoCStr(String str);

    boolean hasCfgLoEStr(String str);

    boolean hasCfgLoFStr(String str);

    /**
     * Getter names use "is" for boolean returns and "get" for numeric ones. A trailing 0 marks an
     * entry separate from the unsuffixed one, as with isCfgLoA0 beside getCfgLoA.
     */
    boolean isCfgA();

    int getCfgB();

    boolean isCfgC();

    boolean isCfgD();

    boolean isCfgE();

    int getCfgJ();

    long getCfgK();

    boolean isCfgL();

    boolean isCfgM();

    boolean isCfgN();

    int getCfgO();

    long getCfgP();

    boolean isCfgR();

    boolean isCfgS();

    boolean isCfgT();

    boolean isCfgU();

    boolean isCfgV();

    boolean isCfgW();

    long getCfgY();

    boolean isCfgZ();

    long getCfgLoA();

    boolean isCfgLoA0();

    /**
     * getCfgLoBStr and getCfgLoDStr return a long for each string key, separate from the keyless
     * getCfgLoD.
     */
    long getCfgLoBStr(String str);

    boolean isCfgLoB();

    int getCfgLoB0();

    boolean isCfgLoC();

    int getCfgLoD();

    long getCfgLoDStr(String str);

    long getCfgLoD0();

    boolean isCfgLoE();

    boolean isCfgLoE0();

    boolean isCfgLoF();

    long getCfgLoF0();

    boolean isCfgLoG();

    boolean isCfgLoG0();

    boolean isCfgLoH();

    boolean isCfgLoH0();

    boolean isCfgLoI();

    boolean isCfgLoI0();

    boolean isCfgLoJ();

    boolean isCfgLoK();

    boolean isCfgLoL();

    boolean isCfgLoO();

    long getCfgLoP();

    int getCfgLoQ();

    long getCfgLoR();

    float getCfgLoT();

    boolean isCfgLoV();

    boolean isCfgLoW();

    boolean isCfgLoX();

    int getCfgLoY();

    float getCfgLoZ();

    /** Whether the app's network log listener may see and change captured logs. */
    boolean isNetworkLogListenerEnabled();

    boolean isApmEnabled();

    boolean isTracingEnabled();

    boolean isApmNetworkInterceptionEnabled();
}
