/*
 * Declares a named configuration that holds items, binds them (optionally at an index), formats
 * names from a source and style, and reports additions and changes to a listener.
 */
package o;

public interface AutoSizeConfiguration {

    public interface Listener {
        void onAdded(ConfigurationItems.Item item, String str);

        void onChanged(ConfigurationItems.Item item, String str);
    }

    void addItem(ConfigurationItems.Item item);

    void bindItem(ConfigurationItems.Item item);

    void bindItem(ConfigurationItems.Item item, int i);

    String formatName(NameSource source, NameStyles.Style style);

    String getName();

    void removeItem(ConfigurationItems.Item item);

    void setListener(Listener listener);
}
