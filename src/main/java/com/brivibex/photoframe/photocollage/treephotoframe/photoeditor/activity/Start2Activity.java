/*
 * Runs the app's start screen: after onCreate binds the views, setData loads the stored app list
 * into App.appsModels. It shows entry 0 in a ViewPager and the remaining entries in a three-column
 * grid, where each item opens its link. Two launch buttons set static flags on GalleryActivity
 * before starting it, and a third opens MoreFrameActivity directly. The menu button opens a popup
 * with share, rate and more actions. Back and "more" both start Exit_activity and differ only in
 * the static is_gift flag they set first.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.App;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.ImageCollageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class  Start2Activity extends BaseActivity {
    ViewPager viewPager;
    ImageView tab_selecter1;
    ImageView tab_selecter2;
    ImageView tab_selecter3;
    LinearLayout lne_treeframe;
    LinearLayout lne_photocollage;
    LinearLayout lne_photoframe;
    ImageButton img_menu;
    Context context;
    /**
     * Index of the pager page last reported by onPageSelected; starts at 0 for the first page.
     */
    int curentposition = 0;
    GalleryActivity galleryActivity = null;

    /**
     * Holds the popup from the most recent menu tap; each tap builds a new one and overwrites this
     * reference.
     */
    PopupWindow mDropdown = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        // Must come after setContentView so the views exist, and before setData, which uses
        // viewPager and img_menu.
        ButterKnife.bind(this);
        context = this;
        galleryActivity = new GalleryActivity();
        Utills.loadNativeAdGoogle(this);
        setData();
    }



    /**
     * Returns the path of a "Frames" folder under the app's files directory, creating it with
     * mkdir when absent, which makes only that one level. The returned string ends with a
     * separator so callers can append a file name directly.
     */
    public String getFramePath(Activity activity) {
        File dir = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "Frames");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The GalleryActivity fields are static, so they must be set before the start and stay set
     * until another launcher overwrites them.
     */
    public void lne_treeframe() {
        Utills.animationPopUp(lne_treeframe);
        GalleryActivity.isScrapBook = false;
        GalleryActivity.isShape = false;
        GalleryActivity.isEdit =false;
        GalleryActivity.intentClass = TreeFrameActivity.class;
        setIntent(GalleryActivity.class);

    }

    public void lne_photocollage() {
        Utills.animationPopUp(lne_photocollage);
        GalleryActivity.isScrapBook = false;
        GalleryActivity.isShape = false;
        GalleryActivity.isEdit =false;
        GalleryActivity.intentClass = ImageCollageActivity.class;
        setIntent(GalleryActivity.class);
    }

    /**
     * Leaves the GalleryActivity flags as they are and opens MoreFrameActivity directly.
     */
    public void lne_photoframe() {
        Utills.animationPopUp(lne_photoframe);
        setIntent(MoreFrameActivity.class);
    }


    /**
     * Uses the context field assigned in onCreate, so it only works after onCreate has run.
     */
    private void setIntent(Class c) {
        Intent intent = new Intent(context, c);
        startActivity(intent);
    }


    private void setData() {

        ArrayList<AppsModel> pagerApps = new ArrayList<>();
        // Replaces the shared App.appsModels with the stored list, which the null check further
        // down allows to be null.
        App.appsModels = Preference.getArrayList(this);
        // The loop runs once and takes only index 0; on an empty or null list, the get throws, the
        // error is only logged, and the pager gets zero pages.
        for (int i = 0; i < 1; i++) {
            try {
                pagerApps.add(App.appsModels.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The pager adapter receives pagerApps, which holds either zero entries or one.
        viewPager.setAdapter(new CustomPageAdapter(getApplicationContext(), pagerApps));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    curentposition = i;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ArrayList<AppsModel> gridApps = new ArrayList<>();
        // An explicit null check is needed here because the loop bound calls size(), which the
        // catch inside would not cover.
        if (App.appsModels != null) {
            // The grid starts right after the pager's entry. For example, six stored apps give one
            // pager page and five grid cells.
            for (int i = 1; i < App.appsModels.size(); i++) {
                try {
                    gridApps.add(App.appsModels.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        RecyclerView recycler_view = findViewById(R.id.gridview);
        CustomAdapter customAdapter = new CustomAdapter(getApplicationContext(), gridApps);

        // Three columns, so five grid apps fill one full row and two cells of a second.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_view.setAdapter(customAdapter);
        // Disables nested scrolling so the grid does not scroll on its own inside the parent
        // layout.
        ViewCompat.setNestedScrollingEnabled(recycler_view, false);

        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow(v);
            }
        });
    }

    /**
     * Formats with at most two fraction digits and parses the text back, for example 3.14159 gives
     * "3.14" and then 3.14, and 2.5 stays 2.5.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d));
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so this screen is not finished here; is_gift is cleared first
        // because the menu's "more" action sets it to true before starting the same activity.
        Exit_activity.is_gift = false;
        startActivity(new Intent(Start2Activity.this, Exit_activity.class));
    }


    /**
     * Builds a fresh popup on each tap; any exception while building or showing it is only logged,
     * so the screen stays usable.
     */
    private void initiatePopupWindow(View v) {
        try {
            LayoutInflater mLayoutInflater;
            mLayoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.layout_menu, null);
            AppCompatTextView txt_share = layout.findViewById(R.id.txt_share);
            AppCompatTextView txt_rate = layout.findViewById(R.id.txt_rate);
            AppCompatTextView txt_more = layout.findViewById(R.id.txt_more);

            txt_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the store listing link built from this app's own package
                    // name.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                }
            });
            txt_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        GetServices.RatingMyApp(Start2Activity.this);                }
            });
            txt_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Exit_activity.is_gift = true;
                    startActivity(new Intent(Start2Activity.this, Exit_activity.class));

                }
            });
            // The menu layout is measured with no size limit before the popup wraps its content.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The last argument makes the popup focusable, so it receives key events such as back
            // while shown.
            mDropdown = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Shows the popup just below the menu button, offset 5 pixels right and 5 down.
            mDropdown.showAsDropDown(v, 5, 5);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * An inner class, so it can call the activity's getApplicationContext and startActivity for
     * logos and link clicks.
     */
    public class CustomPageAdapter extends PagerAdapter {

        ArrayList<AppsModel> appsModels;
        private Context context;
        private LayoutInflater layoutInflater;

        CustomPageAdapter(Context context, ArrayList<AppsModel> appsModels) {
            this.context = context;
            layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.appsModels = appsModels;
        }

        @Override
        public int getCount() {
            return appsModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches page and view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching so the view can be added to the container explicitly
            // before it is returned, which the pager requires.
            View view = layoutInflater.inflate(R.layout.adepter_exit_activity, container, false);
            LinearLayout layoutslide = view.findViewById(R.id.lv_root);
            ImageView applogo = view.findViewById(R.id.app_logo);
            TextView appname = view.findViewById(R.id.tv_appname);
            TextView description = view.findViewById(R.id.tv_discription);
            TextView rating = view.findViewById(R.id.tv_rating);
            RelativeLayout rl_playstor = view.findViewById(R.id.rl_playstor);
            // If filling the page fails, the error is only logged and the page is still added, so
            // the view count stays equal to getCount.
            try {
                Glide.with(getApplicationContext())
                        .load(appsModels.get(position).getLogo())
                        .into(applogo);
                appname.setText(appsModels.get(position).getAppname());
                description.setText(appsModels.get(position).getDescription());
                try {

                    layoutslide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The link is read when the page is clicked, from the list entry
                                // at this page's position.
                                final String appLink = appsModels.get(position).getApplink();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so it can be removed directly.
            container.removeView((View) object);
        }
    }


    /**
     * Grid adapter over the apps from index 1 on. Each cell shows a name and a logo and opens its
     * link.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.myViewHolder> {
        /**
         * This empty initial list is replaced by the constructor's argument.
         */
        ArrayList<AppsModel> appsModels = new ArrayList<>();
        Context mContext;


        public CustomAdapter(Context mContext, ArrayList<AppsModel> appsModels) {
            this.mContext = mContext;
            this.appsModels = appsModels;

        }

        @Override
        public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adepter_exit, parent, false);
            return new myViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final myViewHolder holder, final int position) {
            try {
                holder.txtName.setText(appsModels.get(position).getAppname());
                Glide.with(mContext).load(appsModels.get(position).getLogo()).into(holder.appicon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.lnr_app.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent myIntent = new Intent(Intent.ACTION_VIEW);
                            // Any error from parsing the link or from starting the view intent is
                            // only logged, so a bad entry does nothing when tapped.
                            myIntent.setData(Uri.parse(appsModels.get(position).getApplink()));
                            startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // Matches the list passed in by setData: the stored apps after the first, or none when
            // fewer than two are stored.
            return appsModels.size();
        }

        public class myViewHolder extends RecyclerView.ViewHolder {
            ImageView appicon;
            LinearLayout lnr_app;
            AppCompatTextView txtName;

            /**
             * The three child views of the grid cell layout are looked up once here and reused by
             * each later bind of this holder.
             */
            public myViewHolder(View view) {
                super(view);
                txtName = view.findViewById(R.id.tv_name);
                appicon = view.findViewById(R.id.iv_icon);
                lnr_app = view.findViewById(R.id.lnr_app);
            }
        }
    }
}
