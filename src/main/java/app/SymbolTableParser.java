/*
 * Parses JSON through ParserCore while holding a FieldNameTable for field names, and releases that
 * table after the inherited resources close. Its reported location carries only the source
 * reference and the current line.
 */
package app;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public class SymbolTableParser extends ParserCore {
    protected final FieldNameTable symbols;

    static {
        // The getMask results and table lookups are discarded, so this block only makes these
        // classes load and initialise when the parser class does.
        JsonParser.Feature.ALLOW_TRAILING_COMMA.getMask();
        JsonParser.Feature.ALLOW_NUMERIC_LEADING_ZEROS.getMask();
        JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS.getMask();
        JsonParser.Feature.ALLOW_MISSING_VALUES.getMask();
        JsonParser.Feature.ALLOW_SINGLE_QUOTES.getMask();
        JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES.getMask();
        JsonParser.Feature.ALLOW_COMMENTS.getMask();
        JsonParser.Feature.ALLOW_YAML_COMMENTS.getMask();
        CharTables.inputCodeTable();
        CharTables.nameCodeTable();
    }

    @Override
    protected void closeResources() throws IOException {
        super.closeResources();
        // Releases the symbol table only after the superclass cleanup has run.
        this.symbols.release();
    }

    public SymbolTableParser(InputContext context, int features, FieldNameTable symbols) {
        super(context, features);
        this.symbols = symbols;
    }

    @Override
    protected void finishInput() throws IOException {
    }

    // Byte offset, char offset and column are not tracked here
    @Override
    public JsonLocation currentLocation() {
        // The -1 values mark the fields that are not tracked.
        return new JsonLocation(sourceReference(), -1L, -1L, this.currentLine, -1);
    }
}
