package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.LogUtils;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * This class is used for handling permissions
 *
 */
public abstract class PermissionUtils {
    /**
     * Only one dialog is tracked. Each call to showPermissionDialog replaces it.
     */
    private static Dialog dialog;

    /**
     * This method checks whether the given permission is granted
     *
     * @param context     context
     * @param permission  permission to check
     * @return true if the permission is granted
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * This is the method used to decide whether to show a rationale for the requested permission or not
     * @param activity context
     * @param permissions permission list to ask
     * @return  boolean
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        String permission = findDeniedPermission(activity, permissions);
        // Returns false when every permission is already granted.
        return !TextUtils.isEmpty(permission)
                && activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns the first permission that is not granted, or the empty string when all are granted
     * or the array is empty.
     */
    private static String findDeniedPermission(final Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return p;
            }
        }
        return "";
    }


   /**
     * This is the method used to check has all permissions or not
     * @param context context
     * @param permissions permission list to ask
     * @return  boolean
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // An empty array counts as all permissions granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hide dialog when permission is denied
     */
    public static void hideDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            LogUtils.log("hideDialogWhenDeniedPermission", "dismiss");
            // The reference is cleared even when the dialog was not showing.
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the method used to ask for permission
     * @param activity context
     * @param permissions permission array
     * @param requestCode permission code
     */
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    /**
     * This is the method used to ask for show permission dialog
     * @param activity context
     * @param title title
     * @param description description
     * @param allowListener allow listener
     * @param cancelListener cancel listener
     */
    public static void showPermissionDialog(final Activity activity,
                                            String title,
                                            String description,
                                            final View.OnClickListener allowListener,
                                            final View.OnClickListener cancelListener) {
        dialog = new Dialog(activity);
        // The buttons close the dialog they belong to, even after a newer one has replaced it.
        final Dialog shownDialog = dialog;
        dialog.setContentView(LayoutIds.permissionDialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Overrides MATCH_PARENT to 90% of the screen width. For example, 1080 gives 972.
            lp.width = AppConstants.screenWidth -
                    (AppConstants.screenWidth / 10);
            window.setAttributes(lp);
        }


        TextView grant = dialog.findViewById(ViewIds.tvOkay);
        TextView cancel = dialog.findViewById(ViewIds.tvResend);
        TextView titleText = dialog.findViewById(ViewIds.tvText);
        TextView descriptionText = dialog.findViewById(ViewIds.tvMessage);

        titleText.setText(title);
        descriptionText.setText(description);

        // The dialog cannot be cancelled, so it can only be closed through one of its two buttons.
        dialog.setCancelable(false);


        grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener may open a new
                // one.
                shownDialog.dismiss();
                allowListener.onClick(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               shownDialog.dismiss();
               cancelListener.onClick(v);
            }
        });
        dialog.show();
    }
}
