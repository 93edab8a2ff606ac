/*
 * Builds tasks, operations and option tasks over one shared ComponentDependencies. Each new method
 * creates a concrete object from those dependencies, and the matching build method passes it the
 * dependencies' background executor. The task factories are given build methods as method
 * references, and the inner ViewProvider calls back into the outer instance's buildCallback, so
 * everything produced is tied to this component's dependencies.
 */
package app;

import com.hivemq.client.mqtt.MqttClientState;

public class UseCaseComponentImpl implements UseCaseComponent {
    /**
     * Passed into every task, operation and option task created here, and also returned by
     * getDependencies.
     */
    private final ComponentDependencies cryptoObject;

    static {
        // Creates a mapper reference that is never used.
        Mapper mapper = (Mapper<OperationInput, MappedInput>) InputMappers::map;
    }

    @Override // app.UseCaseComponent
    public HandlerTaskSource.Contract.Factory getHandlerFactory() {
        return getHandlerScreenFactory();
    }

    @Override // app.UseCaseComponent
    public Dependencies getDependencies() {
        return getCryptoObject();
    }

    @Override // app.UseCaseComponent
    public ScriptTaskSource.Factory getTaskFactory() {
        return createTaskFactory();
    }

    @Override // app.UseCaseComponent
    public ViewProviders.Contract.Provider getViewProvider() {
        return newViewProvider();
    }

    public UseCaseComponentImpl(ComponentDependencies cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    Task<ScriptResult> buildTask(Script script) {
        // The background executor comes from the shared dependencies, not from the caller.
        return newTask(script).runOn(this.cryptoObject.executors().background());
    }

    Task<ScriptResult> newTask(Script script) {
        return new ScriptTask(this.cryptoObject, script);
    }

    public ScriptTasks.Factory<Task<ScriptResult>> createTaskFactory() {
        // buildTask is handed over as a method reference, so what the factory produces uses this
        // instance's dependencies and executor.
        return new ScriptTasks.Factory<>(this::buildTask);
    }

    Operation<OperationInput, OperationOutput> buildCallback(CallbackPattern pattern, boolean returnValues) {
        // The background executor and a true flag are both handed to withExecutor on the new
        // operation.
        return newCallback(pattern, returnValues).withExecutor(this.cryptoObject.executors().background(), true);
    }

    Operation<OperationInput, OperationOutput> newCallback(CallbackPattern pattern, boolean returnValues) {
        return new CallbackOperation(pattern, this.cryptoObject, returnValues);
    }

    public ViewProvider newViewProvider() {
        // The byte argument only selects the package-visible constructor, which delegates to the
        // private one.
        return new ViewProvider((byte) 0);
    }

    Task<HandlerResult> buildExecutor(HandlerRequest request) {
        return newExecutor(request).runOn(this.cryptoObject.executors().background());
    }

    Task<HandlerResult> newExecutor(HandlerRequest request) {
        return new HandlerTask(request, this.cryptoObject);
    }

    public HandlerTasks.Factory<Task<HandlerResult>> getHandlerScreenFactory() {
        // Same pattern as createTaskFactory, but with buildExecutor producing handler tasks.
        return new HandlerTasks.Factory<>(this::buildExecutor);
    }

    @Override // app.UseCaseComponent
    public OptionTask getOption() {
        // Always uses Option.DEFAULT; other options have to go through buildOption.
        return buildOption(Option.DEFAULT);
    }

    OptionTask buildOption(Option options) {
        return newOption(options).executeOn(this.cryptoObject.executors().background());
    }

    OptionTask newOption(Option options) {
        return new SetOptionTask(this.cryptoObject, options);
    }

    public ComponentDependencies getCryptoObject() {
        return this.cryptoObject;
    }

    @Override // app.UseCaseComponent
    public MqttClientState getClientState() {
        // The client state is derived from this whole component rather than from its dependencies
        // alone.
        return ClientStates.from(this);
    }

    class ViewProvider extends CallbackProviders.Base<Operation<OperationInput, OperationOutput>> {
        private ViewProvider() {
        }

        ViewProvider(byte b) {
            this();
        }

        @Override // app.CallbackProviders.Base
        public Object create() {
            return createCallback();
        }

        public Operation<OperationInput, OperationOutput> createCallback() {
            // The pattern and returnValues come from CallbackProviders.Base, and scheduling on the
            // background executor happens in the outer buildCallback.
            return UseCaseComponentImpl.this.buildCallback(getPattern(), returnValues);
        }
    }
}
