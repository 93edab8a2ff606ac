package lib

import okio.Buffer
import okio.ByteString

// Each of these turns a response held as a ByteString into a readable source for the generated
// operations' parse(byteString) overloads: the bytes are copied into a fresh okio Buffer.

class BufferFactory {
  fun create(byteString: ByteString): Buffer = Buffer().write(byteString)
}

class ByteStringSourceFactory {
  fun write(byteString: ByteString): Buffer = Buffer().write(byteString)
}
