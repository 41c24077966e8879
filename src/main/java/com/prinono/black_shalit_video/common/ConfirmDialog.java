/*
 * Builds and shows a Material confirmation dialog. Its positive button dismisses the dialog and
 * then calls the caller's Callback, and an optional negative button only dismisses it. The
 * constructor applies the title, message and buttons to the builder. show() then creates the
 * dialog, sets its window animation and recolors both buttons once the dialog is on screen.
 */
package com.prinono.black_shalit_video.common;

import android.content.Context;
import android.content.DialogInterface;

import com.prinono.black_shalit_video.R;

public final class ConfirmDialog extends com.google.android.material.dialog.MaterialAlertDialogBuilder {

    /**
     * These defaults are replaced in every case, because the constructor assigns each of these
     * fields from its arguments.
     */
    private int titleResId = R.string.app_name;
    private String message = "";
    private int positiveButtonResId = R.string.ok;
    private int negativeButtonResId = R.string.cancel;
    private Callback callback;

    /**
     * Kept so that show() can resolve the button colors after construction.
     */
    private Context context;

    /**
     * Invoked only from the positive button, after the dialog has been dismissed.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * A titleResId or negativeButtonResId of 0 leaves out the title or the negative button. The
     * positive button resource is looked up unconditionally, so it must be a real string id.
     */
    public ConfirmDialog(Context context, int titleResId, String message, int positiveButtonResId, int negativeButtonResId, Callback callback) {
        super(context);
        this.context = context;
        this.titleResId = titleResId;
        this.message = message;
        this.positiveButtonResId = positiveButtonResId;
        this.negativeButtonResId = negativeButtonResId;
        this.callback = callback;

        // initialize components
        if (this.titleResId != 0) setTitle(context.getString(this.titleResId));
        setMessage(this.message);

        // positive button
        setPositiveButton(context.getString(this.positiveButtonResId), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first, so it is already closed when the caller acts on
                // the confirmation.
                ConfirmDialog.this.callback.onConfirm();
            }
        });

        // negative button
        if (this.negativeButtonResId != 0) {
            setNegativeButton(context.getString(this.negativeButtonResId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public androidx.appcompat.app.AlertDialog show() {
        final androidx.appcompat.app.AlertDialog dialog = create();
        dialog.getWindow().setWindowAnimations(R.style.dailogAnimation);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Button colors are set in the show listener because the dialog's button views are
                // looked up only once it is showing.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent));
            }
        });
        dialog.show();
        return dialog;
    }

}
