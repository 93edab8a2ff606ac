/*
 * Holds the builder settings for a JsonFactory: character escapes, root value separator, the
 * highest unescaped character and the quote character.
 */
package o;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.io.CharacterEscapes;

public class JsonFactoryConfig extends StreamFactoryBuilder<JsonFactory, JsonFactoryConfig> {
    public CharacterEscapes characterEscapes;

    public SerializableString rootValueSeparator;

    public int maximumNonEscapedChar;

    public char quoteChar = '\"';

    public JsonFactoryConfig() {
        rootValueSeparator = JsonFactory.DEFAULT_ROOT_VALUE_SEPARATOR;
        maximumNonEscapedChar = 0;
    }

    /**
     * Copies the escapes, the separator and the highest unescaped character from base; quoteChar
     * is not read from base and keeps its default double quote.
     */
    public JsonFactoryConfig(JsonFactory base) {
        super(base);
        characterEscapes = base.getCharacterEscapes();
        rootValueSeparator = base._rootValueSeparator;
        maximumNonEscapedChar = base._maximumNonEscapedChar;
    }
}
