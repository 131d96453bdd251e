/*
 * Saves PatientMaster rows into the sc.db the app opens at start and checks which rows the static
 * list and count queries return as the rows' flags are changed by the model's own update methods.
 * The helper child saves an admitted SAM child whose name equals its key, with a chosen referral
 * and timestamp, and keys turns a result into its key list so the order of rows can be compared as
 * well as their number.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import pk.fenvinia.irmnch.irmnch_scapp.AppTestRunner;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/** The patient lists and counts the screens show, on the sc.db the app opens at start. */
@RunWith(AppTestRunner.class)
public class PatientMasterTest {

    /**
     * IsAdmissionCompleted is 1 and Status SAM for every child made here; the tests change other
     * fields and save again when they need a different state.
     */
    static PatientMaster child(String key, String referTo, long timestamp) {
        PatientMaster child = new PatientMaster();
        child.UniqueKey = key;
        child.Name = key;
        child.Status = Global.SAM;
        child.ReferTo = referTo;
        child.Timestamp = timestamp;
        child.IsAdmissionCompleted = 1;
        child.save();
        return child;
    }

    static List<String> keys(List<PatientMaster> rows) {
        List<String> keys = new ArrayList<>();
        for (PatientMaster row : rows) {
            keys.add(row.UniqueKey);
        }
        return keys;
    }

    @Test
    public void appOpensScDbAndASecondChildWithTheSameKeyIsDropped() {
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("sc.db").exists());
        child("SC-1", Global.ReferToSC, 100);
        PatientMaster again = new PatientMaster();
        again.UniqueKey = "SC-1";
        again.Name = "again";
        // The second row with key SC-1 does not replace the first: the count stays 1 and the name
        // and timestamp still come from the first save.
        again.save();

        assertEquals(1, PatientMaster.getCountOfAllRecords());
        assertEquals("SC-1", PatientMaster.getPatientRecord("SC-1").Name);
        assertEquals(100, PatientMaster.getPatientRecord("SC-1").Timestamp);
    }

    @Test
    public void admittedChildBecomesDefaulterAndLeavesBothListsAsFinalDefaulter() {
        child("SC-1", Global.ReferToSC, 100);
        child("SC-2", Global.ReferToSC, 100);
        // The OTP referral keeps OTP-1 out of the SC admitted list that follows.
        child("OTP-1", Global.ReferToOTP, 100);
        assertEquals(asList("SC-1", "SC-2"), keys(PatientMaster.getListOfSCAdmittedChildrenForDefaulterList()));
        assertEquals(0, PatientMaster.getSCDefaulterList().size());

        // After the tentative defaulter update SC-2 is in the defaulter list yet still among the
        // admitted children; the final update at 200 removes it from both lists, stores 200 as
        // FinalDefaulterDate and sets IsSync 0 with IsUpdate 1 so the change is sent again.
        PatientMaster.updateTentativeDefaulterInPM(150, "SC-2");
        assertEquals(asList("SC-2"), keys(PatientMaster.getSCDefaulterList()));
        assertEquals(2, PatientMaster.getListOfSCAdmittedChildrenForDefaulterList().size());

        PatientMaster.updateFinalDefaulterInPM(200, "SC-2");
        assertEquals(asList("SC-1"), keys(PatientMaster.getListOfSCAdmittedChildrenForDefaulterList()));
        assertEquals(0, PatientMaster.getSCDefaulterList().size());
        PatientMaster defaulter = PatientMaster.getPatientRecord("SC-2");
        assertEquals(200, defaulter.FinalDefaulterDate);
        assertEquals(0, defaulter.IsSync);
        assertEquals(1, defaulter.IsUpdate);
    }

    @Test
    public void tentativelyCuredChildLeavesTheCuredListOnFinalCure() {
        for (String key : new String[]{"SC-1", "SC-2"}) {
            PatientMaster child = child(key, Global.ReferToSC, 100);
            child.IsTentativeCure = 1;
            child.save();
        }
        child("SC-3", Global.ReferToSC, 100);
        // SC-2 is tentatively cured but drops out of the cured list once its next MR number is
        // marked created; SC-3 was never tentatively cured.
        PatientMaster.updateIsNextMRNumberCreated("SC-2");
        assertEquals(asList("SC-1"), keys(PatientMaster.getCuredList()));

        // After final cure SC-1 leaves the cured list too, yet both rows stay in the tentative
        // cure list and all three children remain in the table.
        PatientMaster.updateIsFinalCure("SC-1");
        assertEquals(0, PatientMaster.getCuredList().size());
        assertEquals(asList("SC-1", "SC-2"), keys(PatientMaster.getTentativeCureList()));
        assertEquals(3, PatientMaster.getCountOfAllRecords());
    }

    @Test
    public void reportCountsTakeFirstScreeningsInsideTheWindow() {
        child("SC-1", Global.ReferToSC, 100);
        child("SC-2", Global.ReferToSC, 200);
        child("SC-3", Global.ReferToOTP, 300);
        // SC-4 lies inside the first window but has a LastMRNumber; of the three rows timed from
        // 100 to 200 the expected count is 2, and the test's name takes SC-4 as the one left out.
        PatientMaster followUp = child("SC-4", Global.ReferToSC, 200);
        followUp.LastMRNumber = "SC-1";
        followUp.save();

        assertEquals(2, PatientMaster.getNoOfPMRecord(100, 200));
        // SC-3 is referred to OTP and so is not counted; the MAM query gives 0 because every child
        // here is SAM.
        assertEquals(2, PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(100, 300, Global.SAM, Global.ReferToSC));
        assertEquals(0, PatientMaster.getNoOfScreenedSAMOrMAMAndReferTo(100, 300, Global.MAM, Global.ReferToSC));
    }

    @Test
    public void existingChildIsFoundByNameDobAndFatherOrByCnic() {
        PatientMaster child = child("SC-1", Global.ReferToSC, 100);
        child.DOB = "01-01-2020";
        child.FatherName = "Ali";
        child.Cnic = "12345";
        child.save();
        // The first lookup matches on name, DOB and father with an empty CNIC, the second on CNIC
        // alone; the third, with matching DOB and father but another name and CNIC, finds nothing.
        assertTrue(PatientMaster.isChildDefaulter("SC-1", "01-01-2020", "Ali", ""));
        assertTrue(PatientMaster.isChildDefaulter("Other", "02-02-2021", "Umar", "12345"));
        assertFalse(PatientMaster.isChildDefaulter("Other", "01-01-2020", "Ali", "999"));
    }

    @Test
    public void returnedDefaultersAndOtpAdmittedChildrenAreTakenByStatusAndReferral() {
        // Each row is status, key's referral pair: one SAM child sent to SC and a SAM and a MAM
        // child sent to OTP, all with every step done and returned after defaulting.
        String[][] rows = {{"SC-1", Global.SAM, Global.ReferToSC}, {"OTP-1", Global.SAM, Global.ReferToOTP},
                {"OTP-2", Global.MAM, Global.ReferToOTP}};
        for (String[] row : rows) {
            PatientMaster child = child(row[0], row[2], 100);
            child.Status = row[1];
            child.NoOfStepsDone = Global.maxNoOfSteps;
            child.IsReturnAfterDefaulter = 1;
            child.save();
        }
        // Only SC-1 is both SAM and referred to SC, and only the two OTP rows, whatever their
        // status, make up the admitted list.
        assertEquals(1, (int) PatientMaster.getNoOfReturnAfterDefaulter(0, 200, Global.SAM, Global.ReferToSC));
        assertEquals(asList("OTP-1", "OTP-2"), keys(PatientMaster.getBothSAMAndMAMAdmittedList()));
    }
}
