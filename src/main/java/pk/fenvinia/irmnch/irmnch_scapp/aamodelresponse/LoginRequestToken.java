package pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to POST Token (form fields Username, Password, grant_type=password): the bearer token
 * and the account it belongs to. The JSON names follow the LHV fields the login copies them into,
 * where there is one (UserId becomes LHV.CreatedBy). LHVId and FacilityId hold whole numbers. The
 * counts are how many records the server holds for the account's facility (PM/PD/FM: patients,
 * visits and admission forms posted to the OTP paths; SC_*: the stabilisation centre's patients,
 * visits, admission forms and discharges).
 */
public class LoginRequestToken {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;

    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("Role")
    private String role;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("LHVId")
    private String lHVId;

    @Expose
    @SerializedName("FacilityId")
    private String facilityId;

    @Expose
    @SerializedName("DistrictId")
    private String districtId;

    @Expose
    @SerializedName("DistrictName")
    private String districtName;

    @Expose
    @SerializedName("PMCount")
    private String pMCount;

    @Expose
    @SerializedName("PDCount")
    private String pDCount;

    @Expose
    @SerializedName("FMCount")
    private String fMCount;

    @Expose
    @SerializedName("SC_PMCount")
    private String sC_PMCount;

    @Expose
    @SerializedName("SC_PDCount")
    private String sC_PDCount;

    @Expose
    @SerializedName("SC_PAdmissionCount")
    private String sC_PAdmissionCount;

    @Expose
    @SerializedName("SC_PDischargeCount")
    private String sC_PDischargeCount;

    @Expose
    @SerializedName(".issued")
    private String issued;

    @Expose
    @SerializedName(".expires")
    private String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getRole() {
        return role;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLHVId() {
        return lHVId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPMCount() {
        return pMCount;
    }

    public String getPDCount() {
        return pDCount;
    }

    public String getFMCount() {
        return fMCount;
    }

    public String getSC_PMCount() {
        return sC_PMCount;
    }

    public String getSC_PDCount() {
        return sC_PDCount;
    }

    public String getSC_PAdmissionCount() {
        return sC_PAdmissionCount;
    }

    public String getSC_PDischargeCount() {
        return sC_PDischargeCount;
    }

    public String getIssued() {
        return issued;
    }

    public String getExpires() {
        return expires;
    }
}
