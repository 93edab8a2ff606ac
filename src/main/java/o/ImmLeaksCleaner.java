/*
 * Turns a stack of nesting scopes into a path string such as "$[4].id". It reads three parallel
 * arrays: the scope code, the index and the name at each depth. Only the first stackSize entries
 * are read, so each array must hold at least that many.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ImmLeaksCleaner {
    public static final ImmLeaksCleaner INSTANCE = new ImmLeaksCleaner();

    private ImmLeaksCleaner() {}

    /**
     * Renders the path as "$" followed by "[index]" for array scopes (1, 2)
     * and ".name" for object scopes (3, 4, 5).
     */
    public static String describePath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        Intrinsics.checkNotNullParameter(stack, "stack");
        Intrinsics.checkNotNullParameter(pathNames, "pathNames");
        Intrinsics.checkNotNullParameter(pathIndices, "pathIndices");
        StringBuilder sb = new StringBuilder("$");
        // A stackSize of zero or less skips the loop, and the result is just "$".
        if (stackSize > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                int scope = stack[index];
                // Scope codes outside 1 to 5 add nothing to the path for that depth.
                if (scope == 1 || scope == 2) {
                    sb.append('[');
                    sb.append(pathIndices[index]);
                    sb.append(']');
                } else if (scope == 3 || scope == 4 || scope == 5) {
                    sb.append('.');
                    String str = pathNames[index];
                    // A null name still leaves the "." in place, so that depth renders as ".".
                    // Example: stack {1,3}, pathIndices {4,0} and pathNames {null,"id"} give
                    // "$[4].id".
                    if (str != null) {
                        sb.append(str);
                    }
                }
                if (next >= stackSize) {
                    break;
                }
                index = next;
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }
}
