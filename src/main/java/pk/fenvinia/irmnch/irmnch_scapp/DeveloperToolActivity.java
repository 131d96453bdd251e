/*
 * Maintenance screen that clears local tables, or rewrites values on every stored record through
 * updateIsSync and then starts a sync. Delete buttons call Utility.clearTable directly on the UI
 * thread. Flag buttons start a MyTask with one of four action keys. MyTask shows a non-cancelable
 * progress dialog and walks PatientMaster, PatientDetail, AdmissionFormModel and PatientDischarge,
 * calling each class's updateIsSync once per row. It then dismisses the dialog and runs the sync
 * job at once. onCreate hides every delete button and one flag button.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionTable;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.job.DemoSyncJob;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class DeveloperToolActivity extends AppCompatActivity {
    private static final String TAG = "DeveloperToolActivity";
    /**
     * Created once in onCreate and shared by every MyTask, which shows it before the background
     * work and dismisses it afterwards.
     */
    SweetAlertDialog progressDialog;
    @BindView( R.id.toolbar )
    Toolbar toolbar;
    @BindView( R.id.btn_delete_all_tables_without_lhv )
    Button btnDeleteAllTablesWithoutLhv;
    @BindView( R.id.btn_delete_lhv_table )
    Button btnDeleteLhvTable;
    @BindView( R.id.btn_update_isync_1_all_tables )
    Button btnUpdateIsync1AllTables;
    @BindView( R.id.btn_update_isync_0_all_tables )
    Button btnUpdateIsync0AllTables;
    @BindView( R.id.btn_update_isupdate_0_all_tables )
    Button btnUpdateIsupdate0AllTables;
    @BindView( R.id.btn_update_isupdate_1_all_tables )
    Button btnUpdateIsupdate1AllTables;
    @BindView( R.id.btn_delete_all_tables )
    Button btnDeleteAllTables;
    @BindView( R.id.scrollView )
    ScrollView scrollView;
    /**
     * Action keys shared by the click handlers and doInBackground; they must stay distinct,
     * because the branch is chosen by equals on them.
     */
    String syncToOneKey = "isSyncToOne";
    String syncToZeroKey = "isSyncToZero";
    String updateToOneKey = "isUpdateToOne";
    String updateToZeroKey = "isUpdateToZero";


    /**
     * Clears all six tables, LHV first, synchronously on the UI thread, with no progress dialog
     * and no sync afterwards.
     */
    @OnClick( R.id.btn_delete_all_tables )
    public void onBtnDeleteAllTablesClicked() {

        Utility.clearTable( LHV.class );
        Utility.clearTable( PatientMaster.class );
        Utility.clearTable( PatientDetail.class );
        Utility.clearTable( AdmissionTable.class );
        Utility.clearTable( AdmissionFormModel.class );
        Utility.clearTable( PatientDischarge.class );

    }

    /**
     * Same as delete-all but skips LHV, so only the other five tables are cleared.
     */
    @OnClick( R.id.btn_delete_all_tables_without_lhv )
    public void onBtnDeleteAllWithoutLHVTablesClicked() {

                Utility.clearTable( PatientMaster.class );
                Utility.clearTable( PatientDetail.class );
                Utility.clearTable( AdmissionTable.class );
                Utility.clearTable( AdmissionFormModel.class );
                Utility.clearTable( PatientDischarge.class );

    }

    /**
     * Clears only the LHV table.
     */
    @OnClick( R.id.btn_delete_lhv_table )
    public void onBtnDeleteLhvTableClicked() {

        Utility.clearTable( LHV.class );
    }

    /**
     * Each flag button builds a fresh MyTask, because an AsyncTask instance can be executed only
     * once.
     */
    @OnClick( R.id.btn_update_isync_1_all_tables )
    public void onBtnUpdateIsync1AllTablesClicked() {

        MyTask myTask = new MyTask( syncToOneKey );
        Log.d( TAG, "onBtnUpdateIsync1AllTablesClicked: isSyncToOne: " + syncToOneKey );
        myTask.execute();
    }

    @OnClick( R.id.btn_update_isync_0_all_tables )
    public void onBtnUpdateIsync0AllTablesClicked() {

        MyTask myTask = new MyTask( syncToZeroKey );
        Log.d( TAG, "onBtnUpdateIsync1AllTablesClicked: isSyncToZero: " + syncToZeroKey );
        myTask.execute();
    }

    @OnClick( R.id.btn_update_isupdate_0_all_tables )
    public void onBtnUpdateIsUpdate0AllTablesClicked() {

        MyTask myTask = new MyTask( updateToZeroKey );
        Log.d( TAG, "onBtnUpdateIsync1AllTablesClicked: isUpdateToZero: " + updateToZeroKey );
        myTask.execute();
    }

    @OnClick( R.id.btn_update_isupdate_1_all_tables )
    public void onBtnUpdateIsUpdate1AllTablesClicked() {

        MyTask myTask = new MyTask( updateToOneKey );
        Log.d( TAG, "onBtnUpdateIsync1AllTablesClicked: isUpdateToOne: " + updateToOneKey );
        myTask.execute();


    }

    @Override
    protected void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_developer_tool );
        ButterKnife.bind( this );
        Utility.setUpToolbar( this, toolbar, "SC Nutrition App", R.mipmap.ic_launcher );
        getApplicationContext();
        progressDialog = new SweetAlertDialog( this, SweetAlertDialog.PROGRESS_TYPE );
        progressDialog.getProgressHelper().setBarColor( Color.parseColor( "#A5DC86" ) );
        progressDialog.setTitleText( "Working" );
        // Non-cancelable, so the user cannot close it while a task runs; only onPostExecute
        // dismisses it.
        progressDialog.setCancelable( false );

        // Hides all three delete buttons and the isupdate-0 button; the isync-0 and isupdate-1
        // buttons keep the visibility set in the layout.
        btnDeleteLhvTable.setVisibility( View.GONE );
        btnDeleteAllTables.setVisibility( View.GONE );
        btnDeleteAllTablesWithoutLhv.setVisibility( View.GONE );
        btnUpdateIsync1AllTables.setVisibility( View.VISIBLE );
        btnUpdateIsupdate0AllTables.setVisibility( View.GONE );
    }

    /**
     * Inner, non-static class, so it can read the activity's action keys and progressDialog
     * directly.
     */
    class MyTask extends AsyncTask<Void, Void, Void> {

        String action;

        public MyTask( String action ) {
            this.action = action;
        }

        /**
         * Runs on the UI thread after doInBackground returns, whichever branch ran or none, so the
         * sync job starts only after every row has been rewritten.
         */
        @Override
        protected void onPostExecute( Void aVoid ) {
            super.onPostExecute( aVoid );
            progressDialog.dismiss();
            DemoSyncJob.runJobImmediately( "sync" );
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Shows the dialog on the UI thread before the background work begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        /**
         * Each branch walks the same four tables in the same order, calling updateIsSync once per
         * row with that table's key. An unrecognised action matches no branch and goes straight to
         * return null.
         */
        @Override
        protected Void doInBackground( Void... voids ) {

            // Values passed as the last two updateIsSync arguments: isSyncToOne passes 1, 0;
            // isSyncToZero 0, 0; isUpdateToOne 0, 1; isUpdateToZero 0, 0.
            if ( action.equals( syncToOneKey ) ) {
                Log.d( TAG, "doInBackground: isSyncToOne: " + syncToOneKey );
                // PatientMaster and PatientDischarge rows are keyed by getUniqueKey, while
                // PatientDetail and AdmissionFormModel rows are keyed by getUniqueKeyRecord.
                List<PatientMaster> patientMasters = PatientMaster.getAllData();
                for ( int i = 0; i < patientMasters.size(); i++ ) {
                    PatientMaster.updateIsSync( patientMasters.get( i ).getUniqueKey(), 1, 0 );
                }
                List<PatientDetail> patientDetails = PatientDetail.getAllData();
                Log.d( TAG, "onBtnUpdateIsync1AllTablesClicked: patientDetails size: " + patientDetails.size() );
                for ( int j = 0; j < patientDetails.size(); j++ ) {
                    PatientDetail.updateIsSync( patientDetails.get( j ).getUniqueKeyRecord(), 1, 0 );

                }
                List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getAllData();

                for ( int d = 0; d < admissionFormModels.size(); d++ ) {

                    AdmissionFormModel.updateIsSync( admissionFormModels.get( d ).getUniqueKeyRecord(), 1, 0 );
                }
                List<PatientDischarge> patientDischarges = PatientDischarge.getAllData();

                for ( int e = 0; e < patientDischarges.size(); e++ ) {

                    PatientDischarge.updateIsSync( patientDischarges.get( e ).getUniqueKey(), 1, 0 );
                }

            } else if ( action.equals( syncToZeroKey ) ) {

                Log.d( TAG, "doInBackground: isSyncToZero: " + syncToZeroKey );
                // Same four tables as above, with every row given 0, 0.
                List<PatientMaster> patientMasters = PatientMaster.getAllData();
                for ( int i = 0; i < patientMasters.size(); i++ ) {
                    PatientMaster.updateIsSync( patientMasters.get( i ).getUniqueKey(), 0, 0 );
                }
                List<PatientDetail> patientDetails = PatientDetail.getAllData();
                for ( int j = 0; j < patientDetails.size(); j++ ) {

                    PatientDetail.updateIsSync( patientDetails.get( j ).getUniqueKeyRecord(), 0, 0 );
                }
                List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getAllData();

                for ( int d = 0; d < admissionFormModels.size(); d++ ) {

                    AdmissionFormModel.updateIsSync( admissionFormModels.get( d ).getUniqueKeyRecord(), 0, 0 );
                }
                List<PatientDischarge> patientDischarges = PatientDischarge.getAllData();

                for ( int e = 0; e < patientDischarges.size(); e++ ) {

                    PatientDischarge.updateIsSync( patientDischarges.get( e ).getUniqueKey(), 0, 0 );
                }

            } else if ( action.equals( updateToOneKey ) ) {
                // Every row in the four tables is given 0, 1.
                List<PatientMaster> patientMasters = PatientMaster.getAllData();
                for ( int i = 0; i < patientMasters.size(); i++ ) {
                    PatientMaster.updateIsSync( patientMasters.get( i ).getUniqueKey(), 0, 1 );
                }
                List<PatientDetail> patientDetails = PatientDetail.getAllData();
                for ( int j = 0; j < patientDetails.size(); j++ ) {

                    PatientDetail.updateIsSync( patientDetails.get( j ).getUniqueKeyRecord(), 0, 1 );
                }
                List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getAllData();

                for ( int d = 0; d < admissionFormModels.size(); d++ ) {

                    AdmissionFormModel.updateIsSync( admissionFormModels.get( d ).getUniqueKeyRecord(), 0, 1 );
                }
                List<PatientDischarge> patientDischarges = PatientDischarge.getAllData();

                for ( int e = 0; e < patientDischarges.size(); e++ ) {

                    PatientDischarge.updateIsSync( patientDischarges.get( e ).getUniqueKey(), 0, 1 );
                }
            } else if ( action.equals( updateToZeroKey ) ) {

                Log.d( TAG, "doInBackground: isUpdateToOne: " + updateToOneKey );
                // Every row is given 0, 0, the same values as in the isSyncToZero branch.
                List<PatientMaster> patientMasters = PatientMaster.getAllData();
                for ( int i = 0; i < patientMasters.size(); i++ ) {
                    PatientMaster.updateIsSync( patientMasters.get( i ).getUniqueKey(), 0, 0 );
                }
                List<PatientDetail> patientDetails = PatientDetail.getAllData();
                for ( int j = 0; j < patientDetails.size(); j++ ) {

                    PatientDetail.updateIsSync( patientDetails.get( j ).getUniqueKeyRecord(), 0, 0 );
                }
                List<AdmissionFormModel> admissionFormModels = AdmissionFormModel.getAllData();

                for ( int d = 0; d < admissionFormModels.size(); d++ ) {

                    AdmissionFormModel.updateIsSync( admissionFormModels.get( d ).getUniqueKeyRecord(), 0, 0 );
                }
                List<PatientDischarge> patientDischarges = PatientDischarge.getAllData();

                for ( int e = 0; e < patientDischarges.size(); e++ ) {

                    PatientDischarge.updateIsSync( patientDischarges.get( e ).getUniqueKey(), 0, 0 );
                }

            }
            // A Void task has only null to return; onPostExecute does not use it.
            return null;
        }
    }
}
