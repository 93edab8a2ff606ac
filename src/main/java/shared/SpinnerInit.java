package shared;

public final class SpinnerInit {
    static {
        // Reading the field forces the dropdown defaults to be initialised.
        DropdownParams.Defaults data = DropdownParams.Defaults.INSTANCE;
    }

    /**
     * The body is empty. Calling it loads the class, which runs the static block above.
     */
    public static void init() {
    }
}
