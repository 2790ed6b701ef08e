/*
 * Closes a notification and leaves at once: it reads the id from the "NOTIFICATION_ID" extra,
 * cancels that notification and finishes without showing a layout.
 */
package com.lorsaria.wifirepair.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the extra the id is -1, which cancels only a notification posted under -1.
        manager.cancel(getIntent().getIntExtra("NOTIFICATION_ID", -1));
        finish();
    }

}
