/*
 * Wraps a stream in a BufferedInputStream with the default buffer size.
 */
package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class Sources {
    public static InputStream source(InputStream in) {
        return new BufferedInputStream(in);
    }
}
