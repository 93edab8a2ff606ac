package app;

import bolts.UnobservedTaskException;

class UnobservedTaskErrorNotifier {
    private BackgroundTask<?> reference;

    public UnobservedTaskErrorNotifier(BackgroundTask<?> resource) {
        this.reference = resource;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            BackgroundTask<?> task = this.reference;
            if (task != null) {
                if (BackgroundTask.getUnobservedExceptionHandler() != null) {
                    new UnobservedTaskException(task.getError());
                }
            }
        } finally {
            // The superclass finalizer runs even if the check throws.
            super.finalize();
        }
    }

    public void clear() {
        this.reference = null;
    }
}
