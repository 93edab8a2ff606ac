/*
 * Collects Gson settings and type adapters through chained setters, then builds a Gson instance
 * from them. Adapters registered for one exact type go to a factory list, and tree adapters for a
 * type and its subtypes go to a second list. Building joins both lists in reverse registration
 * order and then appends date adapters.
 */
package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class compositeAlpha {
    private String datePattern;
    private Excluder excluder = Excluder.InstrumentAction;
    private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    private colorToXYZ fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    private final Map<Type, colorToHSL<?>> instanceCreators = new HashMap();
    private final List<ImageDecoderKt$decodeBitmap$1> factories = new ArrayList();
    private final List<ImageDecoderKt$decodeBitmap$1> hierarchyFactories = new ArrayList();
    private boolean serializeNulls = false;
    /**
     * Both styles default to 2, and the date helper adds no adapter for that value unless a
     * pattern is set.
     */
    private int dateStyle = 2;
    private int timeStyle = 2;
    private boolean complexMapKeySerialization = false;
    private boolean serializeSpecialFloatingPointValues = false;
    private boolean escapeHtmlChars = true;
    private boolean prettyPrinting = false;
    private boolean generateNonExecutableJson = false;
    private boolean lenient = false;
    private decodeBitmap objectToNumberStrategy = ToNumberPolicy.DOUBLE;
    private decodeBitmap numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;

    /**
     * Only turns lenient on; no method here turns it off again.
     */
    public compositeAlpha InstrumentAction() {
        this.lenient = true;
        return this;
    }

    public compositeAlpha Instrument(decodeBitmap delegate) {
        this.objectToNumberStrategy = delegate;
        return this;
    }

    public compositeAlpha valueOf(String datePattern) {
        this.datePattern = datePattern;
        return this;
    }

    public compositeAlpha InstrumentAction(Type type, Object typeAdapter) {
        // Instance creators count in this check, unlike in the hierarchy method below.
        boolean isHierarchy = (typeAdapter instanceof ImageDecoderKt) || (typeAdapter instanceof compositeComponent) || (typeAdapter instanceof colorToHSL) || (typeAdapter instanceof setAlphaComponent);
        toCompatInsets.InstrumentAction(isHierarchy);
        // An adapter that implements several of these types is stored once for each of them.
        if (typeAdapter instanceof colorToHSL) {
            this.instanceCreators.put(type, (colorToHSL) typeAdapter);
        }
        if ((typeAdapter instanceof ImageDecoderKt) || (typeAdapter instanceof compositeComponent)) {
            // Wraps the adapter in a factory keyed by a token for the exact type.
            PaintCompat$Api29Impl typeToken = PaintCompat$Api29Impl.get(type);
            this.factories.add(TreeTypeAdapter.values(typeToken, typeAdapter));
        }
        if (typeAdapter instanceof setAlphaComponent) {
            this.factories.add(TypeAdapters.InstrumentAction(PaintCompat$Api29Impl.get(type), (setAlphaComponent) typeAdapter));
        }
        return this;
    }

    /**
     * The factory is added as given, so it is reversed along with the adapters registered by type.
     */
    public compositeAlpha InstrumentAction(ImageDecoderKt$decodeBitmap$1 factory) {
        this.factories.add(factory);
        return this;
    }

    public compositeAlpha Instrument(Class<?> type, Object typeAdapter) {
        // Instance creators are left out of this check, and this method never stores them.
        boolean isHierarchy = (typeAdapter instanceof ImageDecoderKt) || (typeAdapter instanceof compositeComponent) || (typeAdapter instanceof setAlphaComponent);
        toCompatInsets.InstrumentAction(isHierarchy);
        if ((typeAdapter instanceof compositeComponent) || (typeAdapter instanceof ImageDecoderKt)) {
            // Tree adapters go to the hierarchy list, but a setAlphaComponent adapter goes to the
            // ordinary factory list.
            this.hierarchyFactories.add(TreeTypeAdapter.valueOf(type, typeAdapter));
        }
        if (typeAdapter instanceof setAlphaComponent) {
            this.factories.add(TypeAdapters.InstrumentAction(type, (setAlphaComponent) typeAdapter));
        }
        return this;
    }

    public Gson Instrument() {
        // The three extra slots leave room for up to three date adapters.
        ArrayList arrayList = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        arrayList.addAll(this.factories);
        // Reversing puts the latest registration first. Example: factories [A, B] and hierarchy
        // factories [H1, H2] give [B, A, H2, H1], followed by any date adapters.
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(this.hierarchyFactories);
        Collections.reverse(arrayList2);
        arrayList.addAll(arrayList2);
        Instrument(this.datePattern, this.dateStyle, this.timeStyle, arrayList);
        return new Gson(this.excluder, this.fieldNamingPolicy, this.instanceCreators, this.serializeNulls, this.complexMapKeySerialization, this.generateNonExecutableJson, this.escapeHtmlChars, this.prettyPrinting, this.lenient, this.serializeSpecialFloatingPointValues, this.longSerializationPolicy, arrayList, this.objectToNumberStrategy, this.numberToNumberStrategy);
    }

    // Adds date adapters for the pattern, or for the styles when no pattern is set.
    private static void Instrument(String datePattern, int dateStyle, int timeStyle, List<ImageDecoderKt$decodeBitmap$1> factories) {
        // This flag decides whether the SQL date and timestamp adapters are made and added
        // alongside the plain date adapter.
        boolean sqlTypesSupported = setBlendMode.$values;
        ImageDecoderKt$decodeBitmap$1 dateAdapter = null;
        ImageDecoderKt$decodeBitmap$1 sqlDateAdapter = null;
        ImageDecoderKt$decodeBitmap$1 sqlTimestampAdapter = null;
        // A non-blank pattern wins over the styles, and a pattern of only spaces counts as unset.
        if (datePattern != null && !datePattern.trim().isEmpty()) {
            dateAdapter = DefaultDateTypeAdapter.InstrumentAction.$values.InstrumentAction(datePattern);
            if (sqlTypesSupported) {
                sqlDateAdapter = setBlendMode.valueOf.InstrumentAction(datePattern);
                sqlTimestampAdapter = setBlendMode.Instrument.InstrumentAction(datePattern);
            }
        } else if (dateStyle == 2 || timeStyle == 2) {
            return;
        } else {
            dateAdapter = DefaultDateTypeAdapter.InstrumentAction.$values.$values(dateStyle, timeStyle);
            if (sqlTypesSupported) {
                sqlDateAdapter = setBlendMode.valueOf.$values(dateStyle, timeStyle);
                sqlTimestampAdapter = setBlendMode.Instrument.$values(dateStyle, timeStyle);
            }
        }
        // Reached only after an adapter was made, so either one or three factories are added.
        factories.add(dateAdapter);
        if (sqlTypesSupported) {
            factories.add(sqlDateAdapter);
            factories.add(sqlTimestampAdapter);
        }
    }
}
