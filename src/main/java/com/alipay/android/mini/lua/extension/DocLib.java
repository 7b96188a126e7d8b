/*
 * Exposes a Lua table named doc that exports getById, getByAttr and validate as DocFunctions over
 * an IDocScriptable, and wraps found nodes as Node values. call registers those functions and also
 * fills attrTable with attr and event; every Node resolves its keys there, so node methods exist
 * only after call. The static queryAttr and setAttr take the node as self and return NIL when self
 * isn't a Node.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.IDocScriptable;
import com.alipay.android.mini.lua.scriptable.INodeScriptable;

import java.util.List;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class DocLib extends TwoArgFunction implements IDispose {
	private static String[] methodNames = new String[] { "getById",
			"getByAttr", "validate" };
	private static String[] attrNames = new String[] { "attr", "event" };

	/**
	 * Lua-side wrapper for one node. It keeps its DocLib so that indexing can reach attrTable, and
	 * passes attribute calls straight to its INodeScriptable.
	 */
	public static final class Node extends LuaValue {
		private DocLib doc;
		private INodeScriptable scriptable;

		public Node(DocLib doc, INodeScriptable scriptable) {
			super();
			this.doc = doc;
			this.scriptable = scriptable;
		}

		public final String getAttr(String name) {
			return scriptable.getAttr(name);
		}

		/**
		 * attrTable is assigned only in DocLib.call(modname, env), so it is null until the library
		 * has been registered.
		 */
		@Override
		public final LuaValue get(LuaValue key) {
			return doc.attrTable.get(key);
		}

		public final void setAttr(String name, LuaValue value) {
			scriptable.setAttr(name, value);
		}

		public final boolean hasAttr(String name, String value) {
			return scriptable.hasAttr(name, value);
		}

		@Override
		public final String typename() {
			return "userdata";
		}

		/**
		 * 7 is luaj's TUSERDATA code, kept in step with typename so the node reports itself as
		 * userdata.
		 */
		@Override
		public final int type() {
			return 7;
		}
	}

	private IDocScriptable docScriptable;
	LuaTable attrTable;

	public DocLib(IDocScriptable docScriptable) {
		this.docScriptable = docScriptable;
	}

	/**
	 * With two or more arguments it answers whether the node's attribute has the given value, as a
	 * boolean that is false on error. With one argument it returns the attribute's text, or NIL
	 * when getAttr gives null or an error occurs.
	 */
	public static Varargs queryAttr(LuaValue self, Varargs args) {
		if (args.narg() == 0) {
			return LuaValue.NIL;
		}

		Node node = toNode(self);
		if (node == null) {
			return LuaValue.NIL;
		}

		int n = args.narg();
		if (n >= 2) {
			boolean hasAttr = false;
			try {
				hasAttr = node.hasAttr(args.checkjstring(1), args.checkjstring(2));
			} catch (LuaError e) {
				LuaErrorHandler.report(e);
			} catch (Exception e) { // 其它异常
				e.printStackTrace();
			}

			return LuaValue.valueOf(hasAttr);
		} else if (n > 0) {
			String attr = null;
			try {
				attr = node.getAttr(args.checkjstring(1));
			} catch (LuaError e) {
				LuaErrorHandler.report(e);
			} catch (Exception e) { // 其它异常
				e.printStackTrace();
			}

			// null时，是否应该返回NIL，还是null。
			return attr == null ? NIL : LuaString.valueOf(attr);
		} else {
			return LuaValue.NIL;
		}
	}

	/**
	 * Needs a Node self and at least two arguments, and returns LuaValue.NIL on every path,
	 * including after errors.
	 */
	public static Varargs setAttr(LuaValue self, Varargs args) {
		if (args.narg() < 2) {
			return LuaValue.NIL;
		}
		Node node = toNode(self);
		if (node == null) {
			return LuaValue.NIL;
		}
		if (args.narg() >= 2) {
			try {
				// The value may be any Lua value, including nil, since checkvalue only checks that
				// the argument is present.
				node.setAttr(args.checkjstring(1), args.checkvalue(2));
			} catch (LuaError e) {
				LuaErrorHandler.report(e);
			} catch (Exception e) { // 其它异常
				e.printStackTrace();
			}

		}
		return LuaValue.NIL;
	}

	private static Node toNode(LuaValue value) {
		if (value instanceof Node) {
			return (Node) value;
		}

		return null;
	}

	@Override
	public final LuaValue call(LuaValue modname, LuaValue env) {
		LuaTable library = new LuaTable();
		for (int i = 0; i < methodNames.length; ++i) {
			DocFunction function = new DocFunction(i, methodNames[i], this);
			library.set(methodNames[i], function);
		}

		// metatable
		attrTable = new LuaTable();
		for (int i = 0; i < attrNames.length; ++i) {
			// Ids continue after the three library functions, so attr gets 3 and event gets 4 and
			// never clash with getById, getByAttr or validate.
			DocFunction function = new DocFunction(i + methodNames.length,
					attrNames[i], this);
			attrTable.set(attrNames[i], function);
		}
		env.set("doc", library);
		return library;
	}

	public final Varargs getRoot() {
		// Wraps the raw root as plain userdata rather than a Node, so queryAttr and setAttr return
		// NIL when given it as self.
		return LuaValue.userdataOf(docScriptable.getRoot());
	}

	/**
	 * Returns Java null rather than a Lua value when there are no arguments, the id isn't a
	 * string, the lookup throws or nothing matches. Otherwise it returns a new Node for the match.
	 */
	public final Node findNode(Varargs args) {
		if (args.narg() <= 0) {
			return null;
		}
		INodeScriptable scriptable = null;

		try {
			String id = args.checkjstring(1);
			scriptable = docScriptable.getById(id);
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		if (scriptable != null) {
			return new Node(this, scriptable);
		}
		return null;
	}

	/**
	 * Returns a 1-based Lua array of Nodes in list order; an empty or null list gives an empty
	 * table, but an exception gives LuaValue.NONE.
	 */
	public final Varargs getByAttr(Varargs args) {
		if (args.narg() < 2) {
			return LuaValue.NONE;
		}
		Varargs r = LuaValue.NONE;
		try {
			String attr = args.checkjstring(1);
			String value = args.checkjstring(2);
			List nodes = docScriptable.getByAttr(attr, value);

			LuaTable nodeArray = new LuaTable();
			if (nodes == null || nodes.size() == 0) {
				return nodeArray;
			}
			int nodeCount = nodes.size();

			for (int i = 0; i < nodeCount; i++) {
				// Each element must be an INodeScriptable. Otherwise the cast throws, the partly
				// filled table is dropped and NONE comes back.
				nodeArray.set(i + 1, new Node(this, (INodeScriptable) nodes
						.get(i)));
			}
			return nodeArray;
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}
		
	@Override
	public void dispose() {
		docScriptable = null;
	}
}
