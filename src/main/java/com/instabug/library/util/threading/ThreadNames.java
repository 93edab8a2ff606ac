/*
 * Formats thread names as "IBG-", the given label, a hyphen and the number; for example,
 * threadName("net", 3) gives "IBG-net-3".
 */
package com.instabug.library.util.threading;

public abstract class ThreadNames {
    public static final String threadName(String str, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("IBG-");
        sb.append(str);
        sb.append('-');
        sb.append(i);
        return sb.toString();
    }
}
