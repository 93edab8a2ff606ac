/*
 * Abstract BaseObservable base that holds one Distance, set at construction, for its subclasses.
 */
package o;

public abstract class DistanceSource extends BaseObservable {

  public final Distance distance;

  public DistanceSource(Distance distance) {
    this.distance = distance;
  }
}
