package pk.fenvinia.irmnch.irmnch_scapp.rest;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit client for ApiInterface, on the server of its api/SCPatient paths (or the one
 * ServerSetting names). Answers typed String come as they are; other types and the List bodies go
 * through Gson in the settings the app uses for its models (only @Expose fields, nulls written).
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ServerSetting.url("http://203.0.113.10:8001/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                        .excludeFieldsWithoutExposeAnnotation()
                        .serializeNulls()
                        .create()))
                .build();
    }
}
