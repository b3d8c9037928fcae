/*
 * Lists image files saved in a folder on external storage as a dated grid. Files are sorted by
 * LastModifiedComparator, then each day's label string is added once, followed by AlbumImage
 * entries for that day, and AlbumAdapter renders the mixed list. Clicking an image opens
 * ImageDisplayScreen with its path, and both back actions return to MainActivity. A banner ad
 * starts hidden, and BannerAdListener receives its events.
 */
package com.dorvetor.photogridbuilder;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlbumImage;
import unnamed.AlbumSpanSizeLookup;
import unnamed.BackImageClickListener;
import unnamed.BannerAdListener;
import unnamed.ImageFileFilter;
import unnamed.LastModifiedComparator;
import unnamed.OnImageClickListener;
import unnamed.StoragePathDialogClickListener;
import unnamed.aib;
import unnamed.aic;

public class YourCreationActivity extends AppCompatActivity implements OnImageClickListener {
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    private AlbumAdapter albumAdapter;
    private List<Object> items;
    private List<String> imagePaths;
    private SimpleDateFormat dateFormat;
    private String lastDate;

    //ads
    private AdView adView;
    private ImageView backImage;
    private String albumPath;

    public YourCreationActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_creations);
        ButterKnife.bind(this);

        // Assigns rvAlbum again by direct lookup of the same id after ButterKnife.bind.
        rvAlbum = (RecyclerView) findViewById(R.id.rv_album);

        items = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // Gives day, short month name and four-digit year in the default locale, so files from one
        // calendar day share a label.
        dateFormat = new SimpleDateFormat("d MMM yyyy");

        File dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.txt_share_image_dir));
        rvAlbum.setVisibility(View.VISIBLE);

        // listFiles also returns null when the path is not a directory or cannot be read.
        File[] files = dir.listFiles(new ImageFileFilter(this, (byte) 0));
        // the folder may not exist yet
        if (files == null) {
            files = new File[0];
        }
        // LastModifiedComparator sets the order; the day labels below are placed by it.
        Arrays.sort(files, new LastModifiedComparator(this));

        // one date header per day, followed by that day's images
        for (int i = 0; i < files.length; i++) {
            lastDate = dateFormat.format(new Date(files[i].lastModified()));
            // contains scans the whole list, so each day gets a single label, placed where that
            // day's first file falls in sorted order.
            if (!items.contains(lastDate)) {
                items.add(lastDate);
            }
            // items mixes label Strings and AlbumImage entries, while imagePaths keeps only the
            // paths, in the same order as the images.
            items.add(new AlbumImage(lastDate, files[i].getAbsolutePath()));
            imagePaths.add(files[i].getAbsolutePath());
        }

        rvAlbum.setHasFixedSize(true);
        albumAdapter = new AlbumAdapter(this, items);
        rvAlbum.setAdapter(albumAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, getColumnCount());
        layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this));
        rvAlbum.setLayoutManager(layoutManager);
        albumAdapter.notifyDataSetChanged();
        // Image clicks come back to onImageClick.
        albumAdapter.imageClickListener = this;

        findViewById(R.id.dateHeaderView);

        //ADS
        adView = (AdView) findViewById(R.id.adView);
        // The banner is hidden at start; BannerAdListener receives its ad events.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new BannerAdListener(this));
        aib adRequestA;
        adRequestA = new aic().a("YOUR_TEST_DEVICE_ID_1")
                .a("YOUR_TEST_DEVICE_ID_2")
                .a("YOUR_TEST_DEVICE_ID_3")
                .a("YOUR_TEST_DEVICE_ID_4").a();
        adView.a(adRequestA);

        // Shown as the message of showStoragePathDialog.
        albumPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.txt_share_image_dir);
        backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setOnClickListener(new BackImageClickListener(this));
    }

    @Override
    public final void onImageClick(String keyPath) {
        // Passes the clicked file's path under key_path.
        Intent intent = new Intent(this, ImageDisplayScreen.class);
        intent.putExtra("key_path", keyPath);
        startActivity(intent);
    }

    public static void showStoragePathDialog(YourCreationActivity context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(context.getString(R.string.txt_storage_path));
        alertDialog.setMessage(context.albumPath);
        alertDialog.setPositiveButton(context.getString(R.string.txt_ok), new StoragePathDialogClickListener(context));
        alertDialog.create().show();
    }

    /**
     * Four columns when the display is narrower than it is tall, otherwise five; 1080x1920 gives
     * 4, and a square display gives 5.
     */
    public final int getColumnCount() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels < outMetrics.heightPixels ? 4 : 5;
    }

    public void onbackAlbum(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an existing MainActivity in the task comes forward
        // with the activities above it removed.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; MainActivity is then started with the same clear-top
        // flag.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    /**
     * Static accessors for the listener classes, which cannot reach the private fields.
     */
    public static AdView getAdView(YourCreationActivity yourCreationActivity) {
        return yourCreationActivity.adView;
    }

    public static AlbumAdapter getAlbumAdapter(YourCreationActivity yourCreationActivity) {
        return yourCreationActivity.albumAdapter;
    }
}
