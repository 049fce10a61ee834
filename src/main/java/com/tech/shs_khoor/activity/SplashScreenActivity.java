/*
 * Decides where the app goes when it starts. With a nonzero saved user id, it restores the saved
 * base URL into Constant.BASE_URL, opens the screen named by the intent's "action" extra at once,
 * and finishes. With no user id, it first makes sure both storage permissions are held, asking for
 * them when they are missing. A background thread then waits about 3.5 seconds and opens
 * BaseUrlActivity. The direct path and the permission callback both end in startThread.
 */
package com.tech.shs_khoor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.util.Constant;
import com.tech.shs_khoor.util.SharePreferenceClass;

public class SplashScreenActivity extends AppCompatActivity {

	 /**
	  * Created in onCreate and read there for the user id and the base URL.
	  */
	 SharePreferenceClass pref;

	    /**
	     * Asked for together under PERMISSION_ALL; hasPermissions must report every entry granted
	     * before the timer can start without asking.
	     */
	    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
	            Manifest.permission.READ_EXTERNAL_STORAGE};
	    /**
	     * Request code that onRequestPermissionsResult matches to start the timer.
	     */
	    private static final int PERMISSION_ALL = 1;
	    // Thread variable
	    Thread splashTread;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_splash_screen);
	        pref=new SharePreferenceClass(SplashScreenActivity.this);
	        // A user id of 0 counts as no stored login and takes the first-launch path.
	        if (pref.getUserId()!=0)
	        {
	            // Set before the next screen starts, so that screen sees the saved server address.
	            Constant.BASE_URL=pref.getBaseUrl();
	            try
	            {
	                // The "action" extra picks the target screen, matched case-insensitively. A
	                // missing, null, non-string or unknown value opens the dashboard.
	                if(getIntent().getStringExtra("action") != null)
	                {
	                    if (getIntent().getExtras().getString("action").equalsIgnoreCase("notification"))
	                    {

	                        startActivity(new Intent(SplashScreenActivity.this, NotificationActivity.class));
	                        SplashScreenActivity.this.finish();
	                    }
	                    else
                    if (getIntent().getExtras().getString("action").equalsIgnoreCase("absent_attendance"))
                    {

                        startActivity(new Intent(SplashScreenActivity.this, CalendarActivity.class));
                        SplashScreenActivity.this.finish();
                    }
                    else  if (getIntent().getExtras().getString("action").equalsIgnoreCase("homework"))
	                    {

	                        startActivity(new Intent(SplashScreenActivity.this, StudentHomeworkActivity.class));
	                        SplashScreenActivity.this.finish();
	                    }
	                    else  if (getIntent().getExtras().getString("action").equalsIgnoreCase("classwork"))
	                    {

	                        startActivity(new Intent(SplashScreenActivity.this, StudentClassWorkActivity.class));
	                        SplashScreenActivity.this.finish();
	                    }
	                    else
	                    {
	                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
	                        SplashScreenActivity.this.finish();
	                    }
	                }
	                else{
	                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
	                    finish();
	                }
	            }catch (NullPointerException e)
	            {
	                e.printStackTrace();
	            }
	        }
	        else {
	            // Below Lollipop no permission check is made and the timer starts at once.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	            {
	                if (!hasPermissions(SplashScreenActivity.this, PERMISSIONS)) {
	                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
	                } else {
	                    startThread();
	                }
	            }
	            else {
	                startThread();
	            }
	        }
	    }


	    /**
	     * Checks the permissions in array order and returns false at the first one not granted,
	     * true otherwise. It also returns true below Lollipop, for a null context or null array,
	     * and for an empty array, since the loop then checks nothing.
	     */
	    public static boolean hasPermissions(Context context, String... permissions) {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null && permissions != null) {
	            for (String permission : permissions) {
	                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	                    return false;
	                }
	            }
	        }
	        return true;
	    }


	    @Override
	    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
	        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        // Any result for PERMISSION_ALL starts the timer. grantResults is not read, so the
	        // flow continues to BaseUrlActivity whether or not the user granted.
	        switch (requestCode)
	        {
	            case PERMISSION_ALL:
	            {
	                startThread();
	                break;
	            }

	        }
	    }



	    /**
	     * Waits on a new thread rather than the main one, so the splash layout keeps drawing
	     * during the delay.
	     */
	    private void startThread()
	    {
	        // The thread to wait for splash screen events
	        splashTread = new Thread(){
	            @Override
	            public void run(){
	                try {
	                    // Wait given X amount of time
	                    int waited = 0;
	                    // 35 sleeps of 100 ms make the 3500 ms wait. An interrupt jumps to the
	                    // catch and skips BaseUrlActivity, and the finally block still finishes
	                    // the activity.
	                    while(waited < 3500){
	                        sleep(100);
	                        waited += 100;
	                    }
	                    // Intent for the base URL screen
	                    Intent intent = new Intent(SplashScreenActivity.this,BaseUrlActivity.class);
	                    startActivity(intent);
	                    SplashScreenActivity.this.finish();
	                } catch (InterruptedException ex) {
	                }
	                finally {
	                    // When finally just close activity
	                	SplashScreenActivity.this.finish();
	                }

	            }

	        };
	        splashTread.start();
	    }
}
