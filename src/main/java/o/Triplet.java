/*
 * Package-private mutable holder for three Item references.
 */
package o;

class Triplet {
    Item first;
    Item second;
    Item third;
}
