/*
 * Seeds PatientMaster rows and builds activities with Robolectric, passing a "url_string" extra
 * that picks the screen's mode, then clicks and types through the Screens helpers. started()
 * checks each launch in turn, because it takes the next queued intent, and hands that intent on to
 * build the next screen. tapRow sends a touch at a row's centre, and names() reads the rows on
 * screen in order. The tests follow one path: dashboard tile, filtered admitted list, a picked
 * child, then the follow-up menu in its "followup", "new" and "old" modes.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.click;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.idle;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.loggedInLhv;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** The dashboard's tiles, the patient lists with their search, and the patient menu. */
@RunWith(AppTestRunner.class)
public class PatientListsTest {

    /** A child admitted to SC (screening and admission done) unless steps says otherwise. */
    private static void child(String key, String name, String cnic, int steps) {
        // Status SAM, referral SC and a finished admission are fixed here; only NoOfStepsDone
        // varies between callers.
        PatientMaster child = new PatientMaster();
        child.UniqueKey = key;
        child.Name = name;
        child.Cnic = cnic;
        child.Status = Global.SAM;
        child.ReferTo = Global.ReferToSC;
        child.NoOfStepsDone = steps;
        child.IsAdmissionCompleted = 1;
        child.save();
    }

    /**
     * Asserts both the target screen and its url_string, then returns the intent so a test can
     * build the started activity from it.
     */
    private static Intent started(Activity activity, Class<?> screen, String urlString) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(urlString, intent.getStringExtra("url_string"));
        return intent;
    }

    /**
     * getChildAt indexes the attached row views, not adapter positions, so position must be a row
     * that is laid out on screen.
     */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same centre point, 50 ms apart, make a tap; idle()
        // then runs the work the click posted.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each name is followed by ';', so two rows read as "Amina;Bilal;" and an empty list
            // reads as "".
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void admittedTileOpensTheFollowUpList() {
        loggedInLhv("lhv1", 7);
        SelectionActivity dashboard = Robolectric.buildActivity(SelectionActivity.class,
                new Intent().putExtra("url_string", "")).setup().get();
        idle();

        click(dashboard, R.id.cv_follow_up_of_admitted_children);
        started(dashboard, RecyclerViewActivity2.class, "admitted");

        // with no unfilled forms, back leaves the dashboard
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void admittedListIsSearchedAndAPickedChildOpensTheFollowUpMenu() {
        child("SC-1", "Bilal", "3520211111111", 2);
        child("SC-2", "Amina", "3520222222222", 2);
        // Amir has 3 steps done while the others have 2; the list below counts only the two, and
        // it sorts Amina before Bilal although she was saved after him.
        child("SC-3", "Amir", "3520233333333", 3);
        RecyclerViewActivity2 lists = Robolectric.buildActivity(RecyclerViewActivity2.class,
                new Intent().putExtra("url_string", "admitted")).setup().get();
        idle();
        RecyclerView list = lists.findViewById(R.id.recyclerview);
        assertEquals("Count: 2", ((TextView) lists.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals("Amina;Bilal;", names(list));

        // A name search for "Bil" matches Bilal only.
        type(lists, R.id.et_search, "Bil");
        click(lists, R.id.btn_next);
        assertEquals("Bilal;", names(list));

        click(lists, R.id.rb_cnic);
        // "35202333" begins only Amir's CNIC (Bilal's begins 35202111, Amina's 35202222), so the
        // CNIC search finds him although he was left out of the unfiltered list.
        type(lists, R.id.et_cnic, "35202333");
        click(lists, R.id.btn_next);
        assertEquals("Amir;", names(list));

        click(lists, R.id.rb_name);
        type(lists, R.id.et_search, "Bil");
        click(lists, R.id.btn_next);
        // After the name search, Bilal is row 0; confirming the dialog stores SC-1 as
        // current_patient and starts MainActivity in "followup" mode.
        tapRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals("SC-1", SharedPreferenceHelper.getSharedPreferenceString(lists, "current_patient", ""));
        Intent followUp = started(lists, MainActivity.class, "followup");

        // The "followup" and "new" modes both show the whole menu and hide the old-patient menu,
        // while "old" hides the whole menu and its history item opens VisitsHistoryActivity.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, followUp).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_whole_menu).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_menu_for_old).getVisibility());
        click(menu, R.id.img_treatment);
        started(menu, TreatmentActivity.class, "followup");

        MainActivity fresh = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("url_string", "new")).setup().get();
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.rl_whole_menu).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.rl_menu_for_old).getVisibility());

        MainActivity old = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("url_string", "old")).setup().get();
        assertEquals(View.GONE, old.findViewById(R.id.rl_whole_menu).getVisibility());
        click(old, R.id.img_treatment_history);
        assertEquals(VisitsHistoryActivity.class.getName(),
                shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }
}
