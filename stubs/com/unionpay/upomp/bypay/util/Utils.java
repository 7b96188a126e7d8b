// Stand-in for UnionPay's UPOMP plugin Utils: the package that the plugin answers.
package com.unionpay.upomp.bypay.util;

public class Utils {
	static String packageName;

	public static void setPackageName(String name) {
		packageName = name;
	}
}
