/*
 * Builds one shared Retrofit client on first use and hands out HttpService proxies for login, sync
 * upload and patient-master upload. The OkHttp client has 10-second connect and read timeouts.
 * Gson is set to read and write only fields marked @Expose, to write null fields explicitly and to
 * accept lenient JSON. Callers get a fresh proxy on each getHttpService call, but every proxy
 * shares the same cached client and base URL.
 */
package pk.fenvinia.irmnch.irmnch_scapp.rest;

import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pk.fenvinia.irmnch.irmnch_scapp.RequestModel.MainSyncData_Request;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.PatientMasterResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class HttpApiInterface {


    /**
     * Cached after the first getHttpService call, so the base URL and converter settings are fixed
     * for the life of the process.
     */
    private static Retrofit client;


    public static interface HttpService {
        @FormUrlEncoded
        @POST("Token")
        Call<LoginRequestToken> Login(
                @Field("Username") String username,
                @Field("Password") String password,
                @Field("grant_type") String grantType) ;

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * segment in the base URL, unlike the relative paths beside it.
         */
        @POST("/api/OtpPatientApi/SaveOrUpdatePatient")
        Call<MainSyncData_Request> postSyncData(@Header("Authorization")String token, @Body MainSyncData_Request mainSyncData);



        @POST("api/PatientApi/CreatePatientMaster")
        Call<PatientMasterResponse> postPatientMasterArray(@Header("Authorization")String token, @Body List<PatientMaster> patientMasterList);



    }


    /**
     * On the first call the client is built and stored; later calls skip straight to creating a
     * proxy from the stored client.
     */
    public static HttpService getHttpService() {
        if (client == null) {

            final OkHttpClient okHttpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();

            client =new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ServerSetting.url("http://203.0.113.70:8001/"))
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder()
                                    .excludeFieldsWithoutExposeAnnotation()
                                    .serializeNulls()
                                    .setLenient()
                                    .create()))
                    .build();

            return client.create(HttpService.class);

        } else {

            return client.create(HttpService.class);
        }

    }
}
