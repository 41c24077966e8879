/*
 * Builds a fixed side menu of twelve rows, each pairing a label string with an action key, and
 * highlights the row at selectedPosition. Tapping a different row moves the selection and redraws
 * the list. After a 200 ms delay it then runs the action for that row's key: a store page, a share
 * chooser, an email chooser, a social profile, the privacy page or another screen of the app.
 * Tapping the row that is already selected does nothing. The activity given to the constructor is
 * used for inflating, string lookups and every startActivity call.
 */
package com.prinono.black_shalit_video.dash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.black_shalit_video.R;
import com.prinono.black_shalit_video.WebcontentActivity;
import com.prinono.black_shalit_video.binding.NavigationMenuBinding;
import com.prinono.black_shalit_video.mystatus.MyStatusFragment;

import java.util.ArrayList;

public final class NavigationMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<NavigationMenuItem> menuItems;
    int selectedPosition;

    /**
     * One menu row: a label string resource, the icons for the selected and unselected states, and
     * the key matched by the switch in onBindViewHolder.
     */
    final class NavigationMenuItem {
        int labelRes;
        int selectedIconRes;
        int unselectedIconRes;
        String action;

    }

    /**
     * One row per action of the switch in onBindViewHolder, the first row selected.
     */
    public NavigationMenuAdapter(Activity activity) {
        this.activity = activity;
        selectedPosition = 0;
        menuItems = new ArrayList<>();
        int[] labels = {R.string.menu_home, R.string.menu_mystatus, R.string.menu_mycreation, R.string.menu_whatsapp, R.string.menu_history, R.string.menu_checkupdate,
                R.string.menu_rateus, R.string.menu_share, R.string.menu_feedback, R.string.menu_insta, R.string.menu_fb, R.string.menu_privacy};
        String[] actions = {"home", "mystatus", "mycreation", "whatsapp", "showhistory", "checkupdate", "rateus", "share", "feedback", "insta", "fb", "pp"};
        // Loops over actions and indexes labels with the same i, so both arrays must keep the same
        // length and order. A longer actions array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < actions.length; i++) {
            NavigationMenuItem item = new NavigationMenuItem();
            item.labelRes = labels[i];
            // Every row shares the same pair of selected and unselected icons.
            item.selectedIconRes = R.drawable.ic_nav_selected;
            item.unselectedIconRes = R.drawable.ic_nav_unselected;
            item.action = actions[i];
            menuItems.add(item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavigationMenuBinding dashCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_naigation_menuadapter, parent, false);
        return new NavigationMenuViewHolder(dashCardBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NavigationMenuViewHolder viewHolder = (NavigationMenuViewHolder) holder;
        // A row counts as selected when its adapter position equals selectedPosition. That value
        // starts at 0, so the first row (home) is highlighted at first.
        boolean selected = NavigationMenuAdapter.this.selectedPosition == viewHolder.getAdapterPosition();
        // The binding gets 0 for the selected row and 4 for every other row.
        viewHolder.binding.setPosition(selected ? 0 : 4);
        viewHolder.binding.icon.setImageResource(selected ? menuItems.get(position).selectedIconRes : menuItems.get(position).unselectedIconRes);
        // A label resource of 0 yields an empty title instead of a getString lookup.
        viewHolder.binding.setTitle(menuItems.get(position).labelRes != 0 ? activity.getString(menuItems.get(position).labelRes) : "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a change of selection goes on to run an action; a tap on the current row is
                // ignored.
                if (NavigationMenuAdapter.this.selectedPosition != viewHolder.getAdapterPosition()) {
                    NavigationMenuAdapter.this.selectedPosition = viewHolder.getAdapterPosition();
                    // Redraws every row so the old row loses its highlight and the new one gains
                    // it.
                    NavigationMenuAdapter.this.notifyDataSetChanged();
                    // The action runs 200 ms later on a Handler tied to the current thread's
                    // looper, after the redraw is requested. It looks up the item by the position
                    // captured at bind time, not by the adapter position read above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch (menuItems.get(position).action) {
                                case "checkupdate":
                                case "rateus": {
                                    // checkupdate and rateus both open this app's store listing
                                    // through a market URI built from the package name. If no app
                                    // can handle that URI, a long toast is shown instead.
                                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    try {
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
                                    }
                                }
                                break;
                                case "share":
                                    try {
                                        // Shares a plain-text message holding a store web link
                                        // built from the package name. Any exception thrown while
                                        // building or starting the chooser is swallowed.
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        shareIntent.setType("text/plain");
                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "FunBook video status");
                                        String shareMessage = "";
                                        shareMessage = "\nLet me recommend you this application\n\n";
                                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                        activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                                    } catch (Exception e) {
                                    }
                                    break;
                                case "feedback":
                                    // Builds a mailto URI for the support mailbox and opens it
                                    // through a chooser, with Feedback as the subject.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                            "mailto", "support@app.example", null));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                                    activity.startActivity(Intent.createChooser(intent, "Feedback for FunBook"));
                                    break;
                                case "insta": {
                                    Uri uri = Uri.parse("https://www.instagram.com/exampleprofile");
                                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    // Pinning the package sends the profile link to the Instagram
                                    // app first. If that app is absent, ActivityNotFoundException
                                    // leads to opening the same link with any handler of the web
                                    // URI.
                                    instagramIntent.setPackage("com.instagram.android");
                                    try {
                                        activity.startActivity(instagramIntent);
                                    } catch (ActivityNotFoundException e) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://www.instagram.com/exampleprofile")));
                                    }
                                }
                                break;
                                case "fb":
                                    try {
                                        // getPackageInfo throws NameNotFoundException when the
                                        // Facebook app is not installed, which leads to the catch.
                                        // Both branches then open the same web link with
                                        // ACTION_VIEW.
                                        activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://www.facebook.com/narendramodi")));
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        final Intent webIntent = new Intent(Intent.ACTION_VIEW);
                                        webIntent.setData(Uri.parse("https://www.facebook.com/narendramodi"));
                                        activity.startActivity(webIntent);
                                    }
                                    break;
                                case "pp":
                                    // Opens the in-app web content screen with OPEN_FOR set to
                                    // PRIVACY_POLICY.
                                    activity.startActivity(new Intent(activity, WebcontentActivity.class).putExtra("OPEN_FOR", "PRIVACY_POLICY"));
                                    break;
                                // home and showhistory only move the highlight; they open no
                                // screen.
                                case "home":
                                    break;
                                case "mystatus":
                                    // mystatus and mycreation both start DashActivity with TAB set
                                    // to 2.
                                    activity.startActivity(new Intent(activity, DashActivity.class).putExtra("TAB", 2));
                                    break;
                                case "mycreation":
                                    activity.startActivity(new Intent(activity, DashActivity.class).putExtra("TAB", 2));
                                    break;
                                case "showhistory":
                                    break;
                                case "whatsapp":
                                    activity.startActivity(new Intent(activity, com.prinono.black_shalit_video.whatsappstatus.MyWhatsappStatusActivity.class));
                                    break;
                            }
                        }
                    }, 200);

                }
            }
        });

    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // The row index serves as the id. Within this class menuItems is not changed after the
        // constructor, so each index names one row.
        return position;
    }

    public final class NavigationMenuViewHolder extends RecyclerView.ViewHolder {
        NavigationMenuBinding binding;

        public NavigationMenuViewHolder(NavigationMenuBinding itemview) {
            super(itemview.getRoot());
            binding = itemview;
        }
    }

}
