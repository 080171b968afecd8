/*
 * Reads fixed-size blocks from a DataInputStream, and builds ints from four bytes via ByteBuffer.
 * A stream that ends early stays a checked EOFException, so callers can tell truncation apart from
 * other failures.
 */
package streams;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

/**
 * Reads big-endian ints and whole byte blocks. An early end is an EOFException; other I/O failures
 * are unchecked.
 */
public final class BufferedSource implements Closeable {
    public final DataInputStream in;

    public BufferedSource(InputStream source) {
        in = new DataInputStream(source);
    }

    public int readInt() throws EOFException {
        byte[] bytes = new byte[4];
        readFully(bytes);
        // ByteBuffer is big-endian by default, so bytes 00 00 01 02 give 258.
        return ByteBuffer.wrap(bytes).getInt();
    }

    public void readFully(byte[] sink) throws EOFException {
        try {
            // Blocks until sink is full; a zero-length sink returns at once.
            in.readFully(sink);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the DataInputStream also closes the stream it wraps.
        in.close();
    }
}
