/*
 * Stores the user's device and login record in the DeviceInfo table through ActiveAndroid and maps
 * the same fields to JSON through Gson. Login state lives in the Session column: updateLHVSession
 * writes a flag for a Username or LHVId, and getLoginedLHV finds the row whose flag is "in". The
 * sync helpers select rows by IsSync and IsUpdate and change those flags with direct UPDATE
 * statements keyed by DeviceIMEI or Id2. Two fields have no @Column and exist only in JSON, where
 * they carry a response status and error.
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

@Table(name = "DeviceInfo")
public class DeviceInfo extends Model {

    /**
     * Log tag used by the two session-update methods.
     */
    private static final String TAG = "DeviceInfo";

    @Expose
    @SerializedName("DbResponseError")
    public String DbResponseError;

    @Expose
    @SerializedName("DbResponseStatus")
    public String DbResponseStatus;

    /**
     * Separate from the Id column that ActiveAndroid's Model adds; updateIsSync(int, int) matches
     * on this column, not on Id.
     */
    @Column(name = "Id2")
    @Expose
    @SerializedName("Id2")
    public int Id2;
    
    @Column(name = "LHVId")
    @Expose
    @SerializedName("LHVId")
    public int LHVId;

    @Column(name = "FacilityId")
    @Expose
    @SerializedName("FacilityId")
    public int FacilityId;

    @Column(name = "DistrictId")
    @Expose
    @SerializedName("DistrictId")
    public String DistrictId;

    @Column(name = "DeviceIMEI")
    @Expose
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;

    @Column(name = "AndroidSDKVersion")
    @Expose
    @SerializedName("AndroidSDKVersion")
    public String AndroidSDKVersion;

    @Column(name = "AndroidVersion")
    @Expose
    @SerializedName("AndroidVersion")
    public String AndroidVersion;

    @Column(name = "AndroidVersionName")
    @Expose
    @SerializedName("AndroidVersionName")
    public String AndroidVersionName;

    @Column(name = "DeviceDisplay")
    @Expose
    @SerializedName("DeviceDisplay")
    public String DeviceDisplay;

    @Column(name = "DeviceHardwareModel")
    @Expose
    @SerializedName("DeviceHardwareModel")
    public String DeviceHardwareModel;

    @Column(name = "DeviceType")
    @Expose
    @SerializedName("DeviceType")
    public String DeviceType;

    /**
     * The JSON key is the lowercase "username" while the column is "Username", so JSON read or
     * written through Gson uses the lowercase key.
     */
    @Column(name = "Username")
    @Expose
    @SerializedName("username")
    public String Username;

    @Column(name = "Password")
    @Expose
    @SerializedName("Password")
    public String Password;

    /**
     * Holds the login flag: getLoginedLHV treats only the exact value "in" as logged in, and any
     * other value, including null, as not logged in.
     */
    @Column(name = "Session")
    @Expose
    @SerializedName("Session")
    public String Session;

    @Column(name = "IsSync")
    @Expose
    @SerializedName("IsSync")
    public int IsSync;

    @Column(name = "IsUpdate")
    @Expose
    @SerializedName("IsUpdate")
    public int IsUpdate;

    @Column(name = "FacilityName")
    @Expose
    @SerializedName("FacilityName")
    public String FacilityName;

    @Column(name = "DistrictName")
    @Expose
    @SerializedName("DistrictName")
    public String DistrictName;

    /**
     * ActiveAndroid needs this no-argument constructor to create instances when it reads rows.
     */
    public DeviceInfo() {

    }

    /*get all data*/
    public static List<DeviceInfo> getAllData() {
        return new Select()
                .from(DeviceInfo.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * First row whose Username equals the argument, or null; SQLite's default equality on text is
     * case-sensitive, so "Ali" does not match "ali".
     */
    public static DeviceInfo getLHVRecord(String userName) {

        return new Select()
                .from(DeviceInfo.class)
                .where("Username = ?", userName)
                .executeSingle();
    }

    /**
     * Finds the row marked by updateLHVSession(..., "in") and returns null when no row carries
     * that flag; if several rows do, this query gives no order to choose among them.
     */
    public static DeviceInfo getLoginedLHV() {

        return new Select()
                .from(DeviceInfo.class)
                .where("Session = ?", "in")
                .executeSingle();
    }

    /**
     * Runs the same query as getLHVRecord, so either one can fetch a user's row by name.
     */
    public static DeviceInfo getLoginedLHV(String userName) {

        return new Select()
                .from(DeviceInfo.class)
                .where("Username = ?", userName)
                .executeSingle();
    }

    /**
     * Plain accessors that neither check nor convert the values they return or store.
     */
    public String getAndroidSDKVersion() {
        return AndroidSDKVersion;
    }

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public String getAndroidVersionName() {
        return AndroidVersionName;
    }

    public String getDbResponseError() {
        return DbResponseError;
    }

    public String getDbResponseStatus() {
        return DbResponseStatus;
    }

    public String getDeviceDisplay() {
        return DeviceDisplay;
    }

    public String getDeviceHardwareModel() {
        return DeviceHardwareModel;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public String getFacilityName() {
        return FacilityName;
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

    public int getLHVId() {
        return LHVId;
    }

    public String getPassword() {
        return Password;
    }

    public String getSession() {
        return Session;
    }

    public String getUsername() {
        return Username;
    }

    public void setAndroidSDKVersion(String androidSDKVersion) {
        AndroidSDKVersion = androidSDKVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        AndroidVersion = androidVersion;
    }

    public void setAndroidVersionName(String androidVersionName) {
        AndroidVersionName = androidVersionName;
    }

    public void setDbResponseError(String dbResponseError) {
        DbResponseError = dbResponseError;
    }

    public void setDbResponseStatus(String dbResponseStatus) {
        DbResponseStatus = dbResponseStatus;
    }

    public void setDeviceDisplay(String deviceDisplay) {
        DeviceDisplay = deviceDisplay;
    }

    public void setDeviceHardwareModel(String deviceHardwareModel) {
        DeviceHardwareModel = deviceHardwareModel;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        DeviceIMEI = deviceIMEI;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        FacilityName = facilityName;
    }

    public void setId2(int id2) {
        Id2 = id2;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setLHVId(int lhvId) {
        LHVId = lhvId;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public void setSession(String session) {
        this.Session = session;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    /**
     * Sets both flags on every row with this DeviceIMEI in a single UPDATE statement.
     */
    public static void updateIsSync(String deviceImei, int isSync, int isUpdate) {
        new Update(DeviceInfo.class)
                .set(" IsSync = ? " + " , " + " IsUpdate = ? " + " ", isSync, isUpdate)
                .where("DeviceIMEI = ?", deviceImei)
                .execute();
    }

    /**
     * True when some row has this Username; it relies on executeSingle returning null when nothing
     * matches.
     */
    public static boolean isRecordExists(String userName) {

        DeviceInfo info = new Select()
                .from(DeviceInfo.class)
                .where("Username = ?", userName)
                .executeSingle();

        return info != null;
    }

    /**
     * Returns the oldest row where either flag matches, because the two conditions are joined by
     * OR; for example, with (0, 1) a row with IsSync 1 and IsUpdate 1 is still returned. Returns
     * null when no row matches.
     */
    public static DeviceInfo getSyncedUnSyncedData(int isSync, int isUpdate) {
        return new Select()
                .from(DeviceInfo.class)
                .where("IsSync = ? OR IsUpdate = ?", isSync, isUpdate)
                .orderBy("Id ASC")
                .executeSingle();
    }

    /**
     * Unlike the two-argument form, this orders by Id descending, so it returns the newest row
     * with the given IsSync, or null.
     */
    public static DeviceInfo getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(DeviceInfo.class)
                .where("IsSync = ? ", isSync)
                .orderBy("Id DESC")
                .executeSingle();
    }

    /**
     * Matches Id2, the value stored in the record, not ActiveAndroid's Id, so callers must pass
     * that stored value.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(DeviceInfo.class)
                .set(" IsSync = ? " + " ", isSync)
                .where("Id2 = ?", id)
                .execute();
    }

    /**
     * Writes the flag to every row with this Username: passing "in" makes the row findable by
     * getLoginedLHV(), and any other value takes it out of that lookup. Both values are logged to
     * logcat first.
     */
    public static void updateLHVSession(String userName, String flag) {
        Log.d(TAG, "updateLHVSession: " + "username: " + userName);
        Log.d(TAG, "updateLHVSession: " + "flag: " + flag);

        new Update(DeviceInfo.class)
                .set(" Session = ? " + " ", flag)
                .where("Username = ?", userName)
                .execute();
    }

    /**
     * The same update keyed by LHVId, so it reaches every row that shares that id.
     */
    public static void updateLHVSession(int lhvId, String flag) {
        Log.d(TAG, "updateLHVSession: " + "lhvId: " + lhvId);
        Log.d(TAG, "updateLHVSession: " + "flag: " + flag);

        new Update(DeviceInfo.class)
                .set(" Session = ? " + " ", flag)
                .where("LHVId = ?", lhvId)
                .execute();
    }
}
