/*
 * Holds one error report as a row of the ErrorLog table and as a JSON object with matching keys.
 * The report carries the endpoint name, exception texts, status code and identifiers. Every value
 * except the two sync flags is a string, including FacilityId and LHVId, which are ints in
 * AdmissionTable and DeviceInfo. Apart from the no-argument constructor, the class has only
 * getters and setters; reading, saving and flag changes go through ActiveAndroid's Model API,
 * since no query helpers are defined here.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "ErrorLog")
public class ErrorLog extends Model {

    private static final String TAG = "ErrorLog";

    @Expose
    @SerializedName("Username")
    @Column(name = "Username")
    public String Username;

    @Expose
    @SerializedName("EndPointName")
    @Column(name = "EndPointName")
    public String EndPointName;

    @Expose
    @SerializedName("Exception")
    @Column(name = "Exception")
    public String Exception;

    @Expose
    @SerializedName("InnerException")
    @Column(name = "InnerException")
    public String InnerException;

    @Expose
    @SerializedName("Message")
    @Column(name = "Message")
    public String Message;

    @Expose
    @SerializedName("AnotherData")
    @Column(name = "AnotherData")
    public String AnotherData;

    @Expose
    @SerializedName("OtherData")
    @Column(name = "OtherData")
    public String OtherData;

    /**
     * FacilityId and LHVId are strings here, so an int id from another model must be converted
     * first, for example with String.valueOf(12) giving "12".
     */
    @Expose
    @SerializedName("FacilityId")
    @Column(name = "FacilityId")
    public String FacilityId;

    @Expose
    @SerializedName("StatusCode")
    @Column(name = "StatusCode")
    public String StatusCode;

    @Expose
    @SerializedName("LHVId")
    @Column(name = "LHVId")
    public String LHVId;

    @Expose
    @SerializedName("Remarks")
    @Column(name = "Remarks")
    public String Remarks;

    /**
     * IsSync and IsUpdate are the only int columns; a new instance starts with both at 0 until
     * they are set.
     */
    @Expose
    @SerializedName("IsSync")
    @Column(name = "IsSync")
    public int IsSync;

    @Expose
    @SerializedName("IsUpdate")
    @Column(name = "IsUpdate")
    public int IsUpdate;

    /**
     * ActiveAndroid needs this no-argument constructor to create instances when it loads rows.
     */
    public ErrorLog() {
    }

    /**
     * The accessors copy no data and apply no defaults, so a string field that was never set reads
     * as null.
     */
    public String getAnotherData() {
        return AnotherData;
    }

    public String getEndPointName() {
        return EndPointName;
    }

    public String getException() {
        return Exception;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public String getInnerException() {
        return InnerException;
    }

    public int getIsSync() {
        return IsSync;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public String getLHVId() {
        return LHVId;
    }

    public String getMessage() {
        return Message;
    }

    public String getOtherData() {
        return OtherData;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public String getUsername() {
        return Username;
    }

    public void setAnotherData(String anotherData) {
        AnotherData = anotherData;
    }

    public void setEndPointName(String endPointName) {
        EndPointName = endPointName;
    }

    public void setException(String exception) {
        Exception = exception;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public void setInnerException(String innerException) {
        InnerException = innerException;
    }

    public void setIsSync(int isSync) {
        IsSync = isSync;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public void setLHVId(String LHVId) {
        this.LHVId = LHVId;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setOtherData(String otherData) {
        OtherData = otherData;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public void setUsername(String username) {
        Username = username;
    }
}
