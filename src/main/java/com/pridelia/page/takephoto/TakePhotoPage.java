/*
 * Shows a live camera preview where the user can switch between the back and front camera and turn
 * the flash on or off. The two button icons always follow the camera's current settings. onCreate
 * sets facing and flash to back and off on a fresh start, or to the values that
 * onSaveInstanceState stored, so a rotation keeps the user's choice. Each toggle reads the
 * camera's current value, writes the other value, then calls updateView, which reads both values
 * back to pick the icons. The preview runs between onStart and onStop.
 */
package com.pridelia.page.takephoto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.google.android.cameraview.CameraView;

public class TakePhotoPage extends AppCompatActivity {
    @BindView(R.id.quitBtn)
    ImageView quitBtn;
    @BindView(R.id.completeBtn)
    ImageView completeBtn;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.switchCameraBtn)
    ImageView switchCameraBtn;
    @BindView(R.id.switchflashBtn)
    ImageView switchflashBtn;
    @BindView(R.id.discardBtn)
    ImageView discardBtn;
    /**
     * Bundle keys under which onSaveInstanceState stores the camera facing and flash mode, and
     * from which onCreate reads them back.
     */
    private static final String STATE_KEY_CAMERA_FACING = "STATE_KEY_CAMERA_FACING";
    private static final String STATE_KEY_CAMERA_FLASH = "STATE_KEY_CAMERA_FLASH";
    boolean shotComplete = false;
    String photoPath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_take_photo);
        ButterKnife.bind(this);
        cameraView.addCallback(new CameraView.Callback(){
            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                super.onCameraClosed(cameraView);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                super.onPictureTaken(cameraView, data);
            }
        });
        // A null bundle means a first launch, so the defaults are back camera with flash off.
        // After recreation the saved values are used, and the same defaults apply if a key is
        // missing.
        if(savedInstanceState==null){
            cameraView.setFacing(CameraView.FACING_BACK);
            cameraView.setFlash(CameraView.FLASH_OFF);
        }else {
            cameraView.setFacing(savedInstanceState.getInt(STATE_KEY_CAMERA_FACING, CameraView.FACING_BACK));
            cameraView.setFlash(savedInstanceState.getInt(STATE_KEY_CAMERA_FLASH, CameraView.FLASH_OFF));
        }
        // Runs after facing and flash are set, so the icons match the restored state rather than
        // the layout's initial images.
        updateView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the camera's live settings as the last toggle left them; onCreate reads them back
        // when the activity is recreated.
        outState.putInt(STATE_KEY_CAMERA_FACING, cameraView.getFacing());
        outState.putInt(STATE_KEY_CAMERA_FLASH, cameraView.getFlash());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the camera here and stopping it in onStop ties camera use to the time the
        // activity is visible.
        cameraView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cameraView.stop();
    }

    @OnClick({R.id.quitBtn, R.id.completeBtn, R.id.switchflashBtn, R.id.switchCameraBtn, R.id.discardBtn})
    public void onViewClicked(View view) {
        // Dispatches by view id to the camera and flash toggles.
        switch (view.getId()) {
            case R.id.switchCameraBtn:
                doSwitchCamera();
                break;
            case R.id.switchflashBtn:
                doSwitchFlash();
                break;
        }
    }

    public void doSwitchCamera(){
        int facing = cameraView.getFacing();
        // Any facing other than back, front included, becomes back, so repeated taps alternate
        // back, front, back.
        switch(facing){
            case CameraView.FACING_BACK:
                cameraView.setFacing(CameraView.FACING_FRONT);
                break;
            default:
                cameraView.setFacing(CameraView.FACING_BACK);
                break;
        }
        updateView();
    }

    public void doSwitchFlash(){
        int flash = cameraView.getFlash();
        // Only FLASH_ON turns the flash off; any other reported mode becomes on, so taps alternate
        // between on and off.
        switch (flash){
            case CameraView.FLASH_ON:
                cameraView.setFlash(CameraView.FLASH_OFF);
                break;
            default:
                cameraView.setFlash(CameraView.FLASH_ON);
                break;

        }
        updateView();
    }

    /**
     * Derives both icons from the camera's current values, so it must run after every change to
     * facing or flash. Its defaults mirror the toggles: any facing other than back gets the left
     * icon, and any flash other than on gets the off icon.
     */
    public void updateView(){
        switch(cameraView.getFacing()){
            case CameraView.FACING_BACK:
                switchCameraBtn.setImageResource(R.drawable.shot_camera_right);
                break;
            default:
                switchCameraBtn.setImageResource(R.drawable.shot_camera_left);
                break;
        }
        switch (cameraView.getFlash()){
            case CameraView.FLASH_ON:
                switchflashBtn.setImageResource(R.drawable.shot_flash);
                break;
            default:
                switchflashBtn.setImageResource(R.drawable.shot_flash_n);
                break;
        }
    }
}
