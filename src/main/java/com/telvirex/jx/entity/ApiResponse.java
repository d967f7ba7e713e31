package com.telvirex.jx.entity;

public class ApiResponse {

    /**
     * Defaults to -1 rather than 0, so an unset status is not read as 0.
     */
    private int statusCode = -1;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    private String errorMessage;
    private String requestId;
    /**
     * Untyped payload; reading it as a concrete type needs a cast.
     */
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public Object getData() {
        return data;
    }

    /** 应答里的结果码（receiveResultInto 读作 requestId 的第一项），"0" 表示成功 */
    public String getResultCode() {
    	return requestId;
    }

}
