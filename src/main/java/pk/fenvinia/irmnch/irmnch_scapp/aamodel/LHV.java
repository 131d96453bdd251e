/*
 * Keeps a user's account and login data as an ActiveAndroid table row that Gson can also fill from
 * or write to JSON, and offers static queries and updates keyed on username, session state, LHVId
 * or Id2. The static update helpers write straight to the database, so LHV objects loaded earlier
 * keep their old values until they are read again. Login state lives in the Session column as the
 * strings "in" and "out", which getLoginedLHV() and getLogoutLHV() look up. The getters and
 * setters only read and write the public fields.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "LHV")
public class LHV extends Model {

    @Expose
    @Column(name = "Id2")
    @SerializedName("Id2")
    public int Id2;
    @Expose
    @Column(name = "LHVId")
    @SerializedName("LHVId")
    public int LHVId;
    /**
     * Username is the key for most lookups and updates here, yet nothing in the table definition
     * makes it unique. Where several rows share a username, the single-row queries return just one
     * of them.
     */
    @Expose
    @Column(name = "Username")
    @SerializedName("username")
    public String Username;
    @Expose
    @Column(name = "Password")
    @SerializedName("Password")
    public String Password;
    @Expose
    @Column(name = "Role")
    @SerializedName("Role")
    public String Role;
    @Expose
    @Column(name = "DistrictId")
    @SerializedName("DistrictId")
    public String DistrictId;
    @Expose
    @Column(name = "DistrictName")
    @SerializedName("DistrictName")
    public String DistrictName;
    @Expose
    @Column(name = "Name")
    @SerializedName("name")
    public String Name;
    @Expose
    @Column(name = "DeviceIMEI")
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;
    @Expose
    @Column(name = "CreatedBy")
    @SerializedName("CreatedBy")
    public String CreatedBy;
    @Expose
    @Column(name = "FacilityId")
    @SerializedName("FacilityId")
    public int FacilityId;
    @Expose
    @Column(name = "FacilityName")
    @SerializedName("FacilityName")
    public String FacilityName;

    /**
     * These counts are kept as Strings, so Gson reads them as text and any caller doing arithmetic
     * must parse them first.
     */
    @Expose
    @Column(name = "PDCount")
    @SerializedName("PDCount")
    public String PDCount;
    @Expose
    @Column(name = "PMCount")
    @SerializedName("PMCount")
    public String PMCount;
    @Expose
    @Column(name = "FMCount")
    @SerializedName("FMCount")
    public String FMCount;

    @Expose
    @Column(name = "SC_PDCount")
    @SerializedName("SC_PDCount")
    public String SC_PDCount;
    @Expose
    @Column(name = "SC_PMCount")
    @SerializedName("SC_PMCount")
    public String SC_PMCount;
    @Expose
    @Column(name = "SC_PAdmissionCount")
    @SerializedName("SC_PAdmissionCount")
    public String SC_PAdmissionCount;
    @Expose
    @Column(name = "SC_PDischargeCount")
    @SerializedName("SC_PDischargeCount")
    public String SC_PDischargeCount;

    /**
     * The token fields take the server's JSON keys as they come, including the dotted ".issued"
     * and ".expires". updateLHVToken rewrites only access_token and leaves the expiry fields as
     * they were.
     */
    @Expose
    @Column(name = "access_token")
    @SerializedName("access_token")
    public String access_token;
    @Expose
    @Column(name = "token_type")
    @SerializedName("token_type")
    public String token_type;
    /**
     * expiresIn is an Integer, not an int, so it stays null when the JSON has no expires_in key.
     */
    @Expose
    @Column(name = "expires_in")
    @SerializedName("expires_in")
    public Integer expiresIn;
    @Expose
    @Column(name = "issued")
    @SerializedName(".issued")
    public String issued;
    @Expose
    @Column(name = "expires")
    @SerializedName(".expires")
    public String expires;

    /**
     * IsSync holds a flag value that getSyncedUnSyncedData filters on and updateIsSync sets. The
     * row to change is found by Id2, not by the ActiveAndroid Id.
     */
    @Expose
    @Column(name="IsSync")
    @SerializedName("IsSync")
    public int IsSync;

    /**
     * Session holds "in" or "out", and the session queries below compare against those exact
     * strings.
     */
    @Expose
    @Column(name="Session")
    @SerializedName("Session")
    public String Session;

    @Expose
    @SerializedName("Records")
    public int Records;

    @Expose
    @Column(name="firstName")
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @Column(name="lastName")
    @SerializedName("lastName")
    public String lastName;



    private static final String TAG = "LHV";



    /**
     * ActiveAndroid joins the two where clauses with AND, so only rows matching both the username
     * and the session value are removed. Passing a session value that no row has deletes nothing.
     */
    public static void deleteLHV(String userName,String session) {
        new Delete().from(LHV.class).where("Username = ? ", userName).where("Session = ? ", session).execute();
    }


    /**
     * The ordering uses the Id column that ActiveAndroid's Model adds, so rows come back in
     * insertion order.
     */
    public static List<LHV> getAllData() {
        return new Select().from(LHV.class).orderBy("Id ASC").execute();

    }

    /**
     * executeSingle returns null when no row has this username.
     */
    public static LHV getLHVRecord(String userName) {
        return new Select().from(LHV.class).where("Username = ?", userName).executeSingle();
    }

    /**
     * Finds the logged-in user by Session = "in". If more than one row is "in", just one of them
     * is returned; if none is, the result is null.
     */
    public static LHV getLoginedLHV() {
        return new Select().from(LHV.class).where("Session = ?", "in").executeSingle();
    }
    /**
     * Despite its name, this overload ignores Session and matches on username only, just like
     * getLHVRecord.
     */
    public static LHV getLoginedLHV(String userName) {
        return new Select().from(LHV.class).where("Username = ?", userName).executeSingle();
    }

    public static LHV getLogoutLHV() {
        return new Select().from(LHV.class).where("Session = ?", "out").executeSingle();
    }

    /**
     * Returns every row whose IsSync equals the given value, in Id order. For example, passing 1
     * returns only rows saved with IsSync set to 1.
     */
    public static List<LHV> getSyncedUnSyncedData(int isSync) {
        return new Select().from(LHV.class).where("IsSync = ?", isSync).orderBy("Id ASC").execute();

    }




    /**
     * Runs the same single-row username lookup as getLHVRecord and reports whether it found
     * anything.
     */
    public static boolean isRecordExists(String userName) {

        LHV obj = new Select().from(LHV.class).where("Username = ?", userName).executeSingle();
        if (obj != null) {
            return true;
        }
        return false;
    }


    /**
     * The id argument is compared with Id2, the value from the server, not with ActiveAndroid's
     * own Id. Every row sharing that Id2 is updated.
     */
    public static void updateIsSync(int id,int isSync) {
        new Update(LHV.class).set(" IsSync = ?  ",isSync).where("Id2 = ?",id).execute();
    }


    /**
     * This overload matches rows by LHVId, so every row with that LHVId gets the new Session
     * value.
     */
    public static void updateLHVSession(int id,String status) {
        Log.d(TAG, "updateLHVSession: lhvId: "+id);
        Log.d(TAG, "updateLHVSession: flag: "+status);
        new Update(LHV.class).set(" Session = ?  ",status).where("LHVId = ?",id).execute();
    }

    /**
     * This overload matches by Username instead. It is the one to use when only the login name is
     * known.
     */
    public static void updateLHVSession(String userName,String status) {
        Log.d(TAG, "updateLHVSession: username: "+userName);
        Log.d(TAG, "updateLHVSession: flag: "+status);
        new Update(LHV.class).set(" Session = ?  ",status).where("Username = ?",userName).execute();
    }

    /**
     * Replaces the stored access_token for every row with this username in one UPDATE, without
     * loading or saving a model.
     */
    public static void updateLHVToken(String userName, String token) {
        new Update(LHV.class).set(" access_token = ?  ", token).where("Username = ?", userName).execute();
    }




    public String getAccess_token() {
        return access_token;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public String getExpires() {
        return expires;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getFMCount() {
        return FMCount;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public String getFacilityName() {
        return FacilityName;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId2() {
        return Id2;
    }

    public int getIsSync() {
        return IsSync;
    }

    public String getIssued() {
        return issued;
    }

    public int getLHVId() {
        return LHVId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return Name;
    }

    public String getPDCount() {
        return PDCount;
    }

    public String getPMCount() {
        return PMCount;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * Always returns 0 for an object loaded from the table, because Records is filled only through
     * JSON.
     */
    public int getRecords() {
        return Records;
    }

    public String getRole() {
        return Role;
    }

    public String getSC_PAdmissionCount() {
        return SC_PAdmissionCount;
    }

    public String getSC_PDCount() {
        return SC_PDCount;
    }

    public String getSC_PDischargeCount() {
        return SC_PDischargeCount;
    }

    public String getSC_PMCount() {
        return SC_PMCount;
    }

    public String getSession() {
        return Session;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUsername() {
        return Username;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        DeviceIMEI = deviceIMEI;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFMCount(String FMCount) {
        this.FMCount = FMCount;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        FacilityName = facilityName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId2(int id2) {
        Id2 = id2;
    }

    /**
     * This setter changes only the in-memory field; the change reaches the table after save(),
     * whereas updateIsSync writes to the table directly.
     */
    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setLHVId(int LHVId) {
        this.LHVId = LHVId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPDCount(String PDCount) {
        this.PDCount = PDCount;
    }

    public void setPMCount(String PMCount) {
        this.PMCount = PMCount;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setRecords(int records) {
        Records = records;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setSC_PAdmissionCount(String SC_PAdmissionCount) {
        this.SC_PAdmissionCount = SC_PAdmissionCount;
    }

    public void setSC_PDCount(String SC_PDCount) {
        this.SC_PDCount = SC_PDCount;
    }

    public void setSC_PDischargeCount(String SC_PDischargeCount) {
        this.SC_PDischargeCount = SC_PDischargeCount;
    }

    public void setSC_PMCount(String SC_PMCount) {
        this.SC_PMCount = SC_PMCount;
    }

    /**
     * Like setIsSync, this changes only the field. Writing it to the table needs save() or one of
     * the updateLHVSession helpers.
     */
    public void setSession(String session) {
        Session = session;
    }

    public void setToken_type(String tokenType) {
        this.token_type = tokenType;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
