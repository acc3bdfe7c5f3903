/*
 * Pressing back starts MoreApps and then finishes this activity, so it leaves the task.
 */
package com.privevan.filemanager.activities;

import android.app.Activity;
import android.content.Intent;

public class MainActivity extends Activity {

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MoreApps.class));
        finish();
    }
}
