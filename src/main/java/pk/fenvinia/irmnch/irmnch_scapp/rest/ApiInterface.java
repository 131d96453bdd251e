/*
 * Declares the Retrofit endpoints the app uses to get an access token and to read, create and
 * update patient data on the server. getToken sends username, password and grant type as a
 * form-encoded POST and maps the reply to a TokenResponse. Each of the other methods sends the
 * caller's token in the Authorization header. The GET methods return the raw body as a String. The
 * create and update POSTs send a whole list of records as the request body, one endpoint per
 * record type.
 */
package pk.fenvinia.irmnch.irmnch_scapp.rest;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Form-encoded, so the three fields travel as key=value pairs in the body rather than as JSON;
     * the field names must match what the token endpoint expects.
     */
    @FormUrlEncoded
    @POST("Token")
    Call<TokenResponse> getToken(
            @Field("Username") String username,
            @Field("Password") String password,
            @Field("grant_type") String grantType) ;

    /**
     * The token is sent exactly as passed, so the caller must supply the full header value,
     * including any scheme prefix.
     */
    @GET("api/GetData/GetFacilities")
    Call<String> getFacilitiesData(@Header("Authorization")String token);

    @GET("api/SCGetDataApi/GetSCPatientDetails")
    Call<String> getPatientDetailsData(@Header("Authorization")String token);

    @GET("api/SCGetDataApi/GetPatientDischarge")
    Call<String> getPatientDischargeData(@Header("Authorization")String token);

    @GET("api/SCGetDataApi/GetSCPatientMasters")
    Call<String> getPatientMastersData(@Header("Authorization")String token);

    @GET("api/SCGetDataApi/GetFormAdmissions")
    Call<String> getFormAdmissions(@Header("Authorization")String token);



    /**
     * The create endpoints take the entire list in one request, so all records in the list succeed
     * or fail together as far as this call reports.
     */
    @POST("api/SCPatient/CreateSCPatientMaster")
    Call<String> postPatientMasterArray(@Header("Authorization")String token, @Body List<PatientMaster> patientMasterList);

    @POST("api/SCPatient/CreateSCPatientDetail")
    Call<String> insertPatientDetailArray(@Header("Authorization")String token, @Body List<PatientDetail> patientDetailList);

    @POST("api/SCPatient/CreateSCPatientDischarge")
    Call<String> insertPatientDischargeArray(@Header("Authorization")String token, @Body List<PatientDischarge> patientDischargeList);

    @POST("api/SCPatient/CreateSCAdmissionFormModel")
    Call<String> insertAdmissionFormArray(@Header("Authorization")String token, @Body List<AdmissionFormModel> admissionFormModelList);





    /**
     * The update endpoints mirror the create endpoints one for one, with the same record types and
     * list bodies, under Update paths.
     */
    @POST("api/SCPatient/UpdateSCPatientMaster")
    Call<String> updatePatientMasterArray(@Header("Authorization")String token, @Body List<PatientMaster> patientMasterList);

    @POST("api/SCPatient/UpdateSCPatientDetail")
    Call<String> updatePatientDetailArray(@Header("Authorization")String token, @Body List<PatientDetail> patientDetailList);

    @POST("api/SCPatient/UpdateSCPatientDischarge")
    Call<String> updatePatientDischargeArray(@Header("Authorization")String token, @Body List<PatientDischarge> patientDischargeList);

    @POST("api/SCPatient/UpdateSCAdmissionFormModel")
    Call<String> updateAdmissionFormArray(@Header("Authorization")String token, @Body List<AdmissionFormModel> admissionFormModelList);





}
