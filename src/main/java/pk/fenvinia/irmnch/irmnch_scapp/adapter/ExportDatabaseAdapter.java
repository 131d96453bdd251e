/*
 * Binds DatabaseFile records to rows whose layout is a single TextView showing each file's name,
 * in list order.
 */
package pk.fenvinia.irmnch.irmnch_scapp.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.fenvinia.irmnch.irmnch_scapp.R;
import pk.fenvinia.irmnch.irmnch_scapp.model.DatabaseFile;

/** A row per exported database file, showing its name. */
public class ExportDatabaseAdapter extends RecyclerView.Adapter<ExportDatabaseAdapter.MyViewHolder> {

    private final List<DatabaseFile> databaseFiles;
    private final String urlString;

    public ExportDatabaseAdapter(List<DatabaseFile> databaseFiles, String urlString) {
        this.databaseFiles = databaseFiles;
        this.urlString = urlString;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the root of item_export_database to be a TextView; any other root throws
        // ClassCastException here.
        return new MyViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_export_database, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvFileName.setText(databaseFiles.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        return databaseFiles.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFileName;

        MyViewHolder(TextView view) {
            super(view);
            // The row view is itself the text view, so no lookup by id is needed.
            tvFileName = view;
        }
    }
}
