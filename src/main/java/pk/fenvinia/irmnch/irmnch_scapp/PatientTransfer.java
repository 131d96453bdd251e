package pk.fenvinia.irmnch.irmnch_scapp;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/**
 * Holds the result of the last classification in static fields, so every instance and every call
 * share one status and one referral. A call that matches no rule leaves the previous values in
 * place.
 */
public class PatientTransfer {

    public static String status;
    public static String statusReferTo;
    public static String samMamMcNormal;

    public static String WFAZScore;
    public static String WFHOrLZScore;
    public static String LOrHFAZScore;


    /**
     * Writes straight into the shared static fields, so creating an instance replaces whatever the
     * last classification left. samMamMcNormal is not set here.
     */
    public PatientTransfer(String status, String statusReferTo, String WFAZScore, String WFHOrLZScore, String LOrHFAZScore) {
        PatientTransfer.status = status;
        PatientTransfer.statusReferTo = statusReferTo;
        PatientTransfer.WFAZScore = WFAZScore;
        PatientTransfer.WFHOrLZScore = WFHOrLZScore;
        PatientTransfer.LOrHFAZScore = LOrHFAZScore;
    }

    /**
     * Classifies a child in the older group from three band values plus a flag. samMamMcNormal
     * must be "Normal" or "etc", and WFHOrLZScore must be "Normal", "SAM" or "SC"; any other value
     * matches no rule. Each combination appears in at most one branch, so the order of the
     * branches does not change the outcome. statusOrRefer chooses what is returned: "status",
     * "referTo", or null for anything else. A null WFAZScore or statusOrRefer throws
     * NullPointerException. Example: WFAZScore equal to Global.ZScoreMinus2SD gives "MAM". With
     * WFHOrLZScore "Normal", LOrHFAZScore "SAM" and flag "Normal", the result is status "SAM" with
     * referral Global.ReferToOTP.
     */
    public static String getOverAllStatusOrReferToForGreater6(String WFAZScore, String WFHOrLZScore, String LOrHFAZScore, String samMamMcNormal, String statusOrRefer) {
        // Map the weight-for-age z-score band to SAM / MAM / Normal
        String WFAZScoreTemp = "";
        // If WFAZScore matches none of the seven Global z-score constants, WFAZScoreTemp stays
        // empty and none of the rules below can match.
        if (WFAZScore.equals(Global.ZScoreMinus3SD)) {
            // These assignments go to the static field. The rules below compare the parameter
            // samMamMcNormal, which this mapping leaves unchanged.
            PatientTransfer.samMamMcNormal = "SAMWithWFH";
            WFAZScoreTemp = "SAM";
        }

        if (WFAZScore.equals(Global.ZScoreMinus2SD)) {
            PatientTransfer.samMamMcNormal = "MAMWithWFH";
            WFAZScoreTemp = "MAM";
        }

        // Every band from ZScoreMinus1SD up to ZScorePlus3SD counts as Normal.
        if (WFAZScore.equals(Global.ZScoreMinus1SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            WFAZScoreTemp = "Normal";
        }

        if (WFAZScore.equals(Global.ZScoreMedian)) {
            PatientTransfer.samMamMcNormal = "Normal";
            WFAZScoreTemp = "Normal";
        }

        if (WFAZScore.equals(Global.ZScorePlus1SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            WFAZScoreTemp = "Normal";
        }

        if (WFAZScore.equals(Global.ZScorePlus2SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            WFAZScoreTemp = "Normal";
        }

        if (WFAZScore.equals(Global.ZScorePlus3SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            WFAZScoreTemp = "Normal";
        }


        // With all three bands Normal, the flag decides the outcome: "Normal" is sent to
        // Global.ReferToHome, and "etc" becomes "MC" sent to Global.ReferToPediatrician.
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "Normal";
            statusReferTo = Global.ReferToHome;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "MC";
            statusReferTo = Global.ReferToPediatrician;
        }
        // Across the WFHOrLZScore "Normal" and "SAM" rules, the status is the worst of the three
        // bands (SAM over MAM over Normal). The flag alone picks the place: "Normal" goes to
        // Global.ReferToOTP and "etc" goes to Global.ReferToSC.
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("Normal") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (WFHOrLZScore.equals("SAM") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }


        // A WFHOrLZScore of "SC" always yields SAM referred to Global.ReferToSC, whatever the
        // other bands and the flag are.
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("Normal") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("MAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (WFHOrLZScore.equals("SC") && LOrHFAZScore.equals("SAM") && WFAZScoreTemp.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }


        // Both static results are already updated at this point; this only chooses which one to
        // return. Getting both needs two calls with the same inputs.
        if (statusOrRefer.equals("status")) {
            return status;
        } else if (statusOrRefer.equals("referTo")) {
            return statusReferTo;
        } else {
            return null;
        }
    }

    /**
     * Classifies a child in the younger group from two bands and the flag, with no length- or
     * height-for-age input. Here WFAZScore is already a band word ("Normal", "SAM" or "SC"), not a
     * z-score constant, and WFHOrLZScore must be "Normal", "MAM" or "SAM". Referral places are the
     * literals "Home", "Pediatrician" and "SC" rather than the Global constants used above. Unmatched
     * combinations keep the previous static results.
     */
    public static String getOverAllStatusOrReferToForLess6(String WFAZScore, String WFHOrLZScore, String samMamMcNormal, String statusOrRefer) {

        // Only when both bands are Normal does the child stay out of "SC". The flag then picks
        // "Normal" at "Home" or "MC" to "Pediatrician".
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "Normal";
            statusReferTo = "Home";
        }
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "MC";
            statusReferTo = "Pediatrician";

        }
        // Any non-Normal band sends the child to "SC". Status is SAM whenever WFAZScore is "SAM"
        // or "SC"; otherwise it is the WFHOrLZScore band.
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "MAM";
            statusReferTo = "SC";

        }
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "MAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("Normal") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SAM") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("Normal") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("MAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (WFAZScore.equals("SC") && WFHOrLZScore.equals("SAM") && samMamMcNormal.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        // Same selector as the older-group method: "status", "referTo", otherwise null.
        if (statusOrRefer.equals("status")) {
            return status;
        } else if (statusOrRefer.equals("referTo")) {
            return statusReferTo;
        } else {
            return null;
        }

    }


}
