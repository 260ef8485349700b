// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: a position the location
// client reports. A run makes one with the public constructor and hands it to
// LocationClient.setDevicePosition; when none is set the client reports a BDLocation of type
// TypeCriteriaException (no position could be worked out), which has no coordinates, city,
// province or address.
package com.baidu.location;

public class BDLocation {
    /** A position was found. */
    public static final int TypeNetWorkLocation = 161;
    /** No position could be worked out. */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String addrStr;
    private final float direction;

    /** A found position (coordinates in degrees) with the province, city and address there. */
    public BDLocation(double latitude, double longitude, String province, String city, String addrStr) {
        // Every position built here has type TypeNetWorkLocation, so getLocType never gives the
        // SDK's GPS fix type.
        this(TypeNetWorkLocation, latitude, longitude, province, city, addrStr);
    }

    private BDLocation(int locType, double latitude, double longitude, String province, String city, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.addrStr = addrStr;
        this.direction = 0f;
    }

    /** What the client reports when no position is known: no coordinates (Double.MIN_VALUE), no names. */
    static BDLocation unknown() {
        return new BDLocation(TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null, null);
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** Heading in degrees; the device reports none, so 0. */
    public float getDerect() {
        // Always 0 here, since the constructor fixes it; the SDK reports a heading with its GPS
        // fixes.
        return direction;
    }
}
