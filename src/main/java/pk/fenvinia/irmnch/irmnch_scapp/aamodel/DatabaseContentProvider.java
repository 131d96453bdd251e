/*
 * Gives ActiveAndroid's content provider a configuration built from the provider's context,
 * listing the model classes whose tables it serves.
 */
package pk.fenvinia.irmnch.irmnch_scapp.aamodel;

import com.activeandroid.Configuration;
import com.activeandroid.content.ContentProvider;

public class DatabaseContentProvider extends ContentProvider {

    public DatabaseContentProvider() {
    }

    @Override
    protected Configuration getConfiguration() {
        // Only the classes added to this builder are listed in the configuration it creates; each
        // addModelClass call adds one.
        final Configuration.Builder builder = new Configuration.Builder(getContext());
        builder.addModelClass(AdmissionFormModel.class);
        builder.addModelClass(AdmissionTable.class);
        builder.addModelClass(Facilities.class);
        builder.addModelClass(HistoryTable.class);
        builder.addModelClass(LHV.class);
        builder.addModelClass(PatientDetail.class);
        builder.addModelClass(PatientDischarge.class);
        builder.addModelClass(PatientMaster.class);
        builder.addModelClass(DeviceInfo.class);
        return builder.create();
    }
}
