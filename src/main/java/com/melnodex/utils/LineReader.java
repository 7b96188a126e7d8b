package com.melnodex.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads byte lines in US-ASCII, so each byte becomes one char; lines longer than the buffer are
 * gathered in a LineOutputStream.
 */
final class LineReader implements Closeable {

	private final InputStream stream;

	/** Buffered data is stored in {@code buffer}. As long as no exception occurs, 0 <= pos <= end and the data in the range [pos, end) is buffered for reading. At end of input, if there is an unterminated line, we set end == -1, otherwise end == pos. If
	 * the underlying {@code InputStream} throws an {@code IOException}, end may remain as either pos or -1. */
	private byte[] buffer;
	private int pos;
	private int end;

	final Charset charset = Charset.forName("US-ASCII");

	public LineReader(InputStream in) {
		this(in, (byte) 0);
	}

	private LineReader(InputStream in, byte i) {
		// Null input fails at construction rather than on the first readLine.
		if (in == null) {
			throw new NullPointerException();
		}
		this.stream = in;

		buffer = new byte[8192];
	}

	/** Reads new input data into the buffer. Call only with pos == end or end == -1, depending on the desired outcome if the function throws. */
	private void fill() throws IOException {
		// A blocking read into a non-empty buffer returns at least one byte or -1, so end is
		// always at least 1 after this.
		int i = stream.read(buffer, 0, buffer.length);
		if (i == -1) {
			throw new EOFException();
		}
		pos = 0;
		end = i;
	}

	/** Reads a {@code '\n'}-terminated line.
	 * 
	 * @return the line without its terminator
	 * @throws EOFException if the end of the stream has been reached
	 * @throws IOException if the stream has been closed or an error occurs while reading it */
	public String readLine() throws IOException {
		// Locking on the stream orders readLine against close, which takes the same lock.
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}

			// Read more data if we are at the end of the buffered data. Though it's an error to read after an exception, we will let {@code fill()} throw again if that happens; thus we need to
			// handle end == -1 as well as end == pos.
			if (pos >= end) {
				fill();
			}

			// Try to find LF in the buffered data and return the line if successful.
			for (int i = pos; i != end; i++) {
				if (buffer[i] == '\n') {
					// The i != pos check keeps the '\r' test inside the line. Example: buffer
					// "ab\r\n" with pos 0 finds '\n' at 3 and returns "ab".
					int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
					String res = new String(buffer, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}

			// Let's anticipate up to 80 characters on top of those already read.
			ByteArrayOutputStream out = new LineOutputStream(this, (end - pos) + 80);

			while (true) {
				// The whole chunk is copied, so a '\r' that ends one buffer is kept here and
				// dropped later by LineOutputStream.
				out.write(buffer, pos, end - pos);
				// Mark unterminated line in case fill throws EOFException or IOException.
				end = -1;
				// If input ends inside a line, the bytes gathered so far are lost and EOFException
				// propagates; a later call throws it again because end stays -1.
				fill();

				// Try to find LF in the buffered data and return the line if successful.
				for (int i = pos; i != end; i++) {
					if (buffer[i] == '\n') {
						// When '\n' is the first byte of the new chunk, nothing more needs
						// copying.
						if (i != pos) {
							out.write(buffer, pos, i - pos);
						}
						out.flush();
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	@Override
    public void close() throws IOException {
		synchronized (stream) {
			// Repeated close calls are no-ops; afterwards readLine throws IOException.
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}
}
