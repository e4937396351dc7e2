/*
 * Drains an input stream on its own thread into output one line at a time, adding a line feed
 * after each line, including a final line that had none. On an IOException it stores the exception
 * in error and stops, leaving the lines read so far. Callers should join the thread before reading
 * output or error, since neither is synchronized.
 */
package org.tornetix.shue.kina;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamReaderThread extends Thread {
    private final BufferedReader reader;

    final StringBuilder output;

    /** The failure that cut the output short, or null when it was read whole. */
    IOException error;

    public StreamReaderThread(final InputStream inputStream) {
        // Decodes with the platform default charset.
        this.reader = new BufferedReader(new InputStreamReader(inputStream));
        this.output = new StringBuilder();
    }

    @Override
    public final void run() {
        try {
            for (String line; null != (line = this.reader.readLine()); ) {
                output.append(line + new String(new byte[] { '\n' }, 0).intern());
            }
            this.reader.close();
        } catch (IOException ioException) {
            error = ioException;
            return;
        }
    }
}
