/*
 * Passes the source through a GZIPInputStream built in a static helper, since the super call must
 * come first and cannot sit inside a try.
 */
package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

/**
 * Decompresses a gzip stream; its header is read here, and a failure to read it is unchecked.
 */
public final class GzipSource extends FilterInputStream {
    public GzipSource(InputStream source) {
        super(gunzip(source));
    }

    static InputStream gunzip(InputStream source) {
        try {
            // The constructor reads the gzip header at once. A non-gzip source (ZipException) or
            // an empty one (EOFException) fails here and is rethrown unchecked.
            return new GZIPInputStream(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
