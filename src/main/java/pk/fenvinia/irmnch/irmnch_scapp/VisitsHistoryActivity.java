/*
 * Shows one patient's visit history as a scrollable table with a fixed header row and a fixed
 * first column. onCreate reads the current patient id from shared preferences and loads that
 * patient's visits into the visits field. It then titles the toolbar with the patient's name and
 * id and gives a FamilyNexusAdapter to the TableFixHeaders view. The adapter copies each visit
 * into a Nexus row of twelve strings inside one unnamed NexusTypes group. Table row 0 is that
 * group's zero-height row, rows 1 to n are the visits, and row and column -1 are the fixed header
 * row and fixed first column.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientDetail;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class VisitsHistoryActivity extends AppCompatActivity {

    private static final String TAG = "VisitsHistoryActivity";
    /**
     * Filled in onCreate before the adapter is created; the adapter's constructor and getRowCount
     * read this list directly.
     */
    List<PatientDetail> visits;
    String currentPatientId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_history);
        // Must run before setUpToolbar, since the toolbar field stays null until bound.
        ButterKnife.bind(this);

        // Falls back to the literal "default" when no current patient has been stored.
        currentPatientId = SharedPreferenceHelper.getSharedPreferenceString(this, "current_patient", "default");
        visits = PatientDetail.getAllRecords(currentPatientId,"Count");
        String name = PatientMaster.getPatientRecord(currentPatientId).getName();
        Utility.setUpToolbar(VisitsHistoryActivity.this, toolbar, Global.doubleSpace + "Visit History of \"" + name + "\". " + currentPatientId, R.drawable.m_adm);


        Log.d(TAG, "onCreate: patientDetails size: " + visits.size());

        TableFixHeaders tableFixHeaders = findViewById(R.id.table);
        // Created only after visits is loaded, because its constructor copies every visit into
        // table rows at that moment.
        FamilyNexusAdapter adapter = new FamilyNexusAdapter(this);
        tableFixHeaders.setAdapter(adapter);


    }


    /**
     * One table row of twelve strings in the same order as the adapter's headers, so data[column +
     * 1] is the cell for a column, with -1 being the fixed first column.
     */
    private class Nexus {
        private final String[] data;

        private Nexus(String count, String visitDate, String ageInMonths, String weight, String height, String oedema,
                      String muac, String child6To59, String wfazScore, String wfhOrLzScore, String lOrHfaZScore, String status) {
            data = new String[]{
                    count,
                    visitDate,
                    ageInMonths,
                    weight,
                    height,
                    oedema,
                    muac,
                    child6To59,
                    wfazScore,
                    wfhOrLzScore,
                    lOrHfaZScore,
                    status
            };
        }
    }

    /**
     * A named group of rows; the table gives each group one group row placed before its members.
     */
    private class NexusTypes {
        private final String name;
        private final List<Nexus> list;

        NexusTypes(String name) {
            this.name = name;
            list = new ArrayList<Nexus>();
        }

        public Nexus get(int index) {
            return list.get(index);
        }

        public int size() {
            return list.size();
        }
    }

    public class FamilyNexusAdapter extends BaseTableAdapter {

        /**
         * Index 0 labels the fixed first column (column -1); indexes 1 to 11 label columns 0 to
         * 10.
         */
        private final String[] headers = {"V#", "V Date", "Age", "Weight", "Height", "Oedema", "MUAC", "MC","WFA", "WFH/L", "L/HFA", "Status"};
        /**
         * Widths in dp, indexed by column + 1 like headers, and converted to pixels in getWidth.
         */
        private final int[] widths = {10,22,10, 13, 13, 15, 13, 150, 12, 15, 15, 15};
        /**
         * A single group with an empty name, so every visit lands in familys[0] and its group row
         * shows no text.
         */
        private final NexusTypes[] familys = new NexusTypes[]{new NexusTypes("")};

        /**
         * Pixels per dp, used to turn the dp sizes in getHeight and getWidth into pixels.
         */
        private final float density;

        public FamilyNexusAdapter(Context context) {
            final Resources resources = context.getResources();
            density = resources.getDisplayMetrics().density;
            Log.d(TAG, "FamilyNexusAdapter: size: "+visits.size());
            // Numeric fields go through String.valueOf so every cell is text; rows keep the order
            // of visits.
            for (int i = 0; i < visits.size(); i++) {
                Log.d(TAG, "FamilyNexusAdapter: i: "+i);
                Log.d(TAG, "FamilyNexusAdapter: V Count: "+visits.get(i).Count);
                familys[0].list.add(new Nexus(
                        String.valueOf(visits.get(i).Count),
                        visits.get(i).VisitDate,
                        String.valueOf(visits.get(i).AgeInMonths),
                        String.valueOf(visits.get(i).Weight),
                        String.valueOf(visits.get(i).Height),
                        visits.get(i).Oedema,
                        String.valueOf(visits.get(i).Muac),
                        visits.get(i).Child6To59,
                        visits.get(i).WFAZScore,
                        visits.get(i).WFHOrLZScore,
                        visits.get(i).LOrHFAZScore,
                        visits.get(i).Status));
            }

        }

        private View getBody(final int row, final int column, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_table, parent, false);
            }

            // Backgrounds alternate by row parity: row 1 gets color2, row 2 gets color1, and so
            // on.
            convertView.setBackgroundResource(row % 2 == 0 ? R.drawable.bg_table_color1 : R.drawable.bg_table_color2);

            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getVisit(row).data[column + 1]);

            return convertView;
        }

        /**
         * Walks the groups, adding each group's size plus one for its group row, until the running
         * count passes row, then steps back to that group. With one group of n visits and row 3 (n
         * at least 3), count becomes n + 1, index returns to 0, and get(3 - (n + 1) + n) = get(2)
         * gives the third visit. Only visit rows reach this method, because getItemViewType sends
         * row 0 to getFamilyView.
         */
        private Nexus getVisit(int row) {
            int count = 0;
            int index = 0;
            while (row - count >= 0) {
                count += familys[index].size() + 1;
                index++;
            }

            index--;
            return familys[index].get(row - count + familys[index].size());
        }

        /**
         * Same walk as getVisit, but it returns the group itself so the group row can show its
         * name.
         */
        private NexusTypes getFamily(int row) {
            int count = 0;
            int index = 0;
            while (row - count >= 0) {
                count += familys[index].size() + 1;
                index++;
            }

            return familys[index - 1];
        }

        private View getFamilyView(final int row, final int column, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_table_family, parent, false);
            }

            String data = "";
            // Only the fixed first cell of a group row shows the group name; the other cells stay
            // blank.
            if (column == -1) {
                data = getFamily(row).name;
            }

            ((TextView) convertView.findViewById(android.R.id.text1)).setText(data);

            return convertView;
        }

        private View getFirstBody(final int row, final int column, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_table_first, parent, false);
            }

            convertView.setBackgroundResource(row % 2 == 0 ? R.drawable.bg_table_color1 : R.drawable.bg_table_color2);

            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getVisit(row).data[column + 1]);

            return convertView;
        }

        /**
         * The corner cell at row -1 and column -1, labelled with headers[0].
         */
        private View getFirstHeader(final int row, final int column, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_table_header_first, parent, false);
            }

            ((TextView) convertView.findViewById(android.R.id.text1)).setText(headers[0]);

            return convertView;
        }

        private View getHeader(final int row, final int column, View convertView, final ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_table_header, parent, false);
            }

            ((TextView) convertView.findViewById(android.R.id.text1)).setText(headers[column + 1]);

            return convertView;
        }

        /**
         * Uses > 0 rather than >= 0, so the walk stops with count equal to row when row is a
         * group's own row. With one group, row 0 skips the loop and returns true; any row from 1
         * to n overshoots to n + 1 and returns false.
         */
        private boolean isFamily(final int row) {
            int count = 0;
            int index = 0;
            while (row - count > 0) {
                count += familys[index].size() + 1;
                index++;
            }

            return row - count == 0;
        }

        @Override
        public int getHeight(final int row) {
            final int baseHeight;
            Log.d(TAG, "getHeight: row: "+row);
            // The header row is 35 dp, group rows collapse to 0 so the unnamed group row is
            // hidden, and visit rows are 70 dp; at density 2.0 a visit row is 140 px.
            if (row == -1) {
                Log.d(TAG, "getHeight: in -1");
                baseHeight = 35;
            } else if (isFamily(row)) {
                Log.d(TAG, "getHeight: in isFamily");
                baseHeight = 0;
            } else {
                Log.d(TAG, "getHeight: in else");
                baseHeight = 70;
            }

            int returnValue =Math.round(baseHeight * density);
            Log.d(TAG, "getHeight: returnValue: "+returnValue);
            return returnValue;
        }

        /**
         * Type codes are 0 for the corner, 1 for the header row, 4 for a group row, 2 for the
         * fixed first cell of a visit row and 3 for other visit cells. Row checks come before the
         * column check, so a group row's first cell is type 4, not 2.
         */
        @Override
        public int getItemViewType(final int row, final int column) {
            if (row == -1 && column == -1) {
                return 0;
            } else if (row == - 1) {
                return 1;
            } else if (isFamily(row)) {
                return 4;
            } else if (column == -1) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public int getRowCount() {
            // One extra row for the group row at index 0, so visits fill rows 1 to visits.size().
            return visits.size() + 1;
        }

        @Override
        public View getView(final int row, final int column, final View convertView, final ViewGroup parent) {
            final int itemType = getItemViewType(row, column);
            View view;
            switch(itemType) {
                case 0:
                    view = getFirstHeader(row, column, convertView, parent);
                    break;
                case 1:
                    view = getHeader(row, column, convertView, parent);
                    break;
                case 2:
                    view = getFirstBody(row, column, convertView, parent);
                    break;
                case 3:
                    view = getBody(row, column, convertView, parent);
                    break;
                case 4:
                    view = getFamilyView(row, column, convertView, parent);
                    break;
                default:
                    // Reached only if getItemViewType returns a code outside 0 to 4.
                    throw new RuntimeException("wtf?");
            }

            return view;
        }

        @Override
        public int getWidth(final int column) {
            // Uses column + 1 because the fixed first column is -1; for example, column 6 uses
            // widths[7], which is 150 dp.
            return Math.round(widths[column + 1] * density);
        }

        @Override
        public int getColumnCount() {
            // Counts the scrollable columns 0 to 10; with the fixed column -1 that gives the
            // twelve entries of headers, widths and Nexus.data.
            return 11;
        }

        @Override
        public int getViewTypeCount() {
            // Matches the five codes from getItemViewType, so a recycled convertView is only
            // reused for cells of its own type.
            return 5;
        }

    }
}
