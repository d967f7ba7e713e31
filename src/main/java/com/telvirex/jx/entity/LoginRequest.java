package com.telvirex.jx.entity;

/**
 * Holds a username and password as plain strings, with setters only.
 */
public class LoginRequest {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
