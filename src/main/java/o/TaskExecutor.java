package o;

/**
 * Runs a {@link Task}.
 */
@FunctionalInterface
public interface TaskExecutor {

	/**
	 * Having a single abstract method lets a lambda or a method reference serve as an executor.
	 */
	void execute(Task runnable);

}
