/*
 * Maps the local Facilities table through ActiveAndroid, and every column is also exposed to Gson
 * under the same JSON name, so one object works both as a stored row and as a serialized record.
 * Static helpers read or change rows directly in the database: Facilities rows by IsSync or Id2,
 * and LHV rows by Username, LHVId or Session. The LHV session helpers work as a pair: an
 * updateLHVSession overload writes a Session string, and the no-argument getLoginedLHV later finds
 * a row holding "in". Instance accessors touch only the in-memory object, and getTitle lets
 * facilities be listed in a search dialog by name.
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

import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.List;

/**
 * ActiveAndroid adds its own Id primary key column to this table; getAllData and
 * getSyncedUnSyncedData sort on that column, while Id2 below is a separate stored value.
 */
@Table(name = "Facilities")
public class Facilities extends Model implements Searchable {

    /**
     * Log tag shared by both updateLHVSession overloads.
     */
    private static final String TAG = "Facilities";

    /**
     * Stored and serialized as given; nothing here makes it unique, and updateIsSync matches rows
     * on this column, so every row sharing an Id2 value is changed together.
     */
    @Expose
    @SerializedName("Id2")
    @Column(name = "Id2")
    public int Id2;

    @Expose
    @SerializedName("DistrictCode")
    @Column(name = "DistrictCode")
    public int DistrictCode;
    @Expose
    @SerializedName("DCName")
    @Column(name = "DCName")
    public String DCName;
    @Expose
    @SerializedName("DCContact")
    @Column(name = "DCContact")
    public String DCContact;
    @Expose
    @SerializedName("SOName")
    @Column(name = "SOName")
    public String SOName;
    @Expose
    @SerializedName("SOContact")
    @Column(name = "SOContact")
    public String SOContact;
    @Expose
    @SerializedName("FPOName")
    @Column(name = "FPOName")
    public String FPOName;
    @Expose
    @SerializedName("FPOContact")
    @Column(name = "FPOContact")
    public String FPOContact;
    @Expose
    @SerializedName("FacilityType")
    @Column(name = "FacilityType")
    public String FacilityType;
    @Expose
    @SerializedName("FacilityName")
    @Column(name = "FacilityName")
    public String FacilityName;
    @Expose
    @SerializedName("Hospital")
    @Column(name = "Hospital")
    public String Hospital;
    @Expose
    @SerializedName("SCStatus")
    @Column(name = "SCStatus")
    public int SCStatus;

    @Expose
    @SerializedName("HospitalCode")
    @Column(name = "HospitalCode")
    public String HospitalCode;

    @Expose
    @SerializedName("DistrictName")
    @Column(name = "DistrictName")
    public String DistrictName;

    @Expose
    @SerializedName("IsUpdate")
    @Column(name = "IsUpdate")
    public int IsUpdate;

    @Expose
    @SerializedName("CreatedBy")
    @Column(name = "CreatedBy")
    public String CreatedBy;

    @Expose
    @SerializedName("CreatedOn")
    @Column(name = "CreatedOn")
    public String CreatedOn;

    @Expose
    @SerializedName("UpdatedBy")
    @Column(name = "UpdatedBy")
    public String UpdatedBy;

    @Expose
    @SerializedName("UpdatedOn")
    @Column(name = "UpdatedOn")
    public int UpdatedOn;

    /**
     * Sync flag read by getSyncedUnSyncedData and written by updateIsSync; the code defines no
     * fixed set of values and compares whatever int is passed.
     */
    @Expose
    @SerializedName("IsSync")
    @Column(name = "IsSync")
    public int IsSync;


    /**
     * Every Facilities row, sorted by the local Id column in ascending order.
     */
    public static List<Facilities> getAllData() {
        return new Select()
                .from(Facilities.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Returns the first LHV row whose Username matches, or null when there is none.
     */
    public static LHV getLHVRecord(String username) {
        return new Select()
                .from(LHV.class)
                .where("Username = ?", username)
                .executeSingle();
    }

    /**
     * Finds the LHV row whose Session is the literal "in". If several rows have that value, only one
     * is returned, and no ORDER BY decides which.
     */
    public static LHV getLoginedLHV() {
        return new Select()
                .from(LHV.class)
                .where("Session = ?", "in")
                .executeSingle();
    }

    public static List<Facilities> getSCFacilities() {


        return null;
    }

    /**
     * Matches the exact IsSync value passed, so getSyncedUnSyncedData(1) returns only rows whose
     * IsSync is 1, sorted by local Id.
     */
    public static List<Facilities> getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(Facilities.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * True when at least one LHV row has this Username; duplicates still give true.
     */
    public static boolean isRecordExists(String username) {
        return new Select()
                .from(LHV.class)
                .where("Username = ?", username)
                .executeSingle() != null;
    }

    /**
     * Writes IsSync straight to the table without loading objects, so Facilities instances already
     * held in memory keep their old IsSync until read again. The match is on Id2, not on the local
     * Id column.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(Facilities.class)
                .set(" IsSync = ?  ", isSync)
                .where("Id2 = ?", id)
                .execute();
    }

    /**
     * The id argument is compared against the LHV table's LHVId. Both values are logged before the
     * update, which writes the same session string to every matching row.
     */
    public static void updateLHVSession(int id, String session) {
        Log.d(TAG, "updateLHVSession: lhvId: " + id);
        Log.d(TAG, "updateLHVSession: flag: " + session);
        new Update(LHV.class)
                .set(" Session = ?  ", session)
                .where("LHVId = ?", id)
                .execute();
    }

    /**
     * Getters and setters below only read or assign fields; a change reaches the Facilities table
     * only after Model.save() is called, and the static query helpers read the table, not these
     * in-memory values.
     */
    public String getCreatedBy() {
        return CreatedBy;

    }

    public String getCreatedOn() {
        return CreatedOn;

    }

    public String getDCContact() {
        return DCContact;

    }

    public String getDCName() {
        return DCName;

    }

    public int getDistrictCode() {
        return DistrictCode;

    }

    public String getDistrictName() {
        return DistrictName;

    }

    public String getFPOContact() {
        return FPOContact;

    }

    public String getFPOName() {
        return FPOName;

    }

    public String getFacilityName() {
        return FacilityName;

    }

    public String getFacilityType() {
        return FacilityType;

    }

    public String getHospital() {
        return Hospital;

    }

    public String getHospitalCode() {
        return HospitalCode;

    }

    public int getId2() {
        return Id2;

    }

    public int getIsSync() {
        return IsSync;

    }

    public int getIsUpdate() {
        return IsUpdate;

    }

    public int getSCStatus() {
        return SCStatus;

    }

    public String getSOContact() {
        return SOContact;

    }

    public String getSOName() {
        return SOName;

    }

    @Override
    public String getTitle() {
        // Searchable's getTitle supplies the text the search dialog works with; here that is
        // FacilityName, so a facility with a null name yields a null title.
        return FacilityName;
    }

    public String getUpdatedBy() {
        return UpdatedBy;

    }

    public int getUpdatedOn() {
        return UpdatedOn;

    }

    //Setter methods.
    public void setCreatedBy(String value) {
        this.CreatedBy = value;

    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;

    }

    public void setDCContact(String value) {
        this.DCContact = value;

    }

    public void setDCName(String value) {
        this.DCName = value;

    }

    public void setDistrictCode(int value) {
        this.DistrictCode = value;

    }

    public void setDistrictName(String value) {
        this.DistrictName = value;

    }

    public void setFPOContact(String value) {
        this.FPOContact = value;

    }

    public void setFPOName(String value) {
        this.FPOName = value;

    }

    public void setFacilityName(String value) {
        this.FacilityName = value;

    }

    public void setFacilityType(String value) {
        this.FacilityType = value;

    }

    public void setHospital(String value) {
        this.Hospital = value;

    }

    public void setHospitalCode(String value) {
        this.HospitalCode = value;

    }

    public void setId2(int value) {
        this.Id2 = value;

    }

    public void setIsSync(int value) {
        this.IsSync = value;

    }

    public void setIsUpdate(int value) {
        this.IsUpdate = value;

    }

    public void setSCStatus(int value) {
        this.SCStatus = value;

    }

    public void setSOContact(String value) {
        this.SOContact = value;

    }

    public void setSOName(String value) {
        this.SOName = value;

    }

    public void setUpdatedBy(String value) {
        this.UpdatedBy = value;

    }

    public void setUpdatedOn(int value) {
        this.UpdatedOn = value;

    }

    /**
     * Same lookup as getLHVRecord: the first LHV row with this Username, or null when none
     * matches. Unlike the no-argument overload it ignores Session entirely, so it returns a row
     * whether or not that user is marked "in".
     */
    public static LHV getLoginedLHV(String userName) {
        return new Select()
                .from(LHV.class)
                .where("Username = ?", userName)
                .executeSingle();
    }

    /**
     * Sets Session on every LHV row with this Username. The no-argument getLoginedLHV later finds a
     * row only if "in" was written here.
     */
    public static void updateLHVSession(String userName, String session) {
        // Writes to every LHV row with this Username, so if one username appears on several rows,
        // all of them get the same Session value in one statement.
        Log.d(TAG, "updateLHVSession: username: " + userName);
        Log.d(TAG, "updateLHVSession: flag: " + session);
        new Update(LHV.class)
                .set(" Session = ?  ", session)
                .where("Username = ?", userName)
                .execute();
    }

}
