/*
 * Runs every byte written through it through the given Cipher and forwards the output to the
 * wrapped stream. Each write passes bytes through Cipher.update and writes whatever output that
 * produces. close runs doFinal to emit the last bytes, then flushes and closes the wrapped stream,
 * reporting the first error it met.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

/**
 * An output stream for writing data that needs to be encrypted.
 */
public class CipherWriteStream
    extends FilterOutputStream
{
    private final Cipher cipher;

    /**
     * Reused one-byte buffer that lets write(int) go through the array path.
     */
    private final byte[] singleByte = new byte[1];

    /**
     * Base constructor.
     *
     * @param out underlying output stream.
     * @param cipher cipher to be used.
     */
    public CipherWriteStream(OutputStream out, Cipher cipher)
    {
        super(out);

        this.cipher = cipher;
    }

    @Override
    public void close() throws IOException
    {
        IOException ex = null;
        try 
        {
            // The final output must reach the wrapped stream before it is closed below; a padding
            // or tag failure surfaces here as GeneralSecurityException.
            byte[] b = cipher.doFinal();
            if (b != null) 
            {
                out.write(b);
            }
        } 
        catch (GeneralSecurityException e) 
        {
            ex = new InvalidCipherTextIOException("Error during cipher finalisation", e);
        } 
        catch (Exception e) 
        {
            ex = new IOException("Error closing stream: " + e);
        }

        // Runs even when finalisation failed, so the wrapped stream is still closed.
        try 
        {
            flush();
            out.close();
        } 
        catch (IOException e) 
        {
            // Invalid ciphertext takes precedence over close error
            if (ex == null) 
            {
                ex = e;
            }
        }

        if (ex != null)
        {
            throw ex;
        }
    }

    @Override
    public void flush() throws IOException
    {
        // Only flushes the wrapped stream; bytes the cipher holds back for an incomplete block
        // stay inside it until close.
        out.flush();
    }

    @Override
    public void write(int b) throws IOException
    {
        singleByte[0] = (byte)b;

        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException
    {
        // update may return null when the input does not complete a block, and nothing is written
        // then.
        byte[] b = cipher.update(bytes, off, len);
        if (b != null) 
        {
            out.write(b);
        }
    }
}
