package com.company.muyanmall.base;

/**
 * Common reply of the server: code "1000" means success, message is the text to show and
 * resultObject holds the payload.
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private T resultObject;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResultObject() {
        return resultObject;
    }

    public void setResultObject(T resultObject) {
        this.resultObject = resultObject;
    }
}
