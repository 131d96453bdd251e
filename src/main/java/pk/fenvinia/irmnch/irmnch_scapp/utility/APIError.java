/*
 * Holds an error message and a status code, read through two accessors.
 */
package pk.fenvinia.irmnch.irmnch_scapp.utility;

public class APIError {

    private String message;
    private int statusCode;

    public String message() {
        return message;
    }


    public int status() {
        return statusCode;
    }

}
