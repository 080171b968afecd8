/*
 * Holds the UTF-8 charset and a close call that swallows IOException.
 */
package ioutil;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class IoUtils {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /**
     * Only IOException is swallowed; a null argument throws NullPointerException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
