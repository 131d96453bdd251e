/*
 * Maps the HistoryTable table through ActiveAndroid and exposes every column to Gson under the
 * same JSON name. Rows are grouped by UniqueKey: nothing enforces one row per key, getAllRecords
 * lists all rows under a key in a chosen order, and isRecordExists checks whether any exist. Sync
 * state lives in the IsSync column; getSyncedUnSyncedData selects by it, and the two updateIsSync
 * overloads set it either for one local Id or for every row under a UniqueKey. Accessors change
 * only the in-memory object until Model.save() stores it.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

/**
 * ActiveAndroid adds its own Id primary key column here; getAllData, the one-argument
 * getAllRecords, getSyncedUnSyncedData and updateIsSync(int, int) all rely on it.
 */
@Table(name = "HistoryTable")
public class HistoryTable extends Model {

    /**
     * Looked up by getPatientDetailRecord; the column is not unique, so several rows can carry the
     * same PatientId.
     */
    @Expose
    @SerializedName("PatientId")
    @Column(name = "PatientId")
    public int PatientId;
    @Expose
    @SerializedName("BFUpto")
    @Column(name = "BFUpto")
    public String BFUpto;

    @Expose
    @SerializedName("BFUptoSixMonth")
    @Column(name = "BFUptoSixMonth")
    public String BFUptoSixMonth;

    @Expose
    @SerializedName("DietAfterBirth")
    @Column(name = "DietAfterBirth")
    public String DietAfterBirth;

    @Expose
    @SerializedName("DietaryHabit")
    @Column(name = "DietaryHabit")
    public String DietaryHabit;

    @Expose
    @SerializedName("FamilyIncome")
    @Column(name = "FamilyIncome")
    @NotEmpty
    public int FamilyIncome;
    @Expose
    @SerializedName("DeliveryAt")
    @Column(name = "DeliveryAt")
    public String DeliveryAt;
    @Expose
    @SerializedName("SourceIncome")
    @Column(name = "SourceIncome")
    public String SourceIncome;
    @Expose
    @SerializedName("MonthlyIncome")
    @Column(name = "MonthlyIncome")
    public int MonthlyIncome;
    @Expose
    @SerializedName("FamilySize")
    @Column(name = "FamilySize")
    public int FamilySize;
    @Expose
    @SerializedName("GapFromPreviousChild")
    @Column(name = "GapFromPreviousChild")
    public double GapFromPreviousChild;
    @Expose
    @SerializedName("NoOfChildren")
    @Column(name = "NoOfChildren")
    public int NoOfChildren;
    @Expose
    @SerializedName("IsUpdate")
    @Column(name = "IsUpdate")
    public int IsUpdate;
    @Expose
    @SerializedName("Date")
    @Column(name = "Date")
    public String Date;
    /**
     * Kept apart from the Date string; nothing in this class derives one from the other or keeps
     * them in step.
     */
    @Expose
    @SerializedName("Timestamp")
    @Column(name = "Timestamp")
    public long Timestamp;
    @Expose
    @SerializedName("LHVId")
    @Column(name = "LHVId")
    public int LHVId;
    @Expose
    @SerializedName("InitiationWithinHour")
    @Column(name = "InitiationWithinHour")
    public String InitiationWithinHour;
    @Expose
    @SerializedName("TypeOfMeal")
    @Column(name = "TypeOfMeal")
    public String TypeOfMeal;
    /**
     * A separate column from UniqueKey; no query in this class filters on it, and all grouping is
     * done on UniqueKey.
     */
    @Expose
    @SerializedName("UniqueKeyRecord")
    @Column(name = "UniqueKeyRecord")
    public String UniqueKeyRecord;
    @Expose
    @SerializedName("FacilityId")
    @Column(name = "FacilityId")
    public int FacilityId;
    @Expose
    @SerializedName("Count")
    @Column(name = "Count")
    public int Count;
    @Expose
    @SerializedName("Term")
    @Column(name = "Term")
    public String Term;
    /**
     * Grouping key for getAllRecords, isRecordExists and updateIsSync(String, int); it is not
     * declared unique, so one key can cover many rows.
     */
    @Expose
    @SerializedName("UniqueKey")
    @Column(name = "UniqueKey")
    public String UniqueKey;
    @Expose
    @SerializedName("DeliveryBy")
    @Column(name = "DeliveryBy")
    public String DeliveryBy;
    /**
     * Sync flag compared by getSyncedUnSyncedData and written by both updateIsSync overloads; any
     * int value is accepted.
     */
    @Expose
    @SerializedName("IsSync")
    @Column(name = "IsSync")
    public int IsSync;

    @Expose
    @SerializedName("TimeOfMeal")
    @Column(name = "TimeOfMeal")
    public String TimeOfMeal;


    /**
     * Every HistoryTable row, sorted by the local Id column in ascending order.
     */
    public static List<HistoryTable> getAllData() {
        return new Select()
                .from(HistoryTable.class)
                .orderBy("Id ASC")
                .execute();
    }

    // orderColumn is a column name placed directly into the ORDER BY clause
    public static List<HistoryTable> getAllRecords(String uniqueKey, String orderColumn) {
        // Because orderColumn is joined into the SQL text rather than bound as a parameter, it has
        // to be a real column of this table; passing "Timestamp" gives ORDER BY Timestamp ASC over
        // the rows matching uniqueKey.
        return new Select()
                .from(HistoryTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy(orderColumn + " ASC")
                .execute();
    }

    /**
     * Same filter as the two-argument overload, with the order fixed to the local Id column, so
     * rows come back in ascending Id order.
     */
    public static List<HistoryTable> getAllRecords(String uniqueKey) {
        return new Select()
                .from(HistoryTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy("Id ASC")
                .execute();
    }


    /**
     * Returns one row with this PatientId, or null when none exists; with no ORDER BY, which row
     * comes back when several share the PatientId is not decided by this query.
     */
    public static HistoryTable getPatientDetailRecord(int patientId) {
        return new Select()
                .from(HistoryTable.class)
                .where("PatientId = ?", patientId)
                .executeSingle();

    }

    /**
     * Matches the exact IsSync value passed; for example getSyncedUnSyncedData(0) returns only
     * rows whose IsSync is 0, sorted by local Id.
     */
    public static List<HistoryTable> getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(HistoryTable.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC")
                .execute();
    }


    /**
     * True as soon as one row carries this UniqueKey; several rows under the same key still give
     * true.
     */
    public static boolean isRecordExists(String uniqueKey) {
        return new Select()
                .from(HistoryTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle() != null;
    }


    /**
     * Here id is the local primary key Id, unlike Facilities.updateIsSync, which matches on Id2.
     * The update goes straight to the table, so objects already loaded keep their old IsSync.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(HistoryTable.class)
                .set(" IsSync = ?  ", isSync)
                .where("Id = ?", id)
                .execute();
    }

    /**
     * Getters and setters below only read or assign fields with no checks or conversion; values
     * reach the table only after Model.save(), and the static helpers above read the table rather
     * than these objects.
     */
    public String getBFUpto() {
        return BFUpto;

    }

    public String getBFUptoSixMonth() {
        return BFUptoSixMonth;

    }

    public int getCount() {
        return Count;

    }

    public String getDate() {
        return Date;

    }

    public String getDeliveryAt() {
        return DeliveryAt;

    }

    public String getDeliveryBy() {
        return DeliveryBy;

    }

    public String getDietAfterBirth() {
        return DietAfterBirth;

    }

    public String getDietaryHabit() {
        return DietaryHabit;

    }

    public int getFacilityId() {
        return FacilityId;

    }

    public int getFamilyIncome() {
        return FamilyIncome;

    }

    public int getFamilySize() {
        return FamilySize;

    }

    public double getGapFromPreviousChild() {
        return GapFromPreviousChild;

    }

    public String getInitiationWithinHour() {
        return InitiationWithinHour;

    }

    public int getIsSync() {
        return IsSync;

    }

    public int getIsUpdate() {
        return IsUpdate;

    }

    public int getLHVId() {
        return LHVId;

    }

    public int getMonthlyIncome() {
        return MonthlyIncome;

    }

    public int getNoOfChildren() {
        return NoOfChildren;

    }

    public int getPatientId() {
        return PatientId;

    }

    public String getSourceIncome() {
        return SourceIncome;

    }

    public String getTerm() {
        return Term;

    }

    public String getTimeOfMeal() {
        return TimeOfMeal;

    }

    public long getTimestamp() {
        return Timestamp;

    }

    public String getTypeOfMeal() {
        return TypeOfMeal;

    }

    public String getUniqueKey() {
        return UniqueKey;

    }

    public String getUniqueKeyRecord() {
        return UniqueKeyRecord;

    }

    //Setter methods.
    public void setBFUpto(String value) {
        this.BFUpto = value;

    }

    public void setBFUptoSixMonth(String value) {
        this.BFUptoSixMonth = value;

    }

    public void setCount(int value) {
        this.Count = value;

    }

    public void setDate(String value) {
        this.Date = value;

    }

    public void setDeliveryAt(String value) {
        this.DeliveryAt = value;

    }

    public void setDeliveryBy(String value) {
        this.DeliveryBy = value;

    }

    public void setDietAfterBirth(String value) {
        this.DietAfterBirth = value;

    }

    public void setDietaryHabit(String value) {
        this.DietaryHabit = value;

    }

    public void setFacilityId(int value) {
        this.FacilityId = value;

    }

    public void setFamilyIncome(int value) {
        this.FamilyIncome = value;

    }

    public void setFamilySize(int value) {
        this.FamilySize = value;

    }

    public void setGapFromPreviousChild(double value) {
        this.GapFromPreviousChild = value;

    }

    public void setInitiationWithinHour(String value) {
        this.InitiationWithinHour = value;

    }

    public void setIsSync(int value) {
        this.IsSync = value;

    }

    public void setIsUpdate(int value) {
        this.IsUpdate = value;

    }

    public void setLHVId(int value) {
        this.LHVId = value;

    }

    public void setMonthlyIncome(int value) {
        this.MonthlyIncome = value;

    }

    public void setNoOfChildren(int value) {
        this.NoOfChildren = value;

    }

    public void setPatientId(int value) {
        this.PatientId = value;

    }

    public void setSourceIncome(String value) {
        this.SourceIncome = value;

    }

    public void setTerm(String value) {
        this.Term = value;

    }

    public void setTimeOfMeal(String value) {
        this.TimeOfMeal = value;

    }

    public void setTimestamp(long value) {
        this.Timestamp = value;

    }

    public void setTypeOfMeal(String value) {
        this.TypeOfMeal = value;

    }

    public void setUniqueKey(String value) {
        this.UniqueKey = value;

    }

    public void setUniqueKeyRecord(String value) {
        this.UniqueKeyRecord = value;

    }

    /**
     * Sets IsSync on every row sharing this UniqueKey in one statement; if three rows carry the
     * same key, all three receive the new value, while objects already in memory keep their old
     * IsSync until read again.
     */
    public static void updateIsSync(String uniqueKey, int isSync) {
        new Update(HistoryTable.class)
                .set(" IsSync = ?  ", isSync)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }


}
