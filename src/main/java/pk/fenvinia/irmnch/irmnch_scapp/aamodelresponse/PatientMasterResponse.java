package pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's status for one posted row (api/SCPatient/CreateSC... and UpdateSC...).
 * Message is one of "Added.", "Not Added.", "Duplicate." (create) or "Updated.", "Not Found.",
 * "Not Updated." (update); OtherData is the row's key (UniqueKey of a patient or discharge,
 * UniqueKeyRecord of a visit or admission form).
 */
public class PatientMasterResponse {

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("OtherData")
    private String otherData;

    public String getMessage() {
        return message;
    }

    public String getOtherData() {
        return otherData;
    }
}
