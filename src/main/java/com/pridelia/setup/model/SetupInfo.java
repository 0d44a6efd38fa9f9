/*
 * Plain data holder for setup details (server memory figures, a city name and id, and a server
 * time). SetupUtil.cacheSetupInfo serializes it with fastjson into preferences, and
 * getCachedSetupInfo parses it back through these getters and setters.
 */
package com.pridelia.setup.model;

public class SetupInfo {

    public static class ServerMemInfo {
        private long totalMem;
        private long availableMem;

        public long getTotalMem() {
            return totalMem;
        }

        public void setTotalMem(long totalMem) {
            this.totalMem = totalMem;
        }

        public long getAvailableMem() {
            return availableMem;
        }

        public void setAvailableMem(long availableMem) {
            this.availableMem = availableMem;
        }
    }

    private ServerMemInfo serverMemInfo;

    public ServerMemInfo getServerMemInfo() {
        return serverMemInfo;
    }

    public void setServerMemInfo(ServerMemInfo serverMemInfo) {
        this.serverMemInfo = serverMemInfo;
    }

    /**
     * such as: 广东省 广州市
     */
    private String city;

    /**
     * Must hold two space-separated parts, province first and then city, or
     * SetupUtil.convertSetupInfoToLocationData cannot fill a LocationData from it.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
