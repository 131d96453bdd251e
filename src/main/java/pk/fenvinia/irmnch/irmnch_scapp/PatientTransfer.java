/*
 * Turns nutrition measurement bands and a complication flag into a status (Normal, MC, MAM or SAM)
 * and a referral place, with one method for each age group. Both methods write their result into
 * public static fields and then return one of them, chosen by the statusOrRefer selector. Getting
 * both values therefore takes two calls with the same inputs, and each call repeats the whole rule
 * scan. The static fields are shared by every caller and by the constructor, and a call that
 * matches no rule leaves them as the last call or constructor set them. Only the older-group
 * method also records the weight-for-height band in samMamMcNormal.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/**
 * Every field is static, so an instance holds no data of its own and creating one only runs the
 * constructor's writes.
 */
public class PatientTransfer {

    /**
     * Last status written by either method or the constructor. It starts as null and is not
     * cleared at the start of a call, so its value depends on the order of calls.
     */
    public static String status;
    /**
     * Last referral place. The older-group method writes Global constants and the younger-group
     * method writes the literals "Home", "Pediatrician" and "SC", so the form of this value
     * depends on which method ran last.
     */
    public static String statusReferTo;
    /**
     * Set inside the older-group method to "SAMWithWFH", "MAMWithWFH" or "Normal" from the
     * weight-for-height z-score. A z-score matching no constant leaves the earlier value.
     */
    public static String samMamMcNormal;

    /**
     * These three z-score fields are set by the constructor; because they are static, each new
     * instance replaces the values for all readers.
     */
    public static String WFAZScore;
    public static String WFHOrLZScore;
    public static String LOrHFAZScore;


    /**
     * Overwrites four of the static fields and leaves samMamMcNormal alone. Because the
     * classification methods return these fields when no rule matches, state set here can surface
     * later: constructing with status "X" and then calling
     * getOverAllStatusOrReferToForLess6("Normal", "Other", "Normal", "status") matches no rule and
     * returns "X".
     */
    public PatientTransfer(String status, String statusReferTo, String WFAZScore, String WFHOrLZScore, String LOrHFAZScore) {
        PatientTransfer.status = status;
        PatientTransfer.statusReferTo = statusReferTo;
        PatientTransfer.WFAZScore = WFAZScore;
        PatientTransfer.WFHOrLZScore = WFHOrLZScore;
        PatientTransfer.LOrHFAZScore = LOrHFAZScore;
    }

    /**
     * Classifies a child in the older group from three band values plus a flag. complicationStatus
     * must be "Normal" or "etc", and oedemaStatus must be "Normal", "SAM" or "SC"; any other value
     * matches no rule. Each combination appears in at most one branch, so the order of the
     * branches does not change the outcome. statusOrRefer chooses what is returned: "status",
     * "referTo", or null for anything else. A null wfhZScore or statusOrRefer throws
     * NullPointerException. Example: wfhZScore equal to Global.ZScoreMinus2SD gives "MAM". With
     * oedemaStatus "Normal", muacStatus "SAM" and flag "Normal", the result is status "SAM" with
     * referral Global.ReferToOTP.
     */
    public static String getOverAllStatusOrReferToForGreater6(String wfhZScore, String oedemaStatus, String muacStatus, String complicationStatus, String statusOrRefer) {
        // Map the weight-for-height z-score band to SAM / MAM / Normal
        String wfhStatus = "";
        // If wfhZScore matches none of the seven Global z-score constants, wfhStatus stays
        // empty and none of the rules below can match.
        if (wfhZScore.equals(Global.ZScoreMinus3SD)) {
            // These assignments go to the static field. The rules below compare the parameter
            // complicationStatus, which this mapping leaves unchanged.
            PatientTransfer.samMamMcNormal = "SAMWithWFH";
            wfhStatus = "SAM";
        }

        // ZScoreMinus2SD is the only constant that yields the MAM band, and ZScoreMinus3SD is the
        // only one that yields SAM.
        if (wfhZScore.equals(Global.ZScoreMinus2SD)) {
            PatientTransfer.samMamMcNormal = "MAMWithWFH";
            wfhStatus = "MAM";
        }

        // The remaining five constants, ZScoreMinus1SD through ZScorePlus3SD, all map to the
        // Normal band, so high z-scores are not a separate class here.
        if (wfhZScore.equals(Global.ZScoreMinus1SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            wfhStatus = "Normal";
        }

        // Each check is a separate if rather than an else-if, so all seven comparisons run on
        // every call and the last match decides wfhStatus.
        if (wfhZScore.equals(Global.ZScoreMedian)) {
            PatientTransfer.samMamMcNormal = "Normal";
            wfhStatus = "Normal";
        }

        if (wfhZScore.equals(Global.ZScorePlus1SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            wfhStatus = "Normal";
        }

        if (wfhZScore.equals(Global.ZScorePlus2SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            wfhStatus = "Normal";
        }

        if (wfhZScore.equals(Global.ZScorePlus3SD)) {
            PatientTransfer.samMamMcNormal = "Normal";
            wfhStatus = "Normal";
        }


        // Only this all-Normal input with flag "Normal" yields status Normal and
        // Global.ReferToHome. Example: wfhZScore ZScoreMedian, oedema and muac "Normal", flag
        // "Normal".
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "Normal";
            statusReferTo = Global.ReferToHome;
        }
        // MC arises only here: every band is Normal but the flag is "etc", which sends the child
        // to Global.ReferToPediatrician instead of an outpatient or SC place.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "MC";
            statusReferTo = Global.ReferToPediatrician;
        }
        // Across the oedemaStatus "Normal" and "SAM" rules, the status is the worst of the three
        // bands (SAM over MAM over Normal). The flag alone picks the place: "Normal" goes to
        // Global.ReferToOTP and "etc" goes to Global.ReferToSC.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        // Worked case: wfhZScore ZScoreMinus3SD maps wfhStatus to "SAM". With oedema and muac
        // "Normal" and flag "Normal", this rule gives SAM at Global.ReferToOTP; with flag "etc"
        // the next rule gives SAM at Global.ReferToSC.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        // MUAC and weight-for-height count equally: a MAM reading from either one alone gives MAM,
        // as in the wfh-only MAM rules above.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "MAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "MAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        // A SAM MUAC alone is enough for SAM even when the weight-for-height band is Normal.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        // Example of the worst-band rule: muac "SAM" with wfhZScore ZScoreMinus2SD (band MAM)
        // yields SAM, not MAM.
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("Normal") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        // An oedemaStatus of "SAM" makes the status SAM whatever the other two bands are, and only
        // the flag still changes the place. Example: oedema "SAM", muac "Normal", wfhZScore
        // ZScoreMedian and flag "Normal" give SAM at Global.ReferToOTP, while the same inputs with
        // oedema "Normal" give Normal at Global.ReferToHome.
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToOTP;
        }
        if (oedemaStatus.equals("SAM") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }


        // An oedemaStatus of "SC" always yields SAM referred to Global.ReferToSC, whatever the
        // other bands and the flag are.
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            // The oedema "SAM" row with these same bands goes to Global.ReferToOTP; here "SC"
            // sends the child to Global.ReferToSC even with flag "Normal".
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("MAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }
        if (oedemaStatus.equals("SC") && muacStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = Global.ReferToSC;
        }


        // The selector is read only after all rules have run, so an unrecognised selector still
        // updates the static fields before null is returned. The other two branches return the
        // shared field rather than a local result, so an unmatched call returns whatever was
        // stored before, which is null if nothing has set it yet.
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
     * height-for-age input. Here oedemaStatus is already a band word ("Normal", "SAM" or "SC"), not a
     * z-score constant, and wfhStatus must be "Normal", "MAM" or "SAM". Referral places are the
     * literals "Home", "Pediatrician" and "SC" rather than the Global constants used above. Unmatched
     * combinations keep the previous static results.
     */
    public static String getOverAllStatusOrReferToForLess6(String oedemaStatus, String wfhStatus, String complicationStatus, String statusOrRefer) {

        // Only when both bands are Normal does the child stay out of "SC". The flag then picks
        // "Normal" at "Home" or "MC" to "Pediatrician".
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            // A null oedemaStatus throws NullPointerException at this first comparison, while
            // other unrecognised strings just fail every rule.
            status = "Normal";
            statusReferTo = "Home";
        }
        // MC is reachable only through this combination, as in the older group but with literal
        // place names.
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "MC";
            statusReferTo = "Pediatrician";

        }
        // Any non-Normal band sends the child to "SC". Status is SAM whenever oedemaStatus is "SAM"
        // or "SC"; otherwise it is the wfhStatus band.
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            // Unlike the older group, the flag has no effect once any band is non-Normal. MAM goes
            // to "SC" with flag "Normal" as well as "etc", where the older group would use
            // Global.ReferToOTP for flag "Normal".
            status = "MAM";
            statusReferTo = "SC";

        }
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "MAM";
            statusReferTo = "SC";
        }
        // Example: oedemaStatus "Normal", wfhStatus "SAM" and flag "Normal" give SAM at "SC".
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("Normal") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        // An oedemaStatus of "SAM" forces SAM even when wfhStatus is "Normal".
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SAM") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        // In this group, oedemaStatus "SC" gives exactly the same results as "SAM", since every
        // non-Normal band already leads to "SC".
        if (oedemaStatus.equals("SC") && wfhStatus.equals("Normal") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SC") && wfhStatus.equals("Normal") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SC") && wfhStatus.equals("MAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SC") && wfhStatus.equals("MAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SC") && wfhStatus.equals("SAM") && complicationStatus.equals("Normal")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        if (oedemaStatus.equals("SC") && wfhStatus.equals("SAM") && complicationStatus.equals("etc")) {
            status = "SAM";
            statusReferTo = "SC";
        }
        // Selector handling matches the older-group method. samMamMcNormal is not touched here, so
        // it keeps the band from the last older-group call.
        if (statusOrRefer.equals("status")) {
            return status;
        } else if (statusOrRefer.equals("referTo")) {
            return statusReferTo;
        } else {
            return null;
        }

    }


}
