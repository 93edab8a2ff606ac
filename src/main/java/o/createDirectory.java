package o;

/** The kind of primitive a descriptor stands for. */
public abstract class createDirectory {

    /** A string. */
    public static final class b_2 extends createDirectory {
        public static final b_2 $values = new b_2();

        private b_2() {
        }
    }
}
