/*
 * Loads a gzipped resource holding two length-prefixed byte blocks, first the suffix rules and
 * then the exception rules. It also finds the rule matching a domain's labels by a binary search
 * over such a block. readLists stores both arrays together under the instance lock and only then
 * counts down readLatch, so a thread that awaits the latch sees both arrays. binarySearchRule is
 * static and depends only on its arguments.
 */
package app.publicsuffix;

import streams.BufferedSource;
import streams.GzipSource;
import streams.Sources;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import ioutil.IoUtils;

@SuppressWarnings({"UnusedReturnValue", "SwitchIntDef"})
public final class PublicSuffixDatabase {
    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();
    public static final byte[] WILDCARD_LABEL = new byte[]{'*'};
    public static final String[] EMPTY_RULES = new String[0];
    public static final String[] WILDCARD_RULES = new String[]{"*"};
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
    public final CountDownLatch readLatch = new CountDownLatch(1);
    public byte[] publicSuffixList;
    public byte[] publicSuffixListExceptions;

    public final void readLists() throws EOFException {
        GzipSource gzipSource;
        InputStream resource = PublicSuffixDatabase.class.getResourceAsStream("publicsuffixes.gz");

        // A missing resource leaves both arrays null and readLatch still at 1.
        if (resource == null) {
            return;
        }

        gzipSource = new GzipSource(Sources.source(resource));
        BufferedSource bufferedSource = new BufferedSource(gzipSource);

        byte[] suffix = null;
        byte[] suffixExceptions = null;

        try {
            // Each block is an int length followed by that many bytes.
            int totalBytes = bufferedSource.readInt();
            suffix = new byte[totalBytes];
            bufferedSource.readFully(suffix);

            totalBytes = bufferedSource.readInt();
            suffixExceptions = new byte[totalBytes];
            bufferedSource.readFully(suffixExceptions);
        } finally {
             // Runs whether or not the reads succeed; a read exception still propagates and skips
             // the stores and the countDown below.
             IoUtils.closeQuietly(bufferedSource);
        }

        synchronized (this) {
            this.publicSuffixList = suffix;
            this.publicSuffixListExceptions = suffixExceptions;
        }

        readLatch.countDown();
    }

    // Returns the rule equal to domainLabels[labelIndex..] joined by dots, or null if there is
    // none. bytes must hold sorted rules, each ending in '\n'. lo and hi are byte offsets, and
    // each probe first moves back to the start of the rule that contains mid.
    public static String binarySearchRule(byte[] bytes, byte[][] domainLabels, int labelIndex) {
        int lo = 0;
        int hi = bytes.length;

        while (lo < hi) {
            int mid = (lo + hi) / 2;

            // Search for a '\n' that marks the start of a term. We know a
            // term starts at mid because either it's 0, or it's the char
            // following a '\n'.
            while (mid > -1 && bytes[mid] != '\n') mid--;
            mid++;

            // Find the end of the rule bytes.
            int end = 1;
            while (bytes[mid + end] != '\n') end++;
            // For "com\n" starting at mid, end reaches 3, so the length is 3.
            int publicSuffixLength = end;

            int compareResult;
            int currentLabelIndex = labelIndex;
            int currentLabelByteIndex = 0;
            int publicSuffixByteIndex = 0;
            // Set between labels so the rule is checked for a '.' before the next label's bytes.
            boolean expectDot = false;

            while (true) {

                int byte0;
                if (expectDot) {
                    byte0 = '.';
                    expectDot = false;
                } else {
                    byte0 = domainLabels[currentLabelIndex][currentLabelByteIndex] & 0xff;
                }

                int byte1 = bytes[mid + publicSuffixByteIndex] & 0xff;

                compareResult = byte0 - byte1;
                if (compareResult != 0) break;

                publicSuffixByteIndex++;
                currentLabelByteIndex++;
                if (publicSuffixByteIndex == publicSuffixLength) break;

                if (domainLabels[currentLabelIndex].length == currentLabelByteIndex) {
                    if (currentLabelIndex == domainLabels.length - 1) {
                        break;
                    }
                    currentLabelIndex++;
                    expectDot = true;
                    // Set to -1 so the increment after the matched dot lands on byte 0 of the new
                    // label.
                    currentLabelByteIndex = -1;
                }
            }

            // Example: labels {"co","uk"} against the rule "co.uk" match c, o, '.', u and k, the
            // rule runs out with 0 bytes left on each side, and "co.uk" is returned. Labels {"uk"}
            // give 'u' - 'c' > 0, so lo moves past this rule.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    lo = mid + end + 1;
                } else {
                    int publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex;
                    int domainLabelBytesLeft = domainLabels[currentLabelIndex].length - currentLabelByteIndex;

                    for (int i = currentLabelIndex + 1; i < domainLabels.length; i++) {
                        domainLabelBytesLeft += domainLabels[i].length;
                    }

                    // Every compared byte matched, so the remaining lengths decide the order:
                    // fewer domain bytes left puts the domain before this rule, and more puts it
                    // after.
                    if (domainLabelBytesLeft < publicSuffixBytesLeft) {
                        hi = mid - 1;
                    } else if (domainLabelBytesLeft > publicSuffixBytesLeft) {
                        lo = mid + end + 1;
                    } else {
                        return new String(bytes, mid, publicSuffixLength, IoUtils.UTF_8);
                    }
                }
            } else {
                hi = mid - 1;
            }
        }
        return null;
    }
}
