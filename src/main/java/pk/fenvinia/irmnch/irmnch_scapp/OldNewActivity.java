/*
 * Offers three starting choices as buttons. New admission opens ScreeningFormActivity; old
 * patients and incomplete records both open RecyclerViewActivity2 and differ only by the string
 * "old" or "incomplete" passed to Utility.goToNextActivity. Fields and click handlers are attached
 * by OldNewActivity_ViewBinding when onCreate calls ButterKnife.bind.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class OldNewActivity extends AppCompatActivity {


    @BindView(R.id.btn_new_admission)
    Button btnNewAdmission;
    @BindView(R.id.btn_old_patients)
    Button btnOldPatients;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("SC App");
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    @OnClick(R.id.btn_new_admission)
    public void onBtnNewAdmissionClicked() {
        Utility.goToNextActivity(this, ScreeningFormActivity.class);
    }

    @OnClick(R.id.btn_old_patients)
    public void onBtnOldPatientsClicked() {
        Utility.goToNextActivity(this, RecyclerViewActivity2.class, "old");
    }

    /**
     * btn_incomplete_records has no bound field here; only this handler is attached to it.
     */
    @OnClick(R.id.btn_incomplete_records)
    public void onBtnInCompleteRecordsClicked() {
        Utility.goToNextActivity(this, RecyclerViewActivity2.class, "incomplete");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldnew);
        // Must follow setContentView so the views exist, and must precede the toolbar setup, which
        // reads the bound toolbar field.
        ButterKnife.bind(this);
        Utility.setUpToolbar(this, toolbar, Global.doubleSpace + "SC App", R.mipmap.ic_launcher);
    }
}
