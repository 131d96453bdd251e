package pk.fenvinia.irmnch.irmnch_scapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a failed answer, read with a plain Gson: {"message": "..."} (the same body
 * utility.APIError reads, which also takes "statusCode").
 */
public class Error {

    @SerializedName("message")
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
