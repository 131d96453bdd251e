package pk.fenvinia.irmnch.irmnch_scapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a photo upload (multipart POST api/upload?TableName=...&FileName=...). Result is
 * "fileuploadedsuccessfully" when the server stored the file; TableName and ImageName repeat the
 * query's TableName and FileName; Exception says why a file was not stored.
 */
public class ImageUploadResponse {

    @Expose
    @SerializedName("Result")
    private String result;

    @Expose
    @SerializedName("TableName")
    private String tableName;

    @Expose
    @SerializedName("ImageName")
    private String imageName;

    @Expose
    @SerializedName("Exception")
    private String exception;

    public String getResult() {
        return result;
    }

    public String getTableName() {
        return tableName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getException() {
        return exception;
    }
}
