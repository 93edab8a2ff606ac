/*
 * Collects bytes in a growable array, writing multi-byte integers big-endian and strings as a
 * two-byte length header followed by their encoded bytes. Every write checks capacity against
 * position, grows if needed, stores its bytes, then advances position and returns this for
 * chaining. Strings start on an all-ASCII fast path. At the first character outside 1..127 they
 * switch to a multi-byte encoder, which rewrites the header with the encoded length.
 */
package o;

public class ByteWriter {

	byte[] buffer;
	/**
	 * Count of bytes written and index of the next write; bytes at or past it hold no written
	 * data.
	 */
	int position;

	public ByteWriter() {
		buffer = new byte[64];
	}

	public ByteWriter(int size) {
		buffer = new byte[size];
	}


	private void grow(int increment) {
		// New capacity is the larger of double the length and the exact need: length 64, position
		// 60, increment 8 gives 128; length 4, position 4, increment 10 gives 14.
		byte[] newBuffer = new byte[((buffer.length * 2) > (position + increment)) ? (buffer.length * 2) : (position + increment)];
		System.arraycopy(buffer, 0, newBuffer, 0, position);
		buffer = newBuffer;
	}

	ByteWriter writeBytePair(int first, int second) {
		int index = position;

		if (index + 2 > buffer.length) {
			grow(2);
		}

		buffer[index] = (byte) first;
		index++;
		buffer[index] = (byte) second;
		index++;
		position = index;

		return this;
	}

	public ByteWriter writeLong(long value) {
		int index = position;

		if (index + 8 > buffer.length) {
			grow(8);
		}

		buffer[index] = (byte) (value >>> 56);
		index++;
		buffer[index] = (byte) (value >>> 48);
		index++;
		buffer[index] = (byte) (value >>> 40);
		index++;
		buffer[index] = (byte) (value >>> 32);
		index++;
		buffer[index] = (byte) (value >>> 24);
		index++;
		buffer[index] = (byte) (value >>> 16);
		index++;
		buffer[index] = (byte) (value >>> 8);
		index++;
		buffer[index] = (byte) value;
		index++;

		position = index;

		return this;
	}

	public ByteWriter writeInt(int value) {
		int index = position;

		if (index + 4 > buffer.length) {
			grow(4);
		}

		buffer[index] = (byte) (value >>> 24);
		index++;
		buffer[index] = (byte) (value >>> 16);
		index++;
		buffer[index] = (byte) (value >>> 8);
		index++;
		buffer[index] = (byte) value;
		index++;

		position = index;

		return this;
	}

	public ByteWriter writeShort(int value) {
		int index = position;

		if (index + 2 > buffer.length) {
			grow(2);
		}

		buffer[index] = (byte) (value >>> 8);
		index++;
		buffer[index] = (byte) value;
		index++;

		position = index;

		return this;
	}

	public ByteWriter writeBytes(byte[] value, int offset, int length) {
		if (position + length > buffer.length) {
			grow(length);
		}

		// A null array reserves length bytes: position advances with no copy, leaving whatever the
		// buffer already held there.
		if (value != null) {
			System.arraycopy(value, offset, buffer, position, length);
		}

		position += length;

		return this;
	}

	public ByteWriter writeUtf8(String value) {
		int len = value.length();

		// This limit is on character count; the encoded byte count is checked again in the
		// multi-byte path.
		if (len > 65535) {
			throw new IllegalArgumentException();
		}

		int index = position;
		if (index + 2 + len > buffer.length) {
			grow(len + 2);
		}


		// The header holds the character count, so "abc" becomes 00 03 61 62 63.
		buffer[index] = (byte) (len >>> 8);
		index++;
		buffer[index] = (byte) len;
		index++;

		for (int i = 0; i < len; i++) {
			char c = value.charAt(i);
			if (c < 1 || c > 127) {
				// Committing position here lets the multi-byte path find the header at position -
				// i - 2 and carry on after the i ASCII bytes already written.
				position = index;
				return writeUtf8(value, i, 65535);
			}
			buffer[index] = (byte) c;
			index++;
		}

		position = index;

		return this;
	}

	ByteWriter writeUtf8(String value, int pos, int maxLength){
		// the first pos characters were already written as single bytes
		int calculatedLength = pos;
		final int length = value.length();

		// Calculate the encoded length of the remaining characters
		for (int i = pos; i < length; i++) {

			final char c = value.charAt(i);

			// Zero and 0x80..0x7FF take two bytes, so char 0 becomes C0 80; every char above
			// 0x7FF, surrogate halves included, takes three.
			if (c >= '\001' && c <= '\177') {
				calculatedLength++;
			} else if (c > '\u07FF') {
				calculatedLength += 3;
			} else {
				calculatedLength += 2;
			}
		}

		if (calculatedLength > maxLength) {
			throw new IllegalArgumentException();
		}

		int index = position;
		int remainingPos = index - pos - 2;// position of the 2 bytes size header
		if(remainingPos >= 0) {
			buffer[remainingPos] = (byte) (calculatedLength >>> 8);
			remainingPos++;
			buffer[remainingPos] = (byte) calculatedLength;
		}

		// Growth counts only the bytes still to write, since the first pos characters already sit
		// before index.
		if (index + calculatedLength - pos > buffer.length) {
			grow(calculatedLength - pos);
		}

		// Write the encoded characters.
		for (int i = pos; i < length; i++) {
			final char c = value.charAt(i);
			if (c >= '\001' && c <= '\177') {
				buffer[index] = (byte) c;
				index++;

			} else if (c > '\u07FF') {
				buffer[index] = (byte) (0xe0 | (c >> 12 & 0x0f));
				index++;
				buffer[index] = (byte) (0x80 | (c >> 6 & 0x3f));
				index++;
				buffer[index] = (byte) (0x80 | (c & 0x3f));
				index++;

			} else {
				buffer[index] = (byte) (0xc0 | (c >> 6 & 0x1f));
				index++;
				buffer[index] = (byte) (0x80 | (c & 0x3f));
				index++;
			}
		}

		position=index;

		return this;
	}


	public ByteWriter writeByte(int b) {
		int index = position;

		if (index + 1 > buffer.length) {
			grow(1);
		}

		buffer[index] = (byte) b;
		index++;

		position = index;

		return this;
	}

	ByteWriter writeByteAndShort(int byte1, int short1){
		int index = position;

		if (index + 3 > buffer.length) {
			grow(3);
		}

		buffer[index] = (byte) byte1;
		index++;
		buffer[index] = (byte) (short1 >>> 8);
		index++;
		buffer[index] = (byte) short1;
		index++;
		position = index;

		return this;
	}

}
