/*
 * Holds a display name, a package name and an icon Drawable; all three are set once in the
 * constructor and exposed only through getters.
 */
package com.welrolio.movies.entity;

import android.graphics.drawable.Drawable;

public class APP {

	private String name;
	private String packageName;
	private Drawable icon;

	public APP(String name, String packageName, Drawable icon) {
		this.name = name;
		this.packageName = packageName;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public Drawable getIcon() {
		return icon;
	}
}
