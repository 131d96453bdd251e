package pk.fenvinia.irmnch.irmnch_scapp.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Navigation extras, stored dates, patient keys and preferences that the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void navigationAlwaysCarriesExtrasWithTheUrlString() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utility.goToNextActivity(activity, Activity.class);
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertNotNull(plain.getExtras());
        assertEquals("defaultKey", plain.getExtras().getString("url_string", "defaultKey"));

        Utility.goToNextActivityClearBackStack(activity, Activity.class, "first");
        Intent cleared = shadowOf(activity).getNextStartedActivity();
        assertEquals("first", cleared.getExtras().getString("url_string", "defaultKey"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, cleared.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void datesAreReadBackInTheFormatTheyAreWritten() {
        String visitDate = DateUtility.getCurrentFormattedDate();
        assertEquals(new LocalDate().toDateTimeAtStartOfDay(), DateUtility.getDateTimeObj(visitDate));
        assertEquals(visitDate, DateUtility.getFormattedDate(DateUtility.getDateTimeObj(visitDate)));

        // A DOB as the screening form writes it from a DatePicker's zero-based month.
        LocalDate born = new LocalDate().minusMonths(7).minusDays(1);
        String dob = Utility.getTwoCharDay(born.getDayOfMonth()) + "-"
                + Utility.getTwoCharMonth(born.getMonthOfYear() - 1) + "-" + born.getYear();
        assertEquals(7, DateUtility.getMonthsBetweenDates(dob));
        assertEquals(born.getMonthOfYear() - 1, new DateUtility(dob).getMonth());

        assertEquals(new LocalDate().plusDays(1).toDateTimeAtStartOfDay().getMillis(), Utility.getMaxCurrentDayMillis() + 1);
    }

    @Test
    public void patientIdIsTheNumberAtTheEndOfTheUniqueKey() {
        String key = Global.SCDash + 12 + "-" + 7 + "-" + DateUtility.getCurrentFormattedDate(Global.mRNumberDateFormat) + "-" + 15;
        assertEquals(15, Integer.parseInt(Utility.getPatientId(key)));
    }

    @Test
    public void clearingPrefByNameClearsTheHelpersPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceHelper.setSharedPreferenceString(context, "current_patient", "SC-1-1-01012020-1");
        Utility.clearSharedPreferences(context, "PREF");
        assertEquals("default", SharedPreferenceHelper.getSharedPreferenceString(context, "current_patient", "default"));
    }
}
