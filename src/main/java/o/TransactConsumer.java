/*
 * Adapts the application's onTransact hook to a ThrowingConsumer. Every accepted value, whatever
 * it is, just triggers that hook.
 */
package o;

import com.app.dream11.dream11.DreamApplication;

public final class TransactConsumer implements ThrowingConsumer {
    public final DreamApplication application;

    public TransactConsumer(DreamApplication dreamApplication) {
        this.application = dreamApplication;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.application.onTransact();
    }
}
