/*
 * Saves one worker row through ActiveAndroid and drives the static LHV and Facilities helpers over
 * it, checking after each change which lookup finds the row. The first test moves the row from
 * session "in" to "out" and deletes it; the second shows that Facilities' lookups and updates, by
 * username and by LHVId, read and write the same table LHV uses.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import pk.fenvinia.irmnch.irmnch_scapp.AppTestRunner;

/** The logged-in health worker: found by session, given a token, logged out and cleared. */
@RunWith(AppTestRunner.class)
public class LHVTest {

    /**
     * LHVId 7 is the id the session updates by number refer to, and the username lhv1 the one the
     * other lookups use.
     */
    private static LHV loggedIn() {
        LHV lhv = new LHV();
        lhv.Username = "lhv1";
        lhv.LHVId = 7;
        lhv.Session = "in";
        lhv.save();
        return lhv;
    }

    @Test
    public void sessionIsFoundSwitchedAndDeleted() {
        loggedIn();
        assertEquals("lhv1", LHV.getLoginedLHV().Username);

        LHV.updateLHVToken("lhv1", "token1");
        assertEquals("token1", LHV.getLoginedLHV("lhv1").access_token);

        LHV.updateLHVSession(7, "out");
        assertNull(LHV.getLoginedLHV());
        assertEquals("lhv1", LHV.getLogoutLHV().Username);

        // The row's session is now "out", so deleting with "in" leaves it in place and only the
        // second call removes it.
        LHV.deleteLHV("lhv1", "in");
        assertEquals(1, LHV.getAllData().size());
        LHV.deleteLHV("lhv1", "out");
        assertEquals(0, LHV.getAllData().size());
    }

    @Test
    public void facilitiesSessionLookupsReadAndWriteTheWorkerTable() {
        LHV lhv = loggedIn();
        assertEquals(lhv.getId(), Facilities.getLoginedLHV().getId());
        assertTrue(Facilities.isRecordExists("lhv1"));

        Facilities.updateLHVSession("lhv1", "out");
        assertNull(Facilities.getLoginedLHV());
        // The update by LHVId 7 shows up through LHV.getLHVRecord, so both classes work on one
        // table.
        Facilities.updateLHVSession(7, "in");
        assertEquals("in", LHV.getLHVRecord("lhv1").Session);
        assertEquals(lhv.getId(), Facilities.getLHVRecord("lhv1").getId());
        assertEquals(lhv.getId(), Facilities.getLoginedLHV("lhv1").getId());
    }
}
