/*
 * Maps one patient record to the PatientDetail table through ActiveAndroid and to JSON through
 * Gson, and gathers the static queries and bulk updates the app runs on that table. Rows are
 * located by three keys: UniqueKey, which several rows may share; UniqueKeyRecord, which the table
 * keeps unique; and PatientId. The select methods pick rows by the IsSync and IsUpdate flag
 * values, mostly in Id order. The update methods rewrite those flags, and some admission and
 * treatment columns, directly in the table. Objects already held in memory keep their old field
 * values until they are read again, and the inherited save() writes an object's fields back.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "PatientDetail")
public class PatientDetail extends Model {

    /**
     * Plain int column with no unique constraint, so more than one row can hold the same
     * PatientId.
     */
    @Expose
    @Column(name = "PatientId")
    @SerializedName("PatientId")
    public int PatientId;

    /**
     * The unique constraint with ON CONFLICT IGNORE makes SQLite skip a conflicting write instead
     * of raising an error. When a second row with an existing UniqueKeyRecord is saved, the row
     * already stored stays unchanged. Because of this, the updates keyed by UniqueKeyRecord reach
     * at most one row.
     */
    @Expose
    @Column(name = "UniqueKeyRecord", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    @SerializedName("UniqueKeyRecord")
    public String UniqueKeyRecord;

    /**
     * Not unique, so several rows can carry one UniqueKey. Every query or update keyed by it reads
     * or changes all of them; for example, updateIsSync(key, 1) sets IsSync on each row holding
     * that key.
     */
    @Expose
    @Column(name = "UniqueKey")
    @SerializedName("UniqueKey")
    public String UniqueKey;

    //Sync state; used to separate synced from unsynced records.
    @SerializedName("IsSync")
    @Expose
    @Column(name = "IsSync")
    public int IsSync;

    //Marks records that have to be posted to the server again.
    @SerializedName("IsUpdate")
    @Expose
    @Column(name = "IsUpdate")
    public int IsUpdate;

    /**
     * Stored and serialized like the other flags, but no query in this class filters on it.
     */
    @SerializedName("IsReSync")
    @Expose
    @Column(name = "IsReSync")
    public int IsReSync;

    @SerializedName("CreatedBy")
    @Expose
    @Column(name = "CreatedBy")
    public String CreatedBy;

    @SerializedName("UpdatedBy")
    @Expose
    @Column(name = "UpdatedBy")
    public String UpdatedBy;

    @SerializedName("DeviceIMEI")
    @Expose
    @Column(name = "DeviceIMEI")
    public String DeviceIMEI;

    @SerializedName("Latitude")
    @Expose
    @Column(name = "Latitude")
    public String Latitude;

    @SerializedName("Longitude")
    @Expose
    @Column(name = "Longitude")
    public String Longitude;

    @SerializedName("LHVId")
    @Expose
    @Column(name = "LHVId")
    public int LHVId;

    @SerializedName("FacilityId")
    @Expose
    @Column(name = "FacilityId")
    public int FacilityId;

    /**
     * Held as a long, unlike the String VisitDate below; updatePDFromUnfilledForm overwrites it
     * together with the admission fields.
     */
    @SerializedName("UpdatedOn")
    @Expose
    @Column(name = "UpdatedOn")
    public long UpdatedOn;

    @SerializedName("VisitDate")
    @Expose
    @Column(name = "VisitDate")
    public String VisitDate;

    @SerializedName("IsAdmissionCompleted")
    @Expose
    @Column(name = "IsAdmissionCompleted")
    public int IsAdmissionCompleted;

    /**
     * Written together with IsAdmissionCompleted in the single statement issued by
     * updatePDFromUnfilledForm.
     */
    @SerializedName("IsAdmissionCompletedDate")
    @Expose
    @Column(name = "IsAdmissionCompletedDate")
    public long IsAdmissionCompletedDate;

    @SerializedName("Child6To59")
    @Expose
    @Column(name = "Child6To59")
    public String Child6To59;

    @SerializedName("AgeInMonths")
    @Expose
    @Column(name = "AgeInMonths")
    public int AgeInMonths;

    /**
     * Weight, Muac and Height are stored as doubles, while the z-score fields below are text and
     * must be parsed before any arithmetic.
     */
    @SerializedName("Weight")
    @Expose
    @Column(name = "Weight")
    public double Weight;

    @SerializedName("Muac")
    @Expose
    @Column(name = "Muac")
    public double Muac;

    @SerializedName("Height")
    @Expose
    @Column(name = "Height")
    public double Height;

    @SerializedName("WFHOrLZScore")
    @Expose
    @Column(name = "WFHOrLZScore")
    public String WFHOrLZScore;

    @SerializedName("LOrHFAZScore")
    @Expose
    @Column(name = "LOrHFAZScore")
    public String LOrHFAZScore;

    @SerializedName("WFAZScore")
    @Expose
    @Column(name = "WFAZScore")
    public String WFAZScore;

    @SerializedName("WFHZScore")
    @Expose
    @Column(name = "WFHZScore")
    public String WFHZScore;

    @SerializedName("Oedema")
    @Expose
    @Column(name = "Oedema")
    public String Oedema;

    @SerializedName("Status")
    @Expose
    @Column(name = "Status")
    public String Status;

    @SerializedName("OTPOrSC")
    @Expose
    @Column(name = "OTPOrSC")
    public String OTPOrSC;

    /**
     * Resomal, the nutrition treatment header and value, and the five medicine name and value
     * pairs are the columns that updateTreatmentAfterFirstVisit rewrites in one statement.
     */
    @SerializedName("Resomal")
    @Expose
    @Column(name = "Resomal")
    public String Resomal;

    @SerializedName("NutritionTreatmentHeader")
    @Expose
    @Column(name = "NutritionTreatmentHeader")
    public String NutritionTreatmentHeader;

    @SerializedName("NutritionTreatmentValue")
    @Expose
    @Column(name = "NutritionTreatmentValue")
    public String NutritionTreatmentValue;

    @SerializedName("Medicine1Name")
    @Expose
    @Column(name = "Medicine1Name")
    public String Medicine1Name;

    @SerializedName("Medicine1Value")
    @Expose
    @Column(name = "Medicine1Value")
    public String Medicine1Value;

    @SerializedName("Medicine2Name")
    @Expose
    @Column(name = "Medicine2Name")
    public String Medicine2Name;

    @SerializedName("Medicine2Value")
    @Expose
    @Column(name = "Medicine2Value")
    public String Medicine2Value;

    @SerializedName("Medicine3Name")
    @Expose
    @Column(name = "Medicine3Name")
    public String Medicine3Name;

    @SerializedName("Medicine3Value")
    @Expose
    @Column(name = "Medicine3Value")
    public String Medicine3Value;

    @SerializedName("Medicine4Name")
    @Expose
    @Column(name = "Medicine4Name")
    public String Medicine4Name;

    @SerializedName("Medicine4Value")
    @Expose
    @Column(name = "Medicine4Value")
    public String Medicine4Value;

    @SerializedName("Medicine5Name")
    @Expose
    @Column(name = "Medicine5Name")
    public String Medicine5Name;

    @SerializedName("Medicine5Value")
    @Expose
    @Column(name = "Medicine5Value")
    public String Medicine5Value;

    @SerializedName("Remarks")
    @Expose
    @Column(name = "Remarks")
    public String Remarks;

    @SerializedName("ReferTo")
    @Expose
    @Column(name = "ReferTo")
    public String ReferTo;

    @SerializedName("Timestamp")
    @Expose
    @Column(name = "Timestamp")
    public long Timestamp;

    @SerializedName("Count")
    @Expose
    @Column(name = "Count")
    public int Count;

    @SerializedName("ChildPhotoPath")
    @Expose
    @Column(name = "ChildPhotoPath")
    public String ChildPhotoPath;

    /**
     * Image content kept as Base64 text in the row itself, next to the file path in
     * ChildPhotoPath. Because it is exposed, it travels in the JSON with the rest of the record.
     */
    @SerializedName("PhotoBase64")
    @Expose
    @Column(name = "PhotoBase64")
    public String PhotoBase64;

    //These two fields are only exchanged as JSON and are not stored in the table.
    @SerializedName("DbResponseStatus")
    @Expose
    public String DbResponseStatus;

    @SerializedName("DbResponseError")
    @Expose
    public String DbResponseError;



    /**
     * The no-argument constructor is what the ORM and Gson use to create instances before filling
     * the fields from a row or from JSON.
     */
    public PatientDetail() { super(); }


    /**
     * Returns every row in ascending Id order; an empty table gives an empty list.
     */
    public static List<PatientDetail> getAllData() {
        return new Select()
                .from(PatientDetail.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts by loading every row as an object and taking the size of the list, so the cost grows
     * with the table. The sort order does not affect the count.
     */
    public static int getCountOfAllRecords() {
        return new Select()
                .from(PatientDetail.class)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Counts the rows whose IsSync equals the argument; for example, an argument of 0 counts the
     * rows stored with IsSync 0. Like the other counters, it builds the full list only to read its
     * size.
     */
    public static int getCountSyncedOrUnsyncedData(int isSync) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Adds IsUpdate = isUpdate as a second where clause after the IsSync one. Both flags are
     * compared for equality, so (0, 1) asks for rows with IsSync 0 and IsUpdate 1.
     */
    public static int getCountSyncedOrUnsyncedData(int isSync, int isUpdate) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ?", isSync)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC")
                .execute()
                .size();
    }

    /**
     * Same IsSync filter as the single-flag counter, but returns the matching rows themselves in
     * ascending Id order.
     */
    public static List<PatientDetail> getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns rows using the same two where clauses as the two-flag counter, so its list and that
     * count describe the same selection.
     */
    public static List<PatientDetail> getSyncedUnSyncedData(int isSync, int isUpdate) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ?", isSync)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns at most limit rows with the given IsSync, lowest Ids first. For example, a limit of
     * 50 over 120 matching rows gives the 50 oldest. A later call returns the next rows only if
     * the IsSync value of those first rows has changed in the meantime. A limit of 0 returns
     * nothing, and SQLite treats a negative limit as no bound.
     */
    public static List<PatientDetail> getSyncedUnSyncedDataLimit(int isSync, int limit) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ?", isSync)
                .limit(limit)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Uses OR rather than AND, so a row qualifies when either flag matches. For example, (0, 1)
     * returns the rows with IsSync 0 together with the rows with IsUpdate 1, and a row matching
     * both appears once.
     */
    public static List<PatientDetail> getSyncedUnSyncedDataForPost(int isSync, int isUpdate) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsSync = ? OR IsUpdate = ?", isSync, isUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Wraps the argument in % signs, so any UniqueKeyRecord containing it qualifies; "ab" matches
     * "xaby". A % or _ inside the argument also acts as a LIKE wildcard. The parentheses keep the
     * OR as one group, so it cannot bind with the LIKE clause when the two clauses are joined.
     */
    public static List<PatientDetail> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, String uniqueKeyRecordPart) {
        return new Select()
                .from(PatientDetail.class)
                .orderBy("Id ASC")
                .where("UniqueKeyRecord LIKE ?", new String[]{"%" + uniqueKeyRecordPart + "%"})
                .where("(IsSync = ? OR IsUpdate = ?)", isSync, isUpdate)
                .execute();
    }

    /**
     * Same OR selection as the two-argument form, capped at limit rows in ascending Id order. Rows
     * whose flags are not reset between calls are returned again by the next call.
     */
    public static List<PatientDetail> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, int limit) {
        return new Select()
                .from(PatientDetail.class)
                .orderBy("Id ASC")
                .where("(IsSync = ? OR IsUpdate = ?)", isSync, isUpdate)
                .limit(limit)
                .execute();
    }

    /**
     * The orderColumn argument is pasted into the ORDER BY text with " ASC" appended, so it must
     * be a column name of this table, such as "VisitDate", or the query fails.
     */
    public static List<PatientDetail> getAllRecords(String uniqueKey, String orderColumn) {
        return new Select()
                .from(PatientDetail.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy(orderColumn + " ASC")
                .execute();
    }

    /**
     * Selects on IsUpdate alone, whatever IsSync holds, in ascending Id order.
     */
    public static List<PatientDetail> getUpdatedRecords(int isUpdate) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns at most limit rows with the given IsUpdate, lowest Ids first; the limit rules of
     * getSyncedUnSyncedDataLimit apply here as well.
     */
    public static List<PatientDetail> getUpdatedRecords(int isUpdate, int limit) {
        return new Select()
                .from(PatientDetail.class)
                .where("IsUpdate = ?", isUpdate)
                .limit(limit)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns every row sharing the UniqueKey, since that column is not unique; an unknown key
     * gives an empty list.
     */
    public static List<PatientDetail> getAllRecords(String uniqueKey) {
        return new Select()
                .from(PatientDetail.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Checks UniqueKey, not UniqueKeyRecord, so any one row carrying the key is enough to return
     * true.
     */
    public static boolean isRecordExists(String uniqueKey) {
        // This is the way we can check whether item already exist before insertion
        PatientDetail obj = new Select()
                .from(PatientDetail.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle();
         // executeSingle gives null when no row matches, which becomes false.
         return obj != null;
    }

    /**
     * Changes the IsSync column on every row with this UniqueKey in one statement and returns
     * nothing. A key that matches no row changes nothing and raises no error.
     */
    public static void updateIsSync(String uniqueKey, int isSync) {
        new Update(PatientDetail.class)
                .set(" IsSync = ?  ", isSync)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * Targets a single row through its Id column, the same id that Model assigns when the row is
     * saved.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(PatientDetail.class)
                .set(" IsSync = ?  ", isSync)
                .where("Id = ?", id)
                .execute();
    }

    /**
     * Keyed by the unique UniqueKeyRecord, so it sets both flags on at most one row. The two
     * values bind to the ? marks in the order they are given: isSync first, then isUpdate.
     */
    public static void updateIsSync(String UniqueKeyRecord, int isSync, int isUpdate) {
        new Update(PatientDetail.class)
                .set(" IsSync = ?  , " + " IsUpdate = ?  ", isSync, isUpdate)
                .where("UniqueKeyRecord = ?", UniqueKeyRecord)
                .execute();
    }

    /**
     * Issues the same statement as the three-argument updateIsSync, setting both flags on the row
     * with this UniqueKeyRecord.
     */
    public static void updateIsSyncAndIsUpdate(String UniqueKeyRecord, int isSync, int isUpdate) {
        new Update(PatientDetail.class)
                .set(" IsSync = ?  , " + " IsUpdate = ?  ", isSync, isUpdate)
                .where("UniqueKeyRecord = ?", UniqueKeyRecord)
                .execute();
    }

    /**
     * Writes the admission flag, its date, UpdatedOn and both sync flags in one statement to every
     * row with this UniqueKey. The five values bind positionally to the ? marks, so the argument
     * order has to follow the column order in the set clause.
     */
    public static void updatePDFromUnfilledForm(String uniqueKey, int isAdmissionCompleted,
                                                long isAdmissionCompletedDate, long updatedOn,
                                                int isSync, int isUpdate) {
        new Update(PatientDetail.class)
                .set(" IsAdmissionCompleted = ?  , "
                        + " IsAdmissionCompletedDate = ?  , "
                        + " UpdatedOn = ?  , "
                        + " IsSync = ?  , "
                        + " IsUpdate = ?  ", isAdmissionCompleted, isAdmissionCompletedDate,
                        updatedOn, isSync, isUpdate)
                .where("UniqueKey = ?", uniqueKey)
                .execute();

    }

    /**
     * Replaces Resomal, the nutrition treatment header and value, the five medicine pairs and both
     * flags on the one row with this UniqueKeyRecord. A null argument is bound as-is, so it
     * overwrites whatever the column held.
     */
    public static void updateTreatmentAfterFirstVisit(String UniqueKeyRecord, String resomal,
                         String nutritionTreatmentHeader, String nutritionTreatmentValue,
                         String medicine1Name, String medicine1Value, String medicine2Name,
                         String medicine2Value, String medicine3Name, String medicine3Value,
                         String medicine4Name, String medicine4Value, String medicine5Name,
                         String medicine5Value, int isSync, int isUpdate) {
        // There are fifteen ? marks and fifteen values, matched by position. Adding or moving a
        // column means changing both lists the same way, or the values land in the wrong columns.
        new Update(PatientDetail.class)
                .set(" Resomal = ? " + ", "
                        + " NutritionTreatmentHeader = ? " + ", "
                        + " NutritionTreatmentValue = ? " + ", "
                        + " Medicine1Name = ? " + ", "
                        + " Medicine1Value = ? " + ", "
                        + " Medicine2Name = ? " + ", "
                        + " Medicine2Value = ? " + ", "
                        + " Medicine3Name = ? " + ", "
                        + " Medicine3Value = ? " + ", "
                        + " Medicine4Name = ? " + ", "
                        + " Medicine4Value = ? " + ", "
                        + " Medicine5Name = ? " + ", "
                        + " Medicine5Value = ? " + ", "
                        + " IsSync = ? " + ", "
                        + " IsUpdate = ?  ",
                        resomal, nutritionTreatmentHeader, nutritionTreatmentValue,
                        medicine1Name, medicine1Value,
                        medicine2Name, medicine2Value, medicine3Name, medicine3Value,
                        medicine4Name, medicine4Value, medicine5Name, medicine5Value,
                        isSync, isUpdate)
                .where("UniqueKeyRecord = ?", UniqueKeyRecord)
                .execute();
    }


    /**
     * Returns one row with this PatientId, or null if none exists. PatientId is not unique and the
     * query has no ordering, so when several rows match, this query does not fix which of them
     * comes back.
     */
    public static PatientDetail getPatientDetailRecord(int patientId) {
        return new Select()
                .from(PatientDetail.class)
                .where("PatientId = ?", patientId)
                .executeSingle();
    }





    //--------------------------------------------------------------------------------------------
    //Getters
    //--------------------------------------------------------------------------------------------

    public int getAgeInMonths() {
        return AgeInMonths;
    }

    /**
     * The getters below only return the field as it was last set or loaded; none of them query the
     * table.
     */
    public String getChild6To59() {
        return Child6To59;
    }

    public String getChildPhotoPath() {
        return ChildPhotoPath;
    }

    public int getCount() {
        return Count;
    }

    public String getCreatedBy() {
        return CreatedBy;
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

    public int getFacilityId() {
        return FacilityId;
    }

    public double getHeight() {
        return Height;
    }

    public int getIsAdmissionCompleted() {
        return IsAdmissionCompleted;
    }

    public long getIsAdmissionCompletedDate() {
        return IsAdmissionCompletedDate;
    }

    public int getIsReSync() {
        return IsReSync;
    }

    /**
     * Reflects the value at load time. After a static updateIsSync call, an object already in
     * memory still reports the old flag until it is read from the table again.
     */
    public int getIsSync() {
        return IsSync;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public int getLHVId() {
        return LHVId;
    }

    public String getLOrHFAZScore() {
        return LOrHFAZScore;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMedicine1Name() {
        return Medicine1Name;
    }

    public String getMedicine1Value() {
        return Medicine1Value;
    }

    public String getMedicine2Name() {
        return Medicine2Name;
    }

    public String getMedicine2Value() {
        return Medicine2Value;
    }

    public String getMedicine3Name() {
        return Medicine3Name;
    }

    public String getMedicine3Value() {
        return Medicine3Value;
    }

    public String getMedicine4Name() {
        return Medicine4Name;
    }

    public String getMedicine4Value() {
        return Medicine4Value;
    }

    public String getMedicine5Name() {
        return Medicine5Name;
    }

    public String getMedicine5Value() {
        return Medicine5Value;
    }

    public double getMuac() {
        return Muac;
    }

    public String getNutritionTreatmentHeader() {
        return NutritionTreatmentHeader;
    }

    public String getNutritionTreatmentValue() {
        return NutritionTreatmentValue;
    }

    public String getOTPOrSC() {
        return OTPOrSC;
    }

    public String getOedema() {
        return Oedema;
    }

    public int getPatientId() {
        return PatientId;
    }

    public String getPhotoBase64() {
        return PhotoBase64;
    }

    public String getReferTo() {
        return ReferTo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getResomal() {
        return Resomal;
    }

    public String getStatus() {
        return Status;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public String getUniqueKeyRecord() {
        return UniqueKeyRecord;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public long getUpdatedOn() {
        return UpdatedOn;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public String getWFAZScore() {
        return WFAZScore;
    }

    public String getWFHOrLZScore() {
        return WFHOrLZScore;
    }

    public String getWFHZScore() {
        return WFHZScore;
    }

    public double getWeight() {
        return Weight;
    }






    //--------------------------------------------------------------------------------------------
    //Setters
    //--------------------------------------------------------------------------------------------
    public void setAgeInMonths(int ageInMonths) {
        AgeInMonths = ageInMonths;
    }

    public void setChild6To59(String child6To59) {
        Child6To59 = child6To59;
    }

    public void setChildPhotoPath(String childPhotoPath) {
        ChildPhotoPath = childPhotoPath;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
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

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public void setIsAdmissionCompleted(int isAdmissionCompleted) {
        IsAdmissionCompleted = isAdmissionCompleted;
    }

    public void setIsAdmissionCompletedDate(long isAdmissionCompletedDate) {
        IsAdmissionCompletedDate = isAdmissionCompletedDate;
    }

    public void setIsReSync(int isReSync) {
        IsReSync = isReSync;
    }

    /**
     * Unlike the static update methods, this only changes the field in memory; the table is
     * written when the inherited save() runs.
     */
    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    /**
     * Like setIsSync, this changes only the in-memory flag; the table keeps its old value until
     * save() is called.
     */
    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setLHVId(int LHVId) {
        this.LHVId = LHVId;
    }

    public void setLOrHFAZScore(String LOrHFAZScore) {
        this.LOrHFAZScore = LOrHFAZScore;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMedicine1Name(String medicine1Name) {
        Medicine1Name = medicine1Name;
    }

    public void setMedicine1Value(String medicine1Value) {
        Medicine1Value = medicine1Value;
    }

    public void setMedicine2Name(String medicine2Name) {
        Medicine2Name = medicine2Name;
    }

    public void setMedicine2Value(String medicine2Value) {
        Medicine2Value = medicine2Value;
    }

    public void setMedicine3Name(String medicine3Name) {
        Medicine3Name = medicine3Name;
    }

    public void setMedicine3Value(String medicine3Value) {
        Medicine3Value = medicine3Value;
    }

    public void setMedicine4Name(String medicine4Name) {
        Medicine4Name = medicine4Name;
    }

    public void setMedicine4Value(String medicine4Value) {
        Medicine4Value = medicine4Value;
    }

    public void setMedicine5Name(String medicine5Name) {
        Medicine5Name = medicine5Name;
    }

    public void setMedicine5Value(String medicine5Value) {
        Medicine5Value = medicine5Value;
    }

    public void setMuac(double muac) {
        Muac = muac;
    }

    public void setNutritionTreatmentHeader(String nutritionTreatmentHeader) {
        NutritionTreatmentHeader = nutritionTreatmentHeader;
    }

    public void setNutritionTreatmentValue(String nutritionTreatmentValue) {
        NutritionTreatmentValue = nutritionTreatmentValue;
    }

    public void setOTPOrSC(String OTPOrSC) {
        this.OTPOrSC = OTPOrSC;
    }

    public void setOedema(String oedema) {
        Oedema = oedema;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public void setPhotoBase64(String photoBase64) {
        PhotoBase64 = photoBase64;
    }

    public void setReferTo(String referTo) {
        ReferTo = referTo;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setResomal(String resomal) {
        Resomal = resomal;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    /**
     * The UniqueKeyRecord set here decides on save whether the row is stored or skipped by the
     * unique constraint with IGNORE.
     */
    public void setUniqueKeyRecord(String uniqueKeyRecord) {
        UniqueKeyRecord = uniqueKeyRecord;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setUpdatedOn(long updatedOn) {
        UpdatedOn = updatedOn;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public void setWFAZScore(String WFAZScore) {
        this.WFAZScore = WFAZScore;
    }

    public void setWFHOrLZScore(String WFHOrLZScore) {
        this.WFHOrLZScore = WFHOrLZScore;
    }

    public void setWFHZScore(String WFHZScore) {
        this.WFHZScore = WFHZScore;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }



}
