/*
 * Holds the envelope of the upgrade call: ret and msg as strings, a token, and an UpgradeInfo
 * under result with the upgrade details.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 
 描述：升级接口返回
 */
public class Upgrade implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private String				msg;
	/**
	 * Null until set, so check it before reading any upgrade field.
	 */
	private UpgradeInfo			result;
	private String				ret;

	private String				token;

	public String getMsg()
	{
		return msg;
	}

	public UpgradeInfo getResult()
	{
		return result;
	}

	public String getRet()
	{
		return ret;
	}

	public String getToken()
	{
		return token;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setResult(UpgradeInfo result)
	{
		this.result = result;
	}

	public void setRet(String ret)
	{
		this.ret = ret;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

}
