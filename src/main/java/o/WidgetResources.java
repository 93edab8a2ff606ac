package o;

/** The payment widgets' attributes in the app's resources (common.R). */
public final class WidgetResources {
    private WidgetResources() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] DPayEditText = common.R.styleable.DPayEditText;
        public static final int DPayEditText_separator = common.R.styleable.DPayEditText_separator;
    }
}
