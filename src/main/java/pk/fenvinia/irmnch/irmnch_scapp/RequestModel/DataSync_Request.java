/*
 * Holds one entry of a resync page as Gson reads it. The patient's columns are public fields. The
 * visit list, the admission-form list and the two paging markers are private and read through
 * getters. Nothing in this class sets the private fields; Gson fills them by reflection.
 */
package pk.fenvinia.irmnch.irmnch_scapp.RequestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;

/**
 * One patient of a resync page (GET SCResync/{days}/{index} and api/OTPPatientApi/Resync/...):
 * the patient's columns under the JSON names PatientMaster uses, its visits and admission forms,
 * and where the paging stands (ResyncCompleted: this is the last page; PercentCompleted: how much
 * of the held records the pages so far covered). Dates and times come as numbers and are read
 * into Strings, which the callers parse; the Integer fields may be absent.
 */
public class DataSync_Request {

    @Expose
    @SerializedName("Address")
    public String address;

    /**
     * A primitive: when AgeInMonths is missing from the JSON it stays 0, so 0 cannot be told apart
     * from absent. The same holds for FacilityId, IsRefusal, NoOfStepsDone and
     * NoOfVisitsCompleted.
     */
    @Expose
    @SerializedName("AgeInMonths")
    public int ageInMonths;

    @Expose
    @SerializedName("Cnic")
    public String cnic;

    @Expose
    @SerializedName("CreatedBy")
    public String createdBy;

    @Expose
    @SerializedName("CreatedOn")
    public String createdOn;

    @Expose
    @SerializedName("DOB")
    public String dOB;

    @Expose
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;

    @Expose
    @SerializedName("DischargeAs")
    public String dischargeAs;

    /**
     * A String here while FacilityId is an int, so a numeric DistrictId arrives as its text, for
     * example 12 becomes "12".
     */
    @Expose
    @SerializedName("DistrictId")
    public String DistrictId;

    @Expose
    @SerializedName("EachVisitDate")
    public String eachVisitDate;

    @Expose
    @SerializedName("EachVisitReferTo")
    public String eachVisitReferTo;

    @Expose
    @SerializedName("EachVisitStatus")
    public String eachVisitStatus;

    @Expose
    @SerializedName("FacilityId")
    public int facilityId;

    @Expose
    @SerializedName("FatherName")
    public String fatherName;

    /**
     * Integer rather than int, so a missing FinalDefaulter reads as null, and unboxing it without
     * a check throws NullPointerException. Every other Integer flag in this class behaves the same
     * way.
     */
    @Expose
    @SerializedName("FinalDefaulter")
    public Integer finalDefaulter;

    @Expose
    @SerializedName("FinalDefaulterDate")
    public String finalDefaulterDate;

    @Expose
    @SerializedName("FinalExit")
    public Integer finalExit;

    @Expose
    @SerializedName("FinalExitStatus")
    public String finalExitStatus;

    @Expose
    @SerializedName("Gender")
    public String gender;

    @Expose
    @SerializedName("Id2")
    public Integer id2;

    @Expose
    @SerializedName("IsAdmissionCompleted")
    public Integer isAdmissionCompleted;

    @Expose
    @SerializedName("IsAdmissionCompletedDate")
    public String isAdmissionCompletedDate;

    @Expose
    @SerializedName("IsFinalCure")
    public Integer isFinalCure;

    @Expose
    @SerializedName("IsNextMRNumberCreated")
    public Integer isNextMRNumberCreated;

    @Expose
    @SerializedName("IsNonCured")
    public Integer isNonCured;

    @Expose
    @SerializedName("IsNonCuredDate")
    public String isNonCuredDate;

    @Expose
    @SerializedName("IsRefusal")
    public int IsRefusal;

    @Expose
    @SerializedName("IsRelapsed")
    public Integer isRelapsed;

    @Expose
    @SerializedName("IsRelapsedDate")
    public String isRelapsedDate;

    @Expose
    @SerializedName("IsReturnAfterDefaulter")
    public Integer isReturnAfterDefaulter;

    @Expose
    @SerializedName("IsTentativeCure")
    public Integer isTentativeCure;

    @Expose
    @SerializedName("LHVID")
    public Integer lHVID;

    @Expose
    @SerializedName("LHWContactNumber")
    public String lHWContactNumber;

    @Expose
    @SerializedName("LHWName")
    public String lHWName;

    @Expose
    @SerializedName("LastMRNumber")
    public String lastMRNumber;

    @Expose
    @SerializedName("Latitude")
    public String latitude;

    @Expose
    @SerializedName("Longitude")
    public String longitude;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("NoOfStepsDone")
    public int noOfStepsDone;

    @Expose
    @SerializedName("NoOfVisitsCompleted")
    public int noOfVisitsCompleted;

    @Expose
    @SerializedName("Phone")
    public String phone;

    @Expose
    @SerializedName("Reason")
    public String reason;

    @Expose
    @SerializedName("ReferTo")
    public String referTo;

    @Expose
    @SerializedName("ReferredBy")
    public String referredBy;

    @Expose
    @SerializedName("Remarks")
    public String remarks;

    @Expose
    @SerializedName("SCReferenceNumber")
    public String sCReferenceNumber;

    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("StatusAdmitDischarge")
    public String statusAdmitDischarge;

    @Expose
    @SerializedName("StatusOfLastMRNumber")
    public String statusOfLastMRNumber;

    @Expose
    @SerializedName("TentativeDefaulter")
    public Integer tentativeDefaulter;

    @Expose
    @SerializedName("TentativeDefaulterDate")
    public String tentativeDefaulterDate;

    @Expose
    @SerializedName("Timestamp")
    public String timestamp;

    @Expose
    @SerializedName("UniqueKey")
    public String uniqueKey;

    @Expose
    @SerializedName("UpdatedOn")
    public String updatedon;

    /**
     * A page without this key leaves the list null rather than empty, so callers must check for
     * null before iterating. The same applies to admissionForms.
     */
    @Expose
    @SerializedName("PatientDetails")
    private List<PatientDetail> patientDetails;

    @Expose
    @SerializedName("AdmissionForms")
    private List<AdmissionFormModel> admissionForms;

    /**
     * A Boolean, so getResyncCompleted returns null when the key is missing, and unboxing that
     * straight into a boolean throws.
     */
    @Expose
    @SerializedName("ResyncCompleted")
    private Boolean resyncCompleted;

    /**
     * Null when the key is missing, like resyncCompleted.
     */
    @Expose
    @SerializedName("PercentCompleted")
    private Integer percentCompleted;

    public List<PatientDetail> getPatientDetails() {
        return patientDetails;
    }

    public List<AdmissionFormModel> getAdmissionForms() {
        return admissionForms;
    }

    public Boolean getResyncCompleted() {
        return resyncCompleted;
    }

    public Integer getPercentCompleted() {
        return percentCompleted;
    }
}
