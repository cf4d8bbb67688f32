/*
 * Response wrapper extending BaseResponse that holds one DeviceGpsBean in deviceGps. The bean
 * groups three position records, each with a String date and double longitude and latitude: a
 * first location, a last track point that also has speed and direction, and a last base-station
 * fix. The first-location and base-station records add an int range.
 */
package com.valtelio.rccadmin.bean;

public class DeviceGpsRsp extends BaseResponse {

    /**
     * Null until setDeviceGps is called.
     */
    private DeviceGpsBean deviceGps;

    public DeviceGpsBean getDeviceGps() {
        return deviceGps;
    }

    /**
     * Passing null clears it, so getDeviceGps returns null again.
     */
    public void setDeviceGps(DeviceGpsBean deviceGps) {
        this.deviceGps = deviceGps;
    }

    /**
     * Static nested, so a DeviceGpsBean can be built without a DeviceGpsRsp instance.
     */
    public static class DeviceGpsBean {
        /**
         * Dates are kept as Strings exactly as set; no parsing or format check happens here.
         */
        private String firstLocationDate;
        /**
         * Coordinates default to 0.0, so an unset pair reads as 0, 0 and cannot be told from a
         * real point at 0, 0 by value alone.
         */
        private double firstLocationLon;
        private double firstLocationLat;
        /**
         * Range is an int, unlike the double coordinates beside it.
         */
        private int firstLocationRange;
        private String lastTrackDate;
        private double lastTrackLon;
        private double lastTrackLat;
        /**
         * Speed and direction exist only for the last track point.
         */
        private double lastTrackSpeed;
        private double lastTrackDirection;
        private String lastBaseStationDate;
        private double lastBaseStationLon;
        private double lastBaseStationLat;
        /**
         * Same int type as firstLocationRange.
         */
        private int lastBaseStationRange;

        public String getFirstLocationDate() {
            return firstLocationDate;
        }

        public void setFirstLocationDate(String firstLocationDate) {
            this.firstLocationDate = firstLocationDate;
        }

        public double getFirstLocationLon() {
            return firstLocationLon;
        }

        public void setFirstLocationLon(double firstLocationLon) {
            this.firstLocationLon = firstLocationLon;
        }

        public double getFirstLocationLat() {
            return firstLocationLat;
        }

        public void setFirstLocationLat(double firstLocationLat) {
            this.firstLocationLat = firstLocationLat;
        }

        public int getFirstLocationRange() {
            return firstLocationRange;
        }

        public void setFirstLocationRange(int firstLocationRange) {
            this.firstLocationRange = firstLocationRange;
        }

        public String getLastTrackDate() {
            return lastTrackDate;
        }

        public void setLastTrackDate(String lastTrackDate) {
            this.lastTrackDate = lastTrackDate;
        }

        public double getLastTrackLon() {
            return lastTrackLon;
        }

        public void setLastTrackLon(double lastTrackLon) {
            this.lastTrackLon = lastTrackLon;
        }

        public double getLastTrackLat() {
            return lastTrackLat;
        }

        public void setLastTrackLat(double lastTrackLat) {
            this.lastTrackLat = lastTrackLat;
        }

        public double getLastTrackSpeed() {
            return lastTrackSpeed;
        }

        public void setLastTrackSpeed(double lastTrackSpeed) {
            this.lastTrackSpeed = lastTrackSpeed;
        }

        public double getLastTrackDirection() {
            return lastTrackDirection;
        }

        public void setLastTrackDirection(double lastTrackDirection) {
            this.lastTrackDirection = lastTrackDirection;
        }

        public String getLastBaseStationDate() {
            return lastBaseStationDate;
        }

        public void setLastBaseStationDate(String lastBaseStationDate) {
            this.lastBaseStationDate = lastBaseStationDate;
        }

        public double getLastBaseStationLon() {
            return lastBaseStationLon;
        }

        public void setLastBaseStationLon(double lastBaseStationLon) {
            this.lastBaseStationLon = lastBaseStationLon;
        }

        public double getLastBaseStationLat() {
            return lastBaseStationLat;
        }

        public void setLastBaseStationLat(double lastBaseStationLat) {
            this.lastBaseStationLat = lastBaseStationLat;
        }

        public int getLastBaseStationRange() {
            return lastBaseStationRange;
        }

        /**
         * Stores the int as given; negative values are not rejected.
         */
        public void setLastBaseStationRange(int lastBaseStationRange) {
            this.lastBaseStationRange = lastBaseStationRange;
        }
    }
}
