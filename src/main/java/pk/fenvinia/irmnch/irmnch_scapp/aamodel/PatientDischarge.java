/*
 * Stores one child's discharge assessment as a row in a local SQLite table through ActiveAndroid,
 * and carries the same fields to and from JSON through Gson annotations. Records are written with
 * the inherited save, read back with the static Select helpers, and then moved through a sync
 * cycle by the integer flags IsSync, IsUpdate, IsImageUploaded and IsGrandSync, which the static
 * Update helpers rewrite in place. Rows are addressed by different keys depending on the helper:
 * the Model row Id, the unique UniqueKey, UniqueKeyRecord, PatientId or ImageName. The getters and
 * setters only touch the in-memory object; nothing reaches the database until the object is saved.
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
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

@Table(name = "PatientDischarge")
public class PatientDischarge extends Model{

    /**
     * Log tag used only by updateIsSyncAndIsUpdate; being static it is neither a column nor
     * serialized.
     */
    private static final String TAG ="PatientDischarge" ;

    /**
     * ActiveAndroid builds objects from query cursors with this no-argument constructor and then
     * fills the column fields, so it must stay public and call super().
     */
    public PatientDischarge() {
        super();
    }

    @Expose
    @SerializedName("DbResponseStatus")
    public String DbResponseStatus;
    @Expose
    @SerializedName("DbResponseError")
    public String DbResponseError;
    @Column(name = "PhotoBase64")
    public String PhotoBase64;
    /**
     * Integer flag matched by getSyncedUnSyncedData, the count helpers and the post queries, and
     * rewritten by every updateIsSync overload.
     */
    @Column(name = "IsSync")
    @Expose
    @SerializedName("IsSync")
    public int IsSync;

    @Column(name = "IsUpdate")
    @Expose
    @SerializedName("IsUpdate")
    public int IsUpdate;

    @Column(name = "IsReSync")
    @Expose
    @SerializedName("IsReSync")
    public int IsReSync;

    @Column(name = "IsGrandSync")
    @Expose
    @SerializedName("IsGrandSync")
    public int IsGrandSync;

    @Column(name = "IsImageUploaded")
    @Expose
    @SerializedName("IsImageUploaded")
    public int IsImageUploaded;

    @Column(name = "Count")
    @Expose
    @SerializedName("Count")
    public int Count;


    @Column(name = "Timestamp")
    @Expose
    @SerializedName("Timestamp")
    public long Timestamp;


    @Column(name = "Id2")
    @Expose
    @SerializedName("Id2")
    public int Id2;

    @Column(name = "PatientId")
    @Expose
    @SerializedName("PatientId")
    public int PatientId;

    @Column(name = "FacilityId")
    @Expose
    @SerializedName("FacilityId")
    public int FacilityId;

    @Column(name = "LHVId")
    @Expose
    @SerializedName("LHVId")
    public int LHVId;

    @Column(name = "Latitude")
    @Expose
    @SerializedName("Latitude")
    public String Latitude;

    @Column(name = "Longitude")
    @Expose
    @SerializedName("Longitude")
    public String Longitude;

    @Column(name = "UpdatedOn")
    @Expose
    @SerializedName("UpdatedOn")
    public long UpdatedOn;

    @Column(name = "UpdatedBy")
    @Expose
    @SerializedName("UpdatedBy")
    public String UpdatedBy;


    @Column(name = "CreatedBy")
    @Expose
    @SerializedName("CreatedBy")
    public String CreatedBy;

    /**
     * SQLite enforces uniqueness on this column and ignores a conflicting insert, so saving a new
     * object whose key already exists stores nothing and raises no error.
     */
    @Column(name = "UniqueKey", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    @Expose
    @SerializedName("UniqueKey")
    public String UniqueKey;

    /**
     * Second record key, separate from UniqueKey; getPatientDischargeRecord and updateIsGrandSync
     * match on this column instead.
     */
    @Column(name = "UniqueKeyRecord")
    @Expose
    @SerializedName("UniqueKeyRecord")
    public String UniqueKeyRecord;

    @Column(name = "DeviceIMEI")
    @Expose
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;


    @Column(name = "OTPOrSC")
    @Expose
    @SerializedName("OTPOrSC")
    public String OTPOrSC;

    @Column(name = "OTPCode")
    @Expose
    @SerializedName("OTPCode")
    public String OTPCode;

    @Column(name = "OTPName")
    @Expose
    @SerializedName("OTPName")
    public String OTPName;

    @Column(name = "OTPPatientIdAtSC")
    @Expose
    @SerializedName("OTPPatientIdAtSC")
    public String OTPPatientIdAtSC;

    @Column(name = "Status")
    @Expose
    @SerializedName("Status")
    public String Status;

    @Column(name = "Date")
    @Expose
    @SerializedName("Date")
    public String Date;

    @Expose
    @Column(name = "Child6To59")
    @SerializedName("Child6To59")
    public String Child6To59;

    @Column(name = "Weight")
    @Expose
    @SerializedName("Weight")
    public double Weight;

    @Column(name = "Height")
    @Expose
    @SerializedName("Height")
    public double Height;

    @Column(name = "DischargeAs")
    @Expose
    @SerializedName("DischargeAs")
    public String DischargeAs;

    /**
     * Held as an int, so an unset age reads as 0 rather than null.
     */
    @Column(name = "AgeInMonths")
    @Expose
    @SerializedName("AgeInMonths")
    @NotEmpty
    public int AgeInMonths;

    @Column(name = "FollowUpDate")
    @Expose
    @SerializedName("FollowUpDate")
    public String FollowUpDate;

    @Column(name = "Muac")
    @Expose
    @SerializedName("Muac")
    public double Muac;

    @Column(name = "Oedema")
    @Expose
    @SerializedName("Oedema")
    public String Oedema;

    @Column(name = "Pulse")
    @Expose
    @SerializedName("Pulse")
    public int Pulse;

    @Column(name = "Respiration")
    @Expose
    @SerializedName("Respiration")
    public double Respiration;

    @Column(name = "Temperature")
    @Expose
    @SerializedName("Temperature")
    public double Temperature;

    @Expose
    @Column(name = "WFHOrLZScore")
    @SerializedName("WFHOrLZScore")
    public String WFHOrLZScore;

    @Expose
    @Column(name = "LOrHFAZScore")
    @SerializedName("LOrHFAZScore")
    public String LOrHFAZScore;

    @Expose
    @Column(name = "WFAZScore")
    @SerializedName("WFAZScore")
    public String WFAZScore;

    @Expose
    @Column(name = "Anemia")
    @SerializedName("Anemia")
    public String Anemia;

    @Expose
    @Column(name = "Dehydration")
    @SerializedName("Dehydration")
    public String Dehydration;

    @Expose
    @Column(name = "Jaundice")
    @SerializedName("Jaundice")
    public String Jaundice;

    @Expose
    @Column(name = "RUTF")
    @SerializedName("RUTF")
    public int RUTF;

    @Expose
    @Column(name = "Remarks")
    @SerializedName("Remarks")
    public String Remarks;

    @Column(name = "Medicine1Name")
    @Expose
    @SerializedName("Medicine1Name")
    public String Medicine1Name;
    @Column(name = "Medicine1Value")
    @Expose
    @SerializedName("Medicine1Value")
    public String Medicine1Value;
    @Column(name = "Medicine2Name")
    @Expose
    @SerializedName("Medicine2Name")
    public String Medicine2Name;
    @Column(name = "Medicine2Value")
    @Expose
    @SerializedName("Medicine2Value")
    public String Medicine2Value;

    @Column(name = "Medicine3Name")
    @Expose
    @SerializedName("Medicine3Name")
    public String Medicine3Name;
    @Column(name = "Medicine3Value")
    @Expose
    @SerializedName("Medicine3Value")
    public String Medicine3Value;
    @Column(name = "Medicine4Name")
    @Expose
    @SerializedName("Medicine4Name")
    public String Medicine4Name;
    @Column(name = "Medicine4Value")
    @Expose
    @SerializedName("Medicine4Value")
    public String Medicine4Value;
    @Column(name = "Medicine5Name")
    @Expose
    @SerializedName("Medicine5Name")
    public String Medicine5Name;
    @Column(name = "Medicine5Value")
    @Expose
    @SerializedName("Medicine5Value")
    public String Medicine5Value;

    @Expose
    @Column(name = "ReferTo")
    @SerializedName("ReferTo")
    public String ReferTo;

    @Column(name = "ReferAt")
    @Expose
    @SerializedName("ReferAt")
    public String ReferAt;

    @Column(name = "TreatmentAdvised")
    @Expose
    @SerializedName("TreatmentAdvised")
    public String TreatmentAdvised;

    @Expose
    @Column(name = "DischargeDate")
    @SerializedName("DischargeDate")
    public String DischargeDate;

    @Column(name = "ChildPhotoPath")
    @Expose
    @SerializedName("ChildPhotoPath")
    public String ChildPhotoPath;

    @Column(name = "ImageName")
    @Expose
    @SerializedName("ImageName")
    public String ImageName;




    /**
     * Returns every row in ascending row-Id order, which is insertion order for rows the table
     * numbers itself.
     */
    public static List<PatientDischarge> getAllData() {
        return new Select().from(PatientDischarge.class).orderBy("Id ASC").execute();
    }

    /**
     * Since UniqueKey is unique, a non-null key matches at most one row, but the result is still a
     * list, empty when nothing matches.
     */
    public static List<PatientDischarge> getAllRecords(String uniqueKey) {
        return new Select().from(PatientDischarge.class).where("UniqueKey = ?",uniqueKey).orderBy("Id ASC").execute();
    }

    /**
     * The orderByKey text is joined straight into the ORDER BY clause, so it must be a column
     * name: passing "Timestamp" yields "Timestamp ASC".
     */
    public static List<PatientDischarge> getAllRecords(String uniqueKey, String orderByKey) {
        return new Select().from(PatientDischarge.class).where("UniqueKey = ?",uniqueKey).orderBy(orderByKey+" ASC").execute();
    }

    /**
     * Gets the count by loading every row into a list and taking its size, so the cost grows with
     * the table.
     */
    public static int getCountOfAllRecords() {
        return new Select().from(PatientDischarge.class).orderBy("Id ASC").execute().size();
    }

    /**
     * Counts rows whose IsSync equals the given value, again by materializing them and returning
     * the list size.
     */
    public static int getCountSyncedOrUnsyncedData(int sync) {
        return new Select().from(PatientDischarge.class).where("IsSync = ?", sync).orderBy("Id ASC").execute().size();
    }

    /**
     * executeSingle returns the first matching row or null when none match; with no ORDER BY,
     * which row comes back when several share the PatientId is not fixed by SQL.
     */
    public static PatientDischarge getPatientDetailRecord(int patientId) {
        return new Select().from(PatientDischarge.class).where("PatientId = ?", patientId).executeSingle();
    }

    /**
     * Returns null when no row has this UniqueKeyRecord; callers must check before using the
     * result.
     */
    public static PatientDischarge getPatientDischargeRecord(String uniqueKeyRecord) {
        return new Select().from(PatientDischarge.class).where("UniqueKeyRecord = ?", uniqueKeyRecord).executeSingle();
    }



    /**
     * Same filter as getCountSyncedOrUnsyncedData(int) but returns the rows themselves, oldest row
     * Id first.
     */
    public static List<PatientDischarge> getSyncedUnSyncedData(int sync) {
        return new Select().from(PatientDischarge.class).where("IsSync = ?", sync).orderBy("Id ASC").execute();
    }

    /**
     * The builder emits ORDER BY before LIMIT in the SQL regardless of call order here, so with
     * limit 20 this gives the 20 lowest-Id rows whose IsSync matches.
     */
    public static List<PatientDischarge> getSyncedUnSyncedData(int sync, int limit) {
        return new Select().from(PatientDischarge.class).where("IsSync = ?", sync).limit(limit).orderBy("Id ASC").execute();
    }

    /**
     * Selects rows by IsUpdate alone, ignoring IsSync.
     */
    public static List<PatientDischarge> getUpdatedRecords(int isUpdate) {
        return new Select().from(PatientDischarge.class).where("IsUpdate = ?", isUpdate).orderBy("Id ASC").execute();
    }

    /**
     * Batched form of getUpdatedRecords: at most limit rows, lowest Id first.
     */
    public static List<PatientDischarge> getUpdatedRecords(int isUpdate, int limit) {
        return new Select().from(PatientDischarge.class).where("IsUpdate = ?", isUpdate).limit(limit).orderBy("Id ASC").execute();
    }

    /**
     * Counts by loading the rows, with the IsUpdate condition chained as a second where call after
     * IsSync.
     */
    public static int getCountSyncedOrUnsyncedData(int sync, int isUpdate) {
        return new Select().from(PatientDischarge.class).where("IsSync = ?", sync).where("IsUpdate = ?", isUpdate).orderBy("Id ASC").execute().size();
    }

    /**
     * A row is picked if either flag matches: with isSync 0 and isUpdate 1, a row holding IsSync 1
     * and IsUpdate 1 is still returned because the second test holds. The parentheses keep the OR
     * grouped as one condition.
     */
    public static List<PatientDischarge> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, int limit) {
        return new Select().from(PatientDischarge.class).orderBy("Id ASC").where("(IsSync = ? OR IsUpdate = ?)", isSync, isUpdate).limit(limit).execute();
    }

    /**
     * Widens the OR to four flags, so a row qualifies if any single flag equals its argument;
     * results are capped at limit, lowest Id first.
     */
    public static List<PatientDischarge> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, int isImageUploaded, int isGrandSync, int limit) {
        return new Select().from(PatientDischarge.class).orderBy("Id ASC").where("(IsSync = ? OR IsUpdate = ? OR IsImageUploaded = ? OR IsGrandSync = ?)", isSync, isUpdate, isImageUploaded, isGrandSync).limit(limit).execute();
    }

    /**
     * Unlike the other lists this one orders by Id descending, so the newest rows come first, and
     * it has no limit.
     */
    public static List<PatientDischarge> getSyncedUnSyncedImage(int isImageUploaded) {
        return new Select().from(PatientDischarge.class).where("IsImageUploaded =?",isImageUploaded).orderBy("Id DESC").execute();

    }

    /**
     * Reports whether a row with this UniqueKey exists by asking for one match and checking it
     * against null.
     */
    public static boolean isRecordExists(String uniqueKey) {
        if (new Select().
                from(PatientDischarge.class).where("UniqueKey = ?", uniqueKey).
                executeSingle() != null)
            return true;
        else
            return false;
    }

    /**
     * Runs a direct SQL UPDATE on every row with this UniqueKey; PatientDischarge objects already
     * in memory keep their old IsSync until they are loaded again.
     */
    public static void updateIsSync(String uniqueKey, int flagIsSync) {
        new Update(PatientDischarge.class).set(" IsSync = ?  ", flagIsSync).where("UniqueKey = ?", uniqueKey).execute();
    }

    /**
     * Matches on the Model row Id column, not on the Id2 field.
     */
    public static void updateIsSync(int Id, int flagIsSync) {
        new Update(PatientDischarge.class).set(" IsSync = ?  ", flagIsSync).where("Id = ?", Id).execute();
    }

    /**
     * Sets IsSync and IsUpdate in one statement, so both change together for the row.
     */
    public static void updateIsSync(String uniqueKey, int flagIsSync, int flagIsUpdate) {
        new Update(PatientDischarge.class).set(" IsSync = ?  ,  IsUpdate = ?  ", flagIsSync, flagIsUpdate).where("UniqueKey = ?", uniqueKey).execute();
    }



    /**
     * Does the same update as the three-argument updateIsSync but logs the key and both flags
     * first.
     */
    public static void updateIsSyncAndIsUpdate(String uniqueKey, int flagIsSync, int flagIsUpdate) {
        Log.d(TAG, "updateIsSyncAndIsUpdate: uniqueKey: " +uniqueKey);
        Log.d(TAG, "updateIsSyncAndIsUpdate: flagIsSync: " +flagIsSync);
        Log.d(TAG, "updateIsSyncAndIsUpdate: flagIsUpdate: " +flagIsUpdate);

        // Any exception from the update is logged at debug level and not rethrown, so the caller
        // cannot tell whether the flags changed.
        try {
            new Update(PatientDischarge.class).set(" IsSync = ?  ,  IsUpdate = ?  ", flagIsSync, flagIsUpdate).where(" UniqueKey = ?", uniqueKey).execute();
        }catch (Exception e) {
            Log.d(TAG, "updateIsSyncAndIsUpdate: e.getMessage: "+e.getMessage());
        }

    }

    /**
     * Matches by ImageName, which is not a unique column, so every row sharing the name gets both
     * flags.
     */
    public static void updateIsImageUploaded(String imageName, int flagIsImageUploaded, int flagIsUpdate) {
        new Update(PatientDischarge.class).set(" IsImageUploaded = ?  ,  IsUpdate = ?  ", flagIsImageUploaded, flagIsUpdate).where("ImageName = ?", imageName).execute();
    }

    /**
     * Resets all four sync flags at once for the row(s) with this UniqueKeyRecord, in a single
     * statement.
     */
    public static void updateIsGrandSync(String uniqueKeyRecord, int isSync, int isUpdate, int isImageUploaded, int isGrandSync) {
        new Update(PatientDischarge.class).set(" IsSync = ? ,  IsUpdate = ?  ,  IsImageUploaded = ?  ,  IsGrandSync = ?  ", isSync, isUpdate, isImageUploaded, isGrandSync).where("UniqueKeyRecord = ?", uniqueKeyRecord).execute();
    }


    /**
     * The getters return the current in-memory field values, which may lag the table after one of
     * the static Update helpers has run.
     */
    public int getAgeInMonths() {
        return AgeInMonths;
    }

    public String getAnemia() {
        return Anemia;
    }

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

    public String getDate() {
        return Date;
    }

    /**
     * Holds only what was filled from JSON or set on this object, since the field is not a column
     * and is never loaded from the table.
     */
    public String getDbResponseError() {
        return DbResponseError;
    }

    public String getDbResponseStatus() {
        return DbResponseStatus;
    }

    public String getDehydration() {
        return Dehydration;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public String getDischargeAs() {
        return DischargeAs;
    }

    public String getDischargeDate() {
        return DischargeDate;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public String getFollowUpDate() {
        return FollowUpDate;
    }

    public double getHeight() {
        return Height;
    }

    /**
     * Id2 is an ordinary column separate from the Model row Id that updateIsSync(int, int)
     * matches.
     */
    public int getId2() {
        return Id2;
    }

    public String getImageName() {
        return ImageName;
    }

    public int getIsGrandSync() {
        return IsGrandSync;
    }

    public int getIsImageUploaded() {
        return IsImageUploaded;
    }

    public int getIsReSync() {
        return IsReSync;
    }

    /**
     * Reflects IsSync as of when this object was loaded or last set, not the live table value.
     */
    public int getIsSync() {
        return IsSync;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public String getJaundice() {
        return Jaundice;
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

    public String getOedema() {
        return Oedema;
    }

    public int getPatientId() {
        return PatientId;
    }

    /**
     * The photo text is kept in the table but not exposed to Gson, so a serialized copy carries
     * ChildPhotoPath and ImageName instead.
     */
    public String getPhotoBase64() {
        return PhotoBase64;
    }

    public int getPulse() {
        return Pulse;
    }

    public int getRUTF() {
        return RUTF;
    }

    public String getReferAt() {
        return ReferAt;
    }

    public String getReferTo() {
        return ReferTo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public double getRespiration() {
        return Respiration;
    }

    public String getStatus() {
        return Status;
    }

    public double getTemperature() {
        return Temperature;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getTreatmentAdvised() {
        return TreatmentAdvised;
    }

    /**
     * Key used by getAllRecords, isRecordExists and most update helpers.
     */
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

    public String getWFAZScore() {
        return WFAZScore;
    }

    public String getWFHOrLZScore() {
        return WFHOrLZScore;
    }

    public double getWeight() {
        return Weight;
    }

    /**
     * The setters only change this object; the table keeps its old values until save is called on
     * it.
     */
    public void setAgeInMonths(int ageInMonths) {
        this.AgeInMonths = ageInMonths;
    }

    public void setAnemia(String anemia) {
        this.Anemia = anemia;
    }

    public void setChild6To59(String child6To59) {
        this.Child6To59 = child6To59;
    }

    public void setChildPhotoPath(String childPhotoPath) {
        this.ChildPhotoPath = childPhotoPath;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDbResponseError(String dbResponseError) {
        this.DbResponseError = dbResponseError;
    }

    public void setDbResponseStatus(String dbResponseStatus) {
        this.DbResponseStatus = dbResponseStatus;
    }

    public void setDehydration(String dehydration) {
        this.Dehydration = dehydration;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        this.DeviceIMEI = deviceIMEI;
    }

    public void setDischargeAs(String dischargeAs) {
        this.DischargeAs = dischargeAs;
    }

    public void setDischargeDate(String dischargeDate) {
        this.DischargeDate = dischargeDate;
    }

    public void setFacilityId(int facilityId) {
        this.FacilityId = facilityId;
    }

    public void setFollowUpDate(String followUpDate) {
        this.FollowUpDate = followUpDate;
    }

    public void setHeight(double height) {
        this.Height = height;
    }

    public void setId2(int id2) {
        this.Id2 = id2;
    }

    /**
     * The name set here is what updateIsImageUploaded later matches on.
     */
    public void setImageName(String imageName) {
        this.ImageName = imageName;
    }

    public void setIsGrandSync(int isGrandSync) {
        this.IsGrandSync = isGrandSync;
    }

    public void setIsImageUploaded(int isImageUploaded) {
        this.IsImageUploaded = isImageUploaded;
    }

    public void setIsReSync(int isReSync) {
        this.IsReSync = isReSync;
    }

    /**
     * Changing the flag here and saving writes the whole row, unlike updateIsSync, which updates
     * only the flag column.
     */
    public void setIsSync(int isSync) {
        this.IsSync = isSync;
    }

    public void setIsUpdate(int isUpdate) {
        this.IsUpdate = isUpdate;
    }

    public void setJaundice(String jaundice) {
        this.Jaundice = jaundice;
    }

    public void setLHVId(int LHVId) {
        this.LHVId = LHVId;
    }

    public void setLOrHFAZScore(String LOrHFAZScore) {
        this.LOrHFAZScore = LOrHFAZScore;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public void setMedicine1Name(String medicine1Name) {
        this.Medicine1Name = medicine1Name;
    }

    public void setMedicine1Value(String medicine1Value) {
        this.Medicine1Value = medicine1Value;
    }

    public void setMedicine2Name(String medicine2Name) {
        this.Medicine2Name = medicine2Name;
    }

    public void setMedicine2Value(String medicine2Value) {
        this.Medicine2Value = medicine2Value;
    }

    public void setMedicine3Name(String medicine3Name) {
        this.Medicine3Name = medicine3Name;
    }

    public void setMedicine3Value(String medicine3Value) {
        this.Medicine3Value = medicine3Value;
    }

    public void setMedicine4Name(String medicine4Name) {
        this.Medicine4Name = medicine4Name;
    }

    public void setMedicine4Value(String medicine4Value) {
        this.Medicine4Value = medicine4Value;
    }

    public void setMedicine5Name(String medicine5Name) {
        this.Medicine5Name = medicine5Name;
    }

    public void setMedicine5Value(String medicine5Value) {
        this.Medicine5Value = medicine5Value;
    }

    public void setMuac(double muac) {
        this.Muac = muac;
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

    public void setOedema(String oedema) {
        this.Oedema = oedema;
    }

    /**
     * getPatientDetailRecord finds rows by this value.
     */
    public void setPatientId(int patientId) {
        this.PatientId = patientId;
    }

    /**
     * Stored with the row on save but excluded from exposed-only JSON.
     */
    public void setPhotoBase64(String photoBase64) {
        this.PhotoBase64 = photoBase64;
    }

    public void setPulse(int pulse) {
        this.Pulse = pulse;
    }

    public void setRUTF(int RUTF) {
        this.RUTF = RUTF;
    }

    public void setReferAt(String referAt) {
        this.ReferAt = referAt;
    }

    public void setReferTo(String referTo) {
        this.ReferTo = referTo;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public void setRespiration(double respiration) {
        this.Respiration = respiration;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public void setTemperature(double temperature) {
        this.Temperature = temperature;
    }

    public void setTimestamp(long timestamp) {
        this.Timestamp = timestamp;
    }

    public void setTreatmentAdvised(String treatmentAdvised) {
        this.TreatmentAdvised = treatmentAdvised;
    }

    /**
     * If another row already holds this key, saving a new object with it inserts nothing because
     * of the IGNORE conflict rule on the column.
     */
    public void setUniqueKey(String uniqueKey) {
        this.UniqueKey = uniqueKey;
    }

    /**
     * This is the key that getPatientDischargeRecord and updateIsGrandSync look up.
     */
    public void setUniqueKeyRecord(String uniqueKeyRecord) {
        this.UniqueKeyRecord = uniqueKeyRecord;
    }

    public void setUpdatedBy(String updatedBy) {
        this.UpdatedBy = updatedBy;
    }

    /**
     * Stored as a long, while Date, FollowUpDate and DischargeDate are kept as strings.
     */
    public void setUpdatedOn(long updatedOn) {
        this.UpdatedOn = updatedOn;
    }

    public void setWFAZScore(String WFAZScore) {
        this.WFAZScore = WFAZScore;
    }

    public void setWFHOrLZScore(String WFHOrLZScore) {
        this.WFHOrLZScore = WFHOrLZScore;
    }

    /**
     * Weight, Height, Muac, Respiration and Temperature are doubles, so an unset value reads as
     * 0.0 rather than null.
     */
    public void setWeight(double weight) {
        this.Weight = weight;
    }

}
