/*
 * Shows a patient's images in a scrollable, zoomable gallery below a toolbar titled with that
 * patient's name and unique key. onCreate sets the layout and binds the views with ButterKnife. It
 * then reads the current patient key from shared preferences, loads that patient's record and
 * configures the gallery and the loading spinner.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.Wave;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.PatientMaster;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class ImageGalleryActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
  @BindView(R.id.scroll_gallery_view)  protected ScrollGalleryView scrollGalleryView;
    @BindView(R.id.spin_kit)
    protected SpinKitView progressBar;







    String currentPatientKey;
    PatientMaster patientRecord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        // Must follow setContentView, because binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);


       // Falls back to "default" when no current_patient value is stored.
       currentPatientKey=SharedPreferenceHelper.getSharedPreferenceString(this,"current_patient","default");
        patientRecord= PatientMaster.getPatientRecord(currentPatientKey);

        Utility.setUpToolbar(this,toolbar,Global.doubleSpace+"Images Of "+patientRecord.getName()+" :"+patientRecord.getUniqueKey(), R.drawable.m_adm);
        // Thumbnail size is 200, thumbnails show at start and hide when an image is clicked or
        // after 5000. The gallery is given the activity's support fragment manager last.
        scrollGalleryView.setThumbnailSize(200)
                .setZoom(true)
                .withHiddenThumbnails(false)
                .hideThumbnailsOnClick(true)
                .hideThumbnailsAfter(5000)

                .addOnImageClickListener(position -> {
                    Log.i(ImageGalleryActivity.class.getName(), "You have clicked on image #" + position);
                })
                .setFragmentManager(getSupportFragmentManager());

        // The Wave drawable only sets the spinner's animation; nothing in this method shows or
        // hides the spinner.
        Wave wave = new Wave();
        progressBar.setIndeterminateDrawable(wave);

    }
}
