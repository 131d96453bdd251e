/*
 * Collects a day choice, a weight-for-height z-score choice and a photo on one screen. Tapping
 * either text field opens an AlertDialogRadio with an option list, the last chosen index and a tag
 * naming the field. onPositiveClick routes the chosen position back by that tag and remembers it.
 * Tapping the image starts the ImageUtils picker, and every activity result is forwarded to
 * ImageUtils. image_attachment shows the returned bitmap and writes it to storage, and the
 * displayed bitmap survives recreation through onSaveInstanceState and onCreate.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import pk.fenvinia.irmnch.irmnch_scapp.utility.AlertDialogRadio;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Global;
import pk.fenvinia.irmnch.irmnch_scapp.utility.ImageUtils;
import pk.fenvinia.irmnch.irmnch_scapp.utility.Utility;

public class DailyProgressActivity extends AppCompatActivity implements AlertDialogRadio.AlertPositiveListener, ImageUtils.ImageAttachmentListener {

    /**
     * Index 0 is the placeholder "Please Select", so position n from 1 to 15 shows "Dayn"; for
     * example, position 3 gives "Day3".
     */
    String[] dayOptions = {"Please Select", "Day1", "Day2", "Day3", "Day4", "Day5", "Day6", "Day7", "Day8", "Day9", "Day10", "Day11", "Day12", "Day13", "Day14", "Day15"};

    /**
     * Bundle key under which each click handler stores the tag naming its field; those tags are
     * the strings onPositiveClick switches on.
     */
    private static String mEditTextId = "et_id";
    /**
     * Last chosen positions, sent to the dialog under "position" and updated in onPositiveClick;
     * both start at 0, the first entry of their arrays.
     */
    int zScoreIndex = 0;
    int dayIndex = 0;
    @BindView(R.id.toolbar_daily_progress)
    Toolbar toolbarDailyProgress;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_weight_height_z_score)
    EditText etWeightHeightZScore;
    @BindView(R.id.img_child_image)
    ImageView imgChildImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in onCreate; the picker, the result handling and the file writing all go through
     * this one instance.
     */
    ImageUtils imageUtils;
    private String file_name;
    private Bitmap bitmap;

    /**
     * Callers must ensure getCurrentFocus() is non-null, because its window token is needed to
     * close the keyboard.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Any touch while some view holds focus hides the keyboard first, then the event is dispatched
     * normally, so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        if ( getCurrentFocus()!=null ) {
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent( ev );
    }


    /**
     * Callback from ImageUtils with the picked image: keeps the bitmap and its name, shows it,
     * then writes a copy into an ImageAttach folder under external storage.
     */
    @Override
    public void image_attachment( int from, String filename, Bitmap bitmap, Uri uri ) {
        this.bitmap = bitmap;
        this.file_name = filename;
        imgChildImage.setImageBitmap( bitmap );
        String path = Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator;
        imageUtils.createImage( bitmap, filename, path, false );
    }

    /**
     * Passes every result on without filtering by requestCode, so ImageUtils can finish the pick
     * started in onImgChildImageClicked.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        imageUtils.onActivityResult( requestCode, resultCode, data );

    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_daily_progress );
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind( this );
        Utility.setUpToolbar( this, toolbarDailyProgress, Global.doubleSpace + "Daily Progress", R.drawable.m_dp );
        imageUtils = new ImageUtils( this );
        // After recreation, shows the bitmap that onSaveInstanceState stored under "image".
        if ( savedInstanceState != null ) {
            Bitmap bitmap = savedInstanceState.getParcelable( "image" );
            imgChildImage.setImageBitmap( bitmap );
        }
    }

    /**
     * Opens the radio dialog over dayOptions with dayIndex as the current position, tagged
     * "et_day" so the answer is written into etDay.
     */
    @OnClick( R.id.et_day )
    public void onEtDayClicked() {
        FragmentManager ft = getFragmentManager();
        AlertDialogRadio alert = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt( "position", dayIndex );
        bundle.putStringArray( "str_array", dayOptions );
        bundle.putString( mEditTextId, "et_day" );
        alert.setArguments( bundle );
        alert.show( ft, "alert_dialog_radio" );
    }

    /**
     * Opens the same dialog over Global.strZScoreArray with zScoreIndex, tagged
     * "et_weight_height_z_score" so the answer goes to etWeightHeightZScore.
     */
    @OnClick( R.id.et_weight_height_z_score )
    public void onEtWeightHeightZScoreClicked() {
        FragmentManager ft = getFragmentManager();
        AlertDialogRadio alert = new AlertDialogRadio();
        Bundle bundle = new Bundle();
        bundle.putInt( "position", zScoreIndex );
        bundle.putStringArray( "str_array", Global.strZScoreArray );
        bundle.putString( mEditTextId, "et_weight_height_z_score" );
        alert.setArguments( bundle );
        alert.show( ft, "alert_dialog_radio" );
    }

    @OnClick( R.id.img_child_image )
    public void onImgChildImageClicked() {
        imageUtils.imagepicker( 1 );
    }

    @OnClick( R.id.btn_submit )
    public void onBtnSubmitClicked() {
    }

    /**
     * Reads the chosen text from the same array that was given to the dialog for that tag, then
     * stores the index; an unknown tag changes nothing. For example, tag "et_day" with position 2
     * sets etDay to "Day2" and dayIndex to 2.
     */
    @Override
    public void onPositiveClick( int position, String editTextId ) {

        switch ( editTextId ) {
            case "et_day":
                etDay.setText( dayOptions[position] );
                dayIndex = position;
                break;
            case "et_weight_height_z_score":
                etWeightHeightZScore.setText( Global.strZScoreArray[position] );
                zScoreIndex = position;
                break;
            default:
                break;
        }
    }

    /**
     * Saves the bitmap currently shown, reached by casting the view's drawable to BitmapDrawable,
     * so onCreate can put it back after recreation.
     */
    @Override
    protected void onSaveInstanceState( Bundle outstate ) {
        BitmapDrawable drawable = (BitmapDrawable) imgChildImage.getDrawable();
        Bitmap displayedBitmap = drawable.getBitmap();
        outstate.putParcelable( "image", displayedBitmap );
        super.onSaveInstanceState( outstate );
    }
}
