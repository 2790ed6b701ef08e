/*
 * Builds and shows the app's custom dialogs, each following the same sequence: inflate a layout
 * into a new Dialog, resize its window to the screen width minus a margin, bind texts and click
 * handlers, then call show(). Sizing reads AppConstants.screenWidth, so it must be set before any
 * dialog is shown; while it still holds its default of 0, every computed width is 0. The message,
 * wifi detail and list dialogs return the Dialog so the caller can dismiss it later. The other
 * methods return nothing, and their dialogs close only through their own buttons or the back key.
 */
package app.ads;

import adapters.DetailAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

import com.lorsaria.wifirepair.datalayers.model.WifiDetail;

/*
* Type : Static utiliy class
*
* */

public abstract class DialogUtils {

    /**
     * Shows a dialog that the back key cannot close, so the OK button is the only way to dismiss
     * it.
     */
    public static void showDismissDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_dismiss);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // getWindow() can return null; in that case sizing is skipped and the dialog keeps the
        // size its layout and theme give it.
        if (window != null) {
            // Copying the current attributes first keeps every other window setting, so only width
            // and height change when they are applied.
            lp.copyFrom(window.getAttributes());
            // A transparent window background leaves only what the layout draws visible, instead
            // of the theme's default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This width is overwritten two lines below, so only the computed pixel width is
            // passed to setAttributes.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Integer division sets the margin, e.g. screenWidth 1080 gives 1080 - 108 = 972 px,
            // and 1085 gives 1085 - 108 = 977 px.
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);          //10% margin
            window.setAttributes(lp);
        }
        dialog.setCancelable(false);

        AppCompatTextView okButton = dialog.findViewById(ViewIds.btn_dismiss_ok);

        okButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Same layout and sizing as the dismiss dialog, but inflates the info layout and its own OK
     * button; the back key cannot close it either.
     */
    public static void showInfoDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_info);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);          //10% margin
            window.setAttributes(lp);
        }

        dialog.setCancelable(false);

        AppCompatTextView okButton = dialog.findViewById(ViewIds.btn_info_ok);
        okButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Asks whether to rate the app. Cancelable is left at its default, so the back key still
     * closes it, but touches outside it do not.
     */
    public static void showConfirmDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_confirm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);          //10% margin
            window.setAttributes(lp);
        }

        TextView yesButton = dialog.findViewById(ViewIds.btn_yes);
        TextView noButton = dialog.findViewById(ViewIds.btn_no);

        // The rating call runs before the dialog closes; if it throws, cancel is never reached.
        yesButton.setOnClickListener(v -> {
            DeviceUtils.rateApp(context);
            // cancel() would also fire a cancel listener before dismissing; none is set here, so
            // it acts like dismiss().
            dialog.cancel();
        });
        noButton.setOnClickListener(v -> dialog.cancel());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * The caller's listener runs only for the OK button, and it gets that button's view; Cancel
     * just closes the dialog. The listener is called without a null check, so it must be non-null.
     */
    public static void showActionDialog(Context context, final View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_action);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);              //10% margin
            window.setAttributes(lp);
        }

        dialog.setCancelable(false);

        AppCompatTextView yesButton = dialog.findViewById(ViewIds.btn_ok);
        AppCompatTextView noButton = dialog.findViewById(ViewIds.btn_cancel);

        noButton.setOnClickListener(v -> dialog.dismiss());

        yesButton.setOnClickListener(v -> {
            // The listener runs while the dialog is still showing, and the dialog is dismissed
            // only after it returns.
            listener.onClick(v);
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Same behaviour as showActionDialog, but with the option layout and the confirm button as the
     * one that calls the listener.
     */
    public static void showOptionDialog(Context context, final View.OnClickListener listener) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_option);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);              //10% margin
            window.setAttributes(lp);
        }

        dialog.setCancelable(false);

        AppCompatTextView yesButton = dialog.findViewById(ViewIds.btn_confirm);
        AppCompatTextView noButton = dialog.findViewById(ViewIds.btn_cancel);

        noButton.setOnClickListener(v -> dialog.dismiss());

        yesButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Shows msg in a dialog and returns it, so the caller can close it once its work is done. The
     * back key cancels it, but outside touches do not.
     */
    public static Dialog showMessageDialog(Context context, String msg) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_message);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This uses a 20% margin, so a 1080 px screen gives 1080 - 216 = 864 px.
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 5);              //20% margin
            window.setAttributes(lp);
        }

        AppCompatTextView tv = dialog.findViewById(ViewIds.tv_title);
        tv.setText(msg);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;
    }

    /**
     * Fills a detail dialog from one WifiDetail and returns it. The close button and the back key
     * dismiss it, but outside touches do not.
     */
    public static Dialog showWifiDetailDialog(Context context, WifiDetail wifidetail) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_wifi_detail);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 5);              //20% margin
            window.setAttributes(lp);
        }

        AppCompatTextView closebtn = dialog.findViewById(ViewIds.btn_ok);
        AppCompatTextView mSSid = dialog.findViewById(ViewIds.tv_title);
        AppCompatTextView msignallevel = dialog.findViewById(ViewIds.tv_signal_level);
        AppCompatTextView mprotocol = dialog.findViewById(ViewIds.tv_protocol);
        AppCompatTextView mchannelnum = dialog.findViewById(ViewIds.tv_channel);
        AppCompatTextView mfrequency = dialog.findViewById(ViewIds.tv_frequency);
        AppCompatTextView mbssId = dialog.findViewById(ViewIds.tv_bssid);
        AppCompatTextView mstrength = dialog.findViewById(ViewIds.tv_strength);

        // Concatenating with "" turns each value into text; a null reference would show as the
        // text "null".
        msignallevel.setText("" + wifidetail.getSignalstrength());
        mprotocol.setText("" + wifidetail.getProtocol());
        mchannelnum.setText("" + wifidetail.getChannelnum());
        // The frequency value is shown with a " MHz" suffix.
        mfrequency.setText(wifidetail.getFrequency() + " MHz");
        mSSid.setText("" + wifidetail.getSsId());
        mbssId.setText("" + wifidetail.getBssId());

        // Branches are checked from strongest to weakest, e.g. -45 gives Excellent, -55 Good, -75
        // Fair and -101 Weak. Each label begins with " : ".
        mstrength.setText(wifidetail.getSignalstrength() >= -50 ? " : Excellent" :
                wifidetail.getSignalstrength() >= -60 && (wifidetail.getSignalstrength() < -50) ? " : Good" :
                        wifidetail.getSignalstrength() >= -100 && (wifidetail.getSignalstrength() < -60) ? " : Fair" : " : Weak");


        closebtn.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        return dialog;

    }


    /**
     * Shows the caller's adapter in a vertical list and returns the dialog. The caller keeps the
     * adapter, so changes made through it appear in the open dialog.
     */
    public static Dialog showListDialog(Context context, DetailAdapter adapter) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_list);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 5);              //20% margin
            window.setAttributes(lp);
        }

        RecyclerView mRecyclerview = dialog.findViewById(ViewIds.rv_list);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // This tells RecyclerView that adapter changes do not alter its own size, which saves a
        // full relayout on each update.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setAdapter(adapter);

        dialog.show();

        return dialog;
    }


    /**
     * The close icon dismisses this dialog; cancelable is left at its default, so the back key
     * also closes it.
     */
    public static void showCloseableDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_closeable);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);      //10% margin
            window.setAttributes(lp);
        }

        AppCompatImageView closeButton = dialog.findViewById(ViewIds.iv_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * The first listener is bound to the positive button, and the second listener to the
     * negative one.
     */
    public static void showTwoButtonDialog(Context context, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener, String title, String message) {

        // The title is placed in tv_first_option and the message in tv_second_option. Closing with
        // the back key calls neither listener. Both listeners are called without a null check, so
        // each must be non-null.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(LayoutIds.dialog_two_button);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);              //10% margin
            window.setAttributes(lp);
        }

        TextView titleText = dialog.findViewById(ViewIds.tv_first_option);
        TextView messageText = dialog.findViewById(ViewIds.tv_second_option);

        titleText.setText(title);
        messageText.setText(message);

        TextView yesButton = dialog.findViewById(ViewIds.btn_positive);
        TextView noButton = dialog.findViewById(ViewIds.btn_negative);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog without this one still on screen.
                dialog.dismiss();
                negativeListener.onClick(view);

            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                positiveListener.onClick(view);

            }
        });

        dialog.show();

    }


}
