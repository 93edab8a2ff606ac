/*
 * Injection component in the plugger scope. Its Builder takes a PluggerModule and builds it, and
 * it then supplies the manager, registry and provider.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

@PluggerScope
public interface PluggerComponent {

    public interface Builder {
        Builder pluggerModule(PluggerModule pluggerModule);

        PluggerComponent build();
    }

    PluggerManager pluggerManager();

    PluggerRegistry pluggerRegistry();

    PluggerProvider pluggerProvider();
}
