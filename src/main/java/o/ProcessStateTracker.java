/*
 * Follows the application's process state through a ProcessStateMonitor and reduces every change
 * seen into one summary value. start reads the current state and registers this tracker, and stop
 * unregisters it; repeated calls to either do nothing. Once two different known states have been
 * seen, the summary stays at FOREGROUND_BACKGROUND.
 */
package o;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.lang.ref.WeakReference;

public abstract class ProcessStateTracker implements ProcessStateMonitor.ProcessStateListener {
	private final ProcessStateMonitor delegate;

	private boolean started = false;

	private ApplicationProcessState state = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;

	/**
	 * Made once in the constructor so register and unregister get the same reference object.
	 */
	private final WeakReference<ProcessStateMonitor.ProcessStateListener> listenerRef;

	public ProcessStateTracker(ProcessStateMonitor _delegate) {
		delegate = _delegate;
		listenerRef = new WeakReference<>(this);
	}

	protected ProcessStateTracker() {
		this(ProcessStateMonitor.getInstance());
	}

	protected void start() {
		if (started) {
			return;
		}
		// Read before registering, so the summary starts from the state at the moment tracking
		// began.
		state = delegate.getProcessState();
		delegate.register(listenerRef);
		started = true;
	}

	protected void stop() {
		if (!started) {
			return;
		}
		delegate.unregister(listenerRef);
		started = false;
	}

	protected void setValue(int i) {
		delegate.record(i);
	}

	// A change between two known states collapses into FOREGROUND_BACKGROUND.
	@Override
	public void onProcessStateChanged(ApplicationProcessState newState) {
		// Example: UNKNOWN then FOREGROUND gives FOREGROUND; a later BACKGROUND gives
		// FOREGROUND_BACKGROUND; a later UNKNOWN changes nothing.
		if (state == ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
			state = newState;
		} else if (state != newState && newState != ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
			state = ApplicationProcessState.FOREGROUND_BACKGROUND;
		}
	}

	public ApplicationProcessState getState() {
		return state;
	}
}
