package com.telvirex.jx.entity;

/**
 * Route with a line number and its departure and arrival cities.
 */
public class RouteInfo {

    private String lineNum;// 航线号
    private String fromCity;// 出发城市
    private String toCity;// 到达城市
    /**
     * Key strings for the three fields. They are public and not final, so any code can reassign
     * them.
     */
    public static String LINE_NUM = "_linenum";
    public static String FROM_CITY = "_fromcity";
    public static String TO_CITY = "_tocity";

    public String getFromCity() {
        return fromCity;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public String getToCity() {
        return toCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }
}
