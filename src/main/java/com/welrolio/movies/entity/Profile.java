/*
 * Holds a user's account summary: user_id, the money and tixian_money amounts, the flag strings
 * has_tixian_record, is_user_epurse and is_user_level, and a nested LevelInfo. Amounts and flags
 * are strings, so a caller must parse them, and level_info is null when never filled.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Profile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String has_tixian_record;
	private String is_user_epurse;
	private String is_user_level;
	private LevelInfo level_info;
	private String money;
	private String tixian_money;
	private String user_id;

	public String getHas_tixian_record() {
		return has_tixian_record;
	}

	public String getIs_user_epurse() {
		return is_user_epurse;
	}

	public String getIs_user_level() {
		return is_user_level;
	}

	public LevelInfo getLevel_info() {
		return level_info;
	}

	public String getMoney() {
		return money;
	}

	public String getTixian_money() {
		return tixian_money;
	}

	public String getUser_id() {
		return user_id;
	}
}
