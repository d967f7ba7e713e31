package com.telvirex.jx.entity;

/**
 * Departure and arrival city names. Nothing stops both being equal or null.
 */
public class CityPair {
    private String fromCity;  // 出发城市
    private String toCity;  // 到达城市

    public String getToCity() {
        return this.toCity;
    }
    
    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getFromCity() { return this.fromCity; }

    public void setFromCity(String fromCity) { this.fromCity = fromCity; }
}
