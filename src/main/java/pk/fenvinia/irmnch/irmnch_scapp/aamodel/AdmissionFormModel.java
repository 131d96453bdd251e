/*
 * Maps one admission record three ways: as a row of the AdmissionFormModel table through
 * ActiveAndroid's Model, as a JSON object through Gson's @SerializedName keys, and as a plain bean
 * through getters and setters. Most fields carry both a column and a JSON key of the same name, so
 * an object parsed from JSON can be saved directly and a loaded row can be serialized back. Static
 * helpers read rows by UniqueKey, UniqueKeyRecord, PatientId or the integer flags IsSync,
 * IsUpdate, IsImageUploaded and IsGrandSync. Other static helpers write those flags back with bulk
 * UPDATE statements. The helpers only compare and assign flag values; nothing here gives the
 * values a meaning.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "AdmissionFormModel")
public class AdmissionFormModel extends Model {

    /**
     * Declared unique with IGNORE on conflict, so SQLite silently drops an insert whose
     * UniqueKeyRecord already exists instead of failing: saving a second new object with key K
     * adds nothing and leaves the first row untouched. For the same reason, the UPDATE helpers
     * that match UniqueKeyRecord change at most one row for a non-null key. A SQLite unique index
     * still allows several NULL values.
     */
    @Column(name = "UniqueKeyRecord" ,unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    @Expose
    @SerializedName("UniqueKeyRecord")
    public String UniqueKeyRecord;

    /**
     * Distinct from the inherited Id row key; this is an ordinary int column that no query in this
     * class filters or orders on.
     */
    @Column(name = "Id2")
    @Expose
    @SerializedName("Id2")
    public int Id2;

    @Column(name = "VisitCount")
    @Expose
    @SerializedName("VisitCount")
    public int VisitCount;

    @Column(name = "PatientDetailId")
    @Expose
    @SerializedName("PatientDetailId")
    public int PatientDetailId;

    /**
     * Held as text, so any SQL comparison on it would go by characters rather than by date; the
     * queries here order by Id instead.
     */
    @Column(name = "VisitDate")
    @Expose
    @SerializedName("VisitDate")
    public String VisitDate;

    @Column(name = "Status")
    @Expose
    @SerializedName("Status")
    public String Status;

    /**
     * Unlike UniqueKeyRecord, this column has no unique constraint, so several rows can share one
     * value. getAllRecords lists all of them in Id order, and updateIsSync(String, int) changes
     * every one of them.
     */
    @Column(name = "UniqueKey")
    @Expose
    @SerializedName("UniqueKey")
    public String UniqueKey;

    @Column(name = "PhotoBase64")
    public String PhotoBase64;

    /**
     * Held as long, so values past the int limit of 2147483647 fit; no query here sorts or filters
     * on this field or on UpdatedOn.
     */
    @Column(name = "Timestamp")
    @Expose
    @SerializedName("Timestamp")
    public long Timestamp;

    @Column(name = "UpdatedOn")
    @Expose
    @SerializedName("UpdatedOn")
    public long UpdatedOn;

    @Column(name = "ChildPhotoPath")
    @Expose
    @SerializedName("ChildPhotoPath")
    public String ChildPhotoPath;

    /**
     * Coordinates are kept as strings, so no numeric range is enforced and whatever text the
     * caller sets is stored and serialized as is.
     */
    @Column(name = "Latitude")
    @Expose
    @SerializedName("Latitude")
    public String Latitude;

    @Column(name = "Longitude")
    @Expose
    @SerializedName("Longitude")
    public String Longitude;

    @Column(name = "DiagnosisDescription")
    @Expose
    @SerializedName("DiagnosisDescription")
    public String DiagnosisDescription;

    @Column(name = "NutritionTreatmentHeader")
    @Expose
    @SerializedName("NutritionTreatmentHeader")
    public String NutritionTreatmentHeader;

    @Column(name = "NutritionTreatmentValue")
    @Expose
    @SerializedName("NutritionTreatmentValue")
    public String NutritionTreatmentValue;

    @Column(name = "DeviceIMEI")
    @Expose
    @SerializedName("DeviceIMEI")
    public String DeviceIMEI;

    @Column(name = "ReferTo")
    @Expose
    @SerializedName("ReferTo")
    public String ReferTo;

    /**
     * These score fields are strings, unlike the double measurements further down. They hold
     * whatever formatted text the caller sets and cannot be compared numerically in SQL without a
     * cast.
     */
    @Column(name = "WFAZScore")
    @Expose
    @SerializedName("WFAZScore")
    public String WFAZScore;

    @Column(name = "LOrHFAZScore")
    @Expose
    @SerializedName("LOrHFAZScore")
    public String LOrHFAZScore;

    @Column(name = "WFHOrLZScore")
    @Expose
    @SerializedName("WFHOrLZScore")
    public String WFHOrLZScore;

    @Column(name = "WFHZScore")
    @Expose
    @SerializedName("WFHZScore")
    public String WFHZScore;

    @Column(name = "SkinChange")
    @Expose
    @SerializedName("SkinChange")
    public String SkinChange;

    @Column(name = "ChestIndrawing")
    @Expose
    @SerializedName("ChestIndrawing")
    public String ChestIndrawing;

    @Column(name = "Jaundice")
    @Expose
    @SerializedName("Jaundice")
    public String Jaundice;

    /**
     * In a new object, int fields start at 0, so a record saved without setting NoOfSachet or
     * NoOfStepsDone stores 0 rather than NULL.
     */
    @Column(name = "NoOfSachet")
    @Expose
    @SerializedName("NoOfSachet")
    public int NoOfSachet;

    @Column(name = "NoOfStepsDone")
    @Expose
    @SerializedName("NoOfStepsDone")
    public int NoOfStepsDone;

    @Column(name = "OTPOrSC")
    @Expose
    @SerializedName("OTPOrSC")
    public String OTPOrSC;

    /**
     * From here on the annotations appear in a different order; annotation order has no effect, so
     * these fields map exactly like the ones above.
     */
    @Expose
    @SerializedName("AgeInMonths")
    @Column(name = "AgeInMonths")
    public int AgeInMonths;

    /**
     * Measurements are doubles. A key missing from parsed JSON leaves the field at 0.0, which
     * cannot be told apart from a real zero once stored.
     */
    @Expose
    @SerializedName("Weight")
    @Column(name = "Weight")
    public double Weight;

    @Expose
    @SerializedName("Height")
    @Column(name = "Height")
    public double Height;

    @Expose
    @SerializedName("Muac")
    @Column(name = "Muac")
    public double Muac;

    @Expose
    @SerializedName("Temperature")
    @Column(name = "Temperature")
    public double Temperature;

    @Expose
    @SerializedName("Pulse")
    @Column(name = "Pulse")
    public int Pulse;

    @Expose
    @SerializedName("Respiration")
    @Column(name = "Respiration")
    public int Respiration;

    @Expose
    @SerializedName("Cough")
    @Column(name = "Cough")
    public String Cough;

    @Expose
    @SerializedName("Oedema")
    @Column(name = "Oedema")
    public String Oedema;

    @Expose
    @SerializedName("Conjunctiva")
    @Column(name = "Conjunctiva")
    public String Conjunctiva;

    @Expose
    @SerializedName("Cornea")
    @Column(name = "Cornea")
    public String Cornea;

    @Expose
    @SerializedName("VisibleThinness")
    @Column(name = "VisibleThinness")
    public String VisibleThinness;

    @Expose
    @SerializedName("Pallor")
    @Column(name = "Pallor")
    public String Pallor;

    @Expose
    @SerializedName("Dehydration")
    @Column(name = "Dehydration")
    public String Dehydration;

    @Expose
    @SerializedName("Diarrhea")
    @Column(name = "Diarrhea")
    public String Diarrhea;

    @Expose
    @SerializedName("Vomiting")
    @Column(name = "Vomiting")
    public String Vomiting;

    @Expose
    @SerializedName("FacilityId")
    @Column(name = "FacilityId")
    public int FacilityId;

    @Expose
    @SerializedName("LHVId")
    @Column(name = "LHVId")
    public int LHVId;

    /**
     * isRecordExists(int) matches this column. PatientDetailId above is a separate column that no
     * query here reads.
     */
    @Expose
    @SerializedName("PatientId")
    @Column(name = "PatientId")
    public int PatientId;

    @Expose
    @SerializedName("ORS")
    @Column(name = "ORS")
    public String ORS;

    @Expose
    @SerializedName("Mebendazole")
    @Column(name = "Mebendazole")
    public String Mebendazole;

    @Expose
    @SerializedName("IronFolicAcid")
    @Column(name = "IronFolicAcid")
    public String IronFolicAcid;

    @Expose
    @SerializedName("Paracetamol")
    @Column(name = "Paracetamol")
    public String Paracetamol;

    @Expose
    @SerializedName("Child6To59")
    @Column(name = "Child6To59")
    public String Child6To59;

    @Expose
    @SerializedName("VitaminA")
    @Column(name = "VitaminA")
    public String VitaminA;

    @Expose
    @SerializedName("Zinc")
    @Column(name = "Zinc")
    public String Zinc;

    @Expose
    @SerializedName("Resomal")
    @Column(name = "Resomal")
    public String Resomal;

    @Expose
    @SerializedName("Amoxicillin")
    @Column(name = "Amoxicillin")
    public String Amoxicillin;

    @Expose
    @SerializedName("Anemia")
    @Column(name = "Anemia")
    public String Anemia;

    @Expose
    @SerializedName("AgeOfWeaning")
    @Column(name = "AgeOfWeaning")
    public String AgeOfWeaning;

    @Expose
    @SerializedName("AntiMalaria")
    @Column(name = "AntiMalaria")
    public String AntiMalaria;

    @Expose
    @SerializedName("Breastfeeding")
    @Column(name = "Breastfeeding")
    public String Breastfeeding;

    @Expose
    @SerializedName("ChildVaccinationStatus")
    @Column(name = "ChildVaccinationStatus")
    public String ChildVaccinationStatus;

    @Expose
    @SerializedName("EarlyInitiationOfBfWithinHourOfBirth")
    @Column(name = "EarlyInitiationOfBfWithinHourOfBirth")
    public String EarlyInitiationOfBfWithinHourOfBirth;

    @Expose
    @SerializedName("ExclusivelyBreastfeedingForSixMonth")
    @Column(name = "ExclusivelyBreastfeedingForSixMonth")
    public String ExclusivelyBreastfeedingForSixMonth;

    @Expose
    @SerializedName("Feeding")
    @Column(name = "Feeding")
    public String Feeding;

    @Expose
    @SerializedName("HomeStatus")
    @Column(name = "HomeStatus")
    public String HomeStatus;

    @Expose
    @SerializedName("WeaningFood")
    @Column(name = "WeaningFood")
    public String WeaningFood;

    @Expose
    @SerializedName("Count")
    @Column(name = "Count")
    public int Count;

    @Expose
    @SerializedName("CreatedBy")
    @Column(name = "CreatedBy")
    public String CreatedBy;

    @Expose
    @SerializedName("UpdatedBy")
    @Column(name = "UpdatedBy")
    public String UpdatedBy;

    @Expose
    @SerializedName("FamilyType")
    @Column(name = "FamilyType")
    public String FamilyType;

    @Expose
    @SerializedName("FatherEducation")
    @Column(name = "FatherEducation")
    public String FatherEducation;

    @Expose
    @SerializedName("FatherOccupation")
    @Column(name = "FatherOccupation")
    public String FatherOccupation;

    @Expose
    @SerializedName("HandWashingBeforeFeedingChild")
    @Column(name = "HandWashingBeforeFeedingChild")
    public String HandWashingBeforeFeedingChild;

    @Expose
    @SerializedName("MaritalStatus")
    @Column(name = "MaritalStatus")
    public String MaritalStatus;

    @Expose
    @SerializedName("Measles")
    @Column(name = "Measles")
    public String Measles;

    @Expose
    @SerializedName("MonthlyIncome")
    @Column(name = "MonthlyIncome")
    public String MonthlyIncome;

    @Expose
    @SerializedName("MotherEducation")
    @Column(name = "MotherEducation")
    public String MotherEducation;

    @Expose
    @SerializedName("MotherOccupation")
    @Column(name = "MotherOccupation")
    public String MotherOccupation;

    @Expose
    @SerializedName("NoOfChildUnder5Years")
    @Column(name = "NoOfChildUnder5Years")
    public String NoOfChildUnder5Years;

    @Expose
    @SerializedName("RoomsInHouse")
    @Column(name = "RoomsInHouse")
    public String RoomsInHouse;

    @Expose
    @SerializedName("ToiletAvailability")
    @Column(name = "ToiletAvailability")
    public String ToiletAvailability;

    @Expose
    @SerializedName("TotalFamilyMembers")
    @Column(name = "TotalFamilyMembers")
    public String TotalFamilyMembers;

    @Expose
    @SerializedName("WaterSupply")
    @Column(name = "WaterSupply")
    public String WaterSupply;

    /**
     * Five fixed name and value pairs, tied together only by the digit in their names:
     * Medicine3Name pairs with Medicine3Value. The record has no slot for a sixth item.
     */
    @Expose
    @SerializedName("Medicine1Name")
    @Column(name = "Medicine1Name")
    public String Medicine1Name;

    @Expose
    @SerializedName("Medicine1Value")
    @Column(name = "Medicine1Value")
    public String Medicine1Value;

    @Expose
    @SerializedName("Medicine2Name")
    @Column(name = "Medicine2Name")
    public String Medicine2Name;

    @Expose
    @SerializedName("Medicine2Value")
    @Column(name = "Medicine2Value")
    public String Medicine2Value;

    @Expose
    @SerializedName("Medicine3Name")
    @Column(name = "Medicine3Name")
    public String Medicine3Name;

    @Expose
    @SerializedName("Medicine3Value")
    @Column(name = "Medicine3Value")
    public String Medicine3Value;

    @Expose
    @SerializedName("Medicine4Name")
    @Column(name = "Medicine4Name")
    public String Medicine4Name;

    @Expose
    @SerializedName("Medicine4Value")
    @Column(name = "Medicine4Value")
    public String Medicine4Value;

    @Expose
    @SerializedName("Medicine5Name")
    @Column(name = "Medicine5Name")
    public String Medicine5Name;

    @Expose
    @SerializedName("Medicine5Value")
    @Column(name = "Medicine5Value")
    public String Medicine5Value;

    @Expose
    @SerializedName("AdmissionForms")
    public static List<AdmissionFormModel> admissionForms;

    /**
     * DbResponseStatus and DbResponseError have JSON keys but no column. They hold values only on
     * objects built from JSON, and stay null on every object returned by the queries here.
     */
    @Expose
    @SerializedName("DbResponseStatus")
    public String DbResponseStatus;

    @Expose
    @SerializedName("DbResponseError")
    public String DbResponseError;

    @Expose
    @SerializedName("NoOfUrinePass")
    @Column(name = "NoOfUrinePass")
    public int NoOfUrinePass;

    @Expose
    @SerializedName("Treatment")
    @Column(name = "Treatment")
    public String Treatment;

    /**
     * IsSync, IsImageUploaded, IsGrandSync and IsUpdate are the int flags that the static queries
     * filter on and the update helpers rewrite. A new object starts with each at 0 until it is
     * set.
     */
    @Expose
    @SerializedName("IsSync")
    @Column(name = "IsSync")
    public int IsSync;

    @Expose
    @SerializedName("IsImageUploaded")
    @Column(name = "IsImageUploaded")
    public int IsImageUploaded;

    @Expose
    @SerializedName("IsGrandSync")
    @Column(name = "IsGrandSync")
    public int IsGrandSync;

    @Expose
    @SerializedName("IsReSync")
    @Column(name = "IsReSync")
    public int IsReSync;

    /**
     * ImageName is the match key for updateIsImageUploaded. It has no unique constraint, so every
     * row sharing a name is updated together.
     */
    @Expose
    @SerializedName("ImageName")
    @Column(name = "ImageName")
    public String ImageName;

    @Expose
    @SerializedName("IsUpdate")
    @Column(name = "IsUpdate")
    public int IsUpdate;


    /**
     * Returns the shared static list as last set by setAdmissionForms, or null if it was never
     * set; no database read happens.
     */
    public static List<AdmissionFormModel> getAdmissionForms() {
        return admissionForms;
    }

    /**
     * executeSingle yields the first matching row or null. UniqueKey is not unique and no order is
     * given, so when several rows share the key, SQLite decides which one comes back.
     */
    public static AdmissionFormModel getAdmissionRecord(String uniqueKey) {
        return new Select().from(AdmissionFormModel.class).where("UniqueKey = ?", uniqueKey).executeSingle();

    }

    /**
     * Matches the unique UniqueKeyRecord column, so for a non-null key the result is the single
     * matching row or null.
     */
    public static AdmissionFormModel getAdmissionRecordByUniqueKeyRecord(String uniqueKeyRecord) {
        return new Select().from(AdmissionFormModel.class).where("UniqueKeyRecord = ?", uniqueKeyRecord).executeSingle();

    }

    /**
     * Returns every row with the given UniqueKey, lowest Id first; a key with no rows gives an
     * empty list rather than null.
     */
    public static List<AdmissionFormModel> getAllAdmissionsRecords(String uniqueKey) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Loads every row of the table into memory, in ascending Id order.
     */
    public static List<AdmissionFormModel> getAllData() {

        return new Select()
                .from(AdmissionFormModel.class)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Same filter and ordering as getAllAdmissionsRecords, so the two return the same rows.
     */
    public static List<AdmissionFormModel> getAllRecords(String uniqueKey) {

        return new Select()
                .from(AdmissionFormModel.class)
                .where("UniqueKey = ?", uniqueKey)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts by loading every row as an object and taking the list size, so the cost grows with
     * the table. The ordering does not change the count.
     */
    public static int getCountOfAllRecords() {
        return new Select().from(AdmissionFormModel.class).orderBy("Id ASC").execute().size();
    }

    /**
     * Counts rows whose IsSync equals the argument: if three rows hold 0 and two hold 1, passing 0
     * returns 3. The work is done by loading the rows, not by a SQL COUNT.
     */
    public static int getCountSyncedOrUnsyncedData(int isSync) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC").execute().size();
    }

    /**
     * Same filter as getCountSyncedOrUnsyncedData(int), but returns the rows themselves, lowest Id
     * first.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedData(int isSync) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsSync = ?", isSync)
                .orderBy("Id ASC").execute();
    }

    /**
     * Selects rows whose UniqueKeyRecord contains the given text anywhere and whose IsSync or
     * IsUpdate matches. The String array is passed as the varargs argument array, so its one
     * pattern fills the single LIKE placeholder. With key AB the pattern %AB% also matches XAB9,
     * and any % or _ inside the key acts as a wildcard. A null key becomes the pattern %null%. The
     * OR is parenthesized so it stays one condition beside the LIKE clause.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedDataForPost(int isSync, int isUpdate,String uniqueKeyRecord) {
        return new Select()
                .from(AdmissionFormModel.class)
                .orderBy("Id ASC")
                .where("UniqueKeyRecord LIKE ?", new String[]{"%" + uniqueKeyRecord + "%"})
                .where("(IsSync = ? OR IsUpdate = ?)", isSync, isUpdate)
                .execute();

    }

    /**
     * Returns at most limit rows with the given IsSync. Calling orderBy after limit is harmless
     * because the builder keeps each clause separately and emits ORDER BY before LIMIT. With 120
     * matching rows and limit 50, the 50 lowest Ids come back.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedDataLimit(int isSync, int limit) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsSync = ?", isSync)
                .limit(limit)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Orders by Id descending, unlike the other queries, so the row with the highest Id comes
     * first.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedImage(int isImageUploaded) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsImageUploaded =?", isImageUploaded)
                .orderBy("Id DESC")
                .execute();
    }

    /**
     * Returns every row whose IsUpdate equals the argument, lowest Id first. The overload with a
     * limit further down caps the count.
     */
    public static List<AdmissionFormModel> getUpdatedRecords(int isUpdate) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * True when at least one row has this PatientId. The String overload further down checks
     * UniqueKey instead, so the argument type decides which column is searched.
     */
    public static boolean isRecordExists(int patientId) {
        return new Select().from(AdmissionFormModel.class).where("PatientId = ?", patientId).executeSingle() != null;
    }

    /**
     * Stores the given reference without copying it, so later changes to that list are visible
     * through getAdmissionForms. Passing null makes the getter return null.
     */
    public static void setAdmissionForms(List<AdmissionFormModel> admissionForms) {
        AdmissionFormModel.admissionForms = admissionForms;
    }

    /**
     * Sets all four flags in one UPDATE on the row with this UniqueKeyRecord. The set string
     * concatenates to four comma-separated assignments, and arguments bind to placeholders left to
     * right, so their order must match. For example, updateIsGrandSync("K", 1, 0, 1, 1) writes
     * IsSync 1, IsUpdate 0, IsImageUploaded 1 and IsGrandSync 1. An unknown key updates no row and
     * raises no error.
     */
    public static void updateIsGrandSync(String uniqueKeyRecord,int isSync,int isUpdate,int isImageUploaded,int isGrandSync) {
        new Update(AdmissionFormModel.class)
                .set(" IsSync = ? " + " ," + " IsUpdate = ? " + " ," + " IsImageUploaded = ? " + " ," + " IsGrandSync = ? " + " ", isSync, isUpdate,isImageUploaded,isGrandSync)
                .where("UniqueKeyRecord = ?", uniqueKeyRecord)
                .execute();
    }

    /**
     * Writes IsImageUploaded and IsUpdate, in that argument order, on every row whose ImageName
     * equals imageName. IsSync and IsGrandSync keep their values.
     */
    public static void updateIsImageUploaded(String imageName,int isImageUploaded, int isUpdate) {
        new Update(AdmissionFormModel.class)
                .set(" IsImageUploaded = ? " + " ," + " IsUpdate = ? " + " ", isImageUploaded, isUpdate)
                .where("ImageName = ?", imageName)
                .execute();
    }

    /**
     * Matches the inherited Id row key, so it changes at most one row. The String overload further
     * down matches UniqueKey instead and can change many.
     */
    public static void updateIsSync(int id, int isSync) {
        new Update(AdmissionFormModel.class)
                .set(" IsSync = ? " + " ", isSync)
                .where("Id = ?", id)
                .execute();
    }

    /**
     * Runs the same statement as updateIsSync(String, int, int): both flags on the row with this
     * UniqueKeyRecord.
     */
    public static void updateIsSyncAndIsUpdate(String uniqueKeyRecord, int isSync, int isUpdate) {
        new Update(AdmissionFormModel.class)
                .set(" IsSync = ? " + " ," + " IsUpdate = ? " + " ", isSync, isUpdate)
                .where("UniqueKeyRecord = ?", uniqueKeyRecord)
                .execute();
    }

    /**
     * The getters and setters below read and write the public fields directly, with no checks.
     * Changing a field through either path has the same effect, and nothing reaches the table
     * until the inherited save runs.
     */
    public int getAgeInMonths() {
        return AgeInMonths;
    }

    public String getAgeOfWeaning() {
        return AgeOfWeaning;
    }

    public String getAmoxicillin() {
        return Amoxicillin;
    }

    public String getAnemia() {
        return Anemia;
    }

    public String getAntiMalaria() {
        return AntiMalaria;
    }

    public String getBreastfeeding() {
        return Breastfeeding;
    }

    public String getChestIndrawing() {
        return ChestIndrawing;
    }

    public String getChild6To59() {
        return Child6To59;
    }

    public String getChildPhotoPath() {
        return ChildPhotoPath;
    }

    public String getChildVaccinationStatus() {
        return ChildVaccinationStatus;
    }

    public String getConjunctiva() {
        return Conjunctiva;
    }

    public String getCornea() {
        return Cornea;
    }

    public String getCough() {
        return Cough;
    }

    public int getCount() {
        return Count;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getDbResponseError() {
        return DbResponseError;
    }

    public String getDbResponseStatus() {
        return DbResponseStatus;
    }

    public String getDehydration() {
        return Dehydration;
    }

    public String getDeviceIMEI() {
        return DeviceIMEI;
    }

    public String getDiagnosisDescription() {
        return DiagnosisDescription;
    }

    public String getDiarrhea() {
        return Diarrhea;
    }

    public String getEarlyInitiationOfBfWithinHourOfBirth() {
        return EarlyInitiationOfBfWithinHourOfBirth;
    }

    public String getExclusivelyBreastfeedingForSixMonth() {
        return ExclusivelyBreastfeedingForSixMonth;
    }

    public int getFacilityId() {
        return FacilityId;
    }

    public String getFamilyType() {
        return FamilyType;
    }

    public String getFatherEducation() {
        return FatherEducation;
    }

    public String getFatherOccupation() {
        return FatherOccupation;
    }

    public String getFeeding() {
        return Feeding;
    }

    public String getHandWashingBeforeFeedingChild() {
        return HandWashingBeforeFeedingChild;
    }

    public double getHeight() {
        return Height;
    }

    public String getHomeStatus() {
        return HomeStatus;
    }

    public int getId2() {
        return Id2;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getIronFolicAcid() {
        return IronFolicAcid;
    }

    public int getIsGrandSync() {
        return IsGrandSync;
    }

    public int getIsImageUploaded() {
        return IsImageUploaded;
    }

    public int getIsReSync() {
        return IsReSync;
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

    public String getLOrHFAZScore() {
        return LOrHFAZScore;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public String getMeasles() {
        return Measles;
    }

    public String getMebendazole() {
        return Mebendazole;
    }

    public String getMedicine1Name() {
        return Medicine1Name;
    }

    public String getMedicine1Value() {
        return Medicine1Value;
    }

    public String getMedicine2Name() {
        return Medicine2Name;
    }

    public String getMedicine2Value() {
        return Medicine2Value;
    }

    public String getMedicine3Name() {
        return Medicine3Name;
    }

    public String getMedicine3Value() {
        return Medicine3Value;
    }

    public String getMedicine4Name() {
        return Medicine4Name;
    }

    public String getMedicine4Value() {
        return Medicine4Value;
    }

    public String getMedicine5Name() {
        return Medicine5Name;
    }

    public String getMedicine5Value() {
        return Medicine5Value;
    }

    public String getMonthlyIncome() {
        return MonthlyIncome;
    }

    public String getMotherEducation() {
        return MotherEducation;
    }

    public String getMotherOccupation() {
        return MotherOccupation;
    }

    public double getMuac() {
        return Muac;
    }

    public String getNoOfChildUnder5Years() {
        return NoOfChildUnder5Years;
    }

    public int getNoOfSachet() {
        return NoOfSachet;
    }

    public int getNoOfStepsDone() {
        return NoOfStepsDone;
    }

    public int getNoOfUrinePass() {
        return NoOfUrinePass;
    }

    public String getNutritionTreatmentHeader() {
        return NutritionTreatmentHeader;
    }

    public String getNutritionTreatmentValue() {
        return NutritionTreatmentValue;
    }

    public String getORS() {
        return ORS;
    }

    public String getOTPOrSC() {
        return OTPOrSC;
    }

    public String getOedema() {
        return Oedema;
    }

    public String getPallor() {
        return Pallor;
    }

    public String getParacetamol() {
        return Paracetamol;
    }

    public int getPatientDetailId() {
        return PatientDetailId;
    }

    public int getPatientId() {
        return PatientId;
    }

    public String getPhotoBase64() {
        return PhotoBase64;
    }

    public int getPulse() {
        return Pulse;
    }

    public String getReferTo() {
        return ReferTo;
    }

    public String getResomal() {
        return Resomal;
    }

    public int getRespiration() {
        return Respiration;
    }

    public String getRoomsInHouse() {
        return RoomsInHouse;
    }

    public String getSkinChange() {
        return SkinChange;
    }

    public String getStatus() {
        return Status;
    }

    public double getTemperature() {
        return Temperature;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getToiletAvailability() {
        return ToiletAvailability;
    }

    public String getTotalFamilyMembers() {
        return TotalFamilyMembers;
    }

    public String getTreatment() {
        return Treatment;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public String getUniqueKeyRecord() {
        return UniqueKeyRecord;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public long getUpdatedOn() {
        return UpdatedOn;
    }

    public String getVisibleThinness() {
        return VisibleThinness;
    }

    public int getVisitCount() {
        return VisitCount;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public String getVitaminA() {
        return VitaminA;
    }

    public String getVomiting() {
        return Vomiting;
    }

    public String getWFAZScore() {
        return WFAZScore;
    }

    public String getWFHOrLZScore() {
        return WFHOrLZScore;
    }

    public String getWFHZScore() {
        return WFHZScore;
    }

    public String getWaterSupply() {
        return WaterSupply;
    }

    public String getWeaningFood() {
        return WeaningFood;
    }

    public double getWeight() {
        return Weight;
    }

    public String getZinc() {
        return Zinc;
    }

    /**
     * No setter checks its value, so negative ages or counts and null strings are stored exactly
     * as given.
     */
    public void setAgeInMonths(int ageInMonths) {
        AgeInMonths = ageInMonths;
    }

    public void setAgeOfWeaning(String ageOfWeaning) {
        AgeOfWeaning = ageOfWeaning;
    }

    public void setAmoxicillin(String amoxicillin) {
        Amoxicillin = amoxicillin;
    }

    public void setAnemia(String anemia) {
        Anemia = anemia;
    }

    public void setAntiMalaria(String antiMalaria) {
        AntiMalaria = antiMalaria;
    }

    public void setBreastfeeding(String breastfeeding) {
        Breastfeeding = breastfeeding;
    }

    public void setChestIndrawing(String chestIndrawing) {
        ChestIndrawing = chestIndrawing;
    }

    public void setChild6To59(String child6To59) {
        Child6To59 = child6To59;
    }

    public void setChildPhotoPath(String childPhotoPath) {
        ChildPhotoPath = childPhotoPath;
    }

    public void setChildVaccinationStatus(String childVaccinationStatus) {
        ChildVaccinationStatus = childVaccinationStatus;
    }

    public void setConjunctiva(String conjunctiva) {
        Conjunctiva = conjunctiva;
    }

    public void setCornea(String cornea) {
        Cornea = cornea;
    }

    public void setCough(String cough) {
        Cough = cough;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setDbResponseError(String dbResponseError) {
        DbResponseError = dbResponseError;
    }

    public void setDbResponseStatus(String dbResponseStatus) {
        DbResponseStatus = dbResponseStatus;
    }

    public void setDehydration(String dehydration) {
        Dehydration = dehydration;
    }

    public void setDeviceIMEI(String deviceIMEI) {
        DeviceIMEI = deviceIMEI;
    }

    public void setDiagnosisDescription(String diagnosisDescription) {
        DiagnosisDescription = diagnosisDescription;
    }

    public void setDiarrhea(String diarrhea) {
        Diarrhea = diarrhea;
    }

    public void setEarlyInitiationOfBfWithinHourOfBirth(String earlyInitiationOfBfWithinHourOfBirth) {
        EarlyInitiationOfBfWithinHourOfBirth = earlyInitiationOfBfWithinHourOfBirth;
    }

    public void setExclusivelyBreastfeedingForSixMonth(String exclusivelyBreastfeedingForSixMonth) {
        ExclusivelyBreastfeedingForSixMonth = exclusivelyBreastfeedingForSixMonth;
    }

    public void setFacilityId(int facilityId) {
        FacilityId = facilityId;
    }

    public void setFamilyType(String familyType) {
        FamilyType = familyType;
    }

    public void setFatherEducation(String fatherEducation) {
        FatherEducation = fatherEducation;
    }

    public void setFatherOccupation(String fatherOccupation) {
        FatherOccupation = fatherOccupation;
    }

    public void setFeeding(String feeding) {
        Feeding = feeding;
    }

    public void setHandWashingBeforeFeedingChild(String handWashingBeforeFeedingChild) {
        HandWashingBeforeFeedingChild = handWashingBeforeFeedingChild;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public void setHomeStatus(String homeStatus) {
        HomeStatus = homeStatus;
    }

    public void setId2(int id2) {
        Id2 = id2;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public void setIronFolicAcid(String ironFolicAcid) {
        IronFolicAcid = ironFolicAcid;
    }

    public void setIsGrandSync(int isGrandSync) {
        IsGrandSync = isGrandSync;
    }

    public void setIsImageUploaded(int isImageUploaded) {
        IsImageUploaded = isImageUploaded;
    }

    public void setIsReSync(int isReSync) {
        IsReSync = isReSync;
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

    /**
     * The parameter has the field's exact name, so this. is required. A bare LHVId = LHVId would
     * assign the parameter to itself and leave the field unchanged. The same holds for every
     * setter here written with this.
     */
    public void setLHVId(int LHVId) {
        this.LHVId = LHVId;
    }

    public void setLOrHFAZScore(String LOrHFAZScore) {
        this.LOrHFAZScore = LOrHFAZScore;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public void setMeasles(String measles) {
        Measles = measles;
    }

    public void setMebendazole(String mebendazole) {
        Mebendazole = mebendazole;
    }

    public void setMedicine1Name(String medicine1Name) {
        Medicine1Name = medicine1Name;
    }

    public void setMedicine1Value(String medicine1Value) {
        Medicine1Value = medicine1Value;
    }

    public void setMedicine2Name(String medicine2Name) {
        Medicine2Name = medicine2Name;
    }

    public void setMedicine2Value(String medicine2Value) {
        Medicine2Value = medicine2Value;
    }

    public void setMedicine3Name(String medicine3Name) {
        Medicine3Name = medicine3Name;
    }

    public void setMedicine3Value(String medicine3Value) {
        Medicine3Value = medicine3Value;
    }

    public void setMedicine4Name(String medicine4Name) {
        Medicine4Name = medicine4Name;
    }

    public void setMedicine4Value(String medicine4Value) {
        Medicine4Value = medicine4Value;
    }

    public void setMedicine5Name(String medicine5Name) {
        Medicine5Name = medicine5Name;
    }

    public void setMedicine5Value(String medicine5Value) {
        Medicine5Value = medicine5Value;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        MonthlyIncome = monthlyIncome;
    }

    public void setMotherEducation(String motherEducation) {
        MotherEducation = motherEducation;
    }

    public void setMotherOccupation(String motherOccupation) {
        MotherOccupation = motherOccupation;
    }

    public void setMuac(double muac) {
        Muac = muac;
    }

    public void setNoOfChildUnder5Years(String noOfChildUnder5Years) {
        NoOfChildUnder5Years = noOfChildUnder5Years;
    }

    public void setNoOfSachet(int noOfSachet) {
        NoOfSachet = noOfSachet;
    }

    public void setNoOfStepsDone(int noOfStepsDone) {
        NoOfStepsDone = noOfStepsDone;
    }

    public void setNoOfUrinePass(int noOfUrinePass) {
        NoOfUrinePass = noOfUrinePass;
    }

    public void setNutritionTreatmentHeader(String nutritionTreatmentHeader) {
        NutritionTreatmentHeader = nutritionTreatmentHeader;
    }

    public void setNutritionTreatmentValue(String nutritionTreatmentValue) {
        NutritionTreatmentValue = nutritionTreatmentValue;
    }

    /**
     * Same this. requirement as setLHVId, because the parameter shadows the field ORS.
     */
    public void setORS(String ORS) {
        this.ORS = ORS;
    }

    public void setOTPOrSC(String OTPOrSC) {
        this.OTPOrSC = OTPOrSC;
    }

    public void setOedema(String oedema) {
        Oedema = oedema;
    }

    public void setPallor(String pallor) {
        Pallor = pallor;
    }

    public void setParacetamol(String paracetamol) {
        Paracetamol = paracetamol;
    }

    public void setPatientDetailId(int patientDetailId) {
        PatientDetailId = patientDetailId;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public void setPhotoBase64(String photoBase64) {
        PhotoBase64 = photoBase64;
    }

    public void setPulse(int pulse) {
        Pulse = pulse;
    }

    public void setReferTo(String referTo) {
        ReferTo = referTo;
    }

    public void setResomal(String resomal) {
        Resomal = resomal;
    }

    public void setRespiration(int respiration) {
        Respiration = respiration;
    }

    public void setRoomsInHouse(String roomsInHouse) {
        RoomsInHouse = roomsInHouse;
    }

    public void setSkinChange(String skinChange) {
        SkinChange = skinChange;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTemperature(double temperature) {
        Temperature = temperature;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public void setToiletAvailability(String toiletAvailability) {
        ToiletAvailability = toiletAvailability;
    }

    public void setTotalFamilyMembers(String totalFamilyMembers) {
        TotalFamilyMembers = totalFamilyMembers;
    }

    public void setTreatment(String treatment) {
        Treatment = treatment;
    }

    /**
     * Set this before the first save: if the key already exists in the table, the unique
     * constraint makes SQLite ignore the insert.
     */
    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public void setUniqueKeyRecord(String uniqueKeyRecord) {
        UniqueKeyRecord = uniqueKeyRecord;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setUpdatedOn(long updatedOn) {
        UpdatedOn = updatedOn;
    }

    public void setVisibleThinness(String visibleThinness) {
        VisibleThinness = visibleThinness;
    }

    public void setVisitCount(int visitCount) {
        VisitCount = visitCount;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public void setVitaminA(String vitaminA) {
        VitaminA = vitaminA;
    }

    public void setVomiting(String vomiting) {
        Vomiting = vomiting;
    }

    /**
     * Again the parameter shadows the field, so dropping this. would turn the assignment into a
     * no-op.
     */
    public void setWFAZScore(String WFAZScore) {
        this.WFAZScore = WFAZScore;
    }

    public void setWFHOrLZScore(String WFHOrLZScore) {
        this.WFHOrLZScore = WFHOrLZScore;
    }

    public void setWFHZScore(String WFHZScore) {
        this.WFHZScore = WFHZScore;
    }

    public void setWaterSupply(String waterSupply) {
        WaterSupply = waterSupply;
    }

    public void setWeaningFood(String weaningFood) {
        WeaningFood = weaningFood;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public void setZinc(String zinc) {
        Zinc = zinc;
    }

    /**
     * UniqueKey version of isRecordExists. It is true when any row has this key, and several rows
     * may share it because the column is not unique.
     */
    public static boolean isRecordExists(String uniqueKey) {
        return new Select().from(AdmissionFormModel.class).where("UniqueKey = ?", uniqueKey).executeSingle() != null;
    }

    /**
     * Matches UniqueKey, not UniqueKeyRecord, so it updates every row sharing that key. The
     * three-argument updateIsSync below matches the unique UniqueKeyRecord instead, despite taking
     * the same first argument type.
     */
    public static void updateIsSync(String uniqueKey, int isSync) {
        new Update(AdmissionFormModel.class)
                .set(" IsSync = ? " + " ", isSync)
                .where("UniqueKey = ?", uniqueKey)
                .execute();
    }

    /**
     * The IsSync and IsUpdate conditions are added through two separate where calls, each binding
     * its own single argument. getSyncedUnSyncedDataForPost instead joins the same two flags with
     * OR in one clause.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedData(int isSync, int isUpdate) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsSync = ?", isSync)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC").execute();
    }

    /**
     * Like getUpdatedRecords(int) but capped: at most limit rows with the given IsUpdate, lowest
     * Ids first.
     */
    public static List<AdmissionFormModel> getUpdatedRecords(int isUpdate, int limit) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsUpdate = ?", isUpdate)
                .limit(limit)
                .orderBy("Id ASC")
                .execute();
    }

    /**
     * Counts the rows that getSyncedUnSyncedData(int, int) would return, by loading them and
     * taking the list size.
     */
    public static int getCountSyncedOrUnsyncedData(int isSync, int isUpdate) {
        return new Select()
                .from(AdmissionFormModel.class)
                .where("IsSync = ?", isSync)
                .where("IsUpdate = ?", isUpdate)
                .orderBy("Id ASC").execute().size();
    }

    /**
     * A row qualifies when either flag matches. A row with IsSync 1 and IsUpdate 1 is returned for
     * arguments (0, 1, n) through its IsUpdate. At most limit rows come back, lowest Ids first.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, int limit) {
        return new Select()
                .from(AdmissionFormModel.class)
                .orderBy("Id ASC")
                .where("(IsSync = ? OR IsUpdate = ?)", isSync, isUpdate)
                .limit(limit)
                .execute();
    }

    /**
     * Same statement as updateIsSyncAndIsUpdate. This three-argument overload matches
     * UniqueKeyRecord, while the two-argument updateIsSync(String, int) matches UniqueKey.
     */
    public static void updateIsSync(String uniqueKeyRecord, int isSync, int isUpdate) {
        new Update(AdmissionFormModel.class)
                .set(" IsSync = ? " + " ," + " IsUpdate = ? " + " ", isSync, isUpdate)
                .where("UniqueKeyRecord = ?", uniqueKeyRecord)
                .execute();
    }

    /**
     * The widest selection: a row qualifies if any one of the four flags equals its argument. With
     * arguments (0, 1, 0, 0, 25), a row holding IsSync 1, IsUpdate 0, IsImageUploaded 0 and
     * IsGrandSync 1 still qualifies through IsImageUploaded. The parentheses keep the ORs grouped,
     * and the limit keeps the 25 lowest Ids.
     */
    public static List<AdmissionFormModel> getSyncedUnSyncedDataForPost(int isSync, int isUpdate, int isImageUploaded, int isGrandSync, int limit) {
        return new Select()
                .from(AdmissionFormModel.class)
                .orderBy("Id ASC")
                .where("(IsSync = ? OR IsUpdate = ? OR IsImageUploaded = ? OR IsGrandSync = ?)", isSync, isUpdate, isImageUploaded, isGrandSync)
                .limit(limit)
                .execute();
    }
}
