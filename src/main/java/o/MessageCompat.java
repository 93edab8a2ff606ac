/*
 * Wraps an ElementList as a ListHolder, and instances are made only through create. toString,
 * equals and hashCode all delegate to the list, so two wrappers are equal when their lists are
 * equal.
 */
package o;

public class MessageCompat implements ListHolder {
    private final ElementList list;

    public static MessageCompat create(ElementList list) {
        return new MessageCompat(list);
    }

    private MessageCompat(ElementList list) {
        this.list = list;
    }

    public String toString() {
        return this.list.toString();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageCompat)) {
            return false;
        }
        return this.list.equals(((MessageCompat) o).list);
    }

    public int hashCode() {
        return this.list.hashCode();
    }
}
