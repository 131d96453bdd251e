/*
 * Runs background synchronisation between the local ActiveAndroid tables and a remote API as an
 * android-job Job, with the extra "syncMode" choosing the work. Every run first posts the stored
 * username and password to the token endpoint. Only when that request completes does the login
 * callback call SyncDataServer for "sync", InsertData for "resync" or postDeviceInfoData for
 * "postDeviceInfo", so those methods rely on authorizationToken already being set. The upload path
 * sends local images and then one batch of pending records, marking rows synced from the server's
 * per-record status; the download path stores one server page of patients with their details and
 * admission forms. Both paths go on by scheduling a fresh immediate run of the same mode through
 * runJobImmediately, keeping progress in isSyncCompleted, the resync flags and, for resync, a
 * shared-preference page index.
 */
package pk.fenvinia.irmnch.irmnch_scapp.job;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.activeandroid.query.Select;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

import pk.fenvinia.irmnch.irmnch_scapp.RequestModel.DataSync_Request;
import pk.fenvinia.irmnch.irmnch_scapp.RequestModel.MainSyncData_Request;
import pk.fenvinia.irmnch.irmnch_scapp.SyncUnsyncedReportActivity;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.AdmissionFormModel;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.DeviceInfo;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDischarge;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.aamodelresponse.LoginRequestToken;
import pk.fenvinia.irmnch.irmnch_scapp.model.ImageUploadResponse;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

/**
 * Instance fields carry state through one run's chain of asynchronous callbacks. Progress that
 * must outlive a run, such as the resync page index and the resync status flag, is kept in shared
 * preferences instead.
 */
public class DemoSyncJob extends Job {

    /**
     * Serves both as the log tag and as the job tag given to JobRequest.Builder in
     * runJobImmediately and scheduleJob, so every request scheduled here is filed under this one
     * string.
     */
    public static final String TAG = "job_demo_tag";
    /**
     * Read from the job extras in onRunJob. The login onComplete compares it with "sync", "resync"
     * and "postDeviceInfo"; any other value, including the empty default, refreshes the token and
     * does nothing else.
     */
    String syncMode;
    /**
     * Holds the first LHV row. A null value makes performSync skip all network work, and the login
     * callback reads its username to store the new token.
     */
    LHV lhv;
    /**
     * performSync sets this to "password" on every run, and it is sent as the grant_type form
     * field of the token request.
     */
    String grantType;
    /**
     * Set to true in InsertData's onComplete and put back to false when another page is still
     * needed. The login callback only calls InsertData while this is false.
     */
    private boolean localIsResyncCompleted;
    /**
     * Taken from the first element of a downloaded page, or set to true when the page is empty.
     * Together with localIsResyncCompleted it decides whether resync stops or moves to the next
     * page.
     */
    private boolean serverIsResyncCompleted;
    /**
     * The 1-based page number sent as the "index" path parameter. InsertData reloads it from
     * preferences, and it is stepped and written back after each page that does not finish the
     * resync.
     */
    private int localReSyncIndex = 1;
    /**
     * Set to 0 at the start of SyncDataServer and to 1 once every pending-record query comes back
     * empty. The POST and image-upload callbacks schedule another "sync" run only while it is
     * still 0, so it works as the stop signal for the upload loop.
     */
    private int isSyncCompleted;
    /**
     * Built in SyncDataServer and postDeviceInfoData. The response callbacks and uploadImage's
     * onNext also read it, to write responses to report files.
     */
    Gson gson;
    GsonBuilder gsonBuilder;
    /**
     * Holds "bearer " followed by an access token. It stays empty until performSync fills it, and
     * every API call except the token request sends it as the Authorization header.
     */
    public String authorizationToken = "";

    /**
     * Downloads one page of server records and inserts each patient, its details and its admission
     * forms as new local rows marked as synced. onComplete then either closes the resync or
     * schedules a run for the next page.
     */
    private void InsertData() {
        Log.d(TAG, "InsertData: before_Rx2AndroidNetworking_GetPatients");
        // Reloads the page number from preferences, falling back to 1 when the key has never been
        // written, because each page runs in a separate job run started by runJobImmediately.
        localReSyncIndex = SharedPreferenceHelper.getSharedPreferenceInt(getContext(), "localReSyncIndex", 1);
        // Sends "200" as the days path parameter and the current page as index, and parses the
        // body as a list of DataSync_Request. Both subscribeOn and observeOn use the io scheduler,
        // so the many save() calls in onNext run off the main thread.
        Rx2AndroidNetworking.get("https://sync-api.example/api/OTPPatientApi/Resync/{days}/{index}")
                .addHeaders("Authorization", authorizationToken)
                .addPathParameter("days", "200")
                .addPathParameter("index", Integer.toString(localReSyncIndex))
                .setPriority(Priority.HIGH)
                .build()
                .getObjectListObservable(DataSync_Request.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<DataSync_Request>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DataSync_Request> list) {
                        Log.d(TAG, "onNext: resyncing_insert_data_in db");
                        // A non-empty page is stored; an empty one only sets
                        // serverIsResyncCompleted, and onComplete then closes the resync.
                        if (list.size() != 0) {

                            // Only the first record's getResyncCompleted value is read, as the
                            // page-level answer to whether the server has more data. It is kept
                            // both in preferences and in the field.
                            SharedPreferenceHelper.setSharedPreferenceBoolean(getContext(), "serverIsResyncCompleted", list.get(0).getResyncCompleted());
                            serverIsResyncCompleted = list.get(0).getResyncCompleted();
                            // The status flag stays "resync_uncompleted" while a page is being
                            // stored. Only onComplete can change it to "resync_completed", after
                            // both flags are true.
                            SharedPreferenceHelper.setSharedPreferenceString(getContext(), "resync_complete_uncompleted_flag", "resync_uncompleted");


                            // A new PatientMaster is built for every record and saved as a new
                            // row. The code does not look for an existing row with the same
                            // UniqueKey first.
                            for (int i = 0; i < list.size(); i++) {
                                PatientMaster patientMaster = new PatientMaster();

                                patientMaster.Address = (list.get(i).address);
                                patientMaster.AgeInMonths = (list.get(i).ageInMonths);
                                patientMaster.Cnic = (list.get(i).cnic);
                                patientMaster.CreatedOn = (list.get(i).createdOn);
                                patientMaster.DOB = (list.get(i).dOB);
                                patientMaster.DischargeAs = (list.get(i).dischargeAs);

                                // Timestamp-like fields arrive as strings and are parsed as double
                                // and then cast to long, so a fractional part is dropped: "1699.9"
                                // gives 1699. Guarded fields keep the model's default when the
                                // server sends null, while unguarded ones are copied as they come.
                                if (list.get(i).eachVisitDate != null) {
                                    patientMaster.EachVisitDate = (long) Double.parseDouble(list.get(i).eachVisitDate);
                                }
                                if (list.get(i).eachVisitReferTo != null) {
                                    patientMaster.EachVisitReferTo = (list.get(i).eachVisitReferTo);
                                }
                                patientMaster.EachVisitStatus = (list.get(i).eachVisitStatus);
                                patientMaster.FacilityId = (list.get(i).facilityId);
                                patientMaster.FatherName = (list.get(i).fatherName);

                                if (list.get(i).finalDefaulter != null) {
                                    patientMaster.FinalDefaulter = (list.get(i).finalDefaulter);
                                }
                                if (list.get(i).finalDefaulterDate != null) {
                                    patientMaster.FinalDefaulterDate = (long) Double.parseDouble(list.get(i).finalDefaulterDate);
                                }
                                if (list.get(i).finalExit != null) {
                                    patientMaster.FinalExit = (list.get(i).finalExit);
                                }
                                if (list.get(i).finalExitStatus != null) {
                                    patientMaster.FinalExitStatus = (list.get(i).finalExitStatus);
                                }

                                patientMaster.Gender = (list.get(i).gender);

                                if (list.get(i).id2 != null) {
                                    patientMaster.Id2 = (list.get(i).id2);
                                }
                                if (list.get(i).isFinalCure != null) {
                                    patientMaster.IsFinalCure = (list.get(i).isFinalCure);
                                }
                                if (list.get(i).isNextMRNumberCreated != null) {
                                    patientMaster.IsNextMRNumberCreated = (list.get(i).isNextMRNumberCreated);
                                }
                                if (list.get(i).isNonCured != null) {
                                    patientMaster.IsNonCured = (list.get(i).isNonCured);
                                }
                                if (list.get(i).isRelapsed != null) {
                                    patientMaster.IsRelapsed = (list.get(i).isRelapsed);
                                }
                                if (list.get(i).isRelapsedDate != null) {
                                    patientMaster.IsRelapsedDate = (long) Double.parseDouble(list.get(i).isRelapsedDate);
                                }
                                if (list.get(i).isReturnAfterDefaulter != null) {
                                    patientMaster.IsReturnAfterDefaulter = (list.get(i).isReturnAfterDefaulter);
                                }
                                // IsSync 1 and IsUpdate 0 are the same pair that updateIsSync
                                // writes after the server confirms an upload, so downloaded rows
                                // start in the confirmed state.
                                patientMaster.IsSync = 1;
                                patientMaster.IsUpdate = 0;
                                if (list.get(i).isTentativeCure != null) {
                                    patientMaster.IsTentativeCure = (list.get(i).isTentativeCure);
                                }
                                if (list.get(i).lHVID != null) {
                                    patientMaster.LHVID = (list.get(i).lHVID);
                                }

                                patientMaster.LHWContactNumber = (list.get(i).lHWContactNumber);

                                if (list.get(i).lHWName != null) {
                                    patientMaster.LHWName = (list.get(i).lHWName);
                                }
                                if (list.get(i).lastMRNumber != null) {
                                    patientMaster.LastMRNumber = (list.get(i).lastMRNumber);
                                }
                                if (list.get(i).latitude != null) {
                                    patientMaster.Latitude = (list.get(i).latitude);
                                }
                                if (list.get(i).longitude != null) {
                                    patientMaster.Longitude = (list.get(i).longitude);
                                }

                                patientMaster.Name = (list.get(i).name);
                                patientMaster.NoOfStepsDone = (list.get(i).noOfStepsDone);
                                patientMaster.NoOfVisitsCompleted = (list.get(i).noOfVisitsCompleted);
                                patientMaster.Phone = (list.get(i).phone);

                                if (list.get(i).reason != null) {
                                    patientMaster.Reason = (list.get(i).reason);
                                }

                                patientMaster.ReferTo = (list.get(i).referTo);
                                patientMaster.ReferredBy = (list.get(i).referredBy);

                                if (list.get(i).remarks != null) {
                                    patientMaster.Remarks = (list.get(i).remarks);
                                }
                                if (list.get(i).sCReferenceNumber != null) {
                                    patientMaster.SCReferenceNumber = (list.get(i).sCReferenceNumber);
                                }

                                patientMaster.Status = (list.get(i).status);
                                patientMaster.StatusAdmitDischarge = (list.get(i).statusAdmitDischarge);

                                if (list.get(i).statusOfLastMRNumber != null) {
                                    patientMaster.StatusOfLastMRNumber = (list.get(i).statusOfLastMRNumber);
                                }
                                if (list.get(i).tentativeDefaulter != null) {
                                    patientMaster.TentativeDefaulter = (list.get(i).tentativeDefaulter);
                                }
                                if (list.get(i).tentativeDefaulterDate != null) {
                                    patientMaster.TentativeDefaulterDate = (long) Double.parseDouble(list.get(i).tentativeDefaulterDate);
                                }
                                if (list.get(i).timestamp != null) {
                                    patientMaster.Timestamp = (long) Double.parseDouble(list.get(i).timestamp);
                                }

                                patientMaster.UniqueKey = (list.get(i).uniqueKey);
                                patientMaster.CreatedBy = (list.get(i).createdBy);

                                if (list.get(i).updatedon != null) {
                                    patientMaster.UpdatedOn = (long) Double.parseDouble(list.get(i).updatedon);
                                }

                                if (list.get(i).isAdmissionCompleted != null) {
                                    patientMaster.IsAdmissionCompleted = (list.get(i).isAdmissionCompleted);
                                }
                                if (list.get(i).isAdmissionCompletedDate != null) {
                                    patientMaster.IsAdmissionCompletedDate = (long) Double.parseDouble(list.get(i).isAdmissionCompletedDate);
                                }
                                if (list.get(i).isNonCuredDate != null) {
                                    patientMaster.IsNonCuredDate = (long) Double.parseDouble(list.get(i).isNonCuredDate);
                                }
                                if (list.get(i).DeviceIMEI != null) {
                                    patientMaster.DeviceIMEI = (list.get(i).DeviceIMEI);
                                }
                                patientMaster.IsRefusal = (list.get(i).IsRefusal);
                                patientMaster.DistrictId = (list.get(i).DistrictId);
                                // The master row is saved before its children. The children take
                                // PatientId from the server record rather than from this row's
                                // local id.
                                patientMaster.save();

                                // Every PatientDetail of the record becomes its own new row, with
                                // the sync flags set to the confirmed pair 1 and 0 as for the
                                // master.
                                if (list.get(i).getPatientDetails().size() != 0) {
                                    for (int j = 0; j < list.get(i).getPatientDetails().size(); j++) {
                                        PatientDetail patientDetail = new PatientDetail();

                                        patientDetail.AgeInMonths = (list.get(i).getPatientDetails().get(j).AgeInMonths);
                                        if (list.get(i).getPatientDetails().get(j).Child6To59 != null) {
                                            patientDetail.Child6To59 = (list.get(i).getPatientDetails().get(j).Child6To59);
                                        }
                                        patientDetail.Count = (list.get(i).getPatientDetails().get(j).Count);
                                        if (list.get(i).getPatientDetails().get(j).DeviceIMEI != null) {
                                            patientDetail.DeviceIMEI = (list.get(i).getPatientDetails().get(j).DeviceIMEI);
                                        }
                                        patientDetail.Height = (list.get(i).getPatientDetails().get(j).Height);
                                        patientDetail.IsSync = 1;
                                        patientDetail.IsUpdate = 0;
                                        if (list.get(i).getPatientDetails().get(j).LOrHFAZScore != null) {
                                            patientDetail.LOrHFAZScore = (list.get(i).getPatientDetails().get(j).LOrHFAZScore);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).Latitude != null) {
                                            patientDetail.Latitude = (list.get(i).getPatientDetails().get(j).Latitude);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).Longitude != null) {
                                            patientDetail.Longitude = (list.get(i).getPatientDetails().get(j).Longitude);
                                        }
                                        patientDetail.Muac = (list.get(i).getPatientDetails().get(j).Muac);
                                        if (list.get(i).getPatientDetails().get(j).Oedema != null) {
                                            patientDetail.Oedema = (list.get(i).getPatientDetails().get(j).Oedema);
                                        }
                                        patientDetail.PatientId = (list.get(i).getPatientDetails().get(j).PatientId);
                                        if (list.get(i).getPatientDetails().get(j).ReferTo != null) {
                                            patientDetail.ReferTo = (list.get(i).getPatientDetails().get(j).ReferTo);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).Remarks != null) {
                                            patientDetail.Remarks = (list.get(i).getPatientDetails().get(j).Remarks);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).Status != null) {
                                            patientDetail.Status = (list.get(i).getPatientDetails().get(j).Status);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).CreatedBy != null) {
                                            patientDetail.CreatedBy = (list.get(i).getPatientDetails().get(j).CreatedBy);
                                        }
                                        patientDetail.Timestamp = (list.get(i).getPatientDetails().get(j).Timestamp);
                                        if (list.get(i).getPatientDetails().get(j).UniqueKey != null) {
                                            patientDetail.UniqueKey = (list.get(i).getPatientDetails().get(j).UniqueKey);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).UniqueKeyRecord != null) {
                                            patientDetail.UniqueKeyRecord = (list.get(i).getPatientDetails().get(j).UniqueKeyRecord);
                                        }
                                        patientDetail.UpdatedOn = (list.get(i).getPatientDetails().get(j).UpdatedOn);
                                        if (list.get(i).getPatientDetails().get(j).VisitDate != null) {
                                            patientDetail.VisitDate = (list.get(i).getPatientDetails().get(j).VisitDate);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).WFAZScore != null) {
                                            patientDetail.WFAZScore = (list.get(i).getPatientDetails().get(j).WFAZScore);
                                        }
                                        if (list.get(i).getPatientDetails().get(j).WFHOrLZScore != null) {
                                            patientDetail.WFHOrLZScore = (list.get(i).getPatientDetails().get(j).WFHOrLZScore);
                                        }
                                        patientDetail.Weight = (list.get(i).getPatientDetails().get(j).Weight);
                                        patientDetail.IsAdmissionCompleted = (list.get(i).getPatientDetails().get(j).IsAdmissionCompleted);
                                        patientDetail.IsAdmissionCompletedDate = (list.get(i).getPatientDetails().get(j).IsAdmissionCompletedDate);
                                        // Each detail is saved inside the loop, so a failure
                                        // partway through leaves the details saved before it in
                                        // the table.
                                        patientDetail.save();
                                    }
                                }

                                // Admission forms are copied the same way. Getter results for
                                // Amoxicillin, Anemia, AntiMalaria, Pallor, VitaminA, DeviceIMEI,
                                // Longitude and Latitude are checked for null first, while the
                                // other fields are copied directly.
                                if (list.get(i).getAdmissionForms().size() != 0) {
                                    for (int j = 0; j < list.get(i).getAdmissionForms().size(); j++) {
                                        AdmissionFormModel admissionFormModel = new AdmissionFormModel();
                                        if (list.get(i).getAdmissionForms().get(j).getAmoxicillin() != null) {
                                            admissionFormModel.Amoxicillin = (list.get(i).getAdmissionForms().get(j).getAmoxicillin());
                                        }
                                        if (list.get(i).getAdmissionForms().get(j).getAnemia() != null) {
                                            admissionFormModel.Anemia = (list.get(i).getAdmissionForms().get(j).getAnemia());
                                        }
                                        if (list.get(i).getAdmissionForms().get(j).getAntiMalaria() != null) {
                                            admissionFormModel.AntiMalaria = (list.get(i).getAdmissionForms().get(j).getAntiMalaria());
                                        }
                                        admissionFormModel.Breastfeeding = (list.get(i).getAdmissionForms().get(j).getBreastfeeding());
                                        admissionFormModel.ChestIndrawing = (list.get(i).getAdmissionForms().get(j).getChestIndrawing());
                                        admissionFormModel.Conjunctiva = (list.get(i).getAdmissionForms().get(j).getConjunctiva());
                                        admissionFormModel.Cornea = (list.get(i).getAdmissionForms().get(j).getCornea());
                                        admissionFormModel.Cough = (list.get(i).getAdmissionForms().get(j).getCough());
                                        admissionFormModel.Dehydration = (list.get(i).getAdmissionForms().get(j).getDehydration());
                                        admissionFormModel.Diarrhea = (list.get(i).getAdmissionForms().get(j).getDiarrhea());
                                        admissionFormModel.Id2 = (list.get(i).getAdmissionForms().get(j).getId2());
                                        admissionFormModel.IronFolicAcid = (list.get(i).getAdmissionForms().get(j).getIronFolicAcid());
                                        admissionFormModel.IsSync = 1;
                                        // IsImageUploaded is set to 1, the value uploadImage's
                                        // callback writes once the server accepts a photo, so
                                        // downloaded forms are stored as having their image on the
                                        // server.
                                        admissionFormModel.IsImageUploaded = 1;
                                        admissionFormModel.IsUpdate = 0;
                                        admissionFormModel.Measles = (list.get(i).getAdmissionForms().get(j).getMeasles());
                                        admissionFormModel.Mebendazole = (list.get(i).getAdmissionForms().get(j).getMebendazole());
                                        admissionFormModel.NoOfSachet = (list.get(i).getAdmissionForms().get(j).getNoOfSachet());
                                        admissionFormModel.NoOfStepsDone = (list.get(i).getAdmissionForms().get(j).getNoOfStepsDone());
                                        admissionFormModel.NoOfUrinePass = (list.get(i).getAdmissionForms().get(j).getNoOfUrinePass());
                                        admissionFormModel.ORS = (list.get(i).getAdmissionForms().get(j).getORS());
                                        admissionFormModel.Oedema = (list.get(i).getAdmissionForms().get(j).getOedema());
                                        if (list.get(i).getAdmissionForms().get(j).getPallor() != null) {
                                            admissionFormModel.Pallor = (list.get(i).getAdmissionForms().get(j).getPallor());
                                        }
                                        admissionFormModel.Paracetamol = (list.get(i).getAdmissionForms().get(j).getParacetamol());
                                        admissionFormModel.PatientDetailId = (list.get(i).getAdmissionForms().get(j).getPatientDetailId());
                                        admissionFormModel.PatientId = (list.get(i).getAdmissionForms().get(j).getPatientId());
                                        admissionFormModel.Pulse = (list.get(i).getAdmissionForms().get(j).getPulse());
                                        admissionFormModel.Respiration = (list.get(i).getAdmissionForms().get(j).getRespiration());
                                        admissionFormModel.SkinChange = (list.get(i).getAdmissionForms().get(j).getSkinChange());
                                        admissionFormModel.Temperature = (list.get(i).getAdmissionForms().get(j).getTemperature());
                                        admissionFormModel.Timestamp = (list.get(i).getAdmissionForms().get(j).getTimestamp());
                                        admissionFormModel.Treatment = (list.get(i).getAdmissionForms().get(j).getTreatment());
                                        admissionFormModel.UniqueKey = (list.get(i).getAdmissionForms().get(j).getUniqueKey());
                                        admissionFormModel.UniqueKeyRecord = (list.get(i).getAdmissionForms().get(j).getUniqueKeyRecord());
                                        admissionFormModel.VisibleThinness = (list.get(i).getAdmissionForms().get(j).getVisibleThinness());
                                        admissionFormModel.VisitCount = (list.get(i).getAdmissionForms().get(j).getVisitCount());
                                        admissionFormModel.VisitDate = (list.get(i).getAdmissionForms().get(j).getVisitDate());
                                        if (list.get(i).getAdmissionForms().get(j).getVitaminA() != null) {
                                            admissionFormModel.VitaminA = (list.get(i).getAdmissionForms().get(j).getVitaminA());
                                        }
                                        admissionFormModel.Vomiting = (list.get(i).getAdmissionForms().get(j).getVomiting());
                                        admissionFormModel.Zinc = (list.get(i).getAdmissionForms().get(j).getZinc());
                                        admissionFormModel.CreatedBy = (list.get(i).getAdmissionForms().get(j).getCreatedBy());
                                        if (list.get(i).getAdmissionForms().get(j).getDeviceIMEI() != null) {
                                            admissionFormModel.DeviceIMEI = (list.get(i).getAdmissionForms().get(j).getDeviceIMEI());
                                        }

                                        if (list.get(i).getAdmissionForms().get(j).getLongitude() != null) {
                                            admissionFormModel.Longitude = (list.get(i).getAdmissionForms().get(j).getLongitude());
                                        }
                                        if (list.get(i).getAdmissionForms().get(j).getLatitude() != null) {
                                            admissionFormModel.Latitude = (list.get(i).getAdmissionForms().get(j).getLatitude());
                                        }
                                        admissionFormModel.UpdatedOn = (list.get(i).getAdmissionForms().get(j).getUpdatedOn());

                                        // Saved per form inside the loop, so forms saved before a
                                        // failure stay stored.
                                        admissionFormModel.save();
                                    }
                                }
                            }
                        } else {
                            // an empty page: the pages before it held all there is
                            serverIsResyncCompleted = true;
                        }
                    }

                    // A failure only logs. Neither flag nor the stored page number changes and no
                    // new run is scheduled, so a later resync run asks for the same page again.
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onFailure: t: getMessage: " + t.getMessage());
                        Log.e(TAG, "onFailure: t: getCause: " + t.getCause());
                        Log.e(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                        Log.e(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                    }

                    // Runs after the single onNext of the GET. For example, page 1 with
                    // getResyncCompleted false stores index 2 and schedules "resync"; a later page
                    // returning true, or an empty page, sets the status to completed and schedules
                    // nothing. The stored index is not reset here.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: resync_completed");
                        localIsResyncCompleted = true;
                        if (serverIsResyncCompleted && localIsResyncCompleted) {
                            SharedPreferenceHelper.setSharedPreferenceString(getContext(), "resync_complete_uncompleted_flag", "resync_completed");
                        } else {
                            SharedPreferenceHelper.setSharedPreferenceString(getContext(), "resync_complete_uncompleted_flag", "resync_uncompleted");
                            localReSyncIndex++;
                            SharedPreferenceHelper.setSharedPreferenceInt(getContext(), "localReSyncIndex", localReSyncIndex);
                            // Set back to false before scheduling, so that the next run's login
                            // callback passes its check and calls InsertData again.
                            localIsResyncCompleted = false;
                            runJobImmediately("resync");
                        }
                    }
                });
    }

    /**
     * Queues uploads for every pending image, picks one batch of pending records by table priority
     * and posts it in a single request. The callbacks mark confirmed rows as synced and schedule
     * the next "sync" run while isSyncCompleted is 0.
     */
    private void SyncDataServer() {
        MainSyncData_Request request = new MainSyncData_Request();
        List<PatientDetail> PatientDetails = new ArrayList<>();
        List<AdmissionFormModel> AdmissionFormsModel = new ArrayList<>();
        List<PatientDischarge> PatientDischarges = new ArrayList<>();
        // Cleared before any query so that the upload callbacks, which read it on completion, see
        // the current run's state.
        isSyncCompleted = 0;
        try {
            List<AdmissionFormModel> imageAM = new ArrayList<>();
            // Both image queries take 0. Each returned row's ChildPhotoPath is uploaded as its own
            // asynchronous request; the loops only start the requests and do not wait for them to
            // finish.
            imageAM = AdmissionFormModel.getSyncedUnSyncedImage(0);
            Log.d(TAG, "SyncDataServer: imageAM.size: "+imageAM.size());
            List<PatientDischarge> imagesPDischarge = new ArrayList<>();
            imagesPDischarge = PatientDischarge.getSyncedUnSyncedImage(0);
            Log.d(TAG, "SyncDataServer: imagesPDischarge.size: "+imagesPDischarge.size());
            if (imageAM.size() != 0) {
                for (int i = 0; i < imageAM.size(); i++) {
                    Log.d(TAG, "SyncDataServer: uploading AM_Images");
                    // Every upload that completes without error schedules another "sync" run while
                    // isSyncCompleted is 0, so a batch of several images can schedule several
                    // runs.
                    uploadImage("Admissions", imageAM.get(i).getChildPhotoPath());
                }
            }
            if (imagesPDischarge.size() != 0) {
                for (int j = 0; j < imagesPDischarge.size(); j++) {
                    Log.d(TAG, "SyncDataServer: uploading PDischarge_Images");
                    uploadImage("PatientDischarge", imagesPDischarge.get(j).getChildPhotoPath());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "SyncDataServer:UploadImages: e.getMessage: "+e.getMessage());
        }

        // Tables are tried in order: masters first, details only when there are no masters, forms
        // only when there are neither masters nor details. Discharges are fetched whenever forms
        // and masters are both empty, so with 0 masters and 5 details the forms query is skipped
        // and discharges are fetched and sent together with the details.
        List<PatientMaster> PatientsMaster_1 = PatientMaster.getSyncedUnSyncedDataForPost(0, 1, 100);
        if (PatientsMaster_1.size() == 0) {
            PatientDetails = PatientDetail.getSyncedUnSyncedDataForPost(0, 1, 100);
        }
        if (PatientDetails.size() == 0 && PatientsMaster_1.size() == 0) {
            AdmissionFormsModel = AdmissionFormModel.getSyncedUnSyncedDataForPost(0, 1, 100);
        }
        if (AdmissionFormsModel.size() == 0 && PatientsMaster_1.size() == 0) {
            PatientDischarges = PatientDischarge.getSyncedUnSyncedDataForPost(0, 1, 100);
        }


        // When all four lists are empty there is nothing left to send, and the stop flag is set
        // before the POST check below.
        if (AdmissionFormsModel.size() == 0 && PatientDetails.size() == 0 && PatientsMaster_1.size() == 0 && PatientDischarges.size() == 0) {
            isSyncCompleted = 1;
        }
        // Only non-empty lists are attached, so the request keeps its own default for the tables
        // not chosen in this run.
        if (PatientsMaster_1.size() != 0) {
            request.setPatientmaster(PatientsMaster_1);
        } else {
            Log.d(TAG, "SyncDataServer: PM.size() == 0");
        }
        if (PatientDetails.size() != 0) {
            request.setPatientDetails(PatientDetails);
        } else {
            Log.d(TAG, "SyncDataServer: PD.size() == 0");
        }
        if (AdmissionFormsModel.size() != 0) {
            request.setAdmissionForms(AdmissionFormsModel);
        } else {
            Log.d(TAG, "SyncDataServer: AM.size() == 0");
        }
        if (PatientDischarges.size() != 0) {
            request.setPatientDischarges(PatientDischarges);
        } else {
            Log.d(TAG, "SyncDataServer: patientDischarges.size() == 0");
        }
        // Only @Expose fields are written, final, transient and static fields are dropped, and
        // nulls are kept. This Gson copy serves the report file and the log; the network body is
        // built from the request object by addApplicationJsonBody.
        gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();
        String requestJson = gson.toJson(request);
        // Saves the outgoing payload under a fixed name, so a later run's payload is written to
        // the same file name.
        SyncUnsyncedReportActivity.writeToFile(requestJson, "MainSyncData_Request_File");
        Log.d(TAG, "SyncDataServer: String_MR: " + requestJson);
        try {
            // The POST is made only when at least one list has rows. When none do, this run
            // schedules no further "sync" run of its own.
            if (PatientsMaster_1.size() != 0 || PatientDetails.size() != 0 || AdmissionFormsModel.size() != 0 || PatientDischarges.size() != 0) {
                Rx2AndroidNetworking.post("https://sync-api.example/api/SaveOrUpdateSCPatient")
                        .addHeaders("Authorization", authorizationToken)
                        .setPriority(Priority.HIGH)
                        .addApplicationJsonBody(request)
                        .setContentType("application/json; charset=utf-8")
                        .build()
                        .getObjectObservable(MainSyncData_Request.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<MainSyncData_Request>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            // The server returns the four lists with a DbResponseStatus per
                            // record. "INSERTED" or "UPDATED" marks the local row with
                            // updateIsSync(key, 1, 0); any other status only logs, so that row
                            // stays pending and is picked again by a later batch.
                            @Override
                            public void onNext(MainSyncData_Request data) {
                                Log.d(TAG, "onNext: resyncing_insert_data_in db");
                                String responseJson = gson.toJson(data);
                                SyncUnsyncedReportActivity.writeToFile(responseJson, "MainSyncData_Request_File_Response");

                                List<PatientMaster> PatientsMaster = new ArrayList<>();
                                List<PatientDetail> PatientDetails = new ArrayList<>();
                                List<AdmissionFormModel> AdmissionFormsModel = new ArrayList<>();
                                List<PatientDischarge> PatientDischarges = new ArrayList<>();
                                PatientsMaster = data.patientmaster;
                                PatientDetails = data.patientDetails;
                                AdmissionFormsModel = data.admissionForms;
                                PatientDischarges = data.patientDischarges;

                                // A null list or status in the response throws
                                // NullPointerException, which is caught once for the whole block.
                                // Every list after the failing one is then left unprocessed: a
                                // null patientmaster list means no row at all is marked.
                                try {
                                    if (PatientsMaster.size() != 0) {
                                        for (int i = 0; i < PatientsMaster.size(); i++) {

                                                Log.d(TAG, "onSuccess: PM:DbResponseStatus:  " + PatientsMaster.get(i).getDbResponseStatus());

                                                if (PatientsMaster.get(i).DbResponseStatus.equals("INSERTED")) {
                                                    // Masters and discharges are matched by UniqueKey,
                                                    // while details and admission forms are matched by
                                                    // UniqueKeyRecord.
                                                    PatientMaster.updateIsSync(PatientsMaster.get(i).getUniqueKey(), 1, 0);
                                                } else if (PatientsMaster.get(i).DbResponseStatus.equals("UPDATED")) {
                                                    PatientMaster.updateIsSync(PatientsMaster.get(i).getUniqueKey(), 1, 0);
                                                } else {
                                                    Log.d(TAG, "onSuccess: DbResponseStatus: " + PatientsMaster.get(i).getDbResponseStatus());
                                                    Log.d(TAG, "onSuccess: DbResponseError: " + PatientsMaster.get(i).getDbResponseError());
                                                }
                                        }
                                    }

                                    if (PatientDetails.size() != 0) {
                                        for (int j = 0; j < PatientDetails.size(); j++) {
                                            Log.d(TAG, "onSuccess: PD:DbResponseStatus:  " + PatientDetails.get(j).getDbResponseStatus());

                                            if (PatientDetails.get(j).DbResponseStatus.equals("INSERTED")) {
                                                PatientDetail.updateIsSync(PatientDetails.get(j).getUniqueKeyRecord(), 1, 0);
                                            } else if (PatientDetails.get(j).DbResponseStatus.equals("UPDATED")) {

                                                PatientDetail.updateIsSync(PatientDetails.get(j).getUniqueKeyRecord(), 1, 0);
                                            } else {
                                                Log.d(TAG, "onSuccess: DbResponseStatus: " + PatientDetails.get(j).getDbResponseStatus());
                                                Log.d(TAG, "onSuccess: DbResponseError: " + PatientDetails.get(j).getDbResponseError());
                                            }
                                        }
                                    }

                                    if (AdmissionFormsModel.size() != 0) {
                                        for (int k = 0; k < AdmissionFormsModel.size(); k++) {
                                            Log.d(TAG, "onSuccess: AM:DbResponseStatus:  " + AdmissionFormsModel.get(k).getDbResponseStatus());
                                            if (AdmissionFormsModel.get(k).DbResponseStatus.equals("INSERTED")) {
                                                AdmissionFormModel.updateIsSync(AdmissionFormsModel.get(k).getUniqueKeyRecord(), 1, 0);

                                            } else if (AdmissionFormsModel.get(k).DbResponseStatus.equals("UPDATED")) {
                                                AdmissionFormModel.updateIsSync(AdmissionFormsModel.get(k).getUniqueKeyRecord(), 1, 0);

                                            } else {
                                                Log.d(TAG, "onSuccess: DbResponseStatus: " + AdmissionFormsModel.get(k).getDbResponseStatus());
                                                Log.d(TAG, "onSuccess: DbResponseError: " + AdmissionFormsModel.get(k).getDbResponseError());
                                            }
                                        }
                                    }
                                    if (PatientDischarges.size() != 0) {
                                        for (int l = 0; l < PatientDischarges.size(); l++) {

                                            Log.d(TAG, "onSuccess: PDischarge:DbResponseStatus:  " + PatientDischarges.get(l).getDbResponseStatus());

                                            if (PatientDischarges.get(l).DbResponseStatus.equals("INSERTED")) {
                                                PatientDischarge.updateIsSync(PatientDischarges.get(l).getUniqueKey(), 1, 0);

                                            } else if (PatientDischarges.get(l).DbResponseStatus.equals("UPDATED")) {
                                                PatientDischarge.updateIsSync(PatientDischarges.get(l).getUniqueKey(), 1, 0);

                                            } else {
                                                Log.d(TAG, "onSuccess: DbResponseStatus: " + PatientDischarges.get(l).getDbResponseStatus());
                                                Log.d(TAG, "onSuccess: DbResponseError: " + PatientDischarges.get(l).getDbResponseError());
                                            }
                                        }
                                    }
                                }
                                catch (NullPointerException ex){
                                    Log.d(TAG, "SyncDataServer: e.getMessage: "+ex.getMessage());
                                }
                            }

                            // A failed POST only logs. No row is marked and no run is scheduled,
                            // so the same records stay pending until the job runs again.
                            @Override
                            public void onError(Throwable t) {
                                Log.e(TAG, "onFailure: t: getMessage: " + t.getMessage());
                                Log.e(TAG, "onFailure: t: getCause: " + t.getCause());
                                Log.e(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                                Log.e(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                            }

                            // Continues the upload loop by starting a fresh job run, which logs in
                            // again and picks the next batch, as long as isSyncCompleted is still
                            // 0.
                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete: post_data_flag_updation_completed");
                                if (isSyncCompleted == 0) {
                                    runJobImmediately("sync");
                                }
                            }
                        });
            }

            // These lines run right after subscribe, while the POST may still be in flight. The
            // five-argument queries replace the form and discharge lists, and if all lists are
            // then empty the flag is set to 1; the POST and upload callbacks read that value when
            // they complete and then schedule no further run.
            if (PatientDetails.size() == 0 && PatientsMaster_1.size() == 0) {
                AdmissionFormsModel = AdmissionFormModel.getSyncedUnSyncedDataForPost(0, 1, 0, 0, 100);
            }
            if (AdmissionFormsModel.size() == 0 && PatientDetails.size() == 0 && PatientsMaster_1.size() == 0) {
                PatientDischarges = PatientDischarge.getSyncedUnSyncedDataForPost(0, 1, 0, 0, 100);
            }
            if (PatientsMaster_1.size() == 0 && PatientDetails.size() == 0 && AdmissionFormsModel.size() == 0 && PatientDischarges.size() == 0) {
                isSyncCompleted = 1;
            }
        }
        catch (NullPointerException ex){
            Log.d(TAG, "SyncDataServer: e.getMessage: "+ex.getMessage());

        }
    }

    /**
     * Posts one pending DeviceInfo row and marks it synced by IMEI when the server answers
     * "INSERTED" or "UPDATED". Nothing is rescheduled, so each "postDeviceInfo" run sends at most
     * one row.
     */
    private void postDeviceInfoData() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // getSyncedUnSyncedData(0) returns a single row or null; null means nothing to send and
        // the method returns before building any request.
        deviceInfo = DeviceInfo.getSyncedUnSyncedData(0);

        if (deviceInfo != null) {
            Log.d(TAG, "postDeviceInfoData: not null");
        } else {
            Log.d(TAG, "postDeviceInfoData: null");
            return;
        }

        // Uses the same Gson settings as SyncDataServer: only @Expose fields, nulls kept. It
        // writes the report copy, while the body itself comes from the deviceInfo object.
        gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();
        String deviceInfoJson = gson.toJson(deviceInfo);
        SyncUnsyncedReportActivity.writeToFile(deviceInfoJson, "DeviceInfo_Request_File");

        Log.d(TAG, "onResult: Rx2AndroidNetworking_Before_Posting_Data");
        Rx2AndroidNetworking.post("https://sync-api.example/api/OTPPatientApi/SaveOrUpdateDeviceInfo")
                .addHeaders("Authorization", authorizationToken)
                .addApplicationJsonBody(deviceInfo)
                .setContentType("application/json; charset=utf-8")
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(DeviceInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<DeviceInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                        Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                    }

                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        // The response is checked for null before use. The two status checks are
                        // separate ifs, and both lead to the same updateIsSync(IMEI, 1, 0) call.
                        if (deviceInfo != null) {
                            Log.d(TAG, "onNext: deviceInfo.getDeviceIMEI(): " + deviceInfo.getDeviceIMEI());
                            if (deviceInfo.DbResponseStatus.equals("INSERTED")) {
                                DeviceInfo.updateIsSync(deviceInfo.getDeviceIMEI(), 1, 0);
                            }
                            if (deviceInfo.DbResponseStatus.equals("UPDATED")) {
                                DeviceInfo.updateIsSync(deviceInfo.getDeviceIMEI(), 1, 0);
                            }
                        }
                    }

                    // A non-zero ANError code means the server replied, and its body is parsed
                    // into the Error model; a body that is not JSON of that shape is replaced by a
                    // fixed message. A zero code skips the parsing.
                    @Override
                    public void onError(Throwable t) {
                        Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                        Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                        Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                        Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        if (t instanceof ANError) {
                            ANError anError = (ANError) t;
                            if (anError.getErrorCode() != 0) {
                                Log.d(TAG, "onError: anError.getErrorBody(): " + anError.getErrorBody());
                                Gson gson = new Gson();
                                pk.fenvinia.irmnch.irmnch_scapp.model.Error error = new pk.fenvinia.irmnch.irmnch_scapp.model.Error();
                                try {
                                    error = gson.fromJson(anError.getErrorBody(), pk.fenvinia.irmnch.irmnch_scapp.model.Error.class);
                                } catch (IllegalStateException | JsonSyntaxException exception) {
                                    error.setError("Something Went Wrong!");
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: DeviceInfo Data Posted Completed!");
                    }
                });
    }

    /**
     * The job is reported as SUCCESS as soon as performSync has started the asynchronous chain,
     * whatever the later outcome, so the library regards the run as finished while requests are
     * still going.
     */
    @Override
    @NonNull
    protected Result onRunJob(@NonNull Job.Params params) {
        Log.d(TAG, "onRunJob: DemoSyncJob extends Job");
        // A missing extra gives "", and the login callback then matches no mode and does nothing
        // beyond the token refresh.
        syncMode = params.getExtras().getString("syncMode", "");
        Log.d(TAG, "onRunJob: syncMode: " + syncMode);
        performSync();
        return Result.SUCCESS;
    }

    /**
     * Reads the stored credentials and local LHV row, refreshes the access token and, from the
     * token request's onComplete, starts the work that syncMode names.
     */
    void performSync() {

        String username = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "username", "");
        String password = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "password", "");
        String access_token = SharedPreferenceHelper.getSharedPreferenceString(getContext(), "token", "default");
        lhv = new Select().from(LHV.class).executeSingle();
        grantType = "password";

        Log.d(TAG, "onPerformSync: username: " + username);
        Log.d(TAG, "onPerformSync: password: " + (password.isEmpty() ? "" : "***"));
        Log.d(TAG, "onPerformSync: accessToken: " + (access_token.isEmpty() ? "" : "***"));

        try {
            // && binds tighter than ||, so the run stops when there is no LHV row or when username
            // and password are both empty: username "a" with an empty password still goes on to
            // log in.
            if (lhv == null || username.equals("") && password.equals("")) {
                // Posted through a main-looper Handler because this code can run off the main
                // thread, and a Toast has to be shown from the main thread.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), "Error: unable to get the updated token!", Toast.LENGTH_LONG).show());
                SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_username_value", username);
                SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_password_value", password);
            } else {
                // Starts with the token stored in the LHV row, so the header has a value before
                // the login response replaces it.
                authorizationToken = "bearer " + lhv.access_token;
                Log.d(TAG, "before login call authorizationToken: " + (authorizationToken.isEmpty() ? "" : "***"));
                Log.d(TAG, "onPerformSync: username: " + username);
                Log.d(TAG, "onPerformSync: password: " + (password.isEmpty() ? "" : "***"));
                // The token request sends form fields instead of JSON and is observed on the main
                // thread. onComplete therefore calls the sync methods on the main thread, and
                // their synchronous database queries run there.
                Rx2AndroidNetworking.post("https://sync-api.example/Token")
                        .addBodyParameter("Username", username)
                        .addBodyParameter("Password", password)
                        .addBodyParameter("grant_type", grantType)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getObjectObservable(LoginRequestToken.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginRequestToken>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.d(TAG, "onSubscribe: d.toString()" + d.toString());
                                Log.d(TAG, "onSubscribe: d.isDisposed()" + d.isDisposed());
                            }

                            @Override
                            public void onNext(LoginRequestToken loginRequestToken) {
                                Log.d(TAG, "onNext: login_successful");
                                Utility.getDeviceIMEI(getContext());

                                // The new token is stored on the LHV row by username, and the row
                                // is read again. When the row exists, authorizationToken ends up
                                // built from the stored value rather than straight from the
                                // response.
                                authorizationToken = "bearer " + loginRequestToken.getAccessToken();
                                lhv.getPassword();
                                LHV.updateLHVToken(lhv.getUsername(),loginRequestToken.getAccessToken());


                                lhv = new Select().from(LHV.class).executeSingle();
                                if (lhv != null) {
                                    authorizationToken = "bearer " + lhv.access_token;
                                    Log.d(TAG, "in login success: authorizationToken: " + (authorizationToken.isEmpty() ? "" : "***"));
                                }
                                // The credentials used for this successful login are saved under
                                // the sync_*_value keys, the same keys that the no-credentials
                                // branch above writes.
                                SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_username_value", username);
                                SharedPreferenceHelper.setSharedPreferenceString(getContext(), "sync_password_value", password);
                            }

                            // By the RxJava contract onComplete never follows onError, so a failed
                            // login starts no sync, resync or device-info work in this run, and
                            // nothing is rescheduled. The Toast can be shown directly because this
                            // observer runs on the main thread.
                            @Override
                            public void onError(Throwable t) {
                                Log.d(TAG, "onFailure: t: getMessage: " + t.getMessage());
                                Log.d(TAG, "onFailure: t: getCause: " + t.getCause());
                                Log.d(TAG, "onFailure: t: getLocalizedMessage: " + t.getLocalizedMessage());
                                Log.d(TAG, "onFailure: t: getStackTrace: " + ExceptionUtils.getStackTrace(t));

                                Toast.makeText(getContext(), "Token not received from Server!", Toast.LENGTH_SHORT).show();
                                if (t instanceof ANError) {
                                    ANError anError = (ANError) t;
                                    if (anError.getErrorCode() != 0) {
                                        Log.d(TAG, "onError: anError.getErrorBody(): " + anError.getErrorBody());

                                        Gson gson = new Gson();
                                        pk.fenvinia.irmnch.irmnch_scapp.model.Error error = new pk.fenvinia.irmnch.irmnch_scapp.model.Error();
                                        try {
                                            error = gson.fromJson(anError.getErrorBody(), pk.fenvinia.irmnch.irmnch_scapp.model.Error.class);

                                        } catch (IllegalStateException | JsonSyntaxException exception) {
                                            error.setError("Something Went Wrong!");
                                        }
                                    } else {
                                        Log.d(TAG, "onError: anError.getErrorDetail(): " + anError.getErrorDetail());
                                    }
                                }
                            }

                            // This is the only place the three modes are dispatched, so each
                            // mode's work starts only after a successful token request.
                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onCompleted: login token request");
                                if (syncMode.equals("sync")) {
                                    Log.d(TAG, "onComplete: in sync upload");
                                    SyncDataServer();
                                } else if (syncMode.equals("resync")) {
                                    Log.d(TAG, "onComplete: in resync insert");
                                    // InsertData is skipped when localIsResyncCompleted is already
                                    // true, which leaves the resync stopped.
                                    if (localIsResyncCompleted == false) {

                                        InsertData();
                                    }

                                } else if (syncMode.equals("postDeviceInfo")) {
                                    postDeviceInfoData();
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            Log.e(TAG, "onPerformSync: stackTrace: " + ex.getStackTrace().toString());
            Log.e(TAG, "onPerformSync: getMessage: " + ex.getMessage());
        }
    }


    /**
     * Schedules a new run at once with the given mode in the extras, and sets no network
     * requirement. The sync and resync callbacks call it to chain one batch or page per run.
     */
    public static void runJobImmediately(String actionMode) {
        PersistableBundleCompat bundle = new PersistableBundleCompat();
        bundle.putString("syncMode", actionMode);

        new JobRequest.Builder(TAG)
                .setExtras(bundle)
                .startNow()
                .build()
                .schedule();
    }

    /**
     * Asks for a run between 30 and 40 seconds after scheduling, and only while a network is
     * connected. No extras are set, so such a run has an empty syncMode and only refreshes the
     * token.
     */
    public static void scheduleJob() {
        new JobRequest.Builder(TAG)
                .setExecutionWindow(30_000L, 40_000L)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .build()
                .schedule();
    }

    /**
     * Sends one file as a multipart "image" part, with the table name and the bare file name as
     * query parameters: "/photos/a.jpg" is sent as FileName "a.jpg". A null path makes the File
     * constructor throw before any request is made.
     */
    private void uploadImage(String tableName, String path) {
        Rx2AndroidNetworking.upload("https://sync-api.example/api/upload")
                .addHeaders("Authorization", authorizationToken)
                .addQueryParameter("TableName", tableName)
                .addQueryParameter("FileName", new File(path).getName())
                .addMultipartFile("image", new File(path))
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(ImageUploadResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageUploadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The row is marked uploaded from the table and image names the server echoes
                    // back, not from the arguments of this call. A result other than
                    // "fileuploadedsuccessfully" leaves the row pending for the next run.
                    @Override
                    public void onNext(ImageUploadResponse imageUploadResponse) {
                        Log.d(TAG, "onNext: resyncing_insert_data_in db");
                        String responseJson = gson.toJson(imageUploadResponse);
                        SyncUnsyncedReportActivity.writeToFile(responseJson, "MainSyncData_Request_File_Image_Response");
                        Log.d(TAG, "imageUpload: onNext: " + responseJson);
                        if (imageUploadResponse.getResult().equals("fileuploadedsuccessfully")) {
                            // Only "Admissions" and "PatientDischarge" are handled; any other
                            // table name in the response is ignored.
                            if (imageUploadResponse.getTableName().equals("Admissions")) {
                                AdmissionFormModel.updateIsImageUploaded(imageUploadResponse.getImageName(), 1, 0);
                            }
                            if (imageUploadResponse.getTableName().equals("PatientDischarge")) {
                                PatientDischarge.updateIsImageUploaded(imageUploadResponse.getImageName(), 1, 0);
                            }
                        } else {
                            Log.d(TAG, "image not uploaded: ");
                            Log.d(TAG, "onNext: Exception: " + imageUploadResponse.getException());
                        }
                    }

                    // Errors only log, after trying to parse the server's error body when the code
                    // is non-zero; the image row stays pending. No run is scheduled from this
                    // path.
                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onFailure: uploadImage: getMessage: " + t.getMessage());
                        Log.e(TAG, "onFailure: uploadImage: getCause: " + t.getCause());
                        Log.e(TAG, "onFailure: uploadImage: getLocalizedMessage: " + t.getLocalizedMessage());
                        Log.e(TAG, "onFailure: uploadImage: getStackTrace: " + ExceptionUtils.getStackTrace(t));
                        if (t instanceof ANError) {
                            ANError anError = (ANError) t;
                            if (anError.getErrorCode() != 0) {
                                Log.d(TAG, "onError: uploadImage anError.getErrorBody(): " + anError.getErrorBody());
                                Gson gson = new Gson();
                                pk.fenvinia.irmnch.irmnch_scapp.model.Error error = new pk.fenvinia.irmnch.irmnch_scapp.model.Error();
                                try {
                                    error = gson.fromJson(anError.getErrorBody(), pk.fenvinia.irmnch.irmnch_scapp.model.Error.class);
                                } catch (IllegalStateException | JsonSyntaxException exception) {
                                    error.setError("Something Went Wrong!");
                                }
                            } else {
                                Log.d(TAG, "onError: uploadImage anError.getErrorDetail(): " + anError.getErrorDetail());
                            }
                        }
                    }

                    // Each successful upload schedules its own "sync" run while isSyncCompleted is
                    // 0, independently of the record POST's callback.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: post_image_data_flag_updation_completed");
                        if (isSyncCompleted == 0) {
                            runJobImmediately("sync");
                        }
                    }
                });
    }
}
