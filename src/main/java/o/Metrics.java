/*
 * Gson model whose "data" JSON key fills the Metric list. When the key is absent, Gson leaves the
 * list null, so getData can return null.
 */
package o;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class Metrics {
  @FieldName
  @SerializedName("data")
  private List<Metric> data;
  
  public final List<Metric> getData() {
    return this.data;
  }
}
