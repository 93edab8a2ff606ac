/*
 * A named, sized sequence whose elements are fetched by position or located.
 */
package o;

interface Indexed<T> {
    T get(int i);

    int indexOf(T t);

    String getName();

    int size();
}
