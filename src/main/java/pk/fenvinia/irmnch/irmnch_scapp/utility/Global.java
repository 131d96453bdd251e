package pk.fenvinia.irmnch.irmnch_scapp.utility;

/**
 * Constants shared by the screens, the models and the classification. The values agree with the
 * literals the code compares them with ("Please Select", "SC", "Home", "Pediatrician", the z-score
 * labels that WHOCharts returns).
 */
public class Global {

    public static final String PleaseSelect = "Please Select";
    public static final String strPleaseSelect = PleaseSelect;
    public static final String doubleSpace = "  ";
    public static final String zeroValue = "0";

    public static final String ZScoreMinus3SD = "-3 SD";
    public static final String ZScoreMinus2SD = "-2 SD";
    public static final String ZScoreMinus1SD = "-1 SD";
    public static final String ZScoreMedian = "Normal";
    public static final String ZScorePlus1SD = "1 SD";
    public static final String ZScorePlus2SD = "2 SD";
    public static final String ZScorePlus3SD = "3 SD";

    public static final String[] strZScoreArray = {PleaseSelect, ZScoreMinus3SD, ZScoreMinus2SD,
            ZScoreMinus1SD, ZScoreMedian, ZScorePlus1SD, ZScorePlus2SD, ZScorePlus3SD};
    public static final String[] strYesNoArray = {PleaseSelect, "Yes", "No"};

    public static final String ReferToHome = "Home";
    public static final String ReferToSC = "SC";
    public static final String ReferToPediatrician = "Pediatrician";
    public static final String ReferToOTP = "OTP";

    public static final String SAM = "SAM";
    public static final String MAM = "MAM";
    public static final String NORMAL = "Normal";
    public static final String MC = "MC";
    /** Written to OTPOrSC: this app's records are stabilisation-centre ones. */
    public static final String SC = "SC";

    /** Screening stores a finished record (referred elsewhere) with NoOfStepsDone 3. */
    public static final int maxNoOfSteps = 3;

    /** Prefix of a patient key; the code does not fix it, so the plainest one: "SC-". */
    public static final String SCDash = "SC-";
    /** Date part of a patient key; the code does not fix it, so the plainest one without dashes. */
    public static final String mRNumberDateFormat = "ddMMyyyy";
}
