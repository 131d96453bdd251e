/*
 * Shows one of several patient lists, picked by the "url_string" intent extra, in a RecyclerView.
 * It shows a record count in the toolbar and a no-data label when the list is empty. onCreate
 * turns the extra into a heading and calls prepareAdmissionsLists, which fills the shared
 * admissionList field from a PatientMaster query, builds an AdmissionAdapter and registers a tap
 * handler. On a tap, the handler reads admissionList at the tapped position and offers a confirm
 * dialog chosen by list type; confirming stores the patient's unique key under the
 * "current_patient" preference and opens the next screen. The search button replaces admissionList
 * with name, CNIC or ID matches and rebuilds the adapter, but taps are still routed by the list
 * type captured when the handler was registered.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.adapter.AdmissionAdapter;
import pk.fenvinia.irmnch.irmnch_scapp.recyclerview.DividerItemDecoration;
import pk.fenvinia.irmnch.irmnch_scapp.recyclerview.RecyclerTouchListener;
import pk.fenvinia.irmnch.irmnch_scapp.rest.ApiClient;
import pk.fenvinia.irmnch.irmnch_scapp.rest.ApiInterface;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class RecyclerViewActivity2 extends AppCompatActivity {
    private static final String TAG = "RecyclerViewActivity";

    /**
     * Adapter currently attached to the RecyclerView; a new one is built on every list load and
     * every search rather than updating the old one.
     */
    private AdmissionAdapter mAdapter;
    /**
     * Builder configured once in onCreate; the Gson it produces is only used to serialize a
     * patient record in unSyncedListItemClick.
     */
    GsonBuilder gsonBuilder;
    Gson gson;
    /**
     * List-type key read from the intent; the same string picks the heading in onCreate, the query
     * in prepareAdmissionsLists and the tap behaviour.
     */
    String urlString;
    @BindView(R.id.tv_visit_number)
    TextView tvVisitNumber;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_patient_id)
    RadioButton rbPatientId;
    @BindView(R.id.rb_name)
    RadioButton rbName;
    @BindView(R.id.rb_cnic)
    RadioButton rbCnic;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_cnic)
    MaskedEditText etCnic;
    /**
     * Set to this activity in onCreate and used as the context for search Toasts.
     */
    Context context;
    /**
     * A single dialog reused for every row tap; each tap overwrites its title, content and both
     * click listeners, so the listeners from the latest tap are the ones that fire.
     */
    SweetAlertDialog confirmDialog;
    /**
     * Spinner dialog shown while a list is loaded and dismissed at the end of the same
     * prepareAdmissionsLists call.
     */
    SweetAlertDialog progressDialog;
    /**
     * Backing list for both the adapter and the tap handler. It is reassigned, not mutated, by
     * loading and searching. It starts empty, so a list type whose branch assigns nothing
     * ("dueDateList") shows count 0 and the no-data label.
     */
    private List<PatientMaster> admissionList = new ArrayList<>();
    /**
     * Working values copied into confirmDialog on each tap; they hold no state between taps that
     * anything reads.
     */
    String dialogTitle = "";
    String dialogContent = "";
    String seeRecordText = "";


    /**
     * Hides the soft keyboard on every touch anywhere in the window before normal dispatch, so
     * tapping the list or the button dismisses the search keyboard. The null check matters because
     * hideSoftKeyboard dereferences the focused view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            hideSoftKeyboard();
        }
        // Returning the superclass result keeps normal touch handling, so views still receive the
        // event after the keyboard is hidden.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclerview2);
        context = this;
        ButterKnife.bind(this);
        // Both dialogs are tied to this activity and created once, before prepareAdmissionsLists
        // configures and shows them.
        confirmDialog = new SweetAlertDialog(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        gsonBuilder = new GsonBuilder();
        // Final, transient and static fields are skipped, and so is any field without @Expose.
        // Nulls are written explicitly, so an unset exposed field appears as a JSON null instead
        // of being dropped.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();

        // Initial state matches the name and patient-ID modes, which share the plain text field;
        // the masked CNIC field is shown only for CNIC mode.
        etSearch.setVisibility(View.VISIBLE);
        etCnic.setVisibility(View.GONE);
        // Swaps which input is visible as the search mode changes. Name and patient ID both use
        // etSearch, and only CNIC uses the masked field; onViewClicked reads whichever field
        // matches the checked button.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                if (checkedId == R.id.rb_name) {
                    etSearch.setVisibility(View.VISIBLE);
                    etCnic.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_cnic) {
                    etSearch.setVisibility(View.GONE);
                    etCnic.setVisibility(View.VISIBLE);
                    Log.d(TAG, "onCheckedChanged: in visisble");
                } else if (checkedId == R.id.rb_patient_id) {
                    etSearch.setVisibility(View.VISIBLE);
                    etCnic.setVisibility(View.GONE);
                }
            }
        });

        // If the extra is absent, the "defaultKey" fallback matches none of the branches below, so
        // the screen keeps its bare layout and loads no list.
        Bundle bundle = getIntent().getExtras();
        urlString = bundle.getString("url_string", "defaultKey");
        // Each branch sets the heading and toolbar title, then passes the same key to
        // prepareAdmissionsLists, which repeats the string dispatch to choose the query. A new
        // list type needs a branch here, in the loader and in the tap handler.
        if (urlString.equals("admissions")) {
            tvVisitNumber.setText("Admission List");
            Utility.setUpToolbar(this, toolbar, "Admitted List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("sam_admitted")) {
            tvVisitNumber.setText("SAM Admitted List");
            Utility.setUpToolbar(this, toolbar, "SAM Admitted List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("mam_admitted")) {
            tvVisitNumber.setText("MAM Admitted List");
            Utility.setUpToolbar(this, toolbar, "MAM Admitted List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("admitted")) {
            tvVisitNumber.setText("Follow-Up of Admitted Children");
            Utility.setUpToolbar(this, toolbar, "Follow-Up of Admitted Children", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("dueDateList")) {
            tvVisitNumber.setText("Due Date Children List");
            Utility.setUpToolbar(this, toolbar, "Due Date List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("unsynced")) {
            tvVisitNumber.setText("UnSynced Data");
            Utility.setUpToolbar(this, toolbar, "UnSynced Data", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("synced")) {
            tvVisitNumber.setText("Synced Data");
            Utility.setUpToolbar(this, toolbar, "Synced Data", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("incomplete")) {
            tvVisitNumber.setText("UnFilled List");
            Utility.setUpToolbar(this, toolbar, "UnFilled List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("screened")) {
            tvVisitNumber.setText("Screened List");
            Utility.setUpToolbar(this, toolbar, "Screened List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("defaulter")) {
            tvVisitNumber.setText("Defaulter List");
            Utility.setUpToolbar(this, toolbar, "Defualter List", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("cured")) {
            tvVisitNumber.setText("List Of Children Direct Cured From SAM To Normal");
            Utility.setUpToolbar(this, toolbar, "List Of Children Direct Cured From SAM To Normal", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        } else if (urlString.equals("children_otp")) {
            tvVisitNumber.setText("List Of Children Refer To OTP");
            Utility.setUpToolbar(this, toolbar, "List Of Children Refer To OTP", R.mipmap.ic_launcher);
            prepareAdmissionsLists(urlString);
        }
    }


    /**
     * Precondition: a view must have focus, because its window token is fetched directly;
     * dispatchTouchEvent checks this before calling.
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Loads the list for listType, shows it and wires row taps. The query runs synchronously
     * between progressDialog.show and the dismiss at the end of this method, so the spinner covers
     * only this call.
     */
    private void prepareAdmissionsLists(String listType) {
        progressDialog
                .getProgressHelper()
                .setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Parts of the confirm dialog that are the same for every list type are set once here;
        // title, content and listeners are filled in per tap.
        confirmDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        confirmDialog.setConfirmText("Yes!");
        confirmDialog.setCancelText("No!");
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        // String dispatch to the matching PatientMaster query. For example, "sam_admitted" calls
        // getSAMOrMAMAdmittedList(Global.SAM) and "mam_admitted" passes Global.MAM.
        if (listType.equals("admissions")) {
            admissionList = PatientMaster.getSAMOrMAMAdmittedList("Admitted");
        } else if (listType.equals("sam_admitted")) {
            admissionList = PatientMaster.getSAMOrMAMAdmittedList(Global.SAM);
        } else if (listType.equals("mam_admitted")) {
            admissionList = PatientMaster.getSAMOrMAMAdmittedList(Global.MAM);
        } else if (listType.equals("admitted")) {
            admissionList = PatientMaster.getListOfChildrenReferToSC();
        } else if (listType.equals("dueDateList")) {
            // no list is loaded for due dates
        } else if (listType.equals("unsynced")) {
            // The 0 and 1 arguments separate the unsynced list from the synced one on the next
            // branch.
            admissionList = PatientMaster.getSyncedUnSyncedData(0);
        } else if (listType.equals("synced")) {
            admissionList = PatientMaster.getSyncedUnSyncedData(1);
        } else if (listType.equals("incomplete")) {
            admissionList = PatientMaster.getIncompleteList(Global.ReferToSC, 1, 1);
        } else if (listType.equals("screened")) {
            admissionList = PatientMaster.getAllData();
        } else if (listType.equals("defaulter")) {
            admissionList = PatientMaster.getSCDefaulterList();
            Log.d(TAG, "prepareAdmissionsLists: size of defaulter list: " + admissionList.size());
        } else if (listType.equals("cured")) {
            admissionList = PatientMaster.getCuredList();
            Log.d(TAG, "prepareAdmissionsLists: size of defaulter list: " + admissionList.size());
        } else if (listType.equals("children_otp")) {
            admissionList = PatientMaster.getListOfChildrenReferTo(Global.ReferToOTP);
            Log.d(TAG, "prepareAdmissionsLists: size of defaulter list: " + admissionList.size());
        }

        // append adds to whatever text the toolbar label already holds rather than replacing it;
        // with 12 records, "Count: 12" is appended.
        tvToolbar.append("Count: " + admissionList.size());
        // An adapter is attached only for a non-empty result; an empty result just shows the
        // no-data label and leaves the RecyclerView without an adapter.
        if (!admissionList.isEmpty()) {
            tvNoData.setVisibility(View.INVISIBLE);
            // The list type is passed to the adapter along with the rows, so row rendering can
            // depend on which list is shown.
            mAdapter = new AdmissionAdapter(admissionList, listType);

            recyclerView.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            // This divider is added without a check; searchByLikeQuery checks
            // getItemDecorationCount before adding one, so a search after this load does not stack
            // a second divider.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        // The tap listener is registered even when the list is empty. It captures listType, so
        // after a search the rows still get the dialog for the list originally opened.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the current admissionList. This stays in step with the rows
                // because every adapter is built from the list assigned to that field at the same
                // moment.
                final PatientMaster master = admissionList.get(position);

                // The "admissions", "sam_admitted", "mam_admitted" and "admitted" branches behave
                // the same way: confirming opens the follow-up flow for the tapped patient.
                if (listType.equals("admissions")) {

                    dialogTitle = "Follow-up?";
                    dialogContent = "Want to see the last record!";

                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    // The dialog is dismissed before navigating so it is not left showing behind
                    // the next activity; master is captured from the tap, not reread at confirm
                    // time.
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            admittedListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("sam_admitted")) {
                    dialogTitle = "Follow-up?";
                    dialogContent = "Want to see the last record!";

                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            admittedListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("mam_admitted")) {
                    dialogTitle = "Follow-up?";
                    dialogContent = "Want to see the last record!";

                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            admittedListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("admitted")) {
                    dialogTitle = "Follow-up?";
                    dialogContent = "Want to see the last record!";

                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            admittedListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("defaulter")) {
                    dialogTitle = "Readmit Patient?";
                    dialogContent = "Want to readmit the patient!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            defaulterListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("cured")) {
                    dialogTitle = "Readmit Patient?";
                    dialogContent = "Want to readmit the patient!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            curedListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });

                    confirmDialog.show();
                } else if (listType.equals("dueDateList")) {
                    // due date entries have no click action
                } else if (listType.equals("unsynced")) {

                    dialogTitle = "Upload Data?";
                    dialogContent = "Want to upload the Data!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("incomplete")) {

                    dialogTitle = "Complete Data?";
                    dialogContent = "Want to fill the remaining!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            unCompleteListItemClick(sDialog, master);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("screened")) {
                    dialogTitle = "History?";
                    dialogContent = "Want to see the History!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();

                            String uniqueKey = master.getUniqueKey();
                            // VisitsHistoryActivity receives no extras; it gets the patient only
                            // through this "current_patient" preference, so the key must be
                            // written before startActivity.
                            SharedPreferenceHelper.setSharedPreferenceString(RecyclerViewActivity2.this, "current_patient", uniqueKey);
                            Intent intent = new Intent(RecyclerViewActivity2.this, VisitsHistoryActivity.class);
                            startActivity(intent);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (listType.equals("children_otp")) {
                    dialogTitle = "History?";
                    dialogContent = "Want to see the History!";
                    confirmDialog.setTitleText(dialogTitle);
                    confirmDialog.setContentText(dialogContent);
                    confirmDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();

                            String uniqueKey = master.getUniqueKey();
                            SharedPreferenceHelper.setSharedPreferenceString(RecyclerViewActivity2.this, "current_patient", uniqueKey);
                            Intent intent = new Intent(RecyclerViewActivity2.this, VisitsHistoryActivity.class);
                            startActivity(intent);
                        }
                    });

                    confirmDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            }

            // Long presses are ignored for every list type.
            @Override
            public void onLongClick(View view, final int position) {
            }
        }));

        progressDialog.dismiss();
    }

    /**
     * Builds a fresh dialog on each call instead of reusing confirmDialog. Its confirm button only
     * cancels the dialog. The later setContentText(seeRecordText) call replaces the "Want to see
     * the record!" text set just above it.
     */
    private void screenedListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster master) {
        new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("See Record!")
                .setContentText("Want to see the record!")
                .setCancelText("Cancel")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        })
                .setContentText(seeRecordText)
                .show();
    }

    /**
     * Runs a search in the mode of the checked radio button. If no button is checked,
     * getCheckedRadioButtonId returns -1, no branch matches, and nothing happens.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        int checkedRbID = rg.getCheckedRadioButtonId();

        if (checkedRbID == R.id.rb_name) {
            String text = etSearch.getText().toString();
            Log.d(TAG, "onViewClicked: length: " + text.length());
            // Only an empty field is rejected; whitespace-only input has a non-zero length and is
            // passed on to the search.
            if (text.length() > 0) {
                searchByLikeQuery(text, "name");
            } else {
                Toast.makeText(context, "Please enter some thing search box.", Toast.LENGTH_SHORT).show();
            }
        } else if (checkedRbID == R.id.rb_cnic) {
            // getRawText returns only the characters typed into the mask, without its literal
            // separators, so the length check and the search both see the bare digits.
            String rawText = etCnic.getRawText();
            Log.d(TAG, "onViewClicked: length: " + rawText.length());
            if (rawText.length() > 0) {
                searchByLikeQuery(rawText, "cnic");
            } else {
                Toast.makeText(context, "Please enter some thing search box.", Toast.LENGTH_SHORT).show();
            }
        } else if (checkedRbID == R.id.rb_patient_id) {
            String text = etSearch.getText().toString();
            Log.d(TAG, "onViewClicked: length: " + text.length());
            if (text.length() > 0) {
                searchByLikeQuery(text, "id");
            } else {
                Toast.makeText(context, "Please enter some thing search box.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces admissionList with the search results and rebuilds the adapter. An unrecognised
     * flag leaves admissionList as it was but still rebuilds the adapter from it. The toolbar
     * count is not refreshed here, so it keeps the figure from the original load.
     */
    private void searchByLikeQuery(String text, String flag) {
        Log.d(TAG, "searchByLikeQuery: value: " + text + " flag: " + flag);
        if (flag.equals("name")) {
            admissionList = PatientMaster.searchByName(text);
            Log.d(TAG, "searchByLikeQuery: name");
        } else if (flag.equals("cnic")) {
            admissionList = PatientMaster.searchByCnic(text);
            Log.d(TAG, "searchByLikeQuery: cnic");
        } else if (flag.equals("id")) {
            admissionList = PatientMaster.searchById(text);
            Log.d(TAG, "searchByLikeQuery: id");
        }
        if (!admissionList.isEmpty()) {
            tvNoData.setVisibility(View.INVISIBLE);
            // The adapter's type is the search flag ("name", "cnic" or "id"), not the list type
            // the screen was opened with.
            mAdapter = new AdmissionAdapter(admissionList, flag);

            recyclerView.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            // The guard keeps dividers from stacking, since prepareAdmissionsLists or an earlier
            // search may already have added one.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            mAdapter = new AdmissionAdapter(admissionList, flag);

            recyclerView.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Stores the patient key first, then reopens the admission form in "first" mode only when
     * exactly one step is done; for any other step count, only the key is stored.
     */
    private void unCompleteListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster master) {
        String uniqueKey = master.getUniqueKey();
        SharedPreferenceHelper.setSharedPreferenceString(RecyclerViewActivity2.this, "current_patient", uniqueKey);
        int noOfStepsDone = master.getNoOfStepsDone();
        Log.d(TAG, "unCompleteListItemClick: noOfStepsDone: " + noOfStepsDone);
        if (noOfStepsDone == 1) {
            Utility.goToNextActivity(this, AdmissionActivity.class, "first");
        }
    }


    // Serializes the patient's record to JSON and logs it; no upload is performed.
    private void unSyncedListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster clickedMaster) {
        Log.d(TAG, "unSyncedListItemClick: ");

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // Reloads the full record by unique key instead of serializing the list row, so the JSON
        // reflects the stored record.
        final PatientMaster master = PatientMaster.getPatientRecord(clickedMaster.UniqueKey);
        // Under the Gson configuration from onCreate, only @Expose fields are written, and unset
        // ones appear as JSON null.
        String masterJson = gson.toJson(master);

        try {
            // The string is parsed into a JSONObject only to log it; a parse failure is printed,
            // and the dialog is still dismissed afterwards.
            JSONObject request = new JSONObject(masterJson);
            Log.d(TAG, "unSyncedListItemClick: request.toString(): " + request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sweetAlertDialog.dismiss();
    }

    /**
     * Passes the patient to MainActivity through the "current_patient" preference, with "followup"
     * as the mode passed to Utility.goToNextActivity.
     */
    private void admittedListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster master) {
        SharedPreferenceHelper.setSharedPreferenceString(this, "current_patient", master.UniqueKey);
        Utility.goToNextActivity(this, MainActivity.class, "followup");
    }

    /**
     * Same hand-off as the follow-up path, but opens the screening form in "readmit_defaulter"
     * mode.
     */
    private void defaulterListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster master) {
        SharedPreferenceHelper.setSharedPreferenceString(this, "current_patient", master.UniqueKey);
        Utility.goToNextActivity(this, ScreeningFormActivity.class, "readmit_defaulter");
    }

    /**
     * Identical to defaulterListItemClick except for the "readmit_relapsed" mode passed to the
     * screening form.
     */
    private void curedListItemClick(SweetAlertDialog sweetAlertDialog, PatientMaster master) {
        SharedPreferenceHelper.setSharedPreferenceString(this, "current_patient", master.UniqueKey);
        Utility.goToNextActivity(this, ScreeningFormActivity.class, "readmit_relapsed");
    }
}
