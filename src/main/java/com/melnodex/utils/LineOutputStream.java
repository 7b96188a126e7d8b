package com.melnodex.utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/** Collects the bytes of a line; {@link #toString} drops a trailing carriage return. */
final class LineOutputStream extends ByteArrayOutputStream {

	private LineReader reader;
	LineOutputStream(LineReader reader, int size) {
		super(size);
		this.reader = reader;
	}

	@Override
    public String toString() {
		// Only one trailing '\r' is removed, and an empty buffer gives "". Example: bytes "ab\r"
		// give "ab".
		int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
		try {
			return new String(buf, 0, length, reader.charset.name());
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e); // Since we control the charset this will never happen.
		}
	}
}
