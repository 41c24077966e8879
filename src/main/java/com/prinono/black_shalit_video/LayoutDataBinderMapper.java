/*
 * Maps layout resource ids to the binding classes that wrap an inflated view of each layout, for
 * the Android data binding runtime. A static SparseIntArray turns each of 34 layout ids into a
 * small private constant. getDataBinder switches on that constant, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * works the other way, from a root tag back to a layout id, by scanning LAYOUT_NAMES and finding
 * the id whose constant matches. convertBrIdToString reads variable names from BR_NAMES, and
 * collectDependencies returns the base adapters module's mapper.
 */
package com.prinono.black_shalit_video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinono.black_shalit_video.binding.AddImageBindingImpl;
import com.prinono.black_shalit_video.binding.CardTextRowBinding;
import com.prinono.black_shalit_video.binding.CategoryCardBinding;
import com.prinono.black_shalit_video.binding.CreateAndExportVideoBindingImpl;
import com.prinono.black_shalit_video.binding.CreateStatusItemBinding;
import com.prinono.black_shalit_video.binding.CreateVideoFragmentBindingImpl;
import com.prinono.black_shalit_video.binding.DashActivityBindingImpl;
import com.prinono.black_shalit_video.binding.DashBinding;
import com.prinono.black_shalit_video.binding.DashListRowBinding;
import com.prinono.black_shalit_video.binding.DashStatusListBinding;
import com.prinono.black_shalit_video.binding.DashStatusRowBindingImpl;
import com.prinono.black_shalit_video.binding.ExitDialogBindingImpl;
import com.prinono.black_shalit_video.binding.GoogleAdRowBinding;
import com.prinono.black_shalit_video.binding.ImageCropingActivityBinding;
import com.prinono.black_shalit_video.binding.LanguageDialogBindingImpl;
import com.prinono.black_shalit_video.binding.MediaPickerBottomSheetBindingImpl;
import com.prinono.black_shalit_video.binding.MyCreationRowBinding;
import com.prinono.black_shalit_video.binding.MyStatusActivityBinding;
import com.prinono.black_shalit_video.binding.NativeAdRowBinding;
import com.prinono.black_shalit_video.binding.NavMenuBinding;
import com.prinono.black_shalit_video.binding.NavigationMenuBindingImpl;
import com.prinono.black_shalit_video.binding.PreviewCreateVideoBinding;
import com.prinono.black_shalit_video.binding.PreviewMergedVideoBinding;
import com.prinono.black_shalit_video.binding.PreviewStatusBinding;
import com.prinono.black_shalit_video.binding.PreviewTrendingVideoBinding;
import com.prinono.black_shalit_video.binding.PreviewWhatsAppStatusBinding;
import com.prinono.black_shalit_video.binding.SavedWhatsAppStatusBinding;
import com.prinono.black_shalit_video.binding.SearchBindingImpl;
import com.prinono.black_shalit_video.binding.SelectedImageRowBinding;
import com.prinono.black_shalit_video.binding.SelectedPhotosRowBindingImpl;
import com.prinono.black_shalit_video.binding.SingleTextBinding;
import com.prinono.black_shalit_video.binding.VideoStatusListBindingImpl;
import com.prinono.black_shalit_video.binding.WebContentBindingImpl;
import com.prinono.black_shalit_video.binding.WhatsAppStatusBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own, and every lookup reads the static tables. Those tables are
 * filled once when the class loads and are written nowhere else, so every instance sees the same
 * data.
 */
public final class LayoutDataBinderMapper extends DataBinderMapper {

    /**
     * Constants run from 1 to 34 with no gaps. 0 is left out because SparseIntArray.get returns 0
     * for a key it does not hold, and getDataBinder treats a result of 0 or less as a layout not
     * handled here. Their order must match LAYOUT_NAMES, where the entry at index n belongs to
     * constant n + 1, because getLayoutId adds 1 to the array index to find the constant.
     */
    private static final int LAYOUT_ACTIVITYADDIMAGE = 1;
    private static final int LAYOUT_ACTIVITYCREATEANDEXPORTVIDEO = 2;
    private static final int LAYOUT_ACTIVITYDASH = 3;
    private static final int LAYOUT_ACTIVITYDISPLAYWHATSAPPSTATUS = 4;
    private static final int LAYOUT_ACTIVITYIMAGECROPPING = 5;
    private static final int LAYOUT_ACTIVITYMYSTATUS = 6;
    private static final int LAYOUT_ACTIVITYMYWHATSAPPSTATUS = 7;
    private static final int LAYOUT_ACTIVITYPREVIEWCREATEVIDEO = 8;
    private static final int LAYOUT_ACTIVITYPREVIEWMERGEDVIDEOACTIVTY = 9;
    private static final int LAYOUT_ACTIVITYPREVIEWTRENDINGVIDEO = 10;
    private static final int LAYOUT_ACTIVITYSAVEDWHATSAPPSTATUS = 11;
    private static final int LAYOUT_ACTIVITYSEARCH = 12;
    private static final int LAYOUT_ACTIVITYVIDEOSTATUSLIST = 13;
    private static final int LAYOUT_ACTIVITYWEBCONTENT = 14;
    /**
     * The numbers carry no meaning beyond identity, since the code only compares them for equality
     * and adds 1 to array indexes. They simply follow the alphabetical order of the layout names.
     */
    private static final int LAYOUT_CONTENTBOTTOMSHEETMEDIAPICKER = 15;
    private static final int LAYOUT_CONTENTEXITDIALOG = 16;
    private static final int LAYOUT_DIALOGBOTTOMSHEETFILTER = 17;
    private static final int LAYOUT_FRAGMENTCREATEVIDEO = 18;
    private static final int LAYOUT_FRAGMENTPREVIEWFRAGMENTVIDEO = 19;
    private static final int LAYOUT_FRAGMENTREADYVIDEO = 20;
    private static final int LAYOUT_NAVIGATIONLAYOUT = 21;
    private static final int LAYOUT_ROWADDIMAGE = 22;
    private static final int LAYOUT_ROWADDIMAGECATEGORY = 23;
    private static final int LAYOUT_ROWADDIMAGEPHOTOSADAPTER = 24;
    private static final int LAYOUT_ROWDASHCATEGORY = 25;
    private static final int LAYOUT_ROWDASHLISTADAPTER = 26;
    private static final int LAYOUT_ROWDASHLISTADAPTERFBADD = 27;
    private static final int LAYOUT_ROWDASHLISTADAPTERGOOGLEADD = 28;
    private static final int LAYOUT_ROWDASHLISTADAPTERTRENDING = 29;
    private static final int LAYOUT_ROWDIALOGBOTTOMSHEETFILTER = 30;
    private static final int LAYOUT_ROWMYCREATION = 31;
    private static final int LAYOUT_ROWNAIGATIONMENUADAPTER = 32;
    private static final int LAYOUT_ROWSELECTEDPHOTOSADAPTER = 33;
    /**
     * This is the highest constant. It equals both the map's initial capacity and the length of
     * LAYOUT_NAMES, so adding a layout means raising all three together and adding a switch case.
     */
    private static final int LAYOUT_ROWWHATSAPPSTATUS = 34;

    /**
     * Keyed by R.layout id and valued by the constants above. Each constant appears once as a
     * value, and getLayoutId relies on this when it calls indexOfValue to go from a constant back
     * to its key.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(34);

    static {
        // Entries are put in the same order as the constants, but lookups do not depend on that
        // order. SparseIntArray keeps its keys sorted by layout id, and indexOfValue searches the
        // values one by one.
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_add_image, LayoutDataBinderMapper.LAYOUT_ACTIVITYADDIMAGE);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_create_and_export_video, LayoutDataBinderMapper.LAYOUT_ACTIVITYCREATEANDEXPORTVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_dash, LayoutDataBinderMapper.LAYOUT_ACTIVITYDASH);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_display_whats_app_status, LayoutDataBinderMapper.LAYOUT_ACTIVITYDISPLAYWHATSAPPSTATUS);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_image_cropping, LayoutDataBinderMapper.LAYOUT_ACTIVITYIMAGECROPPING);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_my_status2, LayoutDataBinderMapper.LAYOUT_ACTIVITYMYSTATUS);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_my_whatsapp_status, LayoutDataBinderMapper.LAYOUT_ACTIVITYMYWHATSAPPSTATUS);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_preview_create_video, LayoutDataBinderMapper.LAYOUT_ACTIVITYPREVIEWCREATEVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_preview_merged_video_activty, LayoutDataBinderMapper.LAYOUT_ACTIVITYPREVIEWMERGEDVIDEOACTIVTY);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_preview_trending_video, LayoutDataBinderMapper.LAYOUT_ACTIVITYPREVIEWTRENDINGVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_saved_whats_app_status, LayoutDataBinderMapper.LAYOUT_ACTIVITYSAVEDWHATSAPPSTATUS);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_search, LayoutDataBinderMapper.LAYOUT_ACTIVITYSEARCH);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_video_status_list, LayoutDataBinderMapper.LAYOUT_ACTIVITYVIDEOSTATUSLIST);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.activity_webcontent, LayoutDataBinderMapper.LAYOUT_ACTIVITYWEBCONTENT);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.content_bottomsheet_media_picker, LayoutDataBinderMapper.LAYOUT_CONTENTBOTTOMSHEETMEDIAPICKER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.content_exit_dialog, LayoutDataBinderMapper.LAYOUT_CONTENTEXITDIALOG);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.dialog_bottomsheet_filter, LayoutDataBinderMapper.LAYOUT_DIALOGBOTTOMSHEETFILTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.fragment_create_video, LayoutDataBinderMapper.LAYOUT_FRAGMENTCREATEVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.fragment_preview_fragment_video, LayoutDataBinderMapper.LAYOUT_FRAGMENTPREVIEWFRAGMENTVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.fragment_ready_video, LayoutDataBinderMapper.LAYOUT_FRAGMENTREADYVIDEO);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.navigationlayout, LayoutDataBinderMapper.LAYOUT_NAVIGATIONLAYOUT);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_add_image, LayoutDataBinderMapper.LAYOUT_ROWADDIMAGE);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_add_image_category, LayoutDataBinderMapper.LAYOUT_ROWADDIMAGECATEGORY);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_addimage_photosadapter, LayoutDataBinderMapper.LAYOUT_ROWADDIMAGEPHOTOSADAPTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dashcategory, LayoutDataBinderMapper.LAYOUT_ROWDASHCATEGORY);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dashlistadapter, LayoutDataBinderMapper.LAYOUT_ROWDASHLISTADAPTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dashlistadapter_fbadd, LayoutDataBinderMapper.LAYOUT_ROWDASHLISTADAPTERFBADD);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dashlistadapter_google_add, LayoutDataBinderMapper.LAYOUT_ROWDASHLISTADAPTERGOOGLEADD);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dashlistadapter_trending, LayoutDataBinderMapper.LAYOUT_ROWDASHLISTADAPTERTRENDING);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_dialog_bottomsheet_filter, LayoutDataBinderMapper.LAYOUT_ROWDIALOGBOTTOMSHEETFILTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_my_creation, LayoutDataBinderMapper.LAYOUT_ROWMYCREATION);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_naigation_menuadapter, LayoutDataBinderMapper.LAYOUT_ROWNAIGATIONMENUADAPTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_selectedphotos_adapter, LayoutDataBinderMapper.LAYOUT_ROWSELECTEDPHOTOSADAPTER);
        LayoutDataBinderMapper.layoutIdMap.put(R.layout.row_whatsapp_status, LayoutDataBinderMapper.LAYOUT_ROWWHATSAPPSTATUS);
    }

    /**
     * Builds the binding for one inflated root view. Example: R.layout.activity_search maps to 12,
     * so the view's tag must equal "layout/activity_search_0" and a SearchBindingImpl is returned.
     * A view tagged "layout/activity_search_1" gets an IllegalArgumentException instead. A layout
     * id that is not in the map returns null before the tag is read, so untagged views from other
     * layouts never throw here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // get returns 0 for any id not put in the static block, including ids of layouts from
        // other modules.
        int get = LayoutDataBinderMapper.layoutIdMap.get(layoutId);
        if (get <= 0) {
            return null;
        }
        // The root tag holds the layout name followed by a suffix, and every case below accepts
        // only the suffix _0.
        Object tag = view.getTag();
        // A known layout whose root has no tag at all fails with a RuntimeException rather than an
        // IllegalArgumentException, so the two failures can be told apart.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string and throws otherwise, so no case falls through
        // to the next one or to default.
        switch (get) {
            case LAYOUT_ACTIVITYADDIMAGE:
                if ("layout/activity_add_image_0".equals(tag)) {
                    return new AddImageBindingImpl(component, view);
                }
                // String.valueOf is applied to a tag already known to be non-null, so the message
                // carries the tag's own toString text.
                throw new IllegalArgumentException("The tag for activity_add_image is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYCREATEANDEXPORTVIDEO:
                if ("layout/activity_create_and_export_video_0".equals(tag)) {
                    return new CreateAndExportVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_and_export_video is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYDASH:
                if ("layout/activity_dash_0".equals(tag)) {
                    return new DashActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dash is invalid. Received: ".concat(String.valueOf(tag)));
            // activity_display_whats_app_status is bound to PreviewWhatsAppStatusBinding, and
            // activity_my_whatsapp_status below is bound to WhatsAppStatusBinding. Binding names
            // often do not follow layout names, so look a layout up here rather than guessing its
            // class.
            case LAYOUT_ACTIVITYDISPLAYWHATSAPPSTATUS:
                if ("layout/activity_display_whats_app_status_0".equals(tag)) {
                    return new PreviewWhatsAppStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_display_whats_app_status is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYIMAGECROPPING:
                if ("layout/activity_image_cropping_0".equals(tag)) {
                    return new ImageCropingActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_cropping is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYMYSTATUS:
                if ("layout/activity_my_status2_0".equals(tag)) {
                    return new MyStatusActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_status2 is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYMYWHATSAPPSTATUS:
                if ("layout/activity_my_whatsapp_status_0".equals(tag)) {
                    return new WhatsAppStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_whatsapp_status is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYPREVIEWCREATEVIDEO:
                if ("layout/activity_preview_create_video_0".equals(tag)) {
                    return new PreviewCreateVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview_create_video is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYPREVIEWMERGEDVIDEOACTIVTY:
                if ("layout/activity_preview_merged_video_activty_0".equals(tag)) {
                    return new PreviewMergedVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview_merged_video_activty is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYPREVIEWTRENDINGVIDEO:
                if ("layout/activity_preview_trending_video_0".equals(tag)) {
                    return new PreviewTrendingVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview_trending_video is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYSAVEDWHATSAPPSTATUS:
                if ("layout/activity_saved_whats_app_status_0".equals(tag)) {
                    return new SavedWhatsAppStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_saved_whats_app_status is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYSEARCH:
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYVIDEOSTATUSLIST:
                if ("layout/activity_video_status_list_0".equals(tag)) {
                    return new VideoStatusListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_status_list is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ACTIVITYWEBCONTENT:
                if ("layout/activity_webcontent_0".equals(tag)) {
                    return new WebContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webcontent is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_CONTENTBOTTOMSHEETMEDIAPICKER:
                if ("layout/content_bottomsheet_media_picker_0".equals(tag)) {
                    return new MediaPickerBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_bottomsheet_media_picker is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_CONTENTEXITDIALOG:
                if ("layout/content_exit_dialog_0".equals(tag)) {
                    return new ExitDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for content_exit_dialog is invalid. Received: ".concat(String.valueOf(tag)));
            // dialog_bottomsheet_filter builds a LanguageDialogBindingImpl, while its row layout
            // row_dialog_bottomsheet_filter builds CardTextRowBinding.
            case LAYOUT_DIALOGBOTTOMSHEETFILTER:
                if ("layout/dialog_bottomsheet_filter_0".equals(tag)) {
                    return new LanguageDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottomsheet_filter is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_FRAGMENTCREATEVIDEO:
                if ("layout/fragment_create_video_0".equals(tag)) {
                    return new CreateVideoFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_video is invalid. Received: ".concat(String.valueOf(tag)));
            // fragment_preview_fragment_video builds PreviewStatusBinding, a class whose name
            // shares nothing with the layout's.
            case LAYOUT_FRAGMENTPREVIEWFRAGMENTVIDEO:
                if ("layout/fragment_preview_fragment_video_0".equals(tag)) {
                    return new PreviewStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preview_fragment_video is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_FRAGMENTREADYVIDEO:
                if ("layout/fragment_ready_video_0".equals(tag)) {
                    // fragment_ready_video is bound to the class named DashBinding, while
                    // activity_dash uses DashActivityBindingImpl.
                    return new DashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ready_video is invalid. Received: ".concat(String.valueOf(tag)));
            // navigationlayout builds NavMenuBinding, while the row layout
            // row_naigation_menuadapter builds NavigationMenuBindingImpl.
            case LAYOUT_NAVIGATIONLAYOUT:
                if ("layout/navigationlayout_0".equals(tag)) {
                    return new NavMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for navigationlayout is invalid. Received: ".concat(String.valueOf(tag)));
            // row_add_image builds CreateStatusItemBinding, and row_add_image_category builds
            // SingleTextBinding.
            case LAYOUT_ROWADDIMAGE:
                if ("layout/row_add_image_0".equals(tag)) {
                    return new CreateStatusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_add_image is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWADDIMAGECATEGORY:
                if ("layout/row_add_image_category_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_add_image_category is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWADDIMAGEPHOTOSADAPTER:
                if ("layout/row_addimage_photosadapter_0".equals(tag)) {
                    return new SelectedImageRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_addimage_photosadapter is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWDASHCATEGORY:
                if ("layout/row_dashcategory_0".equals(tag)) {
                    return new CategoryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashcategory is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWDASHLISTADAPTER:
                if ("layout/row_dashlistadapter_0".equals(tag)) {
                    return new DashStatusListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashlistadapter is invalid. Received: ".concat(String.valueOf(tag)));
            // row_dashlistadapter_fbadd builds NativeAdRowBinding and
            // row_dashlistadapter_google_add builds GoogleAdRowBinding, two separate classes for
            // sibling row layouts.
            case LAYOUT_ROWDASHLISTADAPTERFBADD:
                if ("layout/row_dashlistadapter_fbadd_0".equals(tag)) {
                    return new NativeAdRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashlistadapter_fbadd is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWDASHLISTADAPTERGOOGLEADD:
                if ("layout/row_dashlistadapter_google_add_0".equals(tag)) {
                    return new GoogleAdRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashlistadapter_google_add is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWDASHLISTADAPTERTRENDING:
                if ("layout/row_dashlistadapter_trending_0".equals(tag)) {
                    return new DashListRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dashlistadapter_trending is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWDIALOGBOTTOMSHEETFILTER:
                if ("layout/row_dialog_bottomsheet_filter_0".equals(tag)) {
                    return new CardTextRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_dialog_bottomsheet_filter is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWMYCREATION:
                if ("layout/row_my_creation_0".equals(tag)) {
                    return new MyCreationRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_my_creation is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWNAIGATIONMENUADAPTER:
                if ("layout/row_naigation_menuadapter_0".equals(tag)) {
                    return new NavigationMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_naigation_menuadapter is invalid. Received: ".concat(String.valueOf(tag)));
            case LAYOUT_ROWSELECTEDPHOTOSADAPTER:
                if ("layout/row_selectedphotos_adapter_0".equals(tag)) {
                    return new SelectedPhotosRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_selectedphotos_adapter is invalid. Received: ".concat(String.valueOf(tag)));
            // row_whatsapp_status builds DashStatusRowBindingImpl rather than a class named after
            // the layout.
            case LAYOUT_ROWWHATSAPPSTATUS:
                if ("layout/row_whatsapp_status_0".equals(tag)) {
                    return new DashStatusRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_whatsapp_status is invalid. Received: ".concat(String.valueOf(tag)));
            // Reached only by a positive value that no case handles. The map holds only values 1
            // to 34 and each has a case, so this branch does not run with the current tables.
            default:
                return null;
        }
    }

    /**
     * Handles layouts whose content has several root views, which the data binding runtime passes
     * as an array. It never builds a binding. A null or empty array, or a layout id not in the
     * map, gives null. For a mapped layout, it gives null when the first root has a tag and throws
     * when it does not. Only views[0] is examined.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The || short-circuits, so getTag is not called on the first view when the layout id is
        // unknown.
        if (LayoutDataBinderMapper.layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns a new one-element list on each call, holding the mapper from the data binding base
     * adapters module. That module's entries can then be resolved alongside the ones listed here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * Layout names in the order of the internal constants above (index 0 is constant 1).
     */
    private static final String[] LAYOUT_NAMES = {"activity_add_image", "activity_create_and_export_video",
            "activity_dash", "activity_display_whats_app_status", "activity_image_cropping", "activity_my_status2",
            "activity_my_whatsapp_status", "activity_preview_create_video", "activity_preview_merged_video_activty",
            "activity_preview_trending_video", "activity_saved_whats_app_status", "activity_search",
            "activity_video_status_list", "activity_webcontent", "content_bottomsheet_media_picker",
            "content_exit_dialog", "dialog_bottomsheet_filter", "fragment_create_video",
            "fragment_preview_fragment_video", "fragment_ready_video", "navigationlayout", "row_add_image",
            "row_add_image_category", "row_addimage_photosadapter", "row_dashcategory", "row_dashlistadapter",
            "row_dashlistadapter_fbadd", "row_dashlistadapter_google_add", "row_dashlistadapter_trending",
            "row_dialog_bottomsheet_filter", "row_my_creation", "row_naigation_menuadapter",
            "row_selectedphotos_adapter", "row_whatsapp_status"};

    /**
     * Variable names by the ids the bindings pass to notifyPropertyChanged; null where no id is used.
     */
    private static final String[] BR_NAMES = {"_all", "titleRes", "handler", "gridAdapter", "emptyAdapter",
            "loadingVisibility", null, null, "primaryProgressVisibility", "statusListModel", null, "url",
            "videoStatusModel", "emptyText", "title", "trendingAdapter", "listAdapter", null, "adapter",
            "tertiaryProgressVisibility", "text", "title", "secondaryProgressVisibility", "itemCount"};

    /**
     * Takes a whole root tag, "layout/<name>_0", and returns the R.layout id, or 0 when the tag is
     * not one of this module's layouts.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Builds a candidate tag for each of the 34 names in turn, so a lookup costs up to 34
        // string concatenations and comparisons. Names are unique, so at most one can match.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            // equals is called on the built string, so a null tag gives false for every name and
            // falls through to 0 instead of throwing.
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                // Example: "layout/activity_search_0" matches index 11, so the constant is 12.
                // indexOfValue(12) finds the entry put for R.layout.activity_search, and keyAt
                // returns that layout id. This step needs every constant from 1 to 34 to be
                // present as a map value.
                return LayoutDataBinderMapper.layoutIdMap.keyAt(LayoutDataBinderMapper.layoutIdMap.indexOfValue(i + 1));
            }
        }
        // Reached by a tag with another suffix such as _1, by a tag with a different prefix, and
        // by a tag for a layout from another module.
        return 0;
    }

    /**
     * Example: id 11 gives "url" and id 6 gives null. Negative ids and ids of 24 or more also give
     * null instead of throwing, because the bounds are checked first. Ids 14 and 21 both give
     * "title", so a returned name does not identify a unique id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }


}
