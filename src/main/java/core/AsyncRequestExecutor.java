/*
 * Runs named requests on a shared thread pool. init stores the source object and takes the pool
 * from its ExecutorHolder values, so init must run before execute. execute then wraps each call in
 * a RequestTask that runs on that pool. The nested Settings class only holds three plain fields.
 */
package core;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import jmjou.jmjou_2;

public final class AsyncRequestExecutor implements Initializable, RequestExecutor {
    public jmjou.jmjou_2 owner;
    public ThreadPoolExecutor executor;

    @Override
    public void init(jmjou_2 source, jmjou_2.chmha config) {
        owner = source;
        executor = owner.values(ExecutorHolder.class).pool;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    @Override
    public void execute(String className, Map extras, String state, ResponseListener listener) {
        RequestTask task = new RequestTask(this, className, true, false, extras, state, listener);
        task.executeOnExecutor(executor);
    }


    public static final class Settings implements Initializable {
        public boolean enabled;
        public String label;
        public int count;

        @Override
        public void init(jmjou_2 source, jmjou_2.chmha config) {
        }

        @Override
        public boolean isCachingAllowed() {
            return false;
        }
    }
}
