/*
 * Encoder context that accepts one value per reset. reset sets the target field and inline flag.
 * The first addString or addBoolean passes its value to the FieldEncoder, and a second add before
 * the next reset throws EncodingException.
 */
package o;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

class ValueEncoderContext implements EncoderContext
{
    private EncodedField intent;
    private boolean valueEncoded;
    private boolean inline;
    private final FieldEncoder surface;

    ValueEncoderContext(final FieldEncoder surface) {
        this.valueEncoded = false;
        this.inline = false;
        this.surface = surface;
    }

    void reset(final EncodedField intent, final boolean inline) {
        this.valueEncoded = false;
        this.intent = intent;
        this.inline = inline;
    }

    private void checkNotEncoded() {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before encoding, so an encode that throws IOException still uses up the single value
        // until reset.
        this.valueEncoded = true;
    }

    @Override
    public EncoderContext addString(final String s) throws IOException {
        this.checkNotEncoded();
        this.surface.encodeString(intent, s, this.inline);
        return this;
    }

    @Override
    public EncoderContext addBoolean(final boolean b) throws IOException {
        this.checkNotEncoded();
        this.surface.encodeBoolean(intent, b, this.inline);
        return this;
    }
}
