package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;

import pk.fenvinia.irmnch.irmnch_scapp.AppTestRunner;

/** The logged-in health worker: found by session, given a token, logged out and cleared. */
@RunWith(AppTestRunner.class)
public class LHVTest {

    @Test
    public void sessionIsFoundSwitchedAndDeleted() {
        LHV lhv = new LHV();
        lhv.Username = "lhv1";
        lhv.LHVId = 7;
        lhv.Session = "in";
        lhv.save();
        assertEquals("lhv1", LHV.getLoginedLHV().Username);

        LHV.updateLHVToken("lhv1", "token1");
        assertEquals("token1", LHV.getLoginedLHV("lhv1").access_token);

        LHV.updateLHVSession(7, "out");
        assertNull(LHV.getLoginedLHV());
        assertEquals("lhv1", LHV.getLogoutLHV().Username);

        LHV.deleteLHV("lhv1", "in");
        assertEquals(1, LHV.getAllData().size());
        LHV.deleteLHV("lhv1", "out");
        assertEquals(0, LHV.getAllData().size());
    }
}
