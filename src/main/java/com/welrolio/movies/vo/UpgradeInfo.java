/*
 * Holds the upgrade details carried in Upgrade.result: int flags for forced and prompted upgrade,
 * a warning interval, and strings for the newest version, its description, download url and md5.
 * Values are stored as given, and no method here interprets the flags.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 
 描述：升级信息
 */
public class UpgradeInfo implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	/**
	 * Plain int with no unit fixed by this class; it defaults to 0 when never set.
	 */
	private int					upgradeIntervalWarn;
	/**
	 * Stored as an int rather than a boolean, so any value may arrive; 0 when never set.
	 */
	private int					isForceUpgrade;
	private int					isPromptUpgrade;
	private String				versionDescript;
	private String				url;
	/**
	 * Kept as text; nothing in this class compares it with a computed hash.
	 */
	private String				md5;
	private String				newestVersion;

	public int getIsForceUpgrade()
	{
		return isForceUpgrade;
	}

	public int getIsPromptUpgrade()
	{
		return isPromptUpgrade;
	}

	public String getMd5()
	{
		return md5;
	}

	public String getNewestVersion()
	{
		return newestVersion;
	}

	public int getUpgradeIntervalWarn()
	{
		return upgradeIntervalWarn;
	}

	public String getUrl()
	{
		return url;
	}

	public String getVersionDescript()
	{
		return versionDescript;
	}

	public void setIsForceUpgrade(int isForceUpgrade)
	{
		this.isForceUpgrade = isForceUpgrade;
	}

	public void setIsPromptUpgrade(int isPromptUpgrade)
	{
		this.isPromptUpgrade = isPromptUpgrade;
	}

	public void setMd5(String md5)
	{
		this.md5 = md5;
	}

	public void setNewestVersion(String newestVersion)
	{
		this.newestVersion = newestVersion;
	}

	public void setUpgradeIntervalWarn(int upgradeIntervalWarn)
	{
		this.upgradeIntervalWarn = upgradeIntervalWarn;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setVersionDescript(String versionDescript)
	{
		this.versionDescript = versionDescript;
	}

}
