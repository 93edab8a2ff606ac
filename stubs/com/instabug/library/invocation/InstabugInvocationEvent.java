/* Stand-in for the Instabug SDK's InstabugInvocationEvent (not resolvable here). */
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE
}
