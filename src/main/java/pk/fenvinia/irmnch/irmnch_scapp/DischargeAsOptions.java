/*
 * Offers follow-up actions for the patient whose id is saved under "current_patient" in shared
 * preferences, with check-up, discharge, death and history buttons bound through ButterKnife. The
 * check-up handler loads that patient's visits, takes the last one, and derives the next due date
 * from its status: 7 days after the visit for "SAM", 15 for "MAM". Before that date it only shows
 * a due-date dialog; otherwise it opens the referral screen. Any touch hides the soft keyboard
 * while a view holds focus. onCreate must set the layout and bind the views before any handler
 * runs.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.utility.DateUtility;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class DischargeAsOptions extends AppCompatActivity {

    private static final String TAG = "FollowUpOptions";
    String currentPatientId;
    @BindView(R.id.btn_check_up)
    Button btnCheckUp;
    @BindView(R.id.btn_discharge)
    Button btnDischarge;

    @BindView(R.id.btn_death)
    Button btnDeath;

    @BindView(R.id.btn_history)
    Button btnHistory;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Expects a focused view to exist, which is why dispatchTouchEvent checks getCurrentFocus()
     * before calling this.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(), 0);
    }

    @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the event is delivered, so any touch on the screen closes the keyboard, not
        // only taps outside a text field.
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }

        return super.dispatchTouchEvent(ev);
    }
    /**
     * Title and text of the due-date dialog; each check-up click overwrites them, so they hold
     * only the latest computed date.
     */
    String dueDateMessage="";
    String dueDateTitle="";
    @OnClick(R.id.btn_check_up)
    public void onBtnCheckUpClicked() {

        // A patient without any record has no visit to follow up. The last entry in the list is
        // treated as the most recent visit.
        List<PatientDetail> patientDetailList= PatientDetail.getAllRecords(currentPatientId);
        if(patientDetailList.isEmpty()){
            Log.d(TAG, "onBtnCheckUpClicked: no visit");
            return;
        }
        PatientDetail lastVisit= patientDetailList.get(patientDetailList.size()-1);
        String lastVisitDate=lastVisit.getVisitDate();
        Log.d(TAG, "onBtnCheckUpClicked: lastVisitDate: "+lastVisitDate);
        Log.d(TAG, "onBtnCheckUpClicked: lastVisit: "+lastVisit.getStatus());

        // The current date and time, compared against the due date down to the time of day.
        DateTime currentdate=new DateTime();
        DateTime lastVisitDateObj= DateUtility.getDateTimeObj(lastVisitDate);
        DateTime nextFollowupVisitdate ;
        // Example: a "SAM" visit on the 1st gives a due date of the 8th, and a "MAM" visit on the
        // 1st gives the 16th. Any other status only logs and returns without showing anything.
        if(lastVisit.getStatus().equals("SAM")){
            nextFollowupVisitdate= lastVisitDateObj.plusDays(7);
        }else if (lastVisit.getStatus().equals("MAM")){
            nextFollowupVisitdate= lastVisitDateObj.plusDays(15);
        }else{
            Log.d(TAG, "onBtnCheckUpClicked: there is sth wrong");
            return;
        }

       // Still before the due date: the dialog reports the date and the method returns without
       // opening the referral screen. For example, today is the 5th and the due date is the 8th.
       if(currentdate.isBefore(nextFollowupVisitdate)){

            Log.d(TAG, "next follow-up visit: in");
            String nextDueDate= DateUtility.getFormattedDate(nextFollowupVisitdate);
            dueDateTitle="Due Date!";
            dueDateMessage="Your due date is "+ nextDueDate+". Please visit on it." ;
           SweetAlertDialog confirmDialog= new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(dueDateTitle)

                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The confirm button only closes the dialog; nothing else follows.
                            sweetAlertDialog.cancel();

                        }
                    })
                    .setContentText(dueDateMessage);

            confirmDialog.show();
            return;
        }
       else if(currentdate.isEqual(nextFollowupVisitdate)){
           Log.d(TAG, "makeDefaulterList: in");


       }else{
           Log.d(TAG, "makeDefaulterList: out");
       }

        Intent mIntent=new Intent(DischargeAsOptions.this,DischargeReferralActivity.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.btn_discharge)
    public void onBtnDischargeClicked() {
        // Both buttons only dismiss the dialog; confirming changes no patient record in this
        // method.
        SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Want to discharge the current child!")
                .setConfirmText("Yes,discharge it!")
                .setCancelText("No!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                });

        sDialog.show();
    }


    @OnClick(R.id.btn_death)
    public void onBtnDeathClicked() {

    }




    @OnClick(R.id.btn_history)
    public void onBtnHistoryClicked() {
        startActivity(new Intent(DischargeAsOptions.this,VisitsHistoryActivity.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discharge_as_options);
        ButterKnife.bind(this);

        Date date= new Date();

        // Falls back to the literal "default" when no patient id was saved, and
        // onBtnCheckUpClicked then uses that value as the key for its record lookup.
        currentPatientId= SharedPreferenceHelper.getSharedPreferenceString(DischargeAsOptions.this, "current_patient", "default");



        Utility.setUpToolbar(this, toolbar, Global.doubleSpace+"Patient Follow-up", R.mipmap.ic_launcher);

    }
}
