package com.lorsaria.wifirepair.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import databinding.ExitBinding;
import app.wifi.listeners.CompletionListener;

/**
 * Exit confirmation screen; "Exit" closes every activity in the task affinity, while "Stay" closes
 * only this screen.
 */
public class ExitActivity extends BaseAdActivity<ExitBinding> {

    public ExitActivity() {
        super(ExitBinding::inflate);
    }


    /**
     * Handles the click action for the "Exit" button.
     * Finishes all activities in the application with the affinity.
     *
     * @param view The view that was clicked.
     */
    private void onExitClick(View view) {
        finishAffinity();
    }

    /**
     * Handles the click action for the "Stay" button.
     * Finishes the current activity.
     *
     * @param view The view that was clicked.
     */
    private void onStayClick(View view) {
        finish();
    }

    @Override
    protected CompletionListener getCompletionCallback() {
        return null;
    }

    @Override
    protected boolean canFinishOnBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before super.onCreate sets the content view, or the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setUpClickListeners();
        // Stretches the window to full screen after the content is set, since the theme may size
        // it as a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setUpClickListeners() {
        binding.exitButton.setOnClickListener(v -> onExitClick(v));
        binding.stayButton.setOnClickListener(v -> onStayClick(v));
    }
}
