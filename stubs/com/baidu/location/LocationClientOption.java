// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption. The stand-in
// device reports the position the run set whatever the options, so they are only kept.
package com.baidu.location;

public class LocationClientOption {
    private String prodName;
    private boolean openGps;
    private String addrType;
    private String coorType;
    private boolean cacheDisabled;

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Kept only; the SDK's client, unlike this one, then skips cached positions and reports in the
     * coordinate type set above.
     */
    public void disableCache(boolean disable) {
        this.cacheDisabled = disable;
    }
}
