package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

/**
 * 函数功能实现
 */
final class DataFunction extends VarArgFunction {

	private DataLib lib;

	/**
	 * 构造
	 * 
	 * @param id
	 *            功能编号
	 * @param name
	 *            功能名称
	 * @param lib
	 *            关联库
	 */
	public DataFunction(int id, String name, DataLib lib) {
		this.d = id;
		this.e = name;
		this.lib = lib;
	}

	/**
	 * Case numbers follow DataLib's FUNCTION_NAMES order, and case 3, "clear", calls readAll.
	 */
	@Override
	public final Varargs a_(Varargs arg) {
		// 根据函数生成，分派方法调用
		switch (d) {
		/* read */
		case 0:
			return lib.read(arg.b_(2));
		/* write */
		case 1:
			return lib.write(arg.b_(2));
		case 2:
			return lib.remove(arg.b_(2));
		case 3:
			arg.b_(2);
			return lib.readAll();
		default:
			break;
		}

		return super.a_(arg);
	}

}
