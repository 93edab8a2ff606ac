/*
 * An entry-backed list of CustomActionData whose converter is a CustomActionConverter built over
 * the same entries.
 */
package o;

import java.util.List;

public class CustomActionDataList extends EntryListValue<CustomActionData, CustomActionData> {
   public CustomActionDataList(List<ValueEntry<CustomActionData>> entries) {
      super(entries);
   }

   public ValueConverter<CustomActionData, CustomActionData> createConverter() {
      return new CustomActionConverter(this.entries);
   }
}
