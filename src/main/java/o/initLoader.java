package o;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Locale;

import org.jsoup.UncheckedIOException;

public final class initLoader {
    private final Reader reader;
    private final char[] charBuffer;
    private int bufferOffset;
    private int bufferLength;
    private int position;
    private int markPosition;
    private int bufferLimit;
    private final String[] stringCache = new String[512];

    public initLoader(Reader reader, int i) {
        org.jsoup.helper.Validate.notNull(reader);
        org.jsoup.helper.Validate.isTrue(reader.markSupported());
        this.reader = reader;
        charBuffer   = new char[( i > 32768 ) ? 32768 : i ];
        fill();
    }

    public initLoader(Reader reader) {
        this(reader, 32768);
    }

    public initLoader(String input) {
        this(new StringReader(input), input.length());
    }

    private void fill() {
        int i;
        if (position < bufferLimit){
            return;
        }

        try {
            bufferOffset += position;
            reader.skip(position);
            reader.mark(32768);
            bufferLength = reader.read(charBuffer);
            reader.reset();
            position  = 0;
            markPosition   = 0;
            bufferLimit = ((i = bufferLength) > 24576) ? 24576 : i;
        } catch (IOException ioException) {
            throw new UncheckedIOException(ioException);
        }
    }

    public int getPosition() {
        return bufferOffset + position;
    }

    public boolean isAtEnd() {
        return position >= bufferLength;
    }

    public char peek() {
        fill();
        return (isAtEnd()) ? '\uffff' : charBuffer[position];
    }

    public char consume() {
        fill();
        char c = (isAtEnd()) ? '\uffff' : charBuffer[position];
        position++;
        return c;
    }

    public void unread() {
        position--;
    }

    public void advance() {
        position++;
    }

    /**
     * Mark the current position so it can be reset to later.
     */
    void mark() {
        markPosition = position;
    }

    /**
     * Reset the current position to the previous marked position.
     */
    void reset() {
        position = markPosition;
    }

    /**
     * Scans forward, looking for the specified char
     * @param c char to scan for
     * @return relative position of char, -1 if not found
     */
    int indexOf(char c) {
        fill();
        for (int i = position; i < bufferLength; i++) {
            if (c == charBuffer[i]) {
                return i - position;
            }
        }
        return -1;
    }

    /**
     * Scans forward, looking for the specified sequence of chars
     * @param seq CharSequence to scan for
     * @return relative position of CharSequence, -1 if not found
     */
    int indexOf(CharSequence seq) {
        fill();
        char startChar = seq.charAt(0);
        for (int offset = position; offset < bufferLength; offset++) {
            // scan to first instance of startChar:
            if (startChar != charBuffer[offset]) {
                //noinspection StatementWithEmptyBody
                while(++offset < bufferLength && startChar != charBuffer[offset]);
            }
            int i = offset + 1;
            int last = i + seq.length() - 1;
            if (offset < bufferLength && last <= bufferLength) {
                int j = 1;
                while (i < last && seq.charAt(j) == charBuffer[i]) {
                    i++;
                    j++;
                }
                if (i == last) {
                    // found full sequence
                    return offset - position;
                }
            }
        }
        return -1;
    }

    public String consumeTo(char c) {
        int i = indexOf(c);
        if (i != -1) {
            String consumed = cacheString(charBuffer, stringCache, position, i);
            position += i;
            return consumed;
        }

        return consumeToEnd();
    }

    public String consumeTo(String seq) {
        int i = indexOf(seq);
        if (i != -1) {
            String consumed = cacheString(charBuffer, stringCache, position, i);
            position += i;
            return consumed;
        }
        return consumeToEnd();
    }

    public String consumeToAny(final char... chars) {
        fill();
        int start = position;
        final int remaining = bufferLength;
        final char[] val = charBuffer;

        outerloop:
        while (position < remaining) {
            for (char c : chars) {
                if (val[position] == c){
                    break outerloop;
                }
            }
            position++;
        }
        return position > start ? cacheString(charBuffer, stringCache, start, position - start) : "";
    }

    public String consumeToAnySorted(final char... chars) {
        fill();
        int start = position;
        final int remaining = bufferLength;
        final char[] val = charBuffer;

        while (position < remaining) {
            if ( Arrays.binarySearch(chars, val[position]) >= 0){
                break;
            }
            position++;
        }
        return position > start ? cacheString(charBuffer, stringCache, start, position - start) : "";
    }

    public String consumeData() {
        // &, <, null
        fill();
        int start = position;
        final int remaining = bufferLength;
        final char[] val = charBuffer;

        while (position < remaining) {
            final char c = val[position];
            if (c == '&' || c == '<' || c == '\u0000') {
                break;
            }
            position++;
        }
        return position > start ? cacheString(charBuffer, stringCache, start, position - start) : "";
    }

    public String consumeTagName() {
        // '\t', '\n', '\r', '\f', ' ', '/', '>', nullChar
        fill();
        int start = position;
        final int remaining = bufferLength;
        final char[] val = charBuffer;

        while (position < remaining) {
            final char c = val[position];
            if (c == '\t' || c == '\n' || c == '\r' || c == '\f' || c == ' ' || c == '/' || c == '>' || c == '\u0000') {
                break;
            }
            position++;
        }
        return position > start ? cacheString(charBuffer, stringCache, start, position - start) : "";
    }

    String consumeToEnd() {
        fill();
        String data = cacheString(charBuffer, stringCache, position, bufferLength - position);
        position = bufferLength;
        return data;
    }

    public String consumeLetters() {
        fill();
        int start = position;
        while (!isAtEnd()) {
            char c = charBuffer[position];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || Character.isLetter(c)){
                position++;
            } else{
                break;
            }
        }
        return cacheString(charBuffer, stringCache, start, position - start);
    }

    /**
     * Consume a run of letters followed by a run of digits
     @return token consumed
     */
    String consumeLetterSequence() {
        fill();
        int start = position;
        while (!isAtEnd()) {
            char c = charBuffer[position];
            if ((c >= 'A' && c <= 'Z')
                    || (c >= 'a' && c <= 'z')
                    || Character.isLetter(c)) {
                position++;
            } else{
                break;
            }
        }
        while (!isAtEnd()) {
            char c = charBuffer[position];
            if (c >= '0' && c <= '9'){
                position++;
            } else{
                break;
            }
        }
        return cacheString(charBuffer, stringCache, start, position - start);
    }

    String consumeHexSequence() {
        fill();
        int start = position;
        while (!isAtEnd()) {
            char c = charBuffer[position];
            if ((c >= '0' && c <= '9')
                    || (c >= 'A' && c <= 'F')
                    || (c >= 'a' && c <= 'f')) {
                position++;
            } else{
                break;
            }
        }
        return cacheString(charBuffer, stringCache, start, position - start);
    }

    String consumeDigitSequence() {
        fill();
        int start = position;
        while (!isAtEnd()) {
            char c = charBuffer[position];
            if (c >= '0' && c <= '9'){
                position++;
            } else{
                break;
            }
        }
        return cacheString(charBuffer, stringCache, start, position - start);
    }

    public boolean matchesChar(char c) {
        return !isAtEnd() && charBuffer[position] == c;
    }

    boolean matches(String seq) {
        fill();
        int scanLength = seq.length();
        if (scanLength > bufferLength - position){
            return false;
        }

        for (int offset = 0; offset < scanLength; offset++){
            if (seq.charAt(offset) != charBuffer[position+offset]){
                return false;
            }
        }
        return true;
    }

    boolean matchesIgnoreCase(String seq) {
        fill();
        int scanLength = seq.length();
        if (scanLength > bufferLength - position){
            return false;
        }

        for (int offset = 0; offset < scanLength; offset++) {
            char upScan = Character.toUpperCase(seq.charAt(offset));
            char upTarget = Character.toUpperCase(charBuffer[position + offset]);
            if (upScan != upTarget){
                return false;
            }
        }
        return true;
    }

    public boolean matchesAny(char... seq) {
        if (isAtEnd()) {
            return false;
        }
        fill();
        char c = charBuffer[position];

        for (char seek : seq) {
            if (seek == c) {
                return true;
            }
        }
        return false;
    }

    boolean matchesAnySorted(char[] seq) {
        fill();
        return !isAtEnd() && Arrays.binarySearch(seq, charBuffer[position]) >= 0;
    }

    public boolean matchesLetter() {
        if (isAtEnd()) {
            return false;
        }
        char c = charBuffer[position];
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || Character.isLetter(c);
    }

    boolean matchesDigit() {
        if (isAtEnd()) {
            return false;
        }
        char c = charBuffer[position];
        return (c >= '0' && c <= '9');
    }

    public boolean matchConsume(String seq) {
        fill();
        int scanLength = seq.length();
        if (scanLength > bufferLength - position){
            return false;
        } else
            for (int offset = 0; offset < scanLength; offset++)
                if (seq.charAt(offset) != charBuffer[position + offset])
                    return false;

        position += scanLength;
        return true;
    }

    public boolean matchConsumeIgnoreCase(String seq) {
        if (matchesIgnoreCase(seq)) {
            position += seq.length();
            return true;
        }
        return false;
    }

    public boolean containsIgnoreCase(String seq) {
        String loScan = seq.toLowerCase(Locale.ENGLISH);
        String hiScan = seq.toUpperCase(Locale.ENGLISH);
        return (indexOf((CharSequence) loScan) > -1) || (indexOf((CharSequence) hiScan) > -1);
    }


    @Override
    public String toString() {
        return new String(charBuffer, position, bufferLength - position);
    }

    private static String cacheString(final char[] charBuffer, final String[] stringCache, final int start, final int count) {
         // limit (no cache):
         if ( count > 12){
             return new String(charBuffer, start, count);
         }else if (count < 1 ){
             return "";
         }

         // calculate hash:
        int hash = 0;
        int offset = start;
        for (int i = 0; i < count; i++) {
           hash = 31 * hash + charBuffer[offset++];
        }

        // get from cache
        final int index = hash & stringCache.length - 1;
        String cached = stringCache[index];

        if (cached == null) { // miss, add
            cached = new String(charBuffer, start, count);
            stringCache[index] = cached;
        } else { // hashcode hit, check equality & rehash on miss:

            if (bufferMatches(charBuffer, start, count, cached)) { // hit
                return cached;
            } else { // hashcode conflict
                cached = new String(charBuffer, start, count);
                stringCache[index] = cached;
            }
        }
       return cached;
    }

    static boolean bufferMatches(char[] charBuffer, int start, int count, String cached) {
        if (count == cached.length()) {
            int j = start;
            for (int i = 0; count != 0; count--) {
                if (charBuffer[j++] != cached.charAt(i++)){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
