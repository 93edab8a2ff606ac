/*
 * Holds a level and a replaceable setModal; Chain links expose a current value and successor.
 */
package o;

public interface setWidth {
    int getLevel();

    setModal getModal();

    void reset();

    void setListener(Chain chain);

    void setModal(setModal setmodal);

    public interface Chain {
        setModal getCurrent();

        Chain getNext();
    }
}
