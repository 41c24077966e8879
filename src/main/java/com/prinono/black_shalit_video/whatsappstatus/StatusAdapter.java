/*
 * Backs a two-column grid of status files with one row type. Each row shows a Glide thumbnail and
 * either a download control or a delete control. On every bind, the row's file is mapped to a file
 * with the same name in the save folder on external storage. Whether that copy exists picks
 * download or delete, and picks which path the viewer opens on tap. Download creates the copy and
 * delete removes it. The file list belongs to the caller and is shrunk in place when a copy is
 * deleted. The view holder sets row height from the screen width.
 */
package com.prinono.black_shalit_video.whatsappstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.binding.DashStatusRowBinding;
import com.prinono.black_shalit_video.common.ConfirmDialog;
import com.prinono.black_shalit_video.util.AppUtils;
import com.prinono.black_shalit_video.util.ViewFader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class StatusAdapter extends RecyclerView.Adapter {
    /**
     * Used for toasts, the confirm dialog, Glide and the viewer launch. Callers pass their
     * activity, which startActivity needs here because no new-task flag is set.
     */
    Context context;
    /**
     * The same list object the caller built; the delete path removes entries from it directly.
     */
    ArrayList<File> files;

    public StatusAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    /**
     * The only view type. getItemViewType always returns it, and the create and bind methods act
     * only when the type matches.
     */
    private int viewType = 2;

    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            DashStatusRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_whatsapp_status, parent, false);
            return new StatusViewHolder(binding);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == viewType) {
            StatusViewHolder viewHolder = (StatusViewHolder) holder;
            File folder = new File(Environment.getExternalStorageDirectory() + "/FunBook/WhatsAppStatus");
            // Rows map to copies by name only. For example, .../.Statuses/abc.jpg maps to <save
            // folder>/abc.jpg.
            File savedFile = new File(folder, files.get(viewHolder.getAdapterPosition()).getName());

            if (savedFile.exists()) {
                viewHolder.binding.relDownload.setVisibility(View.GONE);
                viewHolder.binding.imgDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.relDownload.setVisibility(View.VISIBLE);
                viewHolder.binding.imgDelete.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so a recycled holder never keeps the previous
            // row's savedFile.
            viewHolder.binding.imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    try {
                        // Overwrites any same-name file in the save folder. On IOException the
                        // partial copy is removed, the user is told and the row is left unchanged.
                        AppUtils.copyFile(files.get(viewHolder.getAdapterPosition()), savedFile);
                        // Rebinding this row runs the exists check again, which now hides download
                        // and shows delete.
                        notifyItemChanged(viewHolder.getAdapterPosition());

                    } catch (IOException e) {
                        e.printStackTrace();
                        savedFile.delete();
                        Toast.makeText(context, "Unable to save status", Toast.LENGTH_SHORT).show();
                    }
                }

            });

            viewHolder.binding.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    new ConfirmDialog(context, 0,
                            context.getString(R.string.sure_want_to_delete),
                            R.string.delete, R.string.cancel,
                            new ConfirmDialog.Callback() {
                                @Override
                                public final void onConfirm() {

                                    // Checks again at confirm time in case the copy is gone. After
                                    // deleting it, the row's file is also removed from the shared
                                    // list and the whole grid is redrawn.
                                    if (savedFile.exists()) {
                                        savedFile.delete();
                                        files.remove(viewHolder.getAdapterPosition());
                                        notifyDataSetChanged();

                                    }
                                }
                            }
                    ).show();
                }
            });

            viewHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Opens the saved copy if there is one, else the listed file. Either
                            // way the viewer derives the same savedFile by name to choose between
                            // save and share.
                            context.startActivity(new Intent(
                                    context, DisplayWhatsAppStatusActivity.class).putExtra(
                                    "DISPLAY_STATUS_FILE",
                                    savedFile.exists() ? savedFile.getAbsolutePath() :
                                            files.get(viewHolder.getAdapterPosition()).getAbsolutePath()));
                        }

                    });

            // The thumbnail always comes from the listed file's path, not from the saved copy.
            RequestManager requestManager = Glide.with(context);
            requestManager
                    .load(files.get(viewHolder.getAdapterPosition()).getAbsolutePath())
                    .into(viewHolder.binding.img);
            ViewFader.fadeIn(viewHolder.itemView);
        }

    }

    @Override
    public final int getItemCount() {
        // Follows the shared list, so a removal in the delete path lowers the count.
        return files.size();
    }

    /**
     * Holds the row binding. Its constructor fixes the image frame's height in proportion to the
     * screen width.
     */
    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        DashStatusRowBinding binding;

        public StatusViewHolder(DashStatusRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.binding.fl.getLayoutParams();
            // Example: a screen 1080 px wide gives 1080 * 170 / 320 = 573.75, cast to 573 px. The
            // cast above requires the frame's parent to be a FrameLayout.
            params.height = (int) (screenWidth * 170f / 320f);
            this.binding.fl.setLayoutParams(params);
        }

    }

}
