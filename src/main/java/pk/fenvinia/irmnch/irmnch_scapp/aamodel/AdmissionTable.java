/*
 * Maps one row of the AdmissionTable table through ActiveAndroid and, through its Gson
 * annotations, one JSON object with the same key names, so one instance can be both stored locally
 * and serialized. Static helpers look up rows by UniqueKey, PatientId or the IsSync flag. They
 * change the IsSync and IsUpdate flags in place with SQL UPDATE statements instead of loading and
 * saving models. A sync pass can read rows with getSyncedUnSyncedData, send them, then mark them
 * with one of the updateIsSync overloads. The getters and setters only read and write the public
 * fields, so both access styles see the same state.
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

@Table(name = "AdmissionTable")
public class AdmissionTable extends Model {

    @Column(name = "FacilityId")
    @Expose
    @SerializedName("FacilityId")
    public int FacilityId;
    @Column(name = "PatientId")
    @Expose
    @SerializedName("PatientId")
    public int PatientId;
    @Column(name = "LHVId")
    @Expose
    @SerializedName("LHVId")
    public int LHVId;
    @Column(name = "OTPOrSC")
    @Expose
    @SerializedName("OTPOrSC")
    public String OTPOrSC;
    @Column(name = "Count")
    @Expose
    @SerializedName("Count")
    public int Count;
    @Column(name = "Temperature")
    @NotEmpty
    @Expose
    @SerializedName("Temperature")
    public double Temperature;
    @Column(name = "Respiration")
    @Expose
    @SerializedName("Respiration")
    public double Respiration;
    @Column(name = "Dehydration")
    @Expose
    @SerializedName("Dehydration")
    public String Dehydration;
    @Column(name = "Anemia")
    @Expose
    @SerializedName("Anemia")
    public String Anemia;
    @Column(name = "Jaundice")
    @Expose
    @SerializedName("Jaundice")
    public String Jaundice;
    @Column(name = "DiagnosisDescription")
    @Expose
    @SerializedName("DiagnosisDescription")
    public String DiagnosisDescription;
    @Column(name = "MCDescription")
    @Expose
    @SerializedName("MCDescription")
    public String MCDescription;
    @Column(name = "VisitDate")
    @Expose
    @SerializedName("VisitDate")
    public String VisitDate;
    /**
     * UniqueKey is the lookup key for most helpers below, and several rows can share it:
     * getAllRecords returns a list for one key, while getPatientRecord and isRecordExists look
     * only at the first match.
     */
    @Column(name = "UniqueKey")
    @Expose
    @SerializedName("UniqueKey")
    public String UniqueKey;
    /**
     * Stored as a 64-bit integer column; nothing in this class fills it in, so it stays 0 unless a
     * caller sets it.
     */
    @Column(name = "Timestamp")
    @Expose
    @SerializedName("Timestamp")
    public long Timestamp;
    @Column(name = "UniqueKeyRecord")
    @Expose
    @SerializedName("UniqueKeyRecord")
    public String UniqueKeyRecord;
    /**
     * Coordinates are kept as strings, so no numeric range is checked here.
     */
    @Column(name = "Longitude")
    @Expose
    @SerializedName("Longitude")
    public String Longitude;
    @Column(name = "Latitude")
    @Expose
    @SerializedName("Latitude")
    public String Latitude;
    /**
     * IsSync and IsUpdate are plain int flags that the helpers compare only for equality, so any
     * values work as long as writers and readers agree on them.
     */
    @Column(name = "IsSync")
    @Expose
    @SerializedName("IsSync")
    public int IsSync;
    @Column(name = "IsUpdate")
    @Expose
    @SerializedName("IsUpdate")
    public int IsUpdate;

    /**
     * ActiveAndroid needs this no-argument constructor to build instances when it loads rows.
     */
    public AdmissionTable() {

    }

    /*get all data*/
    public static List<AdmissionTable> getAllData() {
        return new Select()
                .from(AdmissionTable.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns all rows sharing the given UniqueKey, oldest first; the key is bound as a query
     * argument rather than pasted into the SQL.
     */
    public static List<AdmissionTable> getAllRecords(String uniqueKey) {

        return new Select()
                .from(AdmissionTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * The column name is pasted into the ORDER BY text, so it must name an existing column; for
     * example "VisitDate" yields "VisitDate ASC".
     */
    public static List<AdmissionTable> getAllRecords(String uniqueKey, String orderColumn) {

        return new Select()
                .from(AdmissionTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy(orderColumn + " ASC")
                .execute();
    }

    /**
     * executeSingle returns the first row with this PatientId, or null if there is none; no
     * ordering is given, so when several rows match, this query does not fix which one comes back.
     */
    public static AdmissionTable getPatientDetailRecord(int patientId) {

        return new Select()
                .from(AdmissionTable.class)
                .where("PatientId = ?", patientId)
                .executeSingle();
    }

    /**
     * Same filter as getAllRecords(uniqueKey), but it yields a single row or null.
     */
    public static AdmissionTable getPatientRecord(String uniqueKey) {

        return new Select()
                .from(AdmissionTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle();
    }

    /**
     * Lists rows whose IsSync equals the argument, oldest first; for example, passing 0 returns
     * only the rows with IsSync 0.
     */
    public static List<AdmissionTable> getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(AdmissionTable.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * True when at least one row carries the key; it loads a whole row only to test it for null.
     */
    public static boolean isRecordExists(String uniqueKey) {

        AdmissionTable info = new Select()
                .from(AdmissionTable.class)
                .where("UniqueKey = ?", uniqueKey)
                .executeSingle();

        return info != null;
    }

    /**
     * Sets both flags on every row with this UniqueKey in one UPDATE statement, leaving all other
     * columns as they are.
     */
    public static void updateIsSync(String uniqueKey, int isSync, int isUpdate) {
        new Update(AdmissionTable.class)
                .set(" IsSync = ? " + " , " + " IsUpdate = ? " + " ", isSync, isUpdate)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * Same as the three-argument form, but IsUpdate is left unchanged.
     */
    public static void updateIsSync(String uniqueKey, int isSync) {
        new Update(AdmissionTable.class)
                .set(" IsSync = ? " + " ", isSync)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * Targets a single row by ActiveAndroid's Id instead of by UniqueKey.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(AdmissionTable.class)
                .set(" IsSync = ? " + " ", isSync)
                .where("Id = ?", id)
                .execute();
    }

    /**
     * The accessors below read and write the public fields directly, with no checks or conversion,
     * so a null or any numeric value is stored exactly as given.
     */
    public String getAnemia() {
        return Anemia;
    }

    public int getCount() {
        return Count;
    }

    public String getDehydration() {
        return Dehydration;
    }

    public String getDiagnosisDescription() {
        return DiagnosisDescription;
    }

    public int getFacilityId() {
        return FacilityId;
    }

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

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMCDescription() {
        return MCDescription;
    }

    public String getOTPOrSC() {
        return OTPOrSC;
    }

    public int getPatientId() {
        return PatientId;
    }

    public double getRespiration() {
        return Respiration;
    }

    public double getTemperature() {
        return Temperature;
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

    public String getVisitDate() {
        return VisitDate;
    }

    public void setAnemia(String anemia) {
        Anemia = anemia;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setDehydration(String dehydration) {
        Dehydration = dehydration;
    }

    public void setDiagnosisDescription(String diagnosisDescription) {
        DiagnosisDescription = diagnosisDescription;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setJaundice(String jaundice) {
        Jaundice = jaundice;
    }

    public void setLHVId(int LHVId) {
        this.LHVId = LHVId;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMCDescription(String MCDescription) {
        this.MCDescription = MCDescription;
    }

    public void setOTPOrSC(String OTPOrSC) {
        this.OTPOrSC = OTPOrSC;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public void setRespiration(double respiration) {
        Respiration = respiration;
    }

    public void setTemperature(double temperature) {
        Temperature = temperature;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public void setUniqueKeyRecord(String uniqueKeyRecord) {
        UniqueKeyRecord = uniqueKeyRecord;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }
}
