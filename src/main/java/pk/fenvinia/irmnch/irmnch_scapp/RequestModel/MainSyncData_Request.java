package pk.fenvinia.irmnch.irmnch_scapp.RequestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;

/**
 * The rows one upload posts (api/SaveOrUpdateSCPatient, api/OtpPatientApi/SaveOrUpdatePatient),
 * and the server's answer in the same shape: each posted row back with its DbResponseStatus
 * (INSERTED or UPDATED, otherwise DbResponseError says why). A list the upload leaves unset is
 * null in the request and empty in the answer.
 */
public class MainSyncData_Request {

    @Expose
    @SerializedName("PatientMaster")
    public List<PatientMaster> patientmaster;

    @Expose
    @SerializedName("PatientDetails")
    public List<PatientDetail> patientDetails;

    @Expose
    @SerializedName("AdmissionForms")
    public List<AdmissionFormModel> admissionForms;

    @Expose
    @SerializedName("PatientDischarges")
    public List<PatientDischarge> patientDischarges;

    public void setPatientmaster(List<PatientMaster> patientmaster) {
        this.patientmaster = patientmaster;
    }

    public void setPatientDetails(List<PatientDetail> patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setAdmissionForms(List<AdmissionFormModel> admissionForms) {
        this.admissionForms = admissionForms;
    }

    public void setPatientDischarges(List<PatientDischarge> patientDischarges) {
        this.patientDischarges = patientDischarges;
    }
}
