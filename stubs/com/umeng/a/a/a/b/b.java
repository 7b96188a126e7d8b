// Stand-in for the protocol base of Umeng's shrunk copy of Thrift (TProtocol): writes and reads bytes on its transport.
package com.umeng.a.a.a.b;

public class b {
	protected final com.umeng.a.a.a.d.c transport;

	public b(com.umeng.a.a.a.d.c transport) {
		this.transport = transport;
	}

	/** The scheme this protocol encodes with. */
	public Class<? extends com.umeng.a.a.a.c.a> getScheme() {
		return com.umeng.a.a.a.c.a.class;
	}

	/** Writes a byte. */
	public void writeByte(byte value) {
		transport.write(value);
	}

	/** Reads a byte. */
	public byte readByte() throws com.umeng.a.a.a.d.d {
		return transport.read();
	}
}
