/*
 * Stand-in for the Android networking library's error (com.androidnetworking.error.ANError), which
 * is not on Maven Central. A call that fails reaches onError as one of these: when the server
 * answered with an error status, getErrorCode() is that status and getErrorBody() the body it
 * sent; when no usable answer came (no connection, a body that does not parse), the code is 0 and
 * getErrorDetail() says what went wrong.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = "HTTP " + errorCode;
    }

    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.errorDetail = cause.toString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
