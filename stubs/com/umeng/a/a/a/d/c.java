// Stand-in for the transport of Umeng's shrunk copy of Thrift (TTransport): bytes in memory, read in the order written.
package com.umeng.a.a.a.d;

import java.io.ByteArrayOutputStream;

public class c {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private int read;

	/** Writes a byte. */
	public void write(byte value) {
		written.write(value);
	}

	/** Reads the next byte. */
	public byte read() throws d {
		byte[] bytes = written.toByteArray();
		if (read >= bytes.length) {
			throw new d("end of transport");
		}
		return bytes[read++];
	}
}
