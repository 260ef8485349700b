/*
 * Describes an available upgrade: the latest version code as a String, whether the upgrade is
 * forced, and a text description of the changes.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 升级信息
 */
public class UpgradeInfoDto extends BaseDto {
	private String versionCode;//最新版本号
	/**
	 * Primitive boolean, so an unset value means no forced upgrade; the getter is named getIsForce
	 * after the field.
	 */
	private boolean isForce;//是否强制升级
	private String upgradeLog;//升级说明

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public boolean getIsForce() {
		return isForce;
	}

	public void setIsForce(boolean isForce) {
		this.isForce = isForce;
	}

	public String getUpgradeLog() {
		return upgradeLog;
	}

	public void setUpgradeLog(String upgradeLog) {
		this.upgradeLog = upgradeLog;
	}

}
