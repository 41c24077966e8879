package com.prinono.black_shalit_video.createstaus;

import com.prinono.black_shalit_video.common.ConfirmDialog;

/**
 * Dialog callback tied to an ImageSlotPicker; pressing OK runs no action here.
 */
public final class CreateAndExportVideoActivity$ImageSlotPicker$1 implements ConfirmDialog.Callback {
    final CreateAndExportVideoActivity.ImageSlotPicker this$1;

    public CreateAndExportVideoActivity$ImageSlotPicker$1(CreateAndExportVideoActivity.ImageSlotPicker imageSlotPicker) {
        this.this$1 = imageSlotPicker;
    }

    @Override
    public final void onConfirm() {
    }
}
