/*
 * A Runnable that holds an owner and a spinner and, when it runs, passes the spinner to
 * onDraw.access$6900.
 */
package o;

public final class applyTickMarkTint implements Runnable {
    public final onDraw owner;
    public final AppCompatSpinner spinner;

    public applyTickMarkTint(onDraw owner, AppCompatSpinner appCompatSpinner) {
        this.owner = owner;
        this.spinner = appCompatSpinner;
    }

    public final void run() {
        onDraw.access$6900(this.spinner);
    }
}
