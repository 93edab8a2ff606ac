/*
 * A Component that also reports an integer count.
 */
package o;

public interface Countable extends Component {
    int count();
}
