package o;

import java.io.IOException;

import net.minidev.json.JSONObject;

/**
 * Writes any bean as a JSON object, one key-value pair per readable property.
 */
public class JsonObjectWriter implements JsonValueWriter<Object> {
    @Override
    public <E> void writeJson(E obj, Appendable out, JsonWriteStyle compression) throws IOException {
        BeanAccessor bi;
        try {
            bi = BeanAccessor.forClass(obj.getClass(), FieldFilters.DEFAULT);
            out.append('{');
            PropertyAccessor[] props = bi.accessors();

            int len = props.length;
            // Nonzero once a pair has been written, so a comma goes only between pairs, never
            // before the first.
            int need_sep = 0;
            for (int i = 0; i < len; i++) {
                PropertyAccessor prop = props[i];
                prop.index();
                Object invoke = bi.readValue();
                // A null value is skipped entirely when the style ignores nulls; otherwise it is
                // written.
                if (!(invoke == null && compression.ignoreNull())) {
                    if (need_sep != 0) {
                        out.append(',');
                    } else {
                        need_sep = 1;
                    }
                    JSONObject.writeJSONKV(prop.name(), invoke, out, compression);
                }
            }
            // With no properties, or all skipped, the output is just {}.
            out.append('}');
        } catch (IOException e) {
            throw e;
        }
    }
}
