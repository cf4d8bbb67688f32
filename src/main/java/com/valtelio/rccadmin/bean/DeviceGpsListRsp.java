/*
 * Returned by Api.getDeviceGpsList for one deviceId between a start and end time. Each point holds
 * a position, a direction, a speed and a time.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * The track points of a device in a date range.
 */
public class DeviceGpsListRsp extends BaseResponse {

    /**
     * Stays null until set, so a reply without points gives null rather than an empty list.
     */
    private List<GpsListBean> gpsList;

    public List<GpsListBean> getGpsList() {
        return gpsList;
    }

    public void setGpsList(List<GpsListBean> gpsList) {
        this.gpsList = gpsList;
    }

    public static class GpsListBean {
        /**
         * Plain doubles, so a point without a position reads as 0.0, 0.0 rather than null.
         */
        private double lat;
        private double lon;
        private double direction;
        private double speed;
        /**
         * A String like every date in these replies; nothing here parses it.
         */
        private String createDate;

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

        public double getDirection() {
            return direction;
        }

        public void setDirection(double direction) {
            this.direction = direction;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
