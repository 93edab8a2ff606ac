/*
 * Abstract processor with one shared static instance slot; process may throw IOException.
 */
package o;

import java.io.IOException;

public abstract class Insets$Api29Impl {
    public static Insets$Api29Impl instance;

    public abstract void process(PathKt result) throws IOException;
}
