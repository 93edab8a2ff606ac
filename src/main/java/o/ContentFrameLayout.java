/*
 * Converts audio samples from several input encodings, read from the encoding code in
 * InstrumentAction, into two-byte samples with the low byte first. configure accepts six codes.
 * For code 2 it returns the fixed AudioProcessor.values.Instrument; for the other five it switches
 * the code to 2; any other code is rejected. queueInput sizes the output from the input byte
 * count, then rewrites each sample according to the configured code.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.audio.AudioProcessor;

import java.nio.ByteBuffer;

public final class ContentFrameLayout extends ButtonBarLayout {

    @Override // o.ButtonBarLayout
    public AudioProcessor.values configure(AudioProcessor.values inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int i = inputFormat.InstrumentAction;
        if (i == 3 || i == 2 || i == 268435456 || i == 536870912 || i == 805306368 || i == 4) {
            if (i == 2) {
                inputFormat = AudioProcessor.values.Instrument;
            } else {
                // Copies the other two fields and sets the code to 2, the layout that queueInput
                // writes.
                inputFormat = new AudioProcessor.values(inputFormat.values, inputFormat.valueOf, 2);
            }
            return inputFormat;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }

    @Override // o.ButtonBarLayout
    public void queueInput(ByteBuffer inputBuffer) {
        int limit = inputBuffer.limit();
        int position = inputBuffer.position();
        // Output size per code: 3 doubles it, 4 and 805306368 halve it, 536870912 keeps two bytes
        // of every three, and 268435456 leaves it unchanged. For example, 300 input bytes under
        // 536870912 give 200.
        int remaining = limit - position;
        int i = inputAudioFormat.InstrumentAction;
        if (i == 3) {
            remaining *= 2;
        } else if (i == 4) {
            remaining /= 2;
        } else if (i != 268435456) {
            if (i == 536870912) {
                remaining = (remaining / 3) * 2;
            } else if (i == 805306368) {
                remaining /= 2;
            } else {
                throw new IllegalStateException();
            }
        }
        ByteBuffer outputBuffer = replaceOutputBuffer(remaining);
        int i2 = inputAudioFormat.InstrumentAction;
        if (i2 == 3) {
            while (position < limit) {
                outputBuffer.put((byte) 0);
                // Each unsigned byte becomes a zero low byte and a high byte offset by 128. For
                // example, 0x80 becomes 0x00 0x00, and 0xFF becomes 0x00 0x7F.
                outputBuffer.put((byte) ((inputBuffer.get(position) & 255) - 128));
                position++;
            }
        } else if (i2 == 4) {
            for (int i3 = position; i3 < limit; i3 += 4) {
                // Each four-byte float is passed with bounds -1 and 1 to getTintList.values,
                // scaled by 32767, truncated to a short, and written low byte first.
                short f = (short) ((int) (getTintList.values(inputBuffer.getFloat(i3), -1.0f, 1.0f) * 32767.0f));
                outputBuffer.put((byte) (f & 255));
                outputBuffer.put((byte) ((f >> 8) & 255));
            }
        } else if (i2 != 268435456) {
            if (i2 == 536870912) {
                while (position < limit) {
                    // Of every three bytes, the first is dropped and the last two are kept in
                    // order.
                    outputBuffer.put(inputBuffer.get(position + 1));
                    outputBuffer.put(inputBuffer.get(position + 2));
                    position += 3;
                }
            } else if (i2 != 805306368) {
                throw new IllegalStateException();
            } else {
                while (position < limit) {
                    // Of every four bytes, only the last two are kept.
                    outputBuffer.put(inputBuffer.get(position + 2));
                    outputBuffer.put(inputBuffer.get(position + 3));
                    position += 4;
                }
            }
        } else {
            while (position < limit) {
                // Swaps each byte pair, reversing the byte order within every two-byte sample.
                outputBuffer.put(inputBuffer.get(position + 1));
                outputBuffer.put(inputBuffer.get(position));
                position += 2;
            }
        }
        // Marks all input as consumed, then flips the output so it can be read from the start.
        inputBuffer.position(inputBuffer.limit());
        outputBuffer.flip();
    }
}
