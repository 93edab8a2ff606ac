package o

import okio.Buffer
import okio.ByteString

// Each of these turns a response held as a ByteString into a readable source for the generated
// operations' parse(byteString) overloads: the bytes are copied into a fresh okio Buffer.

class BufferFactory {
  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun toBufferedSource(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class BufferSourceFactory {
  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class BufferedSourceFactory {
  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun open(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringBufferFactory {
  fun toBuffer(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringConverter {
  fun convert(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun toBuffer(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringReader {
  fun toSource(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringSource {
  fun open(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun source(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun toSource(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringSourceAdapter {
  fun toSource(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringSourceFactory {
  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun open(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun source(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun toSource(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun wrap(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class SourceFactory {
  fun createSource(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun open(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun toSource(byteString: ByteString): Buffer = Buffer().write(byteString)

  fun wrap(byteString: ByteString): Buffer = Buffer().write(byteString)
}
