/*
 * Robolectric tests that drive the dashboard drawer's export and the developer tool through their
 * real screens, then check what was stored. The exported SQLite copy is opened read-only, the
 * export list's rows and the mail intent are inspected, and sync counts are read back from the
 * models. Every test but the developer-tool one first calls Screens.loggedInLhv.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.click;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.idle;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.loggedInLhv;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;

/** Database export from the dashboard's drawer, and the developer tool. */
@RunWith(AppTestRunner.class)
public class DataToolsTest {

    @Test
    public void drawerExportCopiesTheAppDatabaseAndTheExportScreenListsAndMailsIt() throws Exception {
        loggedInLhv("lhv1", 7);
        PatientMaster child = new PatientMaster();
        child.UniqueKey = "SC-1";
        child.Name = "Amina";
        // A saved row gives the exported copy something to check by name.
        child.save();
        SelectionActivity dashboard = exportFromDrawer();

        // The name the export is expected to use: the user name, then today's date in dd-MM-yyyy
        // form, then ".db".
        String name = "SC_lhv1_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".db";
        File copy = new File(Environment.getExternalStorageDirectory() + "/.SC_Export_DB", name);
        // Read-only, so the check cannot change the copy whose length is compared later.
        SQLiteDatabase exported = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor names = exported.rawQuery("SELECT Name FROM PatientMaster", null);
        assertTrue(names.moveToFirst());
        assertEquals("Amina", names.getString(0));
        exported.close();

        // The export's only explicitly started screen is expected to be the list of exported
        // files.
        Intent list = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ExportDatabaseActivity.class.getName(), list.getComponent().getClassName());
        ExportDatabaseActivity exports = Robolectric.buildActivity(ExportDatabaseActivity.class, list).setup().get();
        // Lets the list's loading and layout finish before rows are counted.
        idle();
        RecyclerView files = exports.findViewById(R.id.recyclerview);
        // Exactly one row, so the export folder is expected to hold only this copy.
        assertEquals(1, files.getChildCount());
        assertEquals(name, ((TextView) files.getChildAt(0)).getText().toString());

        // a tapped file goes to the mail app through a uri it may read
        PatientListsTest.tapRow(files, 0);
        // Confirming starts a chooser, and the mail intent is carried inside it as EXTRA_INTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent mail = shadowOf(exports).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file goes out as a content uri with a read grant, so the mail app can open it
        // without file access of its own.
        assertEquals("content", attached.getScheme());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // available() on the opened stream is expected to equal the copy's full size.
        assertEquals(copy.length(), exports.getContentResolver().openInputStream(attached).available());
    }

    /**
     * Opens the dashboard with an empty "url_string", fires the drawer's export item and confirms
     * its dialog, idling after each step so every queued task has run.
     */
    private static SelectionActivity exportFromDrawer() {
        SelectionActivity dashboard = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("url_string", "")).setup().get();
        idle();
        ((NavigationView) dashboard.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.export_database, 0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        return dashboard;
    }

    @Test
    public void exportWithoutTheDatabaseFileSaysItFailedAndListsNothing() {
        loggedInLhv("lhv1", 7);
        // Without sc.db there is nothing to copy, so the export must fail.
        RuntimeEnvironment.getApplication().deleteDatabase("sc.db");
        SelectionActivity dashboard = exportFromDrawer();

        assertEquals("Error backup", ShadowToast.getTextOfLatestToast());
        // A failed export opens no list screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void developerToolMarksEveryRowOfTheFourTablesSynced() {
        // One row in each of the four tables; PatientMaster and AdmissionFormModel also start with
        // IsUpdate 1.
        PatientMaster child = new PatientMaster();
        child.UniqueKey = "SC-1";
        child.IsUpdate = 1;
        child.save();
        PatientDetail visit = new PatientDetail();
        visit.UniqueKey = "SC-1";
        visit.UniqueKeyRecord = "SC-1-1";
        visit.save();
        AdmissionFormModel form = new AdmissionFormModel();
        form.UniqueKeyRecord = "SC-1-1";
        form.IsUpdate = 1;
        form.save();
        PatientDischarge discharge = new PatientDischarge();
        discharge.UniqueKey = "SC-1";
        discharge.save();

        // AsyncTask work runs inline on the calling thread, so the button's updates are finished
        // when the asserts run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DeveloperToolActivity tool = Robolectric.buildActivity(DeveloperToolActivity.class, new Intent()).setup().get();
        click(tool, R.id.btn_update_isync_1_all_tables);

        // For each table the count for the arguments (1, 0) is expected to be exactly the one row
        // saved above.
        assertEquals(1, PatientMaster.getCountSyncedOrUnsyncedData(1, 0));
        assertEquals(1, PatientDetail.getCountSyncedOrUnsyncedData(1, 0));
        assertEquals(1, AdmissionFormModel.getCountSyncedOrUnsyncedData(1, 0));
        assertEquals(1, PatientDischarge.getCountSyncedOrUnsyncedData(1, 0));
    }
}
