/*
 * Keeps one child record per row of an ActiveAndroid SQLite table and handles reads and writes on
 * it through static helpers. Selects filter on status and referral text, lifecycle flags and
 * inclusive date ranges. They either return the rows or count them by loading the matches and
 * taking the list size, and the chained where conditions all have to hold together. Update helpers
 * rewrite columns of the one row keyed by UniqueKey or Id, and most also set IsSync and IsUpdate,
 * which the sync queries read later to pick rows. The same public fields carry Gson annotations,
 * so one object serves both as a table row and as a JSON body.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;

/**
 * Maps to the PatientMaster table; ActiveAndroid's Model adds the Id primary key column and the
 * save and delete methods that act on each instance.
 */
@Table(name = "PatientMaster")
public class PatientMaster extends Model {


    private static final String TAG = "PatientMaster";

    /**
     * Returns every row, oldest Id first; an empty table gives an empty list rather than null.
     */
    public static List<PatientMaster> getAllData() {
        return new Select()
                .from(PatientMaster.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns rows whose Status contains the Global.SAM or Global.MAM text and that are still
     * open. That means no tentative or final defaulter flag, not non-cured, NoOfStepsDone equal to
     * Global.maxNoOfSteps, and ReferTo exactly equal to Global.ReferToOTP.
     */
    public static List<PatientMaster> getBothSAMAndMAMAdmittedList()
    {

        // The parentheses keep the OR inside one condition; without them SQL's higher AND
        // precedence would let any row matching the first Status pattern pass regardless of the
        // flag filters that follow.
        return new Select()
                .from(PatientMaster.class)
                .where("(Status LIKE ? OR Status LIKE ?)", "%" + Global.SAM + "%", "%" + Global.MAM + "%")
                .where("TentativeDefaulter = ?", 0)
                .where("FinalDefaulter = ? ", 0)
                .where("IsNonCured = ? ", 0)
                .where("NoOfStepsDone = ? ", Global.maxNoOfSteps)
                .where("ReferTo = ? ", Global.ReferToOTP)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts every row by loading them all into a list, so the cost grows with the table; an empty
     * table gives 0 and the ordering does not change the count.
     */
    public static int getCountOfAllRecords(){

        return new Select()
                .from(PatientMaster.class)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Counts rows whose IsSync equals flag, whatever IsUpdate holds; the two-argument overload
     * near the end also requires an IsUpdate value.
     */
    public static int getCountSyncedOrUnsyncedData(int flag){

        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ?", flag)
                .orderBy("Id ASC")
                .execute()
                .size();
    }
    /**
     * Lists rows marked as tentative cures that have neither a final cure nor a next MR number.
     * updateIsFinalCure or updateIsNextMRNumberCreated removes a row from this list, while
     * getTentativeCureList still returns it.
     */
    public static List<PatientMaster> getCuredList(){
        return new Select()
                .from(PatientMaster.class)
                .where("IsTentativeCure = ? ", 1)
                .where("IsFinalCure = ? ", 0)
                .where("IsNextMRNumberCreated = ?  ", 0)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Lists rows that updateTentativeDefaulterInPM has flagged, until updateFinalDefaulterInPM or
     * updateIsNextMRNumberCreated clears them out. Status and ReferTo are substring matches, so a
     * pattern built from "AM" would match both "SAM" and "MAM", and a null argument becomes the
     * literal text "%null%".
     */
    public static List<PatientMaster> getDefaulterList(String statusSAMorMAM, String ReferToOutpatientSCOTP){
        return new Select()
                .from(PatientMaster.class)
                .where("TentativeDefaulter = ? ", 1)
                .where("IsNextMRNumberCreated = ? ", 0)
                .where("Status LIKE ?", "%" + statusSAMorMAM + "%")
                .where("ReferTo LIKE ?", "%" + ReferToOutpatientSCOTP + "%")
                .where("FinalDefaulter = ? ", 0)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Exact match on StatusAdmitDischarge, sorted by Name; updatePatientToDischarge writes the
     * literal "Discharge" into that column, so passing that text returns the rows it has
     * processed.
     */
    public static List<PatientMaster> getDischargeList(String caseType){
        return new Select()
                .from(PatientMaster.class)
                .where("StatusAdmitDischarge = ?", caseType)
                .orderBy("Name ASC")
                .execute();
    }


    /**
     * Finds rows stuck at a given admission flag and step count, with a ReferTo that contains the
     * given text. Rows flagged as tentative defaulters are left out even when their steps match.
     */
    public static List<PatientMaster> getIncompleteList(String ReferToOutpatientSCOTP, int flagIsAdmissionCompleted, int flagNoOfSteps)
    {
        // Logs the step filter because an exact step-count mismatch is the usual reason a row is
        // missing from this list.
        Log.d(TAG, "getIncompleteList: flagNoOfSteps: " + flagNoOfSteps);


        return new Select()
                .from(PatientMaster.class)
                .where("ReferTo LIKE ?", "%" + ReferToOutpatientSCOTP + "%")
                .where("IsAdmissionCompleted = ? ", flagIsAdmissionCompleted)
                .where("NoOfStepsDone = ? ", flagNoOfSteps)
                .where("TentativeDefaulter = ? ", 0)
                .orderBy("Id ASC")
                .execute();
    }


    /**
     * Matches on EachVisitReferTo, the referral from the latest visit, not on the ReferTo written
     * at screening, and uses a substring test.
     */
    public static List<PatientMaster> getListOfChildrenReferTo(String referTo){

        return new Select()
                .from(PatientMaster.class)
                .where("EachVisitReferTo LIKE ?", "%" + referTo + "%")
                .orderBy("Id ASC")
                .execute();

    }


    /**
     * Requires exactly 2 completed steps and an exact ReferTo equal to Global.ReferToSC, unlike
     * the LIKE tests used on ReferTo elsewhere. Results are sorted by Name.
     */
    public static List<PatientMaster> getListOfChildrenReferToSC(){


        return new Select()
                .from(PatientMaster.class)
                .where("TentativeDefaulter = ?", 0)
                .where("FinalDefaulter = ? ", 0)
                .where("IsNonCured = ? ", 0)
                .where("NoOfStepsDone = ? ", 2)
                .where("ReferTo = ? ", Global.ReferToSC)
                .orderBy("Name ASC")
                .execute();

    }

    /**
     * Keeps SC rows with a completed admission and no final defaulter, non-cured, died,
     * transferred or normal flag. TentativeDefaulter is not tested, so tentative defaulters stay
     * in this list, unlike in getListOfChildrenReferToSC.
     */
    public static List<PatientMaster> getListOfSCAdmittedChildrenForDefaulterList(){

        return new Select()
                .from(PatientMaster.class)
                .where("FinalDefaulter = ? ", 0)
                .where("IsNonCured = ? ", 0)
                .where("IsDied = ? ", 0)
                .where("IsTransferredToOTP = ? ", 0)
                .where("IsNormal = ? ", 0)
                .where("ReferTo = ? ", Global.ReferToSC)
                .where("IsAdmissionCompleted = ? ", 1)
                .orderBy("Id ASC")
                .execute();

    }

    /**
     * Both bounds are inclusive. With start 1000 and end 1999 a row stamped 1999 is returned but
     * one stamped 2000 is not, so back-to-back periods need the next start to be one past the
     * previous end, or a boundary row is counted twice.
     */
    public static List<PatientMaster> getMonthWisePMData(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ?", start, end)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts completed admissions by IsAdmissionCompletedDate, not by Timestamp. Rows flagged as
     * returns after defaulting, and rows that carry any LastMRNumber, are left out.
     */
    public static int getNoOfAdmittedSAMOrMAMAndReferTo(long start, long end, String SAMOrMAM, String referTo) {

        return new Select()
                .from(PatientMaster.class)
                .where("IsAdmissionCompletedDate >= ? AND IsAdmissionCompletedDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("IsReturnAfterDefaulter = ? ", 0)
                .where("IsAdmissionCompleted = ? ", 1)
                .where("LastMRNumber IS NULL")
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Counts rows whose UniqueKey contains currentDate as a substring; it returns 0 when no key
     * contains that text.
     */
    public static int getNoOfCurrentDayPatients(String currentDate) {

        return new Select()
                .from(PatientMaster.class)
                .where("UniqueKey LIKE ?", "%" + currentDate + "%")
                .orderBy("Id ASC")
                .execute()
                .size();

    }

    /**
     * Filters on the died flag and on its own IsDiedDate, which updatePMAfterFollowUpForDeath
     * writes together with the flag; the return is boxed from size() and is never null.
     */
    public static Integer getNoOfDiedChildren(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("IsDiedDate >= ? AND IsDiedDate <= ? ", start, end)
                .where("IsDied = ? ", 1)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Uses IsNormalDate, which both updatePMAfterFollowUpForNormal overloads write together with
     * the flag.
     */
    public static Integer getNoOfNormalChildren(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("IsNormalDate >= ? AND IsNormalDate <= ? ", start, end)
                .where("IsNormal = ? ", 1)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Counts rows created in the Timestamp range, leaving out returns after defaulting and rows
     * that already carry a LastMRNumber.
     */
    public static int getNoOfPMRecord(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ?", start, end)
                .where("IsReturnAfterDefaulter = ? ", 0)
                .where("LastMRNumber IS NULL")
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * The range applies to Timestamp even though an IsRelapsedDate column exists, so a row counts
     * by when it was stamped, not by when the relapse flag was set.
     */
    public static Integer getNoOfRelapsed(long start, long end, String SAMOrMAM, String referTo)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("IsRelapsed = ? ", 1)
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Counts rows in the Timestamp range whose return-after-defaulter flag is set, with substring
     * matches on Status and ReferTo.
     */
    public static Integer getNoOfReturnAfterDefaulter(long start, long end, String SAMOrMAM, String referTo)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("IsReturnAfterDefaulter = ? ", 1)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * A row counts only once it has reached Global.maxNoOfSteps, has no LastMRNumber, and is
     * neither a return after defaulting nor a relapse. Rows created in the range but still
     * mid-steps are left out.
     */
    public static int getNoOfSAMOrMAMAdmittedInOTP(long start, long end, String SAMOrMAM, String referTo) {

        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("LastMRNumber IS NULL")
                .where("NoOfStepsDone = ? ", Global.maxNoOfSteps)
                .where("IsReturnAfterDefaulter = ? ", 0)
                .where("IsRelapsed = ? ", 0)
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Works from the latest-visit columns: the range is on EachVisitDate, and EachVisitReferTo
     * must contain eachVisitReferTo alongside the screening Status and ReferTo.
     */
    public static int getNoOfSAMOrMAMAndReferToSCAfterAdmission(long start, long end, String SAMOrMAM, String referTo, String eachVisitReferTo)
    {

        // These log lines carry a shorter method name than the method itself, so search the logs
        // for that text.
        Log.d(TAG, "getNoOfSAMOrMAMAndReferTo: status: " + SAMOrMAM);
        Log.d(TAG, "getNoOfSAMOrMAMAndReferTo: referTo: " + referTo);



        return new Select()
                .from(PatientMaster.class)
                .where("EachVisitDate >= ? AND EachVisitDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("EachVisitReferTo LIKE ?", "%" + eachVisitReferTo + "%")
                .where("NoOfStepsDone = ? ", Global.maxNoOfSteps)
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Has no LastMRNumber condition, so with the same arguments its count includes every row that
     * getNoOfSAMOrMAMToNormalOrMCFromFollowUp counts; it is never smaller.
     */
    public static int getNoOfSAMOrMAMToNormalOrMCFromDirect(long start, long end, String SAMOrMAM, String referTo, String eachVisitStatus, String eachVisitReferTo)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("EachVisitDate >= ? AND EachVisitDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("EachVisitStatus LIKE ?", "%" + eachVisitStatus + "%")
                .where("EachVisitReferTo LIKE ?", "%" + eachVisitReferTo + "%")
                .orderBy("Id ASC")
                .execute().size();


    }


    /**
     * Identical to the Direct count except that LastMRNumber must be set, so only rows carrying a
     * LastMRNumber are counted.
     */
    public static int getNoOfSAMOrMAMToNormalOrMCFromFollowUp(long start, long end, String SAMOrMAM, String referTo, String eachVisitStatus, String eachVisitReferTo)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("EachVisitDate >= ? AND EachVisitDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("EachVisitStatus LIKE ?", "%" + eachVisitStatus + "%")
                .where("EachVisitReferTo LIKE ?", "%" + eachVisitReferTo + "%")
                .where("LastMRNumber IS NOT NULL")
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * SQLite column names are case-insensitive, so "EachVisitDAte" in the clause refers to the
     * same EachVisitDate column. The filters match getNoOfSAMOrMAMToNormalOrMCFromDirect.
     */
    public static int getNoOfSAMToMAMFromDirect(long start, long end, String SAM, String referTo, String EachVisitStatus, String EachVisitReferToOPorSC)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("EachVisitDate >= ? AND EachVisitDAte <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("EachVisitStatus LIKE ?", "%" + EachVisitStatus + "%")
                .where("EachVisitReferTo LIKE ?", "%" + EachVisitReferToOPorSC + "%")
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Counts rows whose StatusOfLastMRNumber contains SAM while Status contains MAM, restricted to
     * the Timestamp range, full steps, no return after defaulting and a non-null LastMRNumber.
     */
    public static Integer getNoOfSAMToMAMFromFollowUp(long start, long end, String SAM, String MAM, String referTo)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("StatusOfLastMRNumber LIKE ?", "%" + SAM + "%")
                .where("Status LIKE ?", "%" + MAM + "%")
                .where("NoOfStepsDone = ? ", Global.maxNoOfSteps)
                .where("IsReturnAfterDefaulter = ? ", 0)
                .where("LastMRNumber IS NOT NULL")
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * The argument order here is MAM, referTo, SAM, unlike getNoOfSAMToMAMFromFollowUp, which
     * takes SAM, MAM, referTo; swapping them flips which column each pattern tests.
     */
    public static int getNoOfSAMToMAMFromReturnAfterDefaulter(long start, long end, String MAM, String referTo, String SAM)
    {
        Log.d(TAG, "getNoOfSAMExitTransferredToMAM: not_ok status: " + MAM);
        Log.d(TAG, "getNoOfSAMExitTransferredToMAM: not_ok ReferTo: " + referTo);
        Log.d(TAG, "getNoOfSAMExitTransferredToMAM: not_ok statusOfLastMRNumber: " + SAM);


        // Same column pairing as the follow-up count, but it requires the return-after-defaulter
        // flag and has no step or LastMRNumber condition.
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("Status LIKE ?", "%" + MAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("StatusOfLastMRNumber LIKE ?", "%" + SAM + "%")
                .where("IsReturnAfterDefaulter = ? ", 1)
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Counts completed admissions in the IsAdmissionCompletedDate range that are flagged as
     * returns after defaulting and have a ReferToOfLastMRNumber.
     */
    public static Integer getNoOfSAMToMAMReturnAfterDefaulter(long start, long end, String MAM, String ReferToOPorSC)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("IsAdmissionCompletedDate >= ? AND IsAdmissionCompletedDate <= ? ", start, end)
                .where("IsReturnAfterDefaulter = ? ", 1)
                .where("IsAdmissionCompleted = ? ", 1)
                .where("ReferToOfLastMRNumber IS NOT NULL")
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Ranges on IsNonCuredDate, which only the ten-argument updatePMAfterFollowUp overload writes;
     * rows flagged as tentative defaulters are left out even when non-cured.
     */
    public static int getNoOfSAMToSAMNonCured(long start, long end, String statusSAM, String ReferToOutpatientSCOTP)
    {


        return new Select()
                .from(PatientMaster.class)
                .where("IsNonCuredDate >= ? AND IsNonCuredDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + statusSAM + "%")
                .where("ReferTo LIKE ?", "%" + ReferToOutpatientSCOTP + "%")
                .where("IsNonCured = ? ", 1)
                .where("TentativeDefaulter = ? ", 0)
                .orderBy("Id ASC")
                .execute().size();

    }


    /**
     * Counts rows screened in the Timestamp range under the Status and ReferTo substrings,
     * excluding returns after defaulting and rows carrying a LastMRNumber.
     */
    public static int getNoOfScreenedSAMOrMAMAndReferTo(long start, long end, String SAMOrMAM, String referTo)
    {

        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("IsReturnAfterDefaulter = ? ", 0)
                .where("LastMRNumber IS NULL")
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * Ranges on TentativeDefaulterDate, which updateTentativeDefaulterInPM writes together with
     * the flag, so a child counts in the period it was flagged, not the one in which it was
     * screened.
     */
    public static int getNoOfTentativeDefaulter(long start, long end, String SAMOrMAM, String referTo) {

        return new Select()
                .from(PatientMaster.class)
                .where("TentativeDefaulterDate >= ? AND TentativeDefaulterDate <= ? ", start, end)
                .where("Status LIKE ?", "%" + SAMOrMAM + "%")
                .where("ReferTo LIKE ?", "%" + referTo + "%")
                .where("TentativeDefaulter = ? ", 1)
                .orderBy("Id ASC")
                .execute().size();

    }

    /**
     * Counts all statuses and referrals in the Timestamp range; only the LastMRNumber test narrows
     * it.
     */
    public static Integer getNoOfTotalScreening(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("Timestamp >= ? AND Timestamp <= ? ", start, end)
                .where("LastMRNumber IS NULL")
                .orderBy("Id ASC")
                .execute().size();

    }

    /**
     * Ranges on IsTransferredToOTPDate, which both updatePMAfterFollowUpForTransferredToOTP
     * overloads write together with the flag.
     */
    public static Integer getNoOfTransferredToOTPChildren(long start, long end)
    {
        return new Select()
                .from(PatientMaster.class)
                .where("IsTransferredToOTPDate >= ? AND IsTransferredToOTPDate <= ? ", start, end)
                .where("IsTransferredToOTP = ? ", 1)
                .where("IsTransferredToOTP = ? ", 1)
                .orderBy("Id ASC")
                .execute().size();
    }

    /**
     * executeSingle returns the first match or null; since UniqueKey is unique, at most one row
     * can match.
     */
    public static PatientMaster getPatientRecord(String uniqueKey) {

        return new Select()
                .from(PatientMaster.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle();


    }

    /**
     * Requires Status and EachVisitStatus to equal the same text exactly, so a row drops out once
     * a visit records another status. It also needs both referral columns equal to
     * Global.ReferToOTP, no defaulter or non-cured flags, and a completed admission.
     */
    public static List<PatientMaster> getSAMOrMAMAdmittedList(String statusSAMOrMAM){
        return new Select()
                .from(PatientMaster.class)
                .where("Status = ?", statusSAMOrMAM)
                .where("EachVisitStatus = ?", statusSAMOrMAM)
                .where("EachVisitReferTo = ?", Global.ReferToOTP)
                .where("TentativeDefaulter = ?", 0)
                .where("FinalDefaulter = ? ", 0)
                .where("IsNonCured = ? ", 0)
                .where("IsAdmissionCompleted = ? ", 1)
                .where("ReferTo = ? ", Global.ReferToOTP)
                .orderBy("Name ASC")
                .execute();
    }

    /**
     * The admitted-list filters without the TentativeDefaulter and IsAdmissionCompleted tests, so
     * tentative defaulters and unfinished admissions stay in, which lets a defaulter screen see
     * them.
     */
    public static List<PatientMaster> getSAMOrMAMForDefaulterList(String statusSAMorMAM){
        return new Select()
                .from(PatientMaster.class)
                .where("Status = ?", statusSAMorMAM)
                .where("EachVisitStatus = ?", statusSAMorMAM)
                .where("EachVisitReferTo = ?", Global.ReferToOTP)
                .where("FinalDefaulter = ? ", 0)
                .where("IsNonCured = ? ", 0)
                .where("ReferTo = ? ", Global.ReferToOTP)
                .orderBy("Name ASC")
                .execute();
    }

    /**
     * SC form of getDefaulterList: ReferTo must contain Global.ReferToSC and Status is not tested.
     */
    public static List<PatientMaster> getSCDefaulterList() {
        return new Select()
                .from(PatientMaster.class)
                .where("TentativeDefaulter = ? ", 1)
                .where("IsNextMRNumberCreated = ? ", 0)
                .where("ReferTo LIKE ?", "%" + Global.ReferToSC + "%")
                .where("FinalDefaulter = ? ", 0)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * One-flag form; returns every matching row with no batch limit and ignores IsUpdate.
     */
    public static List<PatientMaster> getSyncedUnSyncedData(int flag){
        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ?", flag)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * A row is returned if either flag matches, and a row that matches both comes back only once.
     * Ordering by Id makes each batch start with the oldest rows, and limit caps the batch
     * size. SQLite returns no rows for a limit of 0 and applies no cap for a negative limit.
     */
    public static List<PatientMaster> getSyncedUnSyncedDataForPost(int flagSyncedOrUnsynced, int flagUpdated, int limit) {
        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ? OR IsUpdate = ?", flagSyncedOrUnsynced, flagUpdated)
                .orderBy("Id ASC")
                .limit(limit)
                .execute();
    }


    /**
     * Returns at most limit rows whose IsSync equals flag, oldest Id first, so repeated calls work
     * through the backlog in insertion order once earlier rows change flag.
     */
    public static List<PatientMaster> getSyncedUnSyncedDataLimit(int flag, int limit){
        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ?", flag)
                .orderBy("Id ASC")
                .limit(limit)
                .execute();
    }

    /**
     * Ignores IsFinalCure and IsNextMRNumberCreated, so rows already finalised still appear here,
     * unlike in getCuredList.
     */
    public static List<PatientMaster> getTentativeCureList(){
        return new Select()
                .from(PatientMaster.class)
                .where("IsTentativeCure = ? ", 1)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Sets EachVisitStatus on the row with uniqueKey and leaves IsSync and IsUpdate unchanged.
     */
    public static void updateEachVisitStatus(String uniqueKey, String EachVisitStatus){

        // An unknown key updates no row and raises no error.
        new Update(PatientMaster.class).set(
                " EachVisitStatus = ?  " ,
                EachVisitStatus
        ).where("UniqueKey = ?",  uniqueKey).execute();
    }

    /**
     * Both flags must match, unlike getSyncedUnSyncedDataForPost, which takes either; this runs
     * the same query as getSyncedUnSyncedData(int, int).
     */
    public static List<PatientMaster> getUnsyncedAndUpdatedData(int flagForUnsynced, int flagForUpdate) {
        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ?", flagForUnsynced)
                .where("IsUpdate = ?", flagForUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns every row with the given IsUpdate value in one list, with no batch limit.
     */
    public static List<PatientMaster> getUpdatedRecords(int isUpdate) {
        return new Select()
                .from(PatientMaster.class)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns true when any row matches, and no defaulter column is tested. Without parentheses
     * AND binds before OR, so a row matches on name, DOB and father name together, or on Cnic
     * alone.
     */
    public static boolean isChildDefaulter(String childName, String childDob, String fatherName, String cnic) {

        // Ordering by Id DESC picks the newest match, but only its presence is checked, so the
        // order does not change the result.
        PatientMaster patientMaster = new Select()
                .from(PatientMaster.class)
                .where("Name = ? AND DOB = ? AND FatherName = ? OR Cnic = ? ", childName, childDob, fatherName, cnic)
                .orderBy("Id DESC")
                .executeSingle();

        if (patientMaster != null) {
            return true;
        }
        return false;
    }

    /**
     * Exact text match, so a value stored with different punctuation or spacing is not found.
     */
    public static boolean isCnicExists(String cnic) {

        PatientMaster patientMaster = new Select()
                .from(PatientMaster.class)
                .where("Cnic = ?", cnic)
                .executeSingle();

        if (patientMaster != null) {
            return true;
        }
        return false;
    }

    /**
     * Exact text match on Phone; true as soon as one row holds the number.
     */
    public static boolean isMobilePhoneExists(String phone) {

        PatientMaster patientMaster = new Select()
                .from(PatientMaster.class)
                .where("Phone = ?", phone)
                .executeSingle();

        if (patientMaster != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns true exactly when inserting an object with this key would meet the UniqueKey
     * constraint, which keeps the existing row.
     */
    public static boolean isRecordExists(String uniqueKey) {
        PatientMaster patientMaster = new Select()
                .from(PatientMaster.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle();

        if (patientMaster != null) {
            return true;
        }
        return false;
    }


    /**
     * The input goes into the LIKE pattern as is, so % or _ typed by a user act as wildcards; for
     * example "1_3" also matches "1x3". SQLite's LIKE ignores case only for ASCII letters.
     */
    public static List<PatientMaster> searchByCnic(String cnic){

        return new Select()
                .from(PatientMaster.class)
                .where("Cnic LIKE ?", "%" + cnic + "%")
                .orderBy("Name ASC")
                .execute();
    }

    /**
     * Substring search on UniqueKey, sorted by Name rather than by key.
     */
    public static List<PatientMaster> searchById(String searchText){

        return new Select()
                .from(PatientMaster.class)
                .where("UniqueKey LIKE ?", "%" + searchText + "%")
                .orderBy("Name ASC")
                .execute();
    }

    /**
     * Substring name search; an empty search text gives the pattern "%%", which returns every row
     * with a non-null Name.
     */
    public static List<PatientMaster> searchByName(String searchText){

        return new Select()
                .from(PatientMaster.class)
                .where("Name LIKE ?", "%" + searchText + "%")
                .orderBy("Name ASC")
                .execute();
    }


    /**
     * Unlike the two-argument overload, this also writes IsSync and IsUpdate in the same
     * statement, so the status change and the sync marking cannot be split.
     */
    public static void updateEachVisitStatus(String uniqueKey, String eachVisitStatus, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ?  " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? ",
                eachVisitStatus, flagIsSync, flagIsUpdate).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Sets FinalDefaulter to 1 with its date, IsSync to 0 and IsUpdate to 1. The row then leaves
     * every list that needs FinalDefaulter = 0 and matches a later getSyncedUnSyncedDataForPost(0,
     * 1, n).
     */
    public static void updateFinalDefaulterInPM(long finalDefaulterDate, String uniqueKey) {
        new Update(PatientMaster.class).set(
                "FinalDefaulterDate = ? " +
                        " , FinalDefaulter = ? " +
                        " , IsSync = ?" +
                        " , IsUpdate = ? "
                , finalDefaulterDate, 1, 0, 1)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * Removes the row from getCuredList; it stays in getTentativeCureList. The sync flags are set
     * the same way as in the defaulter updates.
     */
    public static void updateIsFinalCure(String uniqueKey) {
        new Update(PatientMaster.class).set(
                "IsFinalCure = ?  " +
                        " , IsSync = ?" +
                        " , IsUpdate = ? "
                , 1,0, 1
        ).where("UniqueKey = ?", uniqueKey).execute();
    }

    /**
     * Leaves IsSync and IsUpdate untouched, so this change is picked up for sync only if another
     * update marks the row. It removes the row from the cured and both defaulter lists.
     */
    public static void updateIsNextMRNumberCreated(String uniqueKey) {
        new Update(PatientMaster.class).set(
                "IsNextMRNumberCreated = ?  " ,
                1
        ).where("UniqueKey = ?", uniqueKey).execute();
    }

    /**
     * Flips the row from counts that require IsReturnAfterDefaulter = 0 to those that require 1.
     * The sync flags are left as they were.
     */
    public static void updateIsReturnAfterDefaulter(String uniqueKey) {
        new Update(PatientMaster.class).set(
                "IsReturnAfterDefaulter = ?  " ,
                1
        ).where("UniqueKey = ?", uniqueKey).execute();
    }

    /**
     * Runs the same statement as updateIsSyncAndIsUpdate(String, int, int) but without its
     * try/catch, so an SQLite error reaches the caller.
     */
    public static void updateIsSync(String uniqueKey, int flagIsSync, int flagIsUpdate){

        new Update(PatientMaster.class).set(
                " IsSync = ?  " +
                        " , IsUpdate = ? "
                , flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Keys on the table's Id instead of UniqueKey; overload resolution on the first argument's
     * type picks this over the String form.
     */
    public static void updateIsSyncAndIsUpdate(int id, int flagIsSync, int flagIsUpdate){

        new Update(PatientMaster.class).set(
                " IsSync = ?  " +
                        " , IsUpdate = ? "
                , flagIsSync, flagIsUpdate).where("Id = ?", id).execute();

    }

    /**
     * A row enters the queries that test NoOfStepsDone only when this writes exactly the value
     * they compare against, such as Global.maxNoOfSteps.
     */
    public static void updateNoOfStepsDone(String uniqueKey, int noOfStepsDone, int flagIsSync, int flagIsUpdate){

        new Update(PatientMaster.class).set(
                " NoOfStepsDone = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , noOfStepsDone, flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Writes the same seven columns, in the same order, as the eight-argument
     * updatePMAfterFollowUp.
     */
    public static void updatePMAfterDischarge(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                              int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus, eachVisitReferTo, noOfVisitsCompleted, noOfStepsDone, eachVisitDate, flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * The ten-argument overload with isNonCured and isNonCuredDate also carries this name; Java
     * chooses between them by argument count.
     */
    public static void updatePMAfterFollowUp(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                             int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int flagIsSync, int flagIsUpdate)
    {


        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfVisitsCompleted,
                noOfStepsDone,
                eachVisitDate,
                flagIsSync,
                flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Passing isTentativeCure as 1 makes the row appear in getTentativeCureList and, until
     * finalised, in getCuredList.
     */
    public static void updatePMAfterFollowUpAndTentativeCure(String uniqueKey, String eachVisitStatus,
                                                             String eachVisitReferTo, int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int isTentativeCure, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsTentativeCure = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus, eachVisitReferTo, noOfVisitsCompleted, noOfStepsDone, eachVisitDate, isTentativeCure, flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Leaves the visit status, referral and date untouched, and sets only steps, the died flag and
     * date, and the sync flags; getNoOfDiedChildren counts it by isDiedDate.
     */
    public static void updatePMAfterFollowUpForDeath(String uniqueKey, int noOfStepsDone, int isDied, long isDiedDate, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " NoOfStepsDone = ? " +
                        " , IsDied = ? " +
                        " , IsDiedDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , noOfStepsDone, isDied, isDiedDate, flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Eleven-argument form; beyond the nine-argument overload near the end it also writes
     * NoOfVisitsCompleted and UpdatedOn.
     */
    public static void updatePMAfterFollowUpForNormal(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                                      int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int isNormal, long isNormalDate, long updatedOn, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsNormal = ? " +
                        " , IsNormalDate = ?" +
                        " , UpdatedOn = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfVisitsCompleted,
                noOfStepsDone,
                eachVisitDate,
                isNormal,
                isNormalDate,
                updatedOn,
                flagIsSync,
                flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Eleven-argument form; beyond the nine-argument overload near the end it also writes
     * NoOfVisitsCompleted and UpdatedOn.
     */
    public static void updatePMAfterFollowUpForTransferredToOTP(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                                      int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int flagIsTransferredToOTP,
                                                                long transferredToOTPDate, long updatedOn, int flagIsSync, int flagIsUpdate) {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? "
                        + " , EachVisitReferTo = ? "
                        + " , NoOfVisitsCompleted = ? "
                        + " , NoOfStepsDone = ? "
                        + " , EachVisitDate = ? "
                        + " , IsTransferredToOTP = ? "
                        + " , IsTransferredToOTPDate = ? "
                        + " , UpdatedOn = ? "
                        + " , IsSync = ? "
                        + " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfVisitsCompleted,
                noOfStepsDone,
                eachVisitDate,
                flagIsTransferredToOTP,
                transferredToOTPDate,
                updatedOn,
                flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Writes IsAdmissionCompleted with its date, which moves the row out of getIncompleteList for
     * the old flag and into getNoOfAdmittedSAMOrMAMAndReferTo for that date's period.
     */
    public static void updatePMFromUnfilledForm(String uniqueKey, String eachVisitStatus, String eachVisitReferTo, int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int flagIsAdmissionCompleted, long isAdmissionCompletedDate, int flagIsSync, int flagIsUpdate) {
        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsAdmissionCompleted = ? " +
                        " , IsAdmissionCompletedDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfVisitsCompleted,
                noOfStepsDone,
                eachVisitDate,
                flagIsAdmissionCompleted,
                isAdmissionCompletedDate,
                flagIsSync,
                flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Keys on Id; DischargeDate is stored as the given string. IsSync is reset to 0 while IsUpdate
     * keeps its value.
     */
    public static void updatePMRemarks(int id, String remarks, String currentDate) {

        new Update(PatientMaster.class).set(
                " Remarks = ? " +
                        " , IsSync = ?" +
                        " , DischargeDate = ? "
                , remarks, 0, currentDate).where("Id = ?", id).execute();

    }

    /**
     * Despite the discharge-date column, this writes statusAdmit into StatusAdmitDischarge and
     * clears ReferTo to an empty string, so the row stops matching queries that compare ReferTo
     * with a referral value.
     */
    public static void updatePatientStatusAdmit(int id, String reason, String currentDate, String statusAdmit) {
        new Update(PatientMaster.class).set(
                " Reason = ? " +
                        " , DischargeDate = ? " +
                        " , StatusAdmitDischarge = ?" +
                        " , IsSync = ? " +
                        " , ReferTo = ? "
                , reason,
                currentDate,
                statusAdmit,
                0,
                ""
        ).where("Id = ?", id).execute();

    }


    /**
     * Always writes the literal "Discharge" and sets both IsSync and IsUpdate to 0, unlike the
     * other helpers, which set IsUpdate to 1.
     */
    public static void updatePatientToDischarge(int id, String reason, String currentDate, String referTo){

        new Update(PatientMaster.class).set(
                " Reason = ? " +
                        " , DischargeDate = ? " +
                        " , StatusAdmitDischarge = ?" +
                        " , ReferTo = ?"+
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , reason,
                currentDate,
                "Discharge",
                referTo,
                0,
                0
        ).where("Id = ?", id).execute();

    }

    /**
     * Puts the row into getDefaulterList and getSCDefaulterList and removes it from lists that
     * need TentativeDefaulter = 0. The stored date drives getNoOfTentativeDefaulter.
     */
    public static void updateTentativeDefaulterInPM(long tentativeDefaulterDate, String uniqueKey) {
        new Update(PatientMaster.class).set(
                "TentativeDefaulterDate = ? " +
                        " , TentativeDefaulter = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , tentativeDefaulterDate, 1, 0, 1)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * Accessors read the in-memory fields, which hold the row as it was when loaded; Update
     * statements from the static helpers do not change an object already held until it is selected
     * again.
     */
    public String getAddress() {
        return Address;
    }

    public String getAddressType() {
        return AddressType;
    }

    public int getAgeInMonths() {
        return AgeInMonths;
    }

    public String getCnic() {
        return Cnic;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }


    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDOB() {
        return DOB;
    }

    public String getDbResponseError() {
        return DbResponseError;
    }

    public String getDbResponseStatus() {
        return DbResponseStatus;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public String getDischargeAs() {
        return DischargeAs;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public long getEachVisitDate() {
        return EachVisitDate;
    }

    public String getEachVisitReferTo() {
        return EachVisitReferTo;
    }

    public String getEachVisitStatus() {
        return EachVisitStatus;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public String getFatherName() {
        return FatherName;
    }

    public int getFinalDefaulter() {
        return FinalDefaulter;
    }

    public long getFinalDefaulterDate() {
        return FinalDefaulterDate;
    }

    public int getFinalExit() {
        return FinalExit;
    }

    public String getFinalExitStatus() {
        return FinalExitStatus;
    }

    public String getGender() {
        return Gender;
    }

    /**
     * Returns the Id2 column, which is separate from the Id primary key that Model supplies.
     */
    public int getId2() {
        return Id2;
    }

    public int getIsAdmissionCompleted() {
        return IsAdmissionCompleted;
    }

    public long getIsAdmissionCompletedDate() {
        return IsAdmissionCompletedDate;
    }

    public int getIsAllRecordsSync() {
        return IsAllRecordsSync;
    }

    public int getIsDied() {
        return IsDied;
    }

    public long getIsDiedDate() {
        return IsDiedDate;
    }

    public int getIsFinalCure() {
        return IsFinalCure;
    }

    public int getIsNextMRNumberCreated() {
        return IsNextMRNumberCreated;
    }

    public int getIsNonCured() {
        return IsNonCured;
    }

    public long getIsNonCuredDate() {
        return IsNonCuredDate;
    }

    public int getIsNormal() {
        return IsNormal;
    }

    public long getIsNormalDate() {
        return IsNormalDate;
    }

    public int getIsReSync() {
        return IsReSync;
    }

    public int getIsRefusal() {
        return IsRefusal;
    }

    public int getIsRelapsed() {
        return IsRelapsed;
    }

    public long getIsRelapsedDate() {
        return IsRelapsedDate;
    }

    public int getIsReturnAfterDefaulter() {
        return IsReturnAfterDefaulter;
    }

    public int getIsSync() {
        return IsSync;
    }

    public int getIsTentativeCure() {
        return IsTentativeCure;
    }

    public int getIsTransferredToOTP() {
        return IsTransferredToOTP;
    }

    public long getIsTransferredToOTPDate() {
        return IsTransferredToOTPDate;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public int getLHVID() {
        return LHVID;
    }

    public String getLHWContactNumber() {
        return LHWContactNumber;
    }

    public String getLHWName() {
        return LHWName;
    }

    public String getLastMRNumber() {
        return LastMRNumber;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMotherName() {
        return MotherName;
    }

    public String getName() {
        return Name;
    }

    public int getNoOfStepsDone() {
        return NoOfStepsDone;
    }

    public int getNoOfVisitsCompleted() {
        return NoOfVisitsCompleted;
    }

    public String getOTPCode() {
        return OTPCode;
    }

    public String getOTPName() {
        return OTPName;
    }

    public String getOTPOrSC() {
        return OTPOrSC;
    }

    public String getOTPPatientIdAtSC() {
        return OTPPatientIdAtSC;
    }

    public String getPhone() {
        return Phone;
    }

    public String getReason() {
        return Reason;
    }

    public String getReferTo() {
        return ReferTo;
    }

    public String getReferToOfLastMRNumber() {
        return ReferToOfLastMRNumber;
    }

    public String getReferredBy() {
        return ReferredBy;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getSCCode() {
        return SCCode;
    }

    public String getSCName() {
        return SCName;
    }

    public String getSCReferenceNumber() {
        return SCReferenceNumber;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusAdmitDischarge() {
        return StatusAdmitDischarge;
    }

    public String getStatusOfLastMRNumber() {
        return StatusOfLastMRNumber;
    }

    public int getTentativeDefaulter() {
        return TentativeDefaulter;
    }

    public long getTentativeDefaulterDate() {
        return TentativeDefaulterDate;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public long getUpdatedOn() {
        return UpdatedOn;
    }

    /**
     * Setters change only this object; the row changes when save() is called on the Model.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public void setAgeInMonths(int ageInMonths) {
        AgeInMonths = ageInMonths;
    }

    public void setCnic(String cnic) {
        Cnic = cnic;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setDbResponseError(String dbResponseError) {
        DbResponseError = dbResponseError;
    }

    public void setDbResponseStatus(String dbResponseStatus) {
        DbResponseStatus = dbResponseStatus;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        DeviceIMEI = deviceIMEI;
    }

    public void setDischargeAs(String dischargeAs) {
        DischargeAs = dischargeAs;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public void setEachVisitDate(long eachVisitDate) {
        EachVisitDate = eachVisitDate;
    }

    public void setEachVisitReferTo(String eachVisitReferTo) {
        EachVisitReferTo = eachVisitReferTo;
    }

    public void setEachVisitStatus(String eachVisitStatus) {
        EachVisitStatus = eachVisitStatus;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public void setFinalDefaulter(int finalDefaulter) {
        FinalDefaulter = finalDefaulter;
    }

    public void setFinalDefaulterDate(long finalDefaulterDate) {
        FinalDefaulterDate = finalDefaulterDate;
    }

    public void setFinalExit(int finalExit) {
        FinalExit = finalExit;
    }

    public void setFinalExitStatus(String finalExitStatus) {
        FinalExitStatus = finalExitStatus;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setId2(int id2) {
        Id2 = id2;
    }

    public void setIsAdmissionCompleted(int isAdmissionCompleted) {
        IsAdmissionCompleted = isAdmissionCompleted;
    }

    public void setIsAdmissionCompletedDate(long isAdmissionCompletedDate) {
        IsAdmissionCompletedDate = isAdmissionCompletedDate;
    }

    public void setIsAllRecordsSync(int isAllRecordsSync) {
        IsAllRecordsSync = isAllRecordsSync;
    }

    public void setIsDied(int isDied) {
        IsDied = isDied;
    }

    public void setIsDiedDate(long isDiedDate) {
        IsDiedDate = isDiedDate;
    }

    public void setIsFinalCure(int isFinalCure) {
        IsFinalCure = isFinalCure;
    }

    public void setIsNextMRNumberCreated(int isNextMRNumberCreated) {
        IsNextMRNumberCreated = isNextMRNumberCreated;
    }

    public void setIsNonCured(int isNonCured) {
        IsNonCured = isNonCured;
    }

    public void setIsNonCuredDate(long isNonCuredDate) {
        IsNonCuredDate = isNonCuredDate;
    }

    public void setIsNormal(int isNormal) {
        IsNormal = isNormal;
    }

    public void setIsNormalDate(long isNormalDate) {
        IsNormalDate = isNormalDate;
    }

    public void setIsReSync(int isReSync) {
        IsReSync = isReSync;
    }

    public void setIsRefusal(int isRefusal) {
        IsRefusal = isRefusal;
    }

    public void setIsRelapsed(int isRelapsed) {
        IsRelapsed = isRelapsed;
    }

    public void setIsRelapsedDate(long isRelapsedDate) {
        IsRelapsedDate = isRelapsedDate;
    }

    public void setIsReturnAfterDefaulter(int isReturnAfterDefaulter) {
        IsReturnAfterDefaulter = isReturnAfterDefaulter;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public void setIsTentativeCure(int isTentativeCure) {
        IsTentativeCure = isTentativeCure;
    }

    public void setIsTransferredToOTP(int flagIsTransferredToOTP) {
        IsTransferredToOTP = flagIsTransferredToOTP;
    }

    public void setIsTransferredToOTPDate(long IsTransferredToOTPDate) {
        this.IsTransferredToOTPDate = IsTransferredToOTPDate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setLHVID(int LHVID) {
        this.LHVID = LHVID;
    }

    public void setLHWContactNumber(String LHWContactNumber) {
        this.LHWContactNumber = LHWContactNumber;
    }

    public void setLHWName(String LHWName) {
        this.LHWName = LHWName;
    }

    public void setLastMRNumber(String lastMRNumber) {
        LastMRNumber = lastMRNumber;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMotherName(String motherName) {
        this.MotherName = motherName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoOfStepsDone(int noOfStepsDone) {
        NoOfStepsDone = noOfStepsDone;
    }

    public void setNoOfVisitsCompleted(int noOfVisitsCompleted) {
        this.NoOfVisitsCompleted = noOfVisitsCompleted;
    }

    public void setOTPCode(String OTPCode) {
        this.OTPCode = OTPCode;
    }

    public void setOTPName(String OTPName) {
        this.OTPName = OTPName;
    }

    public void setOTPOrSC(String OTPOrSC) {
        this.OTPOrSC = OTPOrSC;
    }

    public void setOTPPatientIdAtSC(String OTPPatientIdAtSC) {
        this.OTPPatientIdAtSC = OTPPatientIdAtSC;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setReferTo(String referTo) {
        ReferTo = referTo;
    }

    public void setReferToOfLastMRNumber(String ReferToOfLastMRNumber) {
        this.ReferToOfLastMRNumber = ReferToOfLastMRNumber;
    }

    public void setReferredBy(String referredBy) {
        ReferredBy = referredBy;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setSCCode(String SCCode) {
        this.SCCode = SCCode;
    }

    public void setSCName(String SCName) {
        this.SCName = SCName;
    }

    public void setSCReferenceNumber(String SCReferenceNumber) {
        this.SCReferenceNumber = SCReferenceNumber;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusAdmitDischarge(String statusAdmitDischarge) {
        StatusAdmitDischarge = statusAdmitDischarge;
    }

    public void setStatusOfLastMRNumber(String statusOfLastMRNumber) {
        StatusOfLastMRNumber = statusOfLastMRNumber;
    }

    public void setTentativeDefaulter(int tentativeDefaulter) {
        TentativeDefaulter = tentativeDefaulter;
    }

    public void setTentativeDefaulterDate(long tentativeDefaulterDate) {
        TentativeDefaulterDate = tentativeDefaulterDate;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    /**
     * If an object with a new Id is saved under a key that is already stored, the unique
     * constraint's IGNORE action keeps the existing row and does not insert this one.
     */
    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setUpdatedOn(long updatedOn) {
        UpdatedOn = updatedOn;
    }

    @Expose
    @SerializedName("DbResponseStatus")
    public String DbResponseStatus;

    /**
     * Searched with LIKE and used as the sort key for the name-ordered lists.
     */
    @Column(name = "Name")
    @SerializedName("Name")
    @Expose
    public String Name;

    @Column(name = "Address")
    @SerializedName("Address")
    @Expose
    public String Address;


    @Column(name = "AddressType")
    @SerializedName("AddressType")
    @Expose
    public String AddressType;

    @Column(name = "AgeInMonths")
    @SerializedName("AgeInMonths")
    @Expose
    public int AgeInMonths;
    @Column(name = "Cnic")
    @SerializedName("Cnic")
    @Expose
    public String Cnic;
    @Column(name = "CreatedBy")
    @SerializedName("CreatedBy")
    @Expose
    public String CreatedBy;
    @Column(name = "CreatedOn")
    @SerializedName("CreatedOn")
    @Expose
    public String CreatedOn;
    /**
     * Stored as text and compared by exact string in isChildDefaulter, so the same date in another
     * format does not match.
     */
    @Column(name = "DOB")
    @SerializedName("DOB")
    @Expose
    public String DOB;
    @Column(name = "DeviceIMEI")
    @SerializedName("DeviceIMEI")
    @Expose
    public String DeviceIMEI;

    @SerializedName("DischargeAs")
    @Expose
    @Column(name = "DischargeAs")
    public String DischargeAs;

    /**
     * Written by updatePatientToDischarge and updatePatientStatusAdmit and matched exactly by
     * getDischargeList.
     */
    @Column(name = "StatusAdmitDischarge")
    @SerializedName("StatusAdmitDischarge")
    @Expose
    public String StatusAdmitDischarge;
    @Column(name = "DistrictId")
    @SerializedName("DistrictId")
    @Expose
    public String DistrictId;
    /**
     * Range column for the latest-visit counts; each follow-up and discharge update rewrites it,
     * so a child counts in the period of its most recent visit.
     */
    @Column(name = "EachVisitDate")
    @SerializedName("EachVisitDate")
    @Expose
    public long EachVisitDate;
    @Column(name = "EachVisitReferTo")
    @SerializedName("EachVisitReferTo")
    @Expose
    public String EachVisitReferTo;
    @Column(name = "EachVisitStatus")
    @SerializedName("EachVisitStatus")
    @Expose
    public String EachVisitStatus;
    @Column(name = "FacilityId")
    @SerializedName("FacilityId")
    @Expose
    public int FacilityId;
    @Column(name = "FatherName")
    @SerializedName("FatherName")
    @Expose
    public String FatherName;
    /**
     * Must stay 0 for a row to appear in the defaulter and admitted lists;
     * updateFinalDefaulterInPM sets it to 1.
     */
    @Column(name = "FinalDefaulter")
    @SerializedName("FinalDefaulter")
    @Expose
    public int FinalDefaulter;
    @Column(name = "FinalDefaulterDate")
    @SerializedName("FinalDefaulterDate")
    @Expose
    public long FinalDefaulterDate;
    @Column(name = "FinalExit")
    @SerializedName("FinalExit")
    @Expose
    public int FinalExit;
    @Column(name = "FinalExitStatus")
    @SerializedName("FinalExitStatus")
    @Expose
    public String FinalExitStatus;
    @Column(name = "Gender")
    @SerializedName("Gender")
    @Expose
    public String Gender;
    /**
     * An ordinary integer column, not the Model's own Id used by the Id-keyed helpers.
     */
    @Column(name = "Id2")
    @SerializedName("Id2")
    @Expose
    public int Id2;

    /**
     * The initializer is the same as Java's default for an int, so new objects start as not
     * admitted.
     */
    @Column(name = "IsAdmissionCompleted")
    @SerializedName("IsAdmissionCompleted")
    @Expose
    public int IsAdmissionCompleted = 0;
    @Column(name = "IsAdmissionCompletedDate")
    @SerializedName("IsAdmissionCompletedDate")
    @Expose
    public long IsAdmissionCompletedDate;

    @Column(name = "IsAllRecordsSync")
    @SerializedName("IsAllRecordsSync")
    @Expose
    public int IsAllRecordsSync = 0;
    @Column(name = "IsDied")
    @SerializedName("IsDied")
    @Expose
    public int IsDied;
    @Column(name = "IsDiedDate")
    @SerializedName("IsDiedDate")
    @Expose
    public long IsDiedDate;

    @Column(name = "IsFinalCure")
    @SerializedName("IsFinalCure")
    @Expose
    public int IsFinalCure = 0;

    /**
     * Once set to 1 by updateIsNextMRNumberCreated, the row leaves the cured and defaulter lists.
     */
    @Column(name = "IsNextMRNumberCreated")
    @SerializedName("IsNextMRNumberCreated")
    @Expose
    public int IsNextMRNumberCreated;

    @Column(name = "IsNonCured")
    @SerializedName("IsNonCured")
    @Expose
    public int IsNonCured;
    @Column(name = "IsNonCuredDate")
    @SerializedName("IsNonCuredDate")
    @Expose
    public long IsNonCuredDate;

    @Column(name = "IsNormal")
    @SerializedName("IsNormal")
    @Expose
    public int IsNormal;
    @Column(name = "IsNormalDate")
    @SerializedName("IsNormalDate")
    @Expose
    public long IsNormalDate;

    @Column(name = "IsReSync")
    @SerializedName("IsReSync")
    @Expose
    public int IsReSync;
    @Column(name = "IsRefusal")
    @SerializedName("IsRefusal")
    @Expose
    public int IsRefusal;

    @Column(name = "IsRelapsed")
    @SerializedName("IsRelapsed")
    @Expose
    public int IsRelapsed;
    @Column(name = "IsRelapsedDate")
    @SerializedName("IsRelapsedDate")
    @Expose
    public long IsRelapsedDate;

    @Column(name = "IsReturnAfterDefaulter")
    @SerializedName("IsReturnAfterDefaulter")
    @Expose
    public int IsReturnAfterDefaulter;
    /**
     * Sync marker read by the sync selects and counts; the update helpers set it, most often to 0.
     */
    @Column(name = "IsSync")
    @SerializedName("IsSync")
    @Expose
    public int IsSync;

    @Column(name = "IsTentativeCure")
    @SerializedName("IsTentativeCure")
    @Expose
    public int IsTentativeCure;

    @Column(name = "IsTransferredToOTP")
    @SerializedName("IsTransferredToOTP")
    @Expose
    public int IsTransferredToOTP;
    @Column(name = "IsTransferredToOTPDate")
    @SerializedName("IsTransferredToOTPDate")
    @Expose
    public long IsTransferredToOTPDate;

    /**
     * Second sync marker; together with IsSync it decides which rows the post and count queries
     * return.
     */
    @Column(name = "IsUpdate")
    @SerializedName("IsUpdate")
    @Expose
    public int IsUpdate;
    @Column(name = "LHVID")
    @SerializedName("LHVID")
    @Expose
    public int LHVID;
    @Column(name = "LHWContactNumber")
    @SerializedName("LHWContactNumber")
    @Expose
    public String LHWContactNumber;
    @Column(name = "LHWName")
    @SerializedName("LHWName")
    @Expose
    public String LHWName;
    /**
     * Tested only for NULL or NOT NULL in the counts, which splits rows with no value from rows
     * that carry one.
     */
    @Column(name = "LastMRNumber")
    @SerializedName("LastMRNumber")
    @Expose
    public String LastMRNumber;
    @Column(name = "Latitude")
    @SerializedName("Latitude")
    @Expose
    public String Latitude;
    @Column(name = "Longitude")
    @SerializedName("Longitude")
    @Expose
    public String Longitude;
    @Column(name = "MotherName")
    @SerializedName("MotherName")
    @Expose
    public String MotherName;
    /**
     * Compared exactly against Global.maxNoOfSteps or 2 in the list queries, so a row one step
     * short is left out.
     */
    @Column(name = "NoOfStepsDone")
    @SerializedName("NoOfStepsDone")
    @Expose
    public int NoOfStepsDone;

    @Column(name = "NoOfVisitsCompleted")
    @SerializedName("NoOfVisitsCompleted")
    @Expose
    public int NoOfVisitsCompleted;
    @Column(name = "OTPCode")
    @SerializedName("OTPCode")
    @Expose
    public String OTPCode;
    @Column(name = "OTPName")
    @SerializedName("OTPName")
    @Expose
    public String OTPName;
    @Column(name = "OTPOrSC")
    @SerializedName("OTPOrSC")
    @Expose
    public String OTPOrSC;

    @Column(name = "OTPPatientIdAtSC")
    @SerializedName("OTPPatientIdAtSC")
    @Expose
    public String OTPPatientIdAtSC;

    @Column(name = "Phone")
    @SerializedName("Phone")
    @Expose
    public String Phone;
    @Column(name = "Reason")
    @SerializedName("Reason")
    @Expose
    public String Reason;
    /**
     * Mostly tested with LIKE substrings, but with exact equality in the admitted and SC lists, so
     * stored values must match those constants exactly.
     */
    @Column(name = "ReferTo")
    @SerializedName("ReferTo")
    @Expose
    public String ReferTo;

    @Column(name = "ReferToOfLastMRNumber")
    @SerializedName("ReferToOfLastMRNumber")
    @Expose
    public String ReferToOfLastMRNumber;

    @Column(name = "ReferredBy")
    @SerializedName("ReferredBy")
    @Expose
    public String ReferredBy;
    @Column(name = "Remarks")
    @SerializedName("Remarks")
    @Expose
    public String Remarks;

    @Column(name = "SCCode")
    @SerializedName("SCCode")
    @Expose
    public String SCCode;

    @Column(name = "SCName")
    @SerializedName("SCName")
    @Expose
    public String SCName;
    @Column(name = "SCReferenceNumber")
    @SerializedName("SCReferenceNumber")
    @Expose
    public String SCReferenceNumber;

    /**
     * Matched by substring in the counts and by exact equality in getSAMOrMAMAdmittedList and
     * getSAMOrMAMForDefaulterList.
     */
    @Column(name = "Status")
    @SerializedName("Status")
    @Expose
    public String Status;

    /**
     * Paired with Status in the SAM-to-MAM counts, where this column must contain the SAM text.
     */
    @Column(name = "StatusOfLastMRNumber")
    @SerializedName("StatusOfLastMRNumber")
    @Expose
    public String StatusOfLastMRNumber;
    /**
     * Set with its date by updateTentativeDefaulterInPM; most active lists require it to be 0.
     */
    @Column(name = "TentativeDefaulter")
    @SerializedName("TentativeDefaulter")
    @Expose
    public int TentativeDefaulter;
    @Column(name = "TentativeDefaulterDate")
    @SerializedName("TentativeDefaulterDate")
    @Expose
    public long TentativeDefaulterDate;
    /**
     * Range column for the screening, relapse and return counts; bounds are inclusive.
     */
    @Column(name = "Timestamp")
    @SerializedName("Timestamp")
    @Expose
    public long Timestamp;
    /**
     * Unique with ON CONFLICT IGNORE, so SQLite drops a duplicate insert without an error, and
     * every UniqueKey-keyed update touches at most one row.
     */
    @Column(name = "UniqueKey", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    @SerializedName("UniqueKey")
    @Expose
    public String UniqueKey;
    @Column(name = "UpdatedBy")
    @SerializedName("UpdatedBy")
    @Expose
    public String UpdatedBy;
    @Column(name = "UpdatedOn")
    @SerializedName("UpdatedOn")
    @Expose
    public long UpdatedOn;
    @Expose
    @SerializedName("DbResponseError")
    public String DbResponseError;


    /**
     * ActiveAndroid creates instances through this no-argument constructor when it turns cursor
     * rows into objects, so it has to stay.
     */
    public PatientMaster() {
        super();
    }

    /**
     * Looks up by the Model's Id; returns null when no row has that Id.
     */
    public static PatientMaster getPatientRecord(int id) {

        return new Select()
                .from(PatientMaster.class)
                .where("Id = ?", id)
                .executeSingle();

    }

    /**
     * Same update as updateIsSync, but each argument is logged first and failures are caught.
     */
    public static void updateIsSyncAndIsUpdate(String uniqueKey, int flagIsSync, int flagIsUpdate) {

        Log.d(TAG, "updateIsSyncAndIsUpdate: uniqueKey: " + uniqueKey);

        Log.d(TAG, "updateIsSyncAndIsUpdate: flagIsSync: " + flagIsSync);
        Log.d(TAG, "updateIsSyncAndIsUpdate: flagIsUpdate: " + flagIsUpdate);

        // Any exception from the update is caught, so a failed write shows up only in the log and
        // the flags stay as they were.
        try {
                new Update(PatientMaster.class).set(
                        " IsSync = ?  " +
                                " , IsUpdate = ? "
                        , flagIsSync, flagIsUpdate
                ).where(" UniqueKey = ?", uniqueKey).execute();
        }
        catch (Exception e) {
            // Only the message is logged, not the stack trace, and nothing is rethrown, so callers
            // cannot tell success from failure.
            Log.d(TAG, "updateIsSyncAndIsUpdate: e.getMessage: " + e.getMessage());
        }

    }

    /**
     * Ten-argument overload that also writes IsNonCured and IsNonCuredDate, the values that
     * getNoOfSAMToSAMNonCured counts by.
     */
    public static void updatePMAfterFollowUp(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                             int noOfVisitsCompleted, int noOfStepsDone, long eachVisitDate, int isNonCured, long isNonCuredDate, int flagIsSync, int flagIsUpdate) {
        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfVisitsCompleted = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsNonCured = ? " +
                        " , IsNonCuredDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfVisitsCompleted,
                noOfStepsDone,
                eachVisitDate,
                isNonCured,
                isNonCuredDate,
                flagIsSync,
                flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Nine-argument form that leaves NoOfVisitsCompleted and UpdatedOn as they were; the
     * eleven-argument overload writes both.
     */
    public static void updatePMAfterFollowUpForNormal(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                                      int noOfStepsDone, long eachVisitDate, int isNormal, long isNormalDate, int flagIsSync, int flagIsUpdate)
    {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? " +
                        " , EachVisitReferTo = ? " +
                        " , NoOfStepsDone = ? " +
                        " , EachVisitDate = ? " +
                        " , IsNormal = ? " +
                        " , IsNormalDate = ? " +
                        " , IsSync = ? " +
                        " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfStepsDone,
                eachVisitDate,
                isNormal,
                isNormalDate,
                flagIsSync,
                flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }

    /**
     * Nine-argument form that leaves NoOfVisitsCompleted and UpdatedOn untouched, unlike the
     * eleven-argument overload.
     */
    public static void updatePMAfterFollowUpForTransferredToOTP(String uniqueKey, String eachVisitStatus, String eachVisitReferTo,
                                                      int noOfStepsDone, long eachVisitDate, int flagIsTransferredToOTP,
                                                                long transferredToOTPDate, int flagIsSync, int flagIsUpdate)
    {

        new Update(PatientMaster.class).set(
                " EachVisitStatus = ? "
                        + " , EachVisitReferTo = ? "
                        + " , NoOfStepsDone = ? "
                        + " , EachVisitDate = ? "
                        + " , IsTransferredToOTP = ? "
                        + " , IsTransferredToOTPDate = ? "
                        + " , IsSync = ? "
                        + " , IsUpdate = ? "
                , eachVisitStatus,
                eachVisitReferTo,
                noOfStepsDone,
                eachVisitDate,
                flagIsTransferredToOTP,
                transferredToOTPDate,
                flagIsSync, flagIsUpdate
        ).where("UniqueKey = ?", uniqueKey).execute();

    }


    /**
     * Requires both flags to match, and returns every such row with no limit.
     */
    public static List<PatientMaster> getSyncedUnSyncedData(int flagSync, int flagUpdate) {
        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ?", flagSync)
                .where("IsUpdate = ?", flagUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * ActiveAndroid builds the SQL only when execute runs, so calling limit before orderBy still
     * yields the first limit rows by Id.
     */
    public static List<PatientMaster> getUpdatedRecords(int flagUpdated, int limit){

        return new Select()
                .from(PatientMaster.class)
                .where("IsUpdate = ?", flagUpdated)
                .limit(limit)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts rows matching both flags by loading them; pair it with getSyncedUnSyncedData(int,
     * int) to check a list against its count.
     */
    public static int getCountSyncedOrUnsyncedData(int flagSyncedOrUnsynced, int flagUpdated){

        return new Select()
                .from(PatientMaster.class)
                .where("IsSync = ? ", flagSyncedOrUnsynced)
                .where("IsUpdate = ?", flagUpdated)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

}
