/*
 * Lets the user pick one sticker image from category folders kept under the app's private Sticker
 * directory. When the activity is created it lists every category folder, showing each folder's
 * thumb.png in a horizontal RecyclerView inside a drawer, and fills a GridView with the images of
 * the Family folder. Tapping a category row reloads the grid from that folder, and tapping a grid
 * cell hands that file's absolute path to the registered StickerGalleryListener. The more-stickers
 * row opens StickerStoreActivity with request code 444, sometimes after an interstitial ad. On
 * return the categories are rebuilt and the returned pack is selected. The fragment closes by
 * hiding itself in a fragment transaction, so its views and lists stay in place for the next show.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.Start2Activity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.StickerStoreActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;
import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "StickerGalleryFragment";
    /**
     * Only used to format the header text; nothing here caps how many stickers can be picked.
     */
    final int STICKER_LIMIT = 12;
    GridView gridView;
    RecyclerView navList;
    View progressBar;
    StickerGridAdapter gridAdapter;
    int count = 0;
    ActivepatientRecyclerAdapter activepatientRecyclerAdapter;
    /**
     * Starts from the static initialNavSelection when the instance is built, and is overwritten by
     * notyfydata and by row taps.
     */
    int currentListIndex = initialNavSelection;
    StickerGalleryListener galleryListener;
    DrawerLayout drawerLayout;
    TextView headerText;
    int initialTogglePos = 0;
    Animation slideIn;
    Animation slideOut;
    /**
     * Refers to this same instance and is what every hide transaction targets.
     */
    public StickerGalleryFragment mFragment = this;
    ImageView toggleButton;
    LinearLayout ll_more;

    /**
     * Holds the folders in the same order as stickerCategoryArrayList, because both are filled
     * from one listFiles() array, so a drawer row position indexes its folder here.
     */
    File[] listFile_foldername;
    public static int initialNavSelection = 0;

    /**
     * Horizontal offset applied to the toggle button while the drawer slides.
     */
    float moveFactor = 0.0f;
    View.OnClickListener onClickListener = new onclciklistners();
    List<StickerGridItem> selectedImageIdList = new ArrayList<>();

    /**
     * Forwards the path at once, so setGalleryListener must have been called first. It also
     * schedules runablemethod 30 seconds later on a Handler bound to the calling thread's looper.
     */
    public void ok_sticker(String filepath){
        new Handler().postDelayed(new runablemethod(), 30*1000);
        galleryListener.onGalleryOkImageArray(filepath);
    }
    ImageView sticker_gallery_back;




    /**
     * Only the back button's id is handled; clicks from any other view fall through with no
     * effect.
     */
    class onclciklistners implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.sticker_gallery_back){
                if (getActivity() != null) {
                    // commitAllowingStateLoss lets the hide go through even after the activity has
                    // saved its state; the fragment stays attached, only hidden.
                    getActivity().getSupportFragmentManager().beginTransaction().hide(mFragment).commitAllowingStateLoss();
                }
            }

        }
    }

    public void setGalleryListener(StickerGalleryListener listener) {
        galleryListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.sticker_fragment_gallery, container,
                false);
        progressBar = fragmentView.findViewById(R.id.progress_download);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        headerText = fragmentView.findViewById(R.id.textView_header);
        ll_more = fragmentView.findViewById(R.id.lnr_moresticker);
        sticker_gallery_back = fragmentView.findViewById(R.id.sticker_gallery_back);

        // Before any count is known, the header shows the selection prompt with the limit of 12
        // formatted into it.
        headerText.setText(String.format(getString(R.string.sticker_items_selection), STICKER_LIMIT));
                sticker_gallery_back.setOnClickListener(onClickListener);

        ImageButton okButton = fragmentView.findViewById(R.id.sticker_gallery_ok);
        okButton.setOnClickListener(onClickListener);
        toggleButton = fragmentView.findViewById(R.id.toggle_button);
        slideIn= AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left_galler_toggle);
        slideOut=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left_gallery_toggle);
        // Fill-after keeps each animation's end state instead of snapping back.
        slideIn.setFillAfter(true);
        slideOut.setFillAfter(true);
        // Any touch on the toggle, not only a completed tap, opens the drawer; returning true
        // consumes the event.
        toggleButton.setOnTouchListener(new togglelistner());
        // Deferred with post so the button is measured and laid out before its width and screen
        // position are read.
        toggleButton.post(new togglepostlistner());
        drawerLayout = fragmentView.findViewById(R.id.layout_gallery_fragment_drawer);
        navList = fragmentView.findViewById(R.id.drawer);
        drawerLayout.setDrawerListener(new drawerlistner());

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    class togglepostlistner implements  Runnable{
        @Override
        public void run(){
            StickerGalleryFragment.this.calculateTogglePos();
        }

    }

    class togglelistner implements View.OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent motionevent){
            StickerGalleryFragment.this.drawerLayout.openDrawer(StickerGalleryFragment.this.navList);
            return true;
        }

    }

    class drawerlistner extends DrawerLayout.SimpleDrawerListener{

        // moves the toggle button along with the sliding drawer
        @Override
        public void onDrawerSlide(View view, float slideOffset){
            // Re-measures when the posted calculation has not yet produced a positive value.
            if (initialTogglePos <= 0)
                calculateTogglePos();
            // Example: with initialTogglePos 120, half open (offset 0.5) gives X = -60 and fully
            // open gives -120, so the button moves left as the drawer opens.
            StickerGalleryFragment.this.moveFactor = (-slideOffset) * ((float) StickerGalleryFragment.this.initialTogglePos);
            // View.setX exists only from API 11, so older devices keep the button where it is.
            if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT){
                toggleButton.setX(moveFactor);
            }


        }

        @Override
        public void onDrawerStateChanged(int state){
            if(state == DrawerLayout.STATE_SETTLING){
                drawerLayout.isDrawerOpen(Gravity.LEFT);
            }
        }

        @Override
        public void onDrawerOpened(View view){
        }

        @Override
        public void onDrawerClosed(View view){
            super.onDrawerClosed(view);
        }

    }

    /**
     * Stores the button's right edge in screen pixels, e.g. left 80 plus width 40 gives 120, which
     * is the distance the slide must cover.
     */
    void calculateTogglePos(){
        int[] location = new int[2];
        toggleButton.getLocationOnScreen(location);
        initialTogglePos = toggleButton.getWidth() + location[0];
    }

    @Override
    public void onAttach(Activity activity) {
        // Both context and activity come from getActivity() here, so the loaders called later in
        // onActivityCreated can cast and use them.
        super.onAttach(activity);

        context = getActivity();
        this.activity = getActivity();
    }
    @Override
    public void onStart() {
        super.onStart();


    }

    //suppress warnings
    @SuppressWarnings("deprecation")
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The grid exists only after onActivityCreated. Each time the fragment is shown again, its
        // cells are redrawn so they match the current list.
        super.onHiddenChanged(hidden);
        if (gridView != null) {
            if (!hidden) {
                gridAdapter.notifyDataSetChanged();
                gridView.invalidateViews();
            }
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: categories first fill listFile_foldername, loadStickerStorage sets
        // stickername for the row highlight, the drawer adapter then reads both, and the grid
        // adapter needs getView(), which is non-null only after onCreateView.
        super.onActivityCreated(savedInstanceState);
        loadStickerCategory();
        loadStickerStorage("Family");
        rvcat_strickers();
        setGridAdapter();
    }
    List<String> stickerArrayList = new ArrayList<>();
    Context context;
    Activity activity;
    List<String> stickerCategoryArrayList = new ArrayList();
    String stickername;

    /**
     * Creates the directory on first use. The returned path ends with a separator, so callers
     * append a folder name directly.
     */
    public static String getStickerPath(Activity activity) {
        File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "Sticker");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    private void loadStickerCategory() {
        stickerCategoryArrayList.clear();
        // Every entry in the directory is treated as a category folder; its thumbnail path is
        // assumed to be <folder>/thumb.png.
        File[] listFile = new File(getStickerPath((Activity) context)).listFiles();
        listFile_foldername = listFile;
        for (File file : listFile) {
                stickerCategoryArrayList.add(file.getAbsolutePath() + "/thumb.png");
        }
    }

    public void loadStickerStorage(String folderName) {
        // Remembered so notyfydata can find this folder's row and highlight it.
        stickername =folderName;
        stickerArrayList.clear();
        File file = new File(getStickerPath((Activity) context) + "/" + stickername);
        // A missing folder leaves the list empty, so the grid shows no stickers.
        if (file.isDirectory()) {
            for (File stickerFile : file.listFiles()) {
                // Skips the category thumbnail. The test is a substring match on the whole
                // absolute path, so any file whose path contains "thumb" is left out.
                if (!stickerFile.getAbsolutePath().contains("thumb")) {
                    // Refills the same list object each time, so whoever holds a reference to it
                    // sees the new contents after a notify.
                    stickerArrayList.add(stickerFile.getAbsolutePath());
                }
            }
        }
    }


    private void rvcat_strickers() {
        activepatientRecyclerAdapter = new ActivepatientRecyclerAdapter(getActivity(), stickerCategoryArrayList);
        navList.setAdapter(activepatientRecyclerAdapter);
        navList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Computes the highlighted row for the folder just loaded (Family on first run).
        activepatientRecyclerAdapter.notyfydata(stickerCategoryArrayList);

        ll_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextLibFragment.animationPopUp(ll_more);
                // Every branch ends in the same check: open the store when the network is up,
                // otherwise show a toast. When an ad is shown, that check runs only once the ad is
                // closed, through the listener attached right after show().
                if (Utills.isOnline(activity)) {
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                        Utills.interstitial_pre1.setAdListener(new AdListener(){
                            @Override
                            public void onAdClosed() {
                                if (GetServices.GetNetworkStatus(context)) {
                                    // Request code 444 is the one onActivityResult checks for.
                                    startActivityForResult(new Intent(context, StickerStoreActivity.class), 444);
                                } else {
                                    Toast.makeText(context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                        Utills.interstitial_pre2.setAdListener(new AdListener(){
                            @Override
                            public void onAdClosed() {
                                if (GetServices.GetNetworkStatus(context)) {
                                    startActivityForResult(new Intent(context, StickerStoreActivity.class), 444);
                                } else {
                                    Toast.makeText(context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }else {
                        if (GetServices.GetNetworkStatus(context)) {
                            startActivityForResult(new Intent(context, StickerStoreActivity.class), 444);
                        } else {
                            Toast.makeText(context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    if (GetServices.GetNetworkStatus(context)) {
                        startActivityForResult(new Intent(context, StickerStoreActivity.class), 444);
                    } else {
                        Toast.makeText(context, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void setGridAdapter() {
        // Looked up from the fragment's root view, so it must run after onCreateView has returned.
        this.gridView = getView().findViewById(R.id.gridView);
        gridAdapter = new StickerGridAdapter(context, stickerArrayList, gridView);
        gridView.setAdapter(gridAdapter);
        // The fragment itself handles cell taps, through onItemClick.
        gridView.setOnItemClickListener(this);
    }

    public void onBackPressed() {
        backtrace();
    }

    /**
     * Hides rather than removes, so the same instance and its loaded lists come back on the next
     * show.
     */
    public void backtrace() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(mFragment).commitAllowingStateLoss();
        }
    }
    int totalImage=0;
    public void setTotalImage(int i){
        // The header count is totalImage plus the size of selectedImageIdList. With 3 and an empty
        // list it shows "3" followed by the formatted selected-of-12 text.
        totalImage = i;
        if(headerText !=null){
            headerText.setText(""+(totalImage + selectedImageIdList.size())+String.format(
                    getString(R.string.sticker_items_selected), STICKER_LIMIT));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The cell position indexes the adapter's own item list of absolute file paths.
        ok_sticker(gridAdapter.itemList.get(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 444) {
            // Rebuilds the category list and folder array because the store may have added
            // folders, then recomputes the highlight for the folder currently shown.
            loadStickerCategory();
            activepatientRecyclerAdapter.notyfydata(stickerCategoryArrayList);
            if(data != null) {
                // The pack name returned in the "result" extra is matched by substring against the
                // thumbnail paths. The first matching row wins: its folder is loaded, highlighted
                // and scrolled into view.
                String packName = data.getStringExtra("result");
                for (int j = 0; j < stickerCategoryArrayList.size(); j++) {
                    if (stickerCategoryArrayList.get(j).contains(packName)) {
                        loadStickerStorage(packName);
                        gridAdapter.notifyDataSetChanged();
                        activepatientRecyclerAdapter.notyfydata(stickerCategoryArrayList);
                        navList.scrollToPosition(j);
                        break;
                    }
                }
            }

        }
    }

    /**
     * Backs the drawer's category strip. Each row shows a folder thumbnail, and select_pos marks
     * the highlighted row.
     */
    public class ActivepatientRecyclerAdapter extends RecyclerView.Adapter<ActivepatientRecyclerAdapter.ViewHolder> {
        Context context;
        List<String> navigationDrawerItemList;
        int select_pos=0;
        public ActivepatientRecyclerAdapter(Context context, List<String> navigationDrawerItemList) {
            this.context = context;
            this.navigationDrawerItemList = navigationDrawerItemList;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewNewBadge;
            ImageView imageViewItem;
            TextView textViewItem;
            RelativeLayout rel_image;
            public ViewHolder(View view) {
                super(view);
                textViewItem = view.findViewById(R.id.nav_list_text);
                imageViewItem = view.findViewById(R.id.nav_list_image);
                imageViewNewBadge = view.findViewById(R.id.nav_list_new_badge);
                rel_image = view.findViewById(R.id.rel_image);

            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_nav_list_item, parent, false);
            return new ViewHolder(view);
        }

        public void notyfydata(List<String> stickerCategoryArrayList){
            // The shown folder's row is highlighted and counts as the current one, so a tap on
            // any other row reloads. It is -1 when that folder is not listed.
            select_pos = currentListIndex = stickerCategoryArrayList.indexOf(getStickerPath(activity) + stickername + "/thumb.png");
            this.navigationDrawerItemList = stickerCategoryArrayList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Glide loads straight from the thumbnail's absolute file path.
            Glide.with(context).load(navigationDrawerItemList.get(position)).into(holder.imageViewItem);

            if (select_pos==position){
                holder.rel_image.setBackgroundResource(R.drawable.greenbg);
            } else {
                holder.rel_image.setBackgroundColor(Color.TRANSPARENT);

            }

            holder.imageViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The static flag is cleared before any ad is shown, so later taps skip the ad
                    // until the flag is set true again.
                    if (TreeFrameActivity.is_ads_show) {
                        TreeFrameActivity.is_ads_show = false;
                        if (Utills.isOnline(context)) {
                            Utills.intentclass = Start2Activity.class;
                            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                                Utills.interstitial_pre1.show();
                            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                                Utills.interstitial_pre2.show();
                            }
                        }
                    }
                    // Set before the comparison, so the rebind below draws the highlight on the
                    // tapped row.
                    select_pos = position;

                    // Re-tapping the row already shown does nothing but update the index. Another
                    // row loads its folder by position through listFile_foldername, which stays
                    // aligned with the displayed list.
                    if(currentListIndex != position) {
                        loadStickerStorage(listFile_foldername[position].getName());
                        gridAdapter.setItems(stickerArrayList);
                        gridView.smoothScrollToPosition(0);
                        gridAdapter.notifyDataSetChanged();
                        // Rebinds every row so the old highlight is cleared and the new one drawn.
                        notifyDataSetChanged();
                    }
                    currentListIndex = position;
                }
            });
        }

        @Override
        public int getItemCount() {
            return navigationDrawerItemList.size();
        }


    }




    /**
     * After the delay set in ok_sticker, hides the progress view and this fragment, but only while
     * count is positive.
     */
    class runablemethod implements Runnable{
        @Override
        public void run(){

            if(count>0) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().hide(mFragment).
                            commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Implemented by the host. onGalleryOkImageArray receives the absolute path of the tapped
     * sticker file.
     */
    public interface StickerGalleryListener {
        public void onGalleryCancel();
        public void onGalleryOkImageArray(String filepath);

    }

}
