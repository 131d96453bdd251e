/*
 * Checks the queries the sync work uses to pick what to upload and how the updateIsSync and
 * image-upload updates take rows out of those picks. Patient rows come from
 * PatientMasterTest.child with IsSync and IsUpdate set afterwards; admission forms, device info
 * and worker rows are saved directly, and each test reads the pick again after the update to see
 * which rows remain.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMasterTest.child;
import static pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMasterTest.keys;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import pk.fenvinia.irmnch.irmnch_scapp.AppTestRunner;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/** What the sync job picks to upload, and how the server's answers clear the flags. */
@RunWith(AppTestRunner.class)
public class SyncFlagsTest {

    /**
     * Saves an SC child and then overrides its two sync flags, since child() leaves them unset.
     */
    private static void flags(String key, int isSync, int isUpdate) {
        PatientMaster child = child(key, Global.ReferToSC, 100);
        child.IsSync = isSync;
        child.IsUpdate = isUpdate;
        child.save();
    }

    @Test
    public void batchTakesOldestUnsyncedOrUpdatedChildrenUntilTheServerSavedThem() {
        flags("A", 1, 0);
        flags("B", 0, 0);
        flags("C", 1, 1);
        flags("D", 0, 0);
        // B is unsynced and C synced but edited, both picked in saving order; the limit of 2
        // leaves D for the next batch, and the unsynced count of 2 is B and D.
        assertEquals(asList("B", "C"), keys(PatientMaster.getSyncedUnSyncedDataForPost(0, 1, 2)));
        assertEquals(2, PatientMaster.getCountSyncedOrUnsyncedData(0));

        PatientMaster.updateIsSync("B", 1, 0);
        PatientMaster.updateIsSync("C", 1, 0);
        // With B and C marked saved, only D remains to send, and A, B and C are the three rows
        // counted as synced and unedited.
        assertEquals(asList("D"), keys(PatientMaster.getSyncedUnSyncedDataForPost(0, 1, 100)));
        assertEquals(3, PatientMaster.getCountSyncedOrUnsyncedData(1, 0));
    }

    @Test
    public void admissionPhotosAreSentNewestFirstUntilMarkedUploaded() {
        for (String key : new String[]{"SC-1-a", "SC-1-b", "SC-2-a"}) {
            AdmissionFormModel form = new AdmissionFormModel();
            form.UniqueKeyRecord = key;
            form.ImageName = key + ".jpg";
            form.IsUpdate = 1;
            form.save();
        }
        List<String> images = new ArrayList<>();
        for (AdmissionFormModel form : AdmissionFormModel.getSyncedUnSyncedImage(0)) {
            images.add(form.ImageName);
        }
        // The photos come back in reverse saving order, the last saved first.
        assertEquals(asList("SC-2-a.jpg", "SC-1-b.jpg", "SC-1-a.jpg"), images);

        AdmissionFormModel.updateIsImageUploaded("SC-1-b.jpg", 1, 0);
        assertEquals(2, AdmissionFormModel.getSyncedUnSyncedImage(0).size());
        // SC-1-b was marked uploaded and SC-2-a does not match the key SC-1, so SC-1-a is the only
        // form left.
        List<AdmissionFormModel> pending = AdmissionFormModel.getSyncedUnSyncedDataForPost(1, 1, "SC-1");
        assertEquals(1, pending.size());
        assertEquals("SC-1-a", pending.get(0).UniqueKeyRecord);
    }

    @Test
    public void newestUnsentDeviceInfoIsPostedUntilTheServerSavedIt() {
        for (String imei : new String[]{"111", "222"}) {
            DeviceInfo info = new DeviceInfo();
            info.DeviceIMEI = imei;
            info.save();
        }
        // The newest unsent row is returned first; once both are marked synced the lookup gives
        // null instead of a row.
        assertEquals("222", DeviceInfo.getSyncedUnSyncedData(0).DeviceIMEI);

        DeviceInfo.updateIsSync("222", 1, 0);
        assertEquals("111", DeviceInfo.getSyncedUnSyncedData(0).DeviceIMEI);
        DeviceInfo.updateIsSync("111", 1, 0);
        assertNull(DeviceInfo.getSyncedUnSyncedData(0));
    }

    @Test
    public void syncedWorkerIsMarkedInTheWorkerTable() {
        LHV lhv = new LHV();
        lhv.Id2 = 1;
        lhv.save();
        // The worker row is found by its Id2 of 1 and moves from the unsynced pick to the synced
        // one.
        LHV.updateIsSync(1, 1);
        assertEquals(0, LHV.getSyncedUnSyncedData(0).size());
        assertEquals(1, LHV.getSyncedUnSyncedData(1).size());
    }
}
