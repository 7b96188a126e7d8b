// Stand-in for a scheme of Umeng's shrunk copy of Thrift (IScheme).
package com.umeng.a.a.a.c;

public interface a {
}
