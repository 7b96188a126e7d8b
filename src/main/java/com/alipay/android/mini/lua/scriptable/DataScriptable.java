/*
 * Holds named values in a map guarded by one ReentrantLock, so reads, replacements, removals and a
 * drain can come from several threads. Null or empty names skip the map and the lock.
 */
package com.alipay.android.mini.lua.scriptable;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DataScriptable implements IDataScriptable {
	private HashMap values;
	private Lock lock;

	public DataScriptable() {
		lock = new ReentrantLock();
		values = new HashMap();
	}

	@Override
	public final Object get(String name, Object value) {
		if (name == null || "".equals(name))
			return value;
		lock.lock();
		try {
			// containsKey decides here, so a name stored with a null value yields null, not the
			// default.
			if (values.containsKey(name))
				return values.get(name);
			else
				return value;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final Object put(String name, Object value, Object defValue) {
		if (name == null || "".equals(name))
			return defValue;
		lock.lock();
		try {
			// This returns the previous value or null, and defValue appears only for a bad name:
			// put("a",1,x) then put("a",2,x) returns null, then 1.
			Object ret = null;

			if (values.containsKey(name))
				ret = values.get(name);
			else
				ret = null;

			values.put(name, value);
			return ret;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final HashMap takeAll() {
		HashMap ret = new HashMap();
		lock.lock();
		try {
			// Copying and clearing under one lock means no put lands between the snapshot and the
			// clear.
			ret.putAll(values);
			values.clear();
		} finally {
			lock.unlock();
		}
		return ret;
	}

	@Override
	public final Object remove(String name, Object defValue) {
		if (name == null || "".equals(name))
			return defValue;
		lock.lock();
		try {
			Object ret = null;

			if (values.containsKey(name))
				ret = values.get(name);
			else
				ret = null;

			values.remove(name);
			return ret;
		} finally {
			lock.unlock();
		}
	}
}
