/*
 * Places a job on a map by latitude and longitude and keeps the job itself plus its index in the
 * list, linking the map point back to its row.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 地图上职位的位置
 */
public class LocationDto extends BaseDto {
	/**
	 * Primitive doubles, so an unset location reads as 0.0, 0.0 rather than null.
	 */
	private double lat;//纬度
	private double lon;//经度
	private JobModelsDto dto;//职位
	private int position;//职位在列表中的位置

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public JobModelsDto getDto() {
		return dto;
	}

	public void setDto(JobModelsDto dto) {
		this.dto = dto;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
