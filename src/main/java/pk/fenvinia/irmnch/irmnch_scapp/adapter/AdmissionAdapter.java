/*
 * Binds PatientMaster records to item_admission rows, one row per list element in list order. The
 * adapter keeps a reference to the caller's list and reads it at each bind. A change to that list
 * shows on screen only after the caller notifies the adapter.
 */
package pk.fenvinia.irmnch.irmnch_scapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.R;
import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;

/** A row per patient of the chosen list: name, patient key and CNIC. */
public class AdmissionAdapter extends RecyclerView.Adapter<AdmissionAdapter.MyViewHolder> {

    private final List<PatientMaster> patientList;
    private final String listType;

    public AdmissionAdapter(List<PatientMaster> patientList, String listType) {
        this.patientList = patientList;
        this.listType = listType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row the parent's layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admission, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, which is the list size, so get never goes
        // out of range.
        PatientMaster patient = patientList.get(position);
        holder.tvName.setText(patient.getName());
        holder.tvPatientId.setText(patient.getUniqueKey());
        holder.tvCnic.setText(patient.getCnic());
    }

    @Override
    public int getItemCount() {
        return patientList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused when the row is recycled for another patient, so
         * binding does no view lookups.
         */
        final TextView tvName, tvPatientId, tvCnic;

        MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPatientId = view.findViewById(R.id.tv_patient_id);
            tvCnic = view.findViewById(R.id.tv_cnic);
        }
    }
}
