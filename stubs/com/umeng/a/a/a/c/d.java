// Stand-in for the tuple scheme of Umeng's shrunk copy of Thrift (TupleScheme).
package com.umeng.a.a.a.c;

public class d implements a {
}
