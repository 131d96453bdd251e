/*
 * Runs the sign-in screen. A login click runs Saripaar validation of the two non-empty fields, and
 * onValidationSucceeded passes their text to loginUser. loginUser checks real internet access with
 * MerlinsBeard and rejects a username that differs from the record LHV.getLogoutLHV returns.
 * Otherwise it posts the credentials to the token endpoint on an IO thread and handles replies on
 * the main thread: onNext stores an LHV row for the SCApp role, and onComplete opens
 * SelectionActivity, setting resync flags first when needed. The progressDialog built in onCreate
 * is shown before the request and dismissed on the refusal, error, no-access and completion paths.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.exception.ExceptionUtils;

import java.lang.reflect.Modifier;
import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.model.Error;
import pk.fenvinia.irmnch.irmnch_scapp.receiver.ConnectivityReceiver;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ConnectivityUtil;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class LoginActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, Validator.ValidationListener {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.btn_login)
    Button btnLogin;

    @NotEmpty
    @BindView(R.id.et_password)
    EditText etPassword;

    @NotEmpty
    @BindView(R.id.et_username)
    EditText etUsername;
    Context context;

    /**
     * Created in onCreate with this activity as its listener, so validate() calls back into
     * onValidationFailed or onValidationSucceeded.
     */
    Validator validator;
    /**
     * One non-cancelable progress dialog reused for every login attempt; each path has to dismiss
     * it or it stays on screen.
     */
    SweetAlertDialog progressDialog;
    /**
     * Used only to probe real internet access, not just an attached network, before the token
     * request is sent.
     */
    private MerlinsBeard merlinsBeard;
    GsonBuilder gsonBuilder;
    /**
     * Set to "password" in onCreate and sent as the grant_type form field.
     */
    String grantType;
    /**
     * Holds the row built in onNext, then is replaced in onComplete by LHV.getLoginedLHV().
     */
    LHV lhv;
    /**
     * Read once in onCreate and sent as the DeviceIMEI query parameter; onNext reads the IMEI
     * again for the stored row.
     */
    String deviceImei;

    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * getCurrentFocus() must not be null here, which dispatchTouchEvent checks before calling.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Does the whole sign-in flow; the callbacks run later, so the method returns before any
     * result arrives.
     */
    private void loginUser(final String username, final String password) {
        Log.d(TAG, "loginUser: username " + username);
        merlinsBeard.hasInternetAccess(new MerlinsBeard.InternetAccessCallback() {
            @Override
            public void onResult(boolean hasAccess) {
                if (hasAccess) {
                    Log.d(TAG, "loginUser: username: " + username);
                    Log.d(TAG, "loginUser: grant_type: " + grantType);

                    LHV lhvExist = LHV.getLogoutLHV();
                    // The typed name is lowercased before the compare, and stored names are
                    // lowercased in onNext, so case is ignored on the typed side: typing "Nurse1"
                    // matches a stored "nurse1" and the login goes ahead.
                    if (lhvExist != null && !lhvExist.getUsername().equals(username.toLowerCase())) {
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("No Match")
                                .setContentText("Previous user does not match!")
                                .show();
                    } else {
                        // Shows the dialog only if it is hidden, so a second tap during a request
                        // does not show it twice.
                        if (progressDialog.isShowing()) {
                            Log.d(TAG, "onResult: isShowing");
                        } else {
                            Log.d(TAG, "onResult: not isShowing");
                            progressDialog.show();
                        }

                        Log.d(TAG, "onResult: Rx2AndroidNetworking_Login_Token_Calling");

                        // Sends Username, Password and grant_type as form fields,
                        // authorizationToken as the header and the IMEI as a query parameter, then
                        // parses the reply into LoginRequestToken. subscribeOn(io) keeps the
                        // network work off the UI thread, and observeOn(mainThread) lets the
                        // callbacks touch dialogs and views.
                        Rx2AndroidNetworking.post("http://api.example/Token")
                                .addHeaders("Authorization", authorizationToken)
                                .addBodyParameter("Username", username)
                                .addBodyParameter("Password", password)
                                .addBodyParameter("grant_type", grantType)
                                .addQueryParameter("DeviceIMEI", deviceImei)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getObjectObservable(LoginRequestToken.class)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<LoginRequestToken>() {
                                    // Only logs the Disposable; it is not kept anywhere.
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                                        Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                                    }

                                    @Override
                                    public void onNext(LoginRequestToken loginRequestToken) {
                                        Log.d(TAG, "onLoggedIn: ");

                                        String deviceIMEI = Utility.getDeviceIMEI(context);
                                        //increment Count
                                        List<LHV> lhvList = new Select().from(LHV.class).execute();
                                        // The new row's Id2 is the current row count plus one,
                                        // counted before save: with 3 rows stored, the new row
                                        // gets 4.
                                        int Id2 = lhvList.size() + 1;

                                        // Only the "SCApp" role is saved. Any other role gets the
                                        // refusal dialog and no row, so getLoginedLHV in
                                        // onComplete decides what happens next.
                                        if (loginRequestToken.getRole().equals("SCApp")) {

                                            // The new row starts unsynced (IsSync 0) with Session
                                            // "in", and this status is what separates it from a
                                            // signed-out record.
                                            lhv = new LHV();
                                            lhv.DeviceIMEI = deviceIMEI;
                                            lhv.Password = password;
                                            lhv.IsSync = 0;
                                            lhv.Id2 = Id2;
                                            lhv.Session = "in";

                                            lhv.access_token = loginRequestToken.getAccessToken();
                                            lhv.token_type = loginRequestToken.getTokenType();
                                            lhv.expiresIn = loginRequestToken.getExpiresIn();
                                            lhv.CreatedBy = loginRequestToken.getUserId();

                                            lhv.Username = username.toLowerCase();
                                            lhv.Role = loginRequestToken.getRole();
                                            lhv.firstName = loginRequestToken.getFirstName();
                                            lhv.lastName = loginRequestToken.getLastName();
                                            // These ids come back as strings and are parsed here;
                                            // a non-numeric value makes Integer.parseInt throw
                                            // NumberFormatException before save runs.
                                            lhv.LHVId = Integer.parseInt(loginRequestToken.getLHVId());
                                            lhv.FacilityId = Integer.parseInt(loginRequestToken.getFacilityId());
                                            lhv.DistrictId = loginRequestToken.getDistrictId();
                                            lhv.DistrictName = loginRequestToken.getDistrictName();

                                            lhv.PMCount = loginRequestToken.getPMCount();
                                            lhv.PDCount = loginRequestToken.getPDCount();
                                            lhv.FMCount = loginRequestToken.getFMCount();
                                            lhv.SC_PMCount = loginRequestToken.getSC_PMCount();
                                            lhv.SC_PDCount = loginRequestToken.getSC_PDCount();
                                            lhv.SC_PAdmissionCount = loginRequestToken.getSC_PAdmissionCount();
                                            lhv.SC_PDischargeCount = loginRequestToken.getSC_PDischargeCount();

                                            lhv.issued = loginRequestToken.getIssued();
                                            lhv.expires = loginRequestToken.getExpires();

                                            // The row is saved before deleteLHV is called with the
                                            // same lowercased name and "out". The delete therefore
                                            // runs only after the new "in" row exists.
                                            lhv.save();

                                            LHV.deleteLHV(username.toLowerCase(), "out");

                                            // Writes the lowercased username, the password and the
                                            // access token to shared preferences under the keys
                                            // "username", "password" and "token".
                                            SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this, "username", username.toLowerCase());
                                            SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this, "password", password);
                                            SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this, "token", loginRequestToken.getAccessToken());
                                        } else {
                                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                                    .setTitleText("Unauthorized Access")
                                                    .setContentText("You are not allowed to login on this app.")
                                                    .show();
                                            // Dismissed here because this path saves no data, and
                                            // onComplete's dismiss only runs if the stream
                                            // completes.
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // Logs the message, cause and full stack trace of the
                                        // failure before the user is told anything.
                                        Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                                        Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                                        Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                                        Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));

                                        // isShowing is checked first, so reaching this path with
                                        // the dialog already closed does nothing.
                                        if (progressDialog.isShowing()) {
                                            Log.d(TAG, "onResult: dfdf isShowing");
                                            progressDialog.dismiss();
                                        } else {
                                            Log.d(TAG, "onResult: dffdf not isShowing");
                                        }

                                        // Only ANError gets an alert; any other Throwable is just
                                        // logged, and the progress dialog is closed.
                                        if (t instanceof ANError) {
                                            ANError anError = (ANError) t;
                                            // A non-zero error code means the server answered with
                                            // an HTTP status and a body to parse. Zero means there
                                            // was no such response, so the library's error detail
                                            // is shown instead.
                                            if (anError.getErrorCode() != 0) {
                                                // received ANError from server
                                                Log.d(TAG, "onError: anError.getErrorBody(): " + anError.getErrorBody());

                                                Gson gson = new Gson();
                                                Error error = new Error();
                                                // A body that is not valid JSON hits the catch and
                                                // keeps the pre-built Error with a generic message.
                                                // A body that Gson maps to null is handled by the
                                                // null check below, so getError() always has an
                                                // object to read.
                                                try {
                                                    error = gson.fromJson(anError.getErrorBody(), Error.class);
                                                } catch (IllegalStateException | JsonSyntaxException exception) {
                                                    error.setError("Something Went Wrong!");
                                                }
                                                if (error == null) {
                                                    error = new Error();
                                                    error.setError("Something Went Wrong!");
                                                }
                                                new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                                        .setTitleText(error.getError())
                                                        .setConfirmText("Ok!")
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismissWithAnimation();
                                                                // The progress dialog is dismissed again on confirm;
                                                                // this does nothing if it is already closed.
                                                                progressDialog.dismiss();
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                // With no HTTP response, getErrorDetail() gives the
                                                // library's reason (such as a connection failure)
                                                // and it becomes the alert title.
                                                Log.d(TAG, "onError: anError.getErrorDetail(): " + anError.getErrorDetail());
                                                new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                                        .setTitleText(anError.getErrorDetail())
                                                        .setConfirmText("Ok!")
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismissWithAnimation();
                                                                progressDialog.dismiss();
                                                            }
                                                        })
                                                        .show();
                                            }
                                        }
                                    }

                                    // Runs after onNext has processed the reply; an error ends the
                                    // stream in onError instead, so no navigation happens then.
                                    @Override
                                    public void onComplete() {
                                        Log.d(TAG, "onCompleted: only_login");
                                        if (progressDialog.isShowing()) {
                                            Log.d(TAG, "onResult: dfdf isShowing");
                                            progressDialog.dismiss();
                                        } else {
                                            Log.d(TAG, "onResult: dffdf not isShowing");
                                        }

                                        int patientMasterCount = PatientMaster.getCountOfAllRecords();
                                        lhv = LHV.getLoginedLHV();
                                        if (lhv == null) return; // refused user: nothing signed in, stay on the login screen
                                        // Resync is needed only when the local PatientMaster table
                                        // is empty and the server count is non-zero. Example: 0
                                        // local rows and SC_PMCount "12" sets the resync flags,
                                        // while 5 local rows, or a count of "0", goes straight on.
                                        if (patientMasterCount <= 0 && Integer.parseInt(lhv.getSC_PMCount()) != 0) {
                                            //Resynching
                                            Log.d(TAG, "onComplete: before_executing_the_resyncing_code");

                                            // Two flags mark the resync as started and unfinished
                                            // before navigation. The second is written through
                                            // Cache.getContext() instead of the activity.
                                            SharedPreferenceHelper.setSharedPreferenceString(
                                                    LoginActivity.this,
                                                    "resync_complete_flag",
                                                    "resync_started"
                                            );
                                            SharedPreferenceHelper.setSharedPreferenceString(
                                                    Cache.getContext(),
                                                    "resync_complete_uncompleted_flag",
                                                    "resync_uncompleted"
                                            );
                                            Utility.goToNextActivity(LoginActivity.this, SelectionActivity.class, "");

                                        } else {
                                            //go to select activity and disply data according
                                            Log.d(TAG, "onComplete: after_login_PM_has_count_not_resyncing");
                                            Utility.goToNextActivity(LoginActivity.this, SelectionActivity.class, "");
                                        }
                                    }
                                });

                    }
                } else {
                    // No real internet access: the dialog is closed (harmless if never shown), and
                    // both a toast and an alert explain the problem.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Network Connected but have no internet access!", Toast.LENGTH_LONG).show();
                    new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Please check your internet connection!")
                            .show();
                }
            }
        });
    }


    /**
     * Does not log in directly; validate() reports through the validation callbacks, so empty
     * fields never reach loginUser.
     */
    @OnClick(R.id.btn_login)
    public void btnLoginClicked() {
        validator.validate();
    }

    /**
     * Builds a Merlin for this context with connectable, disconnectable and bindable callbacks
     * turned on.
     */
    protected Merlin createMerlin() {
        return new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().withBindableCallbacks().build(this);
    }

    /**
     * Any touch while a view has focus hides the soft keyboard, then the event is passed on as
     * normal so clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * the toolbar setup and checkConnection, which use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = this;
        validator = new Validator(this);
        validator.setValidationListener(this);

        Utility.setUpToolbar(LoginActivity.this, toolbarLogin, Global.doubleSpace + "Login", R.mipmap.ic_launcher);

        grantType = "password";

        ConnectivityUtil.getNetworkInfo(this);
        ConnectivityUtil.isConnected(this);
        // Shows the current connection state as a Snackbar on relativeLayout, which is bound by
        // now.
        checkConnection();

        // Both this and progressDialog must exist before the first login click, since loginUser
        // uses them.
        merlinsBeard = new MerlinsBeard.Builder().build(this);

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Logging in");
        // Not cancelable, so the user cannot close the dialog with Back during a request; only
        // code dismisses it.
        progressDialog.setCancelable(false);

        gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gsonBuilder.create();

        // Reads the IMEI through ActiveAndroid's Cache context, not the activity.
        deviceImei = Utility.getDeviceIMEI(Cache.getContext());
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Registers this activity for connectivity changes again on every resume, which routes them to
     * onNetworkConnectionChanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Each failed rule is shown inline on its EditText through setError; errors on any other kind
     * of view fall back to a long toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        final String username = etUsername.getText().toString();
        final String password = etPassword.getText().toString();

        // Checks again for empty text even after validation passes; loginUser runs only when both
        // fields have content.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            //actual login based work here
            loginUser(username, password);
        }
    }

    /**
     * Public, and sent unchanged as the Authorization header of the token request in loginUser.
     */
    public String authorizationToken = "";

    /**
     * Opens WebViewActivity on the portal's password page instead of handling a reset inside the
     * app.
     */
    @OnClick(R.id.tv_forgot_password)
    public void tvForgotPasswordClicked() {
        Utility.goToNextActivity(this, WebViewActivity.class, "http://portal.example/mis/");
    }


    /**
     * Shows a long Snackbar with white text when connected and red text when not. It finds the
     * library's snackbar_text view by id to recolour it, and relativeLayout must already be bound.
     */
    public void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = "Good! Connected to Internet";
            color = Color.WHITE;
        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;
        }

        Snackbar snackbar = Snackbar.make(relativeLayout, message, Snackbar.LENGTH_LONG);

        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(color);
        snackbar.show();
    }

}
