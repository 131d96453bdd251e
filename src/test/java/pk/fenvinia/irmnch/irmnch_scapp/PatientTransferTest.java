package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/** The classification rules that screening, admission, treatment and discharge rest on. */
public class PatientTransferTest {

    private static String[] older(String wfhZScore, String oedemaStatus, String muacStatus, String complicationStatus) {
        return new String[]{
                PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhZScore, oedemaStatus, muacStatus, complicationStatus, "status"),
                PatientTransfer.getOverAllStatusOrReferToForGreater6(wfhZScore, oedemaStatus, muacStatus, complicationStatus, "referTo")};
    }

    private static String[] younger(String oedemaStatus, String wfhStatus, String complicationStatus) {
        return new String[]{
                PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhStatus, complicationStatus, "status"),
                PatientTransfer.getOverAllStatusOrReferToForLess6(oedemaStatus, wfhStatus, complicationStatus, "referTo")};
    }

    @Test
    public void olderChildOutcomes() {
        // All bands normal: home, or the paediatrician when another condition is flagged.
        assertEquals("Normal", older(Global.ZScorePlus1SD, "Normal", "Normal", "Normal")[0]);
        assertEquals(Global.ReferToHome, older(Global.ZScoreMedian, "Normal", "Normal", "Normal")[1]);
        assertEquals(Global.ReferToPediatrician, older(Global.ZScoreMinus1SD, "Normal", "Normal", "etc")[1]);
        // Weight-for-height at -2 SD is MAM: OTP without complications, SC with them.
        String[] mam = older(Global.ZScoreMinus2SD, "Normal", "Normal", "Normal");
        assertEquals("MAM", mam[0]);
        assertEquals(Global.ReferToOTP, mam[1]);
        assertEquals(Global.ReferToSC, older(Global.ZScoreMinus2SD, "Normal", "Normal", "etc")[1]);
        // The worst band wins, and oedema ("SC") always means SAM at the SC.
        assertEquals("SAM", older(Global.ZScoreMinus2SD, "Normal", "SAM", "Normal")[0]);
        String[] oedema = older(Global.ZScorePlus3SD, "SC", "Normal", "Normal");
        assertEquals("SAM", oedema[0]);
        assertEquals(Global.ReferToSC, oedema[1]);
    }

    @Test
    public void infantOutcomes() {
        assertEquals("Home", younger("Normal", "Normal", "Normal")[1]);
        // The screens send an MC infant on only when the referral is the paediatrician.
        assertEquals(Global.ReferToPediatrician, younger("Normal", "Normal", "etc")[1]);
        String[] mam = younger("Normal", "MAM", "Normal");
        assertEquals("MAM", mam[0]);
        assertEquals("SC", mam[1]);
        assertEquals("SAM", younger("SC", "Normal", "Normal")[0]);
    }

    @Test
    public void selectorOtherThanStatusOrReferToGivesNull() {
        assertEquals(null, PatientTransfer.getOverAllStatusOrReferToForLess6("Normal", "Normal", "Normal", "other"));
    }
}
