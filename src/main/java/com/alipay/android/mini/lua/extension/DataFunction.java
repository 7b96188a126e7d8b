/*
 * Dispatches one exported data function to its DataLib. The constructor's id becomes the inherited
 * opcode, and invoke maps 0 to 3 onto read, write, remove and readAll.
 */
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
		this.opcode = id;
		this.name = name;
		this.lib = lib;
	}

	@Override
	public final Varargs invoke(Varargs arg) {
		// 根据函数生成，分派方法调用
		switch (opcode) {
		/* read */
		case 0:
			// subargs(2) drops the first argument, such as the table passed by a colon call, so
			// the key comes second.
			return lib.read(arg.subargs(2));
		/* write */
		case 1:
			return lib.write(arg.subargs(2));
		case 2:
			return lib.remove(arg.subargs(2));
		case 3:
			arg.subargs(2);
			return lib.readAll();
		default:
			break;
		}

		return super.invoke(arg);
	}

}
