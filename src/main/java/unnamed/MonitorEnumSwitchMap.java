/*
 * Builds a lookup table from MonitorEnum ordinals to case numbers one through thirteen, in the
 * order assigned below, for switch statements over MonitorEnum values. The table is filled once,
 * in the static initializer, when the class loads.
 */
package unnamed;

import com.alipay.android.app.monitor.MonitorEnum;

// Maps each MonitorEnum constant to its case index for switch statements.
final class MonitorEnumSwitchMap {

	/**
	 * Sized by the number of MonitorEnum constants at run time and indexed by ordinal, so it stays
	 * correct if constants are reordered. Any constant not assigned below keeps the default 0. For
	 * example, if Lbs had ordinal 2, entry 2 would hold 3.
	 */
	static final int[] $SwitchMap$com$alipay$android$app$monitor$MonitorEnum = new int[MonitorEnum.values().length];

	static {
		// Each assignment is guarded separately. A constant missing from the MonitorEnum class
		// loaded at run time raises NoSuchFieldError only for its own entry, which stays 0, while
		// the other entries are still filled.
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.ExcutePerFormance.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.AppError.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.Lbs.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.LuaPerformance.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.NetPerformance.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.Netwrok.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.Push.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.UIPerformance.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.AppCrash.ordinal()] = 9;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.LuaError.ordinal()] = 10;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.PayExit.ordinal()] = 11;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.UI.ordinal()] = 12;
		} catch (NoSuchFieldError e) {
			;
		}
		try {
			$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[MonitorEnum.ServerDataError.ordinal()] = 13;
		} catch (NoSuchFieldError e) {
			;
		}
	}
}
