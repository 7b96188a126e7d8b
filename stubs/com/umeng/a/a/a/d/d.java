// Stand-in for the transport exception of Umeng's shrunk copy of Thrift (TTransportException).
package com.umeng.a.a.a.d;

public class d extends Exception {
	private static final long serialVersionUID = 1L;

	public d(String message) {
		super(message);
	}
}
