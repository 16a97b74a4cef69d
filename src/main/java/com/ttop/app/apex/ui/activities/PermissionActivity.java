/*
 * Shows the permission screen with a grant button and a settings button. It closes itself once a
 * permission result for request code 100 reports the first permission granted. The permission
 * depends on the API level: READ_MEDIA_AUDIO from API 33 on, READ_EXTERNAL_STORAGE below it.
 */
package com.ttop.app.apex.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.ttop.app.apex.R;

import activity.HostActivity;
import app.ui.listeners.ClickListener;
import ui.click.ClickHandler;

/** Asks for access to the music, or opens the app's settings to grant it there. */
public class PermissionActivity extends HostActivity {
    public static final String[] PERMISSIONS = {Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Refers to the same array as PERMISSIONS, so changing an element changes both.
     */
    public String[] permissions = PERMISSIONS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.permission_grant).setOnClickListener(new ClickListener(5, this));
        findViewById(R.id.permission_settings).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }
}
