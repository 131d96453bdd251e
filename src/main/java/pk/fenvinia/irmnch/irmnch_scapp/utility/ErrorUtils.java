package pk.fenvinia.irmnch.irmnch_scapp.utility;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Reads the body of a failed Retrofit answer into an APIError ({"message": ..., "statusCode": ...}).
 * A body that is missing or not such JSON gives an empty APIError.
 */
public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        APIError error = null;
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), APIError.class);
            }
        } catch (IOException | JsonParseException e) {
            error = null;
        }
        return error == null ? new APIError() : error;
    }
}
