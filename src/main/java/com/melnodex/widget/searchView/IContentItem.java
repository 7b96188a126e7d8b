/*
 * A SearchView entry exposing a display name and pinyin, plus two flag setters.
 */
package com.melnodex.widget.searchView;

/**
 * SearchView列表中的一项，按拼音分组和搜索。
 */
public interface IContentItem {
	String getName();

	String getPinyin();

	void setHotCity(boolean hotCity);

	void setUserSwitch(boolean userSwitch);
}
