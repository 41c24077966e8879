/*
 * Full-screen dialog that asks whether to leave. The no button only dismisses it; the yes button
 * dismisses it and finishes the activity passed to the constructor. Layout, window size,
 * transparent background and animation are set in onCreate, which runs when the dialog is first
 * shown.
 */
package com.prinono.black_shalit_video.dash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.ExitDialogBinding;

public final class ExitDialog extends Dialog
{
    /**
     * Finished by the yes button and used for the resource lookup; it can be a different object
     * from the dialog's context.
     */
    private Activity activity;
    private ExitDialogBinding binding;


    public ExitDialog(Context context , Activity activity)
    {
        super(context);
       this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle _savedInstanceState)
    {
        super.onCreate(_savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.content_exit_dialog, null, false);
        setContentView(binding.getRoot());

        //to set exit dialog width match_parent
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting; only width and
        // height are changed to fill the screen.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Colour 0 is fully transparent, so only the inflated layout is drawn, without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setWindowAnimations(R.style.dailogAnimation);

        //this is to remove the title and divider before lollipop
        if(Build.VERSION.SDK_INT<21){
            // The divider id is resolved by name at runtime through getIdentifier, since
            // android.R.id has no public constant for it.
            int dividerId = activity.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(android.R.id.title);
            divider.setVisibility(View.GONE);
            divider = findViewById(dividerId);
            divider.setVisibility(View.GONE);
        }

        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, then finishes the owning activity.
                dismiss();
                activity.finish();
            }
        });

    }

}
