/*
 * Shows a main menu whose image buttons each open another screen through Utility.goToNextActivity,
 * and uses a string extra to pick which of two menu panels is visible. The view fields are filled
 * by MainActivity_ViewBinding when onCreate calls ButterKnife.bind, so they stay null until that
 * call. Several images lead to the same screen and differ only in whether the string "followup" is
 * also passed.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.img_discharge_referral)
    ImageView imgDischargeReferral;
    @BindView(R.id.img_discharge_referral_old)
    ImageView imgDischargeReferralOld;
    @BindView(R.id.img_admission)
    ImageView imgAdmission;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_daily_progress)
    ImageView imgDailyProgress;
    @BindView(R.id.img_treatment)
    ImageView imgTreatment;
    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.img_treatment_old)
    ImageView imgTreatmentOld;
    @BindView(R.id.img_treatment_history)
    ImageView imgTreatmentHistory;
    /**
     * Two alternative menu panels; onCreate makes at most one of them visible, depending on the
     * url_string extra.
     */
    @BindView(R.id.rl_whole_menu)
    RelativeLayout rlWholeMenu;
    @BindView(R.id.rl_menu_for_old)
    RelativeLayout rlMenuForOld;

    private void setUpToolbar() {
        setSupportActionBar(toolbarMain);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Main Menu");
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's decor view and throws if a required id is missing.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // This runs after bind because toolbarMain is null until then. The title is prefixed with
        // Global.doubleSpace.
        Utility.setUpToolbar(this, toolbarMain, Global.doubleSpace + "Main Menu", R.mipmap.ic_launcher);
        // When the extra is absent, getString returns "defaultKey", which matches neither branch
        // below, so both panels keep the visibility set in activity_main.
        String urlString = getIntent().getExtras().getString("url_string", "defaultKey");
        // "new" shows rlWholeMenu and hides rlMenuForOld; "old" does the reverse.
        if (urlString.equals("new")) {
            rlWholeMenu.setVisibility(View.VISIBLE);
            rlMenuForOld.setVisibility(View.GONE);
        } else if (urlString.equals("old")) {
            rlMenuForOld.setVisibility(View.VISIBLE);
            rlWholeMenu.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_discharge_referral)
    public void onImgDischargeReferralClicked() {
        Utility.goToNextActivity(this, DischargeReferralActivity.class);
    }

    @OnClick(R.id.img_discharge_referral_old)
    public void onImgDischargeReferralOldClicked() {
        // Opens the same screen as onImgDischargeReferralClicked and also passes no extra
        // argument.
        Utility.goToNextActivity(this, DischargeReferralActivity.class);
    }

    @OnClick(R.id.img_admission)
    public void onImgAdmissionClicked() {
        Utility.goToNextActivity(this, AdmissionActivity.class);
    }

    @OnClick(R.id.img_profile)
    public void onImgProfileClicked() {
        Utility.goToNextActivity(this, ScreeningFormActivity.class);
    }

    @OnClick(R.id.img_daily_progress)
    public void onImgDailyProgressClicked() {
        Utility.goToNextActivity(this, DailyProgressActivity.class);
    }

    @OnClick(R.id.img_treatment)
    public void onImgTreatmentClicked() {
        // This handler and onImgTreatmentOldClicked are the only ones that pass a third argument,
        // "followup", to goToNextActivity.
        Utility.goToNextActivity(this, TreatmentActivity.class, "followup");
    }

    @OnClick(R.id.img_history)
    public void onImgHistoryClicked() {
        Utility.goToNextActivity(this, HistoryActivity.class);
    }

    @OnClick(R.id.img_treatment_old)
    public void onImgTreatmentOldClicked() {
        // Opens AdmissionActivity, the same screen as img_admission, but also passes the
        // "followup" argument.
        Utility.goToNextActivity(this, AdmissionActivity.class, "followup");
    }

    @OnClick(R.id.img_treatment_history)
    public void onImgTreatmentHistoryClicked() {
        Utility.goToNextActivity(this, VisitsHistoryActivity.class);
    }
}
