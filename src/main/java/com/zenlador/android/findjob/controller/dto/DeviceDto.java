/*
 * Collects the device facts sent when the device is registered. Every field is a String with a
 * plain getter and setter, so nothing is validated or formatted here, and whoever fills the object
 * decides each format.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 设备信息，注册设备时上传
 */
public class DeviceDto extends BaseDto {
	private String clientType;//客户端类型
	private String imei;//设备号
	/**
	 * Width and height joined by an asterisk, e.g. "1080*1920" for a screen 1080 wide and 1920
	 * tall.
	 */
	private String displayMetrics;//屏幕分辨率，宽*高
	private String netType;//网络类型
	private String platform;//平台
	private String sysVersion;//系统版本
	private String channel;//渠道
	private String product;//产品
	private String model;//型号
	/**
	 * The field and its accessors are spelled manuFacturer with an inner capital, so that spelling
	 * is part of the getter and setter names.
	 */
	private String manuFacturer;//厂商
	private String version;//客户端版本

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getDisplayMetrics() {
		return displayMetrics;
	}

	public void setDisplayMetrics(String displayMetrics) {
		this.displayMetrics = displayMetrics;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getSysVersion() {
		return sysVersion;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getManuFacturer() {
		return manuFacturer;
	}

	public void setManuFacturer(String manuFacturer) {
		this.manuFacturer = manuFacturer;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
