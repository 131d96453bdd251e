package pk.fenvinia.irmnch.irmnch_scapp.rest;

import android.util.Log;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.RequestModel.MainSyncData_Request;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.PatientMasterResponse;
import pk.fenvinia.irmnch.irmnch_scapp.utility.APIError;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single shared entry point that runs login, sync upload and patient-master upload asynchronously
 * and turns each HTTP outcome into a callback. Every method enqueues its call and returns at once.
 * The result arrives later through the listener passed in, so the caller must not expect it on
 * return. The public token field lives on the singleton, so anything reached through getInstance
 * sees the same value.
 */
public class ServerCalls {

    private static ServerCalls instance;

    public interface OnLoginResult {
        void onLoggedIn(LoginRequestToken token);
        void onRequestFailed(int code,String message);
        void onLoginFailed(int code,String message);
    }

    public interface OnDataSyncResult {
        void onSuccess(MainSyncData_Request mainSyncData_request);
        void onFailed(int code,String message);
        void onFailed(int code,String message,Throwable t);
    }
    public interface OnPatientMasterResult{
        void onPatientMasterPost(PatientMasterResponse patientMasterResponse);
        void onPatientMasterPostFailed(int code, String message);
    }

    private ServerCalls() {
    }

    public String token = null;

    /**
     * Lazily creates the single instance on first request and returns that same object on every
     * later call.
     */
    public static ServerCalls getInstance() {
        if (instance == null)
            instance = new ServerCalls();

        return instance;
    }

    public void LogIn(String username, String pass, String grantType, final OnLoginResult onLoginResult) {
        Call<LoginRequestToken> call = HttpApiInterface.getHttpService().Login(username, pass, grantType);
        call.enqueue(new Callback<LoginRequestToken>() {
            @Override
            public void onResponse(Call<LoginRequestToken> call, Response<LoginRequestToken> response) {

                // Success needs a 2xx status, a body and a non-null access token. A 200 reply with
                // no token counts as a failed login, not a success.
                if (response.isSuccessful() && null != response.body() && null != response.body().getAccessToken()) {
                    onLoginResult.onLoggedIn(response.body());
                } else {
                    // Splits failures by status. A 401 goes to onLoginFailed(401, message), while
                    // a 503 goes to onRequestFailed(503, message). Any non-success below 500,
                    // including a 2xx with no token, is treated as a login failure.
                    if (response.code() < 500) {
                        onLoginResult.onLoginFailed(response.code(), response.message());
                    } else {
                        onLoginResult.onRequestFailed(response.code(), response.message());
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginRequestToken> call, Throwable t) {
                // Network or parsing failures have no HTTP status, so -1 stands in as the code.
                onLoginResult.onLoginFailed(-1,t.getMessage());
            }
        });
    }

    public void postSyncData(final String token, final MainSyncData_Request data, final OnDataSyncResult onDataSyncResult) {
        Call<MainSyncData_Request> call = HttpApiInterface.getHttpService().postSyncData(token, data);
        call.enqueue(new Callback<MainSyncData_Request>() {
            @Override
            public void onResponse(Call<MainSyncData_Request> call, Response<MainSyncData_Request> response) {
                if (response.isSuccessful() && null != response.body()) {
                    onDataSyncResult.onSuccess(response.body());
                } else {
                    // The listener is told before the error body is parsed and logged, so it has
                    // already run even if that parsing step throws.
                    onDataSyncResult.onFailed(response.code(), response.message());
                    APIError error = ErrorUtils.parseError(response);
                    Log.d("APIError:message: ", error.message());
                }
            }

            @Override
            public void onFailure(Call<MainSyncData_Request> call, Throwable t) {
                // Uses the three-argument overload so the listener also gets the Throwable itself.
                onDataSyncResult.onFailed(-1,t.getMessage(),t);
            }
        });

    }
    public void uploadPatientMasterData(final List<PatientMaster> data, final String token, final String bearer_Token, final OnPatientMasterResult onPatientMasterResult) {

        // The bearer_Token argument is the one sent as the Authorization header.
        Call<PatientMasterResponse> call = HttpApiInterface.getHttpService().postPatientMasterArray(bearer_Token, data);
        call.enqueue(new Callback<PatientMasterResponse>() {
            @Override
            public void onResponse(Call<PatientMasterResponse> call, Response<PatientMasterResponse> response) {
                if (response.isSuccessful() && null != response.body()) {
                    onPatientMasterResult.onPatientMasterPost(response.body());
                } else {
                    onPatientMasterResult.onPatientMasterPostFailed(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<PatientMasterResponse> call, Throwable t) {
                onPatientMasterResult.onPatientMasterPostFailed(-1,t.getMessage());
            }
        });

    }

}
