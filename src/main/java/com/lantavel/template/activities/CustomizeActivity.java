/*
 * Lets the user build a custom keyboard look from three layers: a background bitmap, a
 * button-theme overlay whose alpha follows a seek bar, and a letters overlay chosen by font and
 * tinted with a picked color. Backgrounds come from the camera, the gallery or ThemeActivity and
 * go through the crop view. On crop completion they are scaled to 720x485, kept in the static
 * originalImage and finalImage, and written as PNGs; filter taps rebuild finalImage from
 * originalImage. Camera and gallery are gated by appIsUsable, which onCreate and the permission
 * callback set. Done runs SaveCustomization, which stores images and preferences and then finishes
 * with RESULT_OK.
 */
package com.lantavel.template.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lantavel.template.GlobalKeyboardSettings;
import com.lantavel.template.R;
import com.lantavel.template.SharedPreferencesCompat;
import com.lantavel.template.UIApplication;
import com.lantavel.template.adapters.FilterAdapter;
import com.lantavel.template.adapters.ThemeButtonAdapter;
import com.lantavel.template.helpers.AdManager;
import com.lantavel.template.interfaces.FilterClickListener;
import com.lantavel.template.interfaces.ThemeButtonClickListener;
import com.lantavel.template.model.Font;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Acts as the one click listener for its own views and as the callback target for the theme grid,
 * the filter strip and both ad flows, so every user action ends up in one of the overridden
 * methods below and works on the shared fields.
 */
public class CustomizeActivity extends AppCompatActivity implements View.OnClickListener, ThemeButtonClickListener, FilterClickListener, AdManager.IRewardVideoFinished, AdManager.OnInterstitialClosed {
    /**
     * Created by SaveCustomization and dismissed and cleared both there and in onDestroy.
     */
    ProgressDialog progressDialog;
    View header;
    ImageView headerBackBtn;
    ImageView pickColorImage, fontButton, galleryButton, cameraButton, themeButton;
    TextView fontColorText, buttonShapeText, backgroundText, btnDoneText;
    /**
     * Preference key for the chosen theme, stored as a zero-based string; onCreate adds 1 to get
     * currentTheme and SaveCustomization subtracts 1 again, so a stored "0" means theme 1.
     */
    public static final String PREF_KEYBOARD_LAYOUT = "pref_keyboard_layout";
    RecyclerView filterRecyclerView;
    /**
     * Filled once by fillImageFilters in onCreate, before FilterAdapter is built from it; an
     * adapter position handed to onFilterClick indexes straight into this list.
     */
    ArrayList<GPUImageFilter> category1Filters;
    ImageView keyboardBackground, keyboardThemeOverlay, keyboardLettersOverlay, cropDoneBtn, cropRotateLeftBtn, cropRotateRightBtn;
    CropImageView cropImageView;
    RelativeLayout doneButton, cropHolder;
    /**
     * sp and editor are created once in onCreate, and the same editor instance is reused by
     * onActivityResult and by the background save.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * One-based theme number. It is static, so its value is shared by all instances of this
     * activity. It builds drawable names such as "theme_overlay_3" and "btn3_preview" and is also
     * passed to the theme adapter as the selected position.
     */
    public static int currentTheme;
    /**
     * Letter tint as an ARGB int. It starts white, is replaced in initializeViews by the saved
     * COLOR_PICKER_COLOR, and later changes only through the color dialog's OK button.
     */
    int color = Color.WHITE;
    Drawable themeOverlay;
    Drawable lettersDrawable;
    ColorFilter letterColorFilter;
    Typeface typeface;
    /**
     * imagePath and originalImagePath hold the absolute paths of the two stored PNGs, or are empty
     * when none is known; imagePath is what the save writes under CUSTOM_IMAGE_LOCATION.
     * currentPhotoPath is the temp file the camera app writes into.
     */
    String imagePath, originalImagePath, currentPhotoPath;

    RecyclerView buttonRecyclerView;

    private ThemeButtonAdapter mThemeButtonAdapter;

    private ImageView themeImage;

    private ArrayList<Font> fonts;

    private RelativeLayout themeHolder;

    /**
     * Remembers which button started a permission request, so the grant handler can reopen the
     * camera or the gallery; the buttons set it only when they have to ask first.
     */
    private int selectedMode = MODE_CAMERA;
    private static final int MODE_CAMERA = 0;
    private static final int MODE_GALLERY = 1;

    private static final int PERMISSION_REQUEST = 0;
    /**
     * Order matters: the permission result handler reads the third grant result as
     * READ_MEDIA_IMAGES, and below API 33 only the first two are requested.
     */
    private static final String[] PERMISSION_LIST = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * The four request codes are told apart in onActivityResult; each one is used by a single
     * launcher method or click branch.
     */
    private final int CAMERA_REQUEST_CODE = 100;
    private final int GALLERY_REQUEST_CODE = 101;
    private final int FONT_REQUEST_CODE = 102;
    private final int THEME_REQUEST_CODE = 103;

    private GPUImage mGpuImage;
    FilterAdapter mFilterAdapter;
    /**
     * originalImage is the unfiltered cropped background and finalImage is the one shown and
     * saved. Both are static, so they are shared across instances and keep their values after the
     * activity finishes. Filters always read originalImage and write finalImage, so a new filter
     * replaces the old one rather than stacking on it.
     */
    public static Bitmap originalImage, finalImage;

    private SeekBar seekBar;
    /**
     * True when the storage or media permission needed at the current API level is held; the
     * camera and gallery buttons go straight to their action only while it is set.
     */
    private boolean appIsUsable;

    /**
     * Alpha for the theme overlay, 0 to 255, matching both the seek bar maximum and
     * Drawable.setAlpha; applyTheme reuses it so that a new theme keeps the chosen opacity.
     */
    private int opacityValue = 255;

    /**
     * Theme position waiting on a rewarded video; onRewardVideoFinished unlocks and applies it,
     * then resets it to 0.
     */
    private int tempThemePosition = 0;

    /**
     * Theme positions, as strings, that must be unlocked by a rewarded video; themeButtonClicked
     * compares them against String.valueOf(position).
     */
    private ArrayList<String> rewardVideoThemes;

    /**
     * On API 33 and above requests the whole PERMISSION_LIST and the rationale check looks at
     * READ_MEDIA_IMAGES. Below it, where READ_MEDIA_IMAGES is unknown and always comes back
     * denied, only the two storage permissions are requested and checked. When a rationale is
     * due, a dialog comes first and the request starts from its OK button.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_have_to));
                builder.setPositiveButton(getString(R.string.dialog_ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request starts only from the OK button, so the system prompt appears
                        // after the user has read the rationale; if the dialog is dismissed any
                        // other way, nothing is requested.
                        ActivityCompat.requestPermissions(CustomizeActivity.this, PERMISSION_LIST, PERMISSION_REQUEST);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSION_LIST, PERMISSION_REQUEST);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_have_to));
                builder.setPositiveButton(getString(R.string.dialog_ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // copyOf with length 2 keeps READ_EXTERNAL_STORAGE and
                        // WRITE_EXTERNAL_STORAGE, the first two entries of PERMISSION_LIST.
                        ActivityCompat.requestPermissions(CustomizeActivity.this, Arrays.copyOf(PERMISSION_LIST, 2), PERMISSION_REQUEST);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(this, Arrays.copyOf(PERMISSION_LIST, 2), PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The branch is picked by how many results came back: two for the request made below API
        // 33, three for the full list. Any other length, such as an empty array when the request
        // is interrupted, matches no branch and leaves appIsUsable unchanged.
        if (requestCode == PERMISSION_REQUEST) {
            // A denial of either storage permission is enough to keep the camera and gallery
            // locked.
            if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                appIsUsable = false;
                // The settings dialog appears when shouldShowRequestPermissionRationale is false
                // for permissions[0] or true for permissions[1]; in every other case the denial
                // ends silently with appIsUsable false.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.permission_have_to));
                    // The Settings button opens this app's details page in system settings through
                    // a "package:" URI. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of
                    // the history stack and the recents list once the user leaves it.
                    builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    });
                    // OK only closes the dialog; the user must tap camera or gallery again to
                    // retry.
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else if (grantResults.length == 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                Log.v("PERMISSION_TEST", "wams instantiate 1");
                // On a grant, the action that triggered the request resumes, based on
                // selectedMode.
                appIsUsable = true;
                if (selectedMode == MODE_CAMERA) {
                    openCamera();
                } else {
                    openGallery();
                }
            } else if (grantResults.length == 3 && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                appIsUsable = false;
                // Once a denial is final, the system no longer shows a rationale, so this offers
                // the settings page instead. While a rationale is still due, the next tap goes
                // back through requestPermissions and its dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.permission_have_to));
                    builder.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    });
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else if (grantResults.length == 3 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                appIsUsable = true;
                if (selectedMode == MODE_CAMERA) {
                    openCamera();
                } else {
                    openGallery();
                }
            }
        }
    }

    /**
     * Order matters here: preferences, GPUImage, the reward list, fonts, filters and currentTheme
     * must all be ready before initializeViews, which reads every one of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);

        sp = PreferenceManager.getDefaultSharedPreferences(CustomizeActivity.this);
        editor = sp.edit();

        mGpuImage = new GPUImage(this);

        // Read from a string-array resource into a list, so contains can be called with the String
        // form of a theme position.
        rewardVideoThemes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.reward_video_themes)));
        // fonts is the shared list on UIApplication; the font lookups use fonts.get(0) as their
        // default, so they rely on the list having at least one entry.
        fonts = UIApplication.fonts;
        fillImageFilters();
        // A stored "0" gives theme 1; a stored value that is not a number makes parseInt throw
        // here.
        currentTheme = Integer.parseInt(sp.getString(PREF_KEYBOARD_LAYOUT, "0")) + 1;

        // Below API level M, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            appIsUsable = true;
        } else {
            // On API 33 and above only READ_MEDIA_IMAGES is checked; below it, both storage
            // permissions must be granted for appIsUsable to be true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    appIsUsable = false;
                } else {
                    appIsUsable = true;
                }
            } else {
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    appIsUsable = true;
                } else {
                    appIsUsable = false;
                }
            }
        }

        // Walks theme indices upward from 16 through the package-named preferences file, stopping
        // at the first index whose KEY_THEME_ flag is false or at number_of_themes.
        int ii = 16;
        while (ii < getResources().getInteger(R.integer.number_of_themes)) {
            if (!getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_THEME_" + ii, false)) {
                break;
            }
            ii++;
        }

        // Runs last because it reads currentTheme, fonts and the stored color and opacity, and it
        // passes category1Filters to the filter adapter.
        initializeViews();
    }

    /**
     * A ProgressDialog still attached when the activity goes away would leak its window, so it is
     * dismissed and the field is cleared before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Binds every view and restores the saved look: letter color and font overlay, theme overlay
     * and its opacity, the stored background bitmaps, the filter strip and the opacity seek bar.
     * getStoredImage must run before FilterAdapter is created, because the adapter is handed
     * originalImage when it is constructed.
     */
    private void initializeViews() {

        // A single typeface loaded from assets is shared by the four text labels.
        typeface = Typeface.createFromAsset(getAssets(), "arial.ttf");

        fontColorText = findViewById(R.id.font_color_text);
        fontColorText.setTypeface(typeface);

        themeHolder = findViewById(R.id.theme_holder);
        themeHolder.setVisibility(View.GONE);

        themeImage = findViewById(R.id.theme_image);
        themeImage.setOnClickListener(this);

        buttonRecyclerView = findViewById(R.id.button_recycler_view);
        buttonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Four columns; the span lookup below lets one row hold a single wide item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 8 spans all four columns, so positions 0 to 7 fill two rows of four and
                // position 8 sits alone on the third row.
                if (position == 8) {
                    return 4;
                }
                return 1;
            }
        });
        buttonRecyclerView.setLayoutManager(layoutManager);
        mThemeButtonAdapter = new ThemeButtonAdapter(this, this);
        buttonRecyclerView.setAdapter(mThemeButtonAdapter);
        // currentTheme serves both as the theme number and as the adapter position that is
        // highlighted and scrolled to.
        mThemeButtonAdapter.setSelectedTheme(currentTheme);
        Log.v("BTN_TEST", "set adapter to: " + currentTheme);
        buttonRecyclerView.scrollToPosition(currentTheme);

        buttonShapeText = findViewById(R.id.pick_button_text);
        buttonShapeText.setTypeface(typeface);

        backgroundText = findViewById(R.id.select_background_text);
        backgroundText.setTypeface(typeface);

        btnDoneText = findViewById(R.id.btn_done_text);
        btnDoneText.setTypeface(typeface);

        header = findViewById(R.id.header);
        headerBackBtn = header.findViewById(R.id.back_button);
        headerBackBtn.setOnClickListener(this);

        pickColorImage = findViewById(R.id.font_color_image);
        pickColorImage.setOnClickListener(this);

        // A saved color that fails to parse in any way, including an empty string, falls back to
        // white.
        try {
            color = Color.parseColor(sp.getString("COLOR_PICKER_COLOR", "#ffffff"));
        } catch (Exception e) {
            color = Color.WHITE;
        }

        //check font  value from shared preferences and set keyboard font accordingly
        for (int i = 0; i < fonts.size(); i++) {
            // The saved FONT_VALUE is matched against every font id, defaulting to the first
            // font's id. The overlay name uses the second underscore-separated part of the font's
            // name, so a name like "font_2" selects "letters_overlay_2", and a name without an
            // underscore throws here. If no font matches, lettersDrawable stays null and the tint
            // below fails inside its try.
            if (sp.getInt("FONT_VALUE", fonts.get(0).getFontId()) == fonts.get(i).getFontId()) {
                String nameOfDrawable = "letters_overlay_" + fonts.get(i).getNameOfFont().split("_")[1];
                lettersDrawable = getDrawable(getResources().getIdentifier(nameOfDrawable, "drawable", getPackageName()));
            }
        }

        try {
            // SRC_ATOP draws the color only where the drawable is opaque, so the letter shapes
            // keep their outline and transparency but take on the picked color.
            letterColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            lettersDrawable.setColorFilter(letterColorFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The color button shows the same tint as the letters.
        pickColorImage.setColorFilter(color);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        fontButton = findViewById(R.id.select_keyboard_font);
        fontButton.setOnClickListener(this);

        galleryButton = findViewById(R.id.select_background_gallery);
        galleryButton.setOnClickListener(this);

        cameraButton = findViewById(R.id.select_background_camera);
        cameraButton.setOnClickListener(this);

        themeButton = findViewById(R.id.select_background_theme);
        themeButton.setOnClickListener(this);

        keyboardBackground = findViewById(R.id.select_background_image);
        keyboardThemeOverlay = findViewById(R.id.theme_buttons_overlay);
        keyboardLettersOverlay = findViewById(R.id.font_color_overlay);

        // The overlay drawable is looked up by name from currentTheme and starts with the saved
        // OPACITY_VALUE as its alpha, or 255 when none is saved.
        themeOverlay = getDrawable(getResources().getIdentifier("theme_overlay_" + currentTheme, "drawable", getPackageName()));

        themeOverlay.setAlpha(sp.getInt("OPACITY_VALUE", 255));

        keyboardThemeOverlay.setImageDrawable(themeOverlay);

        // Glide loads the "btnN_preview" drawable into themeImage; tapping that image opens the
        // theme grid in themeHolder.
        Glide.with(this).asDrawable().load(getResources().getIdentifier("btn" + currentTheme + "_preview", "drawable", getPackageName())).into(themeImage);

        keyboardLettersOverlay.setImageDrawable(lettersDrawable);

        doneButton = findViewById(R.id.btn_done_customize);
        doneButton.setOnClickListener(this);

        // The crop panel stays hidden until a camera, gallery or theme image is handed to
        // cropImageView.
        cropHolder = findViewById(R.id.crop_holder_layout);
        cropHolder.setVisibility(View.GONE);

        cropDoneBtn = findViewById(R.id.image_crop_done_btn);
        cropRotateLeftBtn = findViewById(R.id.rotate_left_btn);
        cropRotateRightBtn = findViewById(R.id.rotate_right_btn);

        cropDoneBtn.setOnClickListener(this);
        cropRotateLeftBtn.setOnClickListener(this);
        cropRotateRightBtn.setOnClickListener(this);

        cropImageView = findViewById(R.id.crop_image_view);
        // Runs when getCroppedImageAsync finishes. The crop is scaled to exactly 720x485 whatever
        // its aspect ratio, once for each bitmap, so finalImage and originalImage start as
        // separate copies. The filter adapter gets the new base for its previews. mFilterAdapter
        // is assigned further down in this method, before the user can start any crop.
        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                finalImage = Bitmap.createScaledBitmap(result.getBitmap(), 720, 485, false);
                originalImage = Bitmap.createScaledBitmap(result.getBitmap(), 720, 485, false);
                keyboardBackground.setImageBitmap(finalImage);
                mFilterAdapter.setPhoto(originalImage);

                // Both bitmaps are written right away, so a crop is kept on disk even if the user
                // leaves without pressing Done.
                setStoredImage();
            }
        });

        // Both paths start empty, and getStoredImage fills them only for the files it finds.
        imagePath = "";
        originalImagePath = "";
        getStoredImage();

        filterRecyclerView = findViewById(R.id.filter_recycler);
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this);
        filterLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecyclerView.setLayoutManager(filterLayoutManager);
        // Built after getStoredImage, so originalImage is already the stored or default
        // background.
        mFilterAdapter = new FilterAdapter(this, category1Filters, originalImage, this);
        filterRecyclerView.setAdapter(mFilterAdapter);

        seekBar = findViewById(R.id.opacity_seek_bar);

        // 255 matches the Drawable alpha range, so the progress value can be passed to setAlpha
        // unchanged.
        seekBar.setMax(255);
        // The listener is not set yet, so opacityValue, the saved value, takes the stored opacity
        // here; later the listener keeps it in step with the bar.
        seekBar.setProgress(sp.getInt("OPACITY_VALUE", 255));
        opacityValue = seekBar.getProgress();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move updates opacityValue and the overlay alpha live; the drawable is set
                // on the view again so the preview redraws.
                opacityValue = progress;
                themeOverlay.setAlpha(progress);
                keyboardThemeOverlay.setImageDrawable(themeOverlay);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Restores the background when a custom image location is recorded: keyboard_background.png
     * becomes finalImage and keyboard_background_original.png becomes originalImage, both in the
     * package-named folder inside the app's files directory. When no location is recorded, the
     * bundled default_bg is used as the base and a 720x485 copy of it as finalImage.
     */
    private void getStoredImage() {
        if (!GlobalKeyboardSettings.CUSTOM_IMAGE_LOCATION.equalsIgnoreCase("")) {
            //Decode the stored images
            File path = getFilesDir();
            // The same folder that setStoredImage writes into; it is created here so it exists
            // even before the first save.
            File directory = new File(path.getAbsolutePath() + File.separator + getPackageName());
            // Create imageDir
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File f = new File(directory, "keyboard_background.png");

            // If the filtered file is absent, finalImage keeps whatever value the static field
            // already held.
            if (f.exists()) {
                finalImage = BitmapFactory.decodeFile(f.getAbsolutePath());
                keyboardBackground.setImageBitmap(finalImage);
                imagePath = f.getAbsolutePath();
                Log.v("CROP_TEST", "file exists");
            } else {
                imagePath = "";
                Log.v("CROP_TEST", "file doesn't exist");
            }

            File f1 = new File(directory, "keyboard_background_original.png");

            if (f1.exists()) {
                originalImage = BitmapFactory.decodeFile(f1.getAbsolutePath());
                originalImagePath = f1.getAbsolutePath();
                Log.v("CROP_TEST", "file exists");
            } else {
                imagePath = "";
                // Fallback order for the base image: the stored original, then the filtered image,
                // then default_bg.
                if (finalImage != null) {
                    originalImage = finalImage;
                } else {
                    originalImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_bg);
                }
                Log.v("CROP_TEST", "file doesn't exist");
            }
        } else {
            originalImage = BitmapFactory.decodeResource(getResources(),
                    R.drawable.default_bg);
            finalImage = Bitmap.createScaledBitmap(originalImage, 720, 485, false);
            // In this branch the view shows the unscaled default_bg, while finalImage holds the
            // 720x485 copy.
            keyboardBackground.setImageBitmap(originalImage);
        }
    }

    /**
     * Writes finalImage and originalImage as PNGs under the fixed names that getStoredImage reads,
     * skipping any bitmap that is null. Each path field changes only after a successful write; any
     * exception is logged and the old path is kept. Called from the crop callback on the UI thread
     * and from SaveCustomization in the background.
     */
    private void setStoredImage() {
        if (finalImage != null) {
            File path = getFilesDir();
            File directory = new File(path.getAbsolutePath() + File.separator + getPackageName());
            // Create imageDir
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File mypath = new File(directory, "keyboard_background.png");
            try {
                FileOutputStream fos = new FileOutputStream(mypath);
                // PNG is lossless, so the quality value of 100 does not affect the output.
                finalImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                imagePath = mypath.getAbsolutePath();
                Log.v("SET_BACKGROUND_TEST", "location saved in editor!");
                // The scan callback does nothing; the scan only registers the written file with
                // the media store.
                MediaScannerConnection.scanFile(CustomizeActivity.this, new String[]{mypath.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception e) {
                Log.e("CROP_TEST", e.toString());
            }
        }

        if (originalImage != null) {
            File path = getFilesDir();
            File directory = new File(path.getAbsolutePath() + File.separator + getPackageName());
            // Create imageDir
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File mypath = new File(directory, "keyboard_background_original.png");
            try {
                FileOutputStream fos = new FileOutputStream(mypath);
                originalImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                originalImagePath = mypath.getAbsolutePath();
                Log.v("SET_BACKGROUND_TEST", "location saved in editor!");
                MediaScannerConnection.scanFile(CustomizeActivity.this, new String[]{mypath.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception e) {
                Log.e("CROP_TEST", e.toString());
            }
        }
    }

    /**
     * Shows a flower-style color wheel with a lightness slider, starting from the current color.
     * Live selection does nothing; only the OK button stores the picked color and repaints the
     * previews, and cancel leaves color untouched.
     */
    private void openColorPickerDialog() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("")
                .initialColor(color)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(11)
                .lightnessSliderOnly()
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton(getString(R.string.dialog_ok_text), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        color = selectedColor;
                        displayColor();
                    }
                }).setNegativeButton(getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).build().show();
    }

    /**
     * Repaints the color button and the letters overlay with the current color. If no letters
     * drawable is loaded, the tint throws a NullPointerException, which is caught and printed.
     */
    void displayColor() {

        pickColorImage.setColorFilter(color);

        try {
            letterColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            lettersDrawable.setColorFilter(letterColorFilter);
            keyboardLettersOverlay.setImageDrawable(lettersDrawable);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries ACTION_PICK on external images first. If starting it throws, for instance because no
     * app handles it, an ACTION_GET_CONTENT chooser is tried, and a toast appears only when both
     * fail. Either way the result returns under GALLERY_REQUEST_CODE.
     */
    void openGallery() {
        try {
            //use standard intent to pick image from gallery
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickerIntent.setType("image/*");
            startActivityForResult(
                    photoPickerIntent,
                    GALLERY_REQUEST_CODE);
        } catch (Exception e) {
            try {
                Intent intent_upload = new Intent();
                intent_upload.setType("image/*");
                intent_upload.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent_upload, "Select Picture"), GALLERY_REQUEST_CODE);
            } catch (Exception e1) {
                Toast.makeText(getApplicationContext(), "An error has occured. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates an empty temp file and passes its FileProvider URI as EXTRA_OUTPUT, so the camera
     * app writes the full photo into currentPhotoPath. The authority is the package name plus
     * ".provider", and getUriForFile throws if no provider with that authority is declared. If the
     * file cannot be created, nothing is launched and no message is shown.
     */
    void openCamera() {
        if (hasCamera()) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
            }
        } else Toast.makeText(getApplicationContext(), "You have no camera on your device.", Toast.LENGTH_LONG).show();
    }

    /**
     * Any camera on the device counts, whether front, back or external.
     */
    public boolean hasCamera() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Names the file from the current time; createTempFile adds random characters between the
     * prefix and the suffix, so two shots in the same second still get different files. The path
     * is kept in currentPhotoPath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific external Pictures folder; if it is unavailable this is null, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  // prefix
                ".jpg",         // suffix
                storageDir      // directory
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open theme grid, and only a second back finishes. Unlike the header
        // back button, it never shows an interstitial.
        if (themeHolder.getVisibility() == View.VISIBLE) {
            themeHolder.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Dispatches on the clicked view's id; a view without a matching branch is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            // showInterstitial returning false means no ad was shown, so the activity finishes
            // now; otherwise interstitialClosed finishes it after the ad.
            if (!AdManager.getInstance().showInterstitial(this, this)) {
                finish();
            }
        } else if (v.getId() == R.id.btn_done_customize) {
            // The save runs on an AsyncTask, so the file and preference writes happen off the UI
            // thread behind a progress dialog.
            new SaveCustomization().execute();
        } else if (v.getId() == R.id.font_color_image) {
            openColorPickerDialog();
        } else if (v.getId() == R.id.select_background_gallery) {
            // Without permission, the button records itself in selectedMode and asks first; the
            // grant handler then opens the gallery.
            if (appIsUsable) {
                openGallery();
            } else {
                selectedMode = MODE_GALLERY;
                requestPermissions();
            }

        } else if (v.getId() == R.id.select_background_camera) {
            if (appIsUsable) {
                openCamera();
            } else {
                selectedMode = MODE_CAMERA;
                requestPermissions();
            }
        } else if (v.getId() == R.id.select_background_theme) {
            Intent i = new Intent(this, ThemeActivity.class);
            startActivityForResult(i, THEME_REQUEST_CODE);
        } else if (v.getId() == R.id.rotate_left_btn) {
            // Rotation happens inside the crop view; the rotated result reaches the bitmaps only
            // when the crop is completed.
            cropImageView.rotateImage(-90);
        } else if (v.getId() == R.id.rotate_right_btn) {
            cropImageView.rotateImage(90);
        } else if (v.getId() == R.id.image_crop_done_btn) {
            // The crop finishes asynchronously in onCropImageComplete; the panel is hidden right
            // away without waiting for it.
            cropImageView.getCroppedImageAsync();
            cropHolder.setVisibility(View.GONE);
        } else if (v.getId() == R.id.theme_image) {
            themeHolder.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.select_keyboard_font) {
            Intent i = new Intent(this, FontActivity.class);
            startActivityForResult(i, FONT_REQUEST_CODE);
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    try {
                        // Broadcasting a scan request for the photo file makes it show up in the
                        // media store.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(currentPhotoPath);
                        Uri contentUri = Uri.fromFile(f);
                        mediaScanIntent.setData(contentUri);
                        this.sendBroadcast(mediaScanIntent);

                        // The camera photo is decoded by Glide rather than by
                        // decodeSampledBitmapFromResource, then handed to the crop view once it is
                        // ready.
                        Glide.with(this).asBitmap().load(contentUri).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Log.v("BITMAP_DECODE_TEST", resource.getWidth() + "x" + resource.getHeight());
                                cropHolder.setVisibility(View.VISIBLE);
                                cropImageView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case GALLERY_REQUEST_CODE:
                    try {
                        // The picked URI is decoded at a power-of-two sample size from
                        // calculateInSampleSize and turned upright from its EXIF orientation. A
                        // null intent or a failed decode lands in the catch and shows a toast.
                        Bitmap selectedImage = decodeSampledBitmapFromResource(data.getData(), 720, 720, MODE_GALLERY);

                        cropHolder.setVisibility(View.VISIBLE);
                        cropImageView.setImageBitmap(selectedImage);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case FONT_REQUEST_CODE:
                    String nameOfDrawable;
                    // Reads the working font choice under selected_font_key, not the saved
                    // FONT_VALUE, and rebuilds the letters overlay from it; FONT_VALUE is updated
                    // only by SaveCustomization.
                    for (int i = 0; i < fonts.size(); i++) {
                        if (sp.getInt(getString(R.string.selected_font_key), fonts.get(0).getFontId()) == fonts.get(i).getFontId()) {
                            nameOfDrawable = "letters_overlay_" + fonts.get(i).getNameOfFont().split("_")[1];
                            lettersDrawable = AppCompatResources.getDrawable(this, getResources().getIdentifier(nameOfDrawable, "drawable", getPackageName()));

                        }
                    }
                    // The current color is applied to the newly loaded letters drawable before it
                    // is shown.
                    try {
                        letterColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        lettersDrawable.setColorFilter(letterColorFilter);
                        keyboardLettersOverlay.setImageDrawable(lettersDrawable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case THEME_REQUEST_CODE:

                    // A zero resource id or a null letters name counts as no choice, and then
                    // nothing changes.
                    int chosenBackground = data.getIntExtra(getString(R.string.keyboard_background_key), 0);
                    int chosenOverlay = data.getIntExtra(getString(R.string.keyboard_theme_overlay_key), 0);
                    String chosenLetters = data.getStringExtra(getString(R.string.keyboard_letters_overlay_key));

                    if (chosenBackground != 0 && chosenOverlay != 0 && chosenLetters != null) {

                        // The theme's background goes through the crop view like any other
                        // picture, while its overlay is applied straight away.
                        cropHolder.setVisibility(View.VISIBLE);
                        Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), chosenBackground);
                        cropImageView.setImageBitmap(tempBitmap);

                        applyTheme(chosenOverlay);

                        // The overlay id is also kept as the pending theme position.
                        tempThemePosition = chosenOverlay;

                        // The letters name must have at least three underscore-separated parts
                        // ending in a one-based font number. For example, "letters_overlay_3"
                        // yields "3", so fontIndex is 2 and fonts.get(2) is used. A name without
                        // that shape, or a number above fonts.size(), throws here.
                        int fontIndex = Integer.parseInt(chosenLetters.split("_")[2]) - 1;

                        // The font that comes with the theme becomes the working selection, so a
                        // later save writes it as FONT_VALUE.
                        editor.putInt(getString(R.string.selected_font_key), UIApplication.fonts.get(fontIndex).getFontId());
                        editor.apply();

                        // The letters overlay is replaced here without the color filter being
                        // applied again.
                        lettersDrawable = AppCompatResources.getDrawable(this, getResources().getIdentifier(chosenLetters, "drawable", getPackageName()));
                        keyboardLettersOverlay.setImageDrawable(lettersDrawable);
                    }

                    break;
            }
        }
    }

    /**
     * Resolves a content Uri to a file path through the media store's DATA column. An empty result
     * gives null, and any exception falls back to the Uri's own path. The cursor is closed either
     * way.
     */
    public String getPath(Uri uri) {
        String filePath;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};

            cursor = getContentResolver().query(uri, projection, null, null, null);
            // If query returns null, moveToFirst throws and the catch returns the URI's own path.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            } else {
                filePath = null;
            }

        } catch (Exception e) {
            filePath = uri.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Reads the EXIF orientation from a file path, which is the media-store path in gallery mode
     * and currentPhotoPath otherwise. It then decodes the URI's bytes twice: first for bounds
     * only, then with the chosen sample size. The whole stream is buffered in memory so that both
     * passes read the same bytes.
     */
    public Bitmap decodeSampledBitmapFromResource(Uri resUri, int reqWidth, int reqHeight, int mode) throws IOException {
        int rotate = 0;
        String path;
        if (mode == MODE_GALLERY) {
            path = getPath(resUri);
        } else {
            path = currentPhotoPath;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            Log.v("ROTATION_TEST", "res.getPath() = " + resUri.getPath());
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag counts as normal, and any failure, including a null path or an
            // unreadable file, leaves the rotation at 0. Only the three pure rotation values turn
            // the image; mirrored orientations do not.
            int orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotate = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotate = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotate = 270;
        } catch (Exception e) {
            rotate = 0;
        }

        InputStream inputStream = getContentResolver().openInputStream(resUri);
        // If reading fails, the helper returns null and inputData.length throws, which the gallery
        // caller turns into a toast.
        byte[] inputData = convertInputStreamToByteArray(inputStream);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are
        // filled in for the sample-size calculation.
        BitmapFactory.decodeByteArray(inputData, 0, inputData.length, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        inputStream.close();
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap tempBitmap = BitmapFactory.decodeByteArray(inputData, 0, inputData.length, options);
        Log.v("ROTATION_TEST", "rotation angle = " + rotate);

        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // Rotating by 90 or 270 swaps the width and height; the filter flag smooths the
            // resampling.
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);
        }

        return tempBitmap;
    }

    /**
     * Returns a power of two that shrinks the image while each halved side still exceeds the
     * request. For a 4000x3000 image and 720x720, the halves are 2000 and 1500: at 1 both exceed
     * 720, so it becomes 2; at 2 they are 1000 and 750, still above, so 4; at 4 the height gives
     * 375, the loop stops and 4 is returned, decoding to 1000x750. An image no larger than the
     * request keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        Log.v("CROP_TEST", width + "x" + height);
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        Log.v("CROP_TEST", "inSampleSize = " + inSampleSize);
        return inSampleSize;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, closes the input stream itself,
     * and returns the collected bytes, or null if an IOException occurs partway.
     */
    public static byte[] convertInputStreamToByteArray(InputStream inputStream) {
        byte[] bytes = null;
        try {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len;
            while ((len = inputStream.read(buffer)) != -1) {

                byteBuffer.write(buffer, 0, len);

            }

            byteBuffer.flush();
            byteBuffer.close();
            inputStream.close();
            bytes = byteBuffer.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Runs the final save: onPreExecute shows a non-cancellable spinner, doInBackground writes the
     * images and preferences, and onPostExecute closes the spinner and finishes with RESULT_OK.
     */
    private class SaveCustomization extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CustomizeActivity.this);
            progressDialog.setMessage("Almost done.");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            System.gc();
            try {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The caller sees RESULT_OK only after the spinner is gone and both preference applies
            // have been issued.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Rewrites both PNGs, so a filter picked after the last crop also reaches disk.
            setStoredImage();

            // The four keys are first set to blank or zero and applied, then set to their real
            // values and applied again; the later apply wins, so the real values are the ones
            // finally stored.
            editor.putString("CUSTOM_IMAGE_LOCATION", "");
            editor.putString("COLOR_PICKER_COLOR", "");
            editor.putInt("FONT_VALUE", 0);
            editor.putInt("OPACITY_VALUE", 0);
            SharedPreferencesCompat.apply(editor); // apply editor before setting value

            // imagePath stays empty when no PNG was found at start or written while the activity
            // was open.
            editor.putString("CUSTOM_IMAGE_LOCATION", imagePath);
            // The theme goes back to zero-based: currentTheme 5 is stored as "4", matching the
            // plus one in onCreate.
            editor.putString(PREF_KEYBOARD_LAYOUT, String.valueOf(currentTheme - 1));
            // %06X on a negative ARGB int prints its unsigned form, so opaque white, -1, becomes
            // "#FFFFFFFF": eight digits including alpha, which Color.parseColor reads back as
            // ARGB.
            editor.putString("COLOR_PICKER_COLOR", String.format("#%06X", color));
            // The saved font is the working selection, defaulting to the first font's id.
            editor.putInt("FONT_VALUE", sp.getInt(getString(R.string.selected_font_key),
                    UIApplication.fonts.get(0).getFontId()));
            editor.putInt("OPACITY_VALUE", opacityValue);

            Log.v("SET_BACKGROUND_TEST", "do in bg");

            SharedPreferencesCompat.apply(editor); // apply to preferences again
            return null;
        }
    }

    /**
     * Closes the grid, then either applies the theme at once or, for a locked reward theme, plays
     * a rewarded video first. If that video is not loaded, a warning toast appears and the theme
     * stays as it was. A theme whose KEY_THEME_ flag is already true applies without a video.
     */
    @Override
    public void themeButtonClicked(int position) {
        themeHolder.setVisibility(View.GONE);
        if (rewardVideoThemes.contains(String.valueOf(position))) {
            if (!getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_THEME_" + position, false)) {
                if (AdManager.getInstance().isRewardVideoLoaded()) {
                    tempThemePosition = position;
                    AdManager.getInstance().showRewardVideo(CustomizeActivity.this, this);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.no_video_warning), Toast.LENGTH_SHORT).show();
                }
            } else {
                applyTheme(position);
            }
        } else {
            applyTheme(position);
        }

        // Set in every branch, so it also holds a theme that was applied directly or could not be
        // unlocked.
        tempThemePosition = position;
    }

    /**
     * Updates the grid highlight, currentTheme, the overlay drawable and the preview image
     * together, so all four show the same theme. The overlay keeps the current opacityValue rather
     * than resetting to opaque.
     */
    private void applyTheme(int position) {
        mThemeButtonAdapter.setSelectedTheme(position);
        currentTheme = position;
        Log.v("BTN_TEST", "set theme: " + currentTheme);
        themeOverlay = AppCompatResources.getDrawable(this, getResources().getIdentifier("theme_overlay_" + position, "drawable", getPackageName()));
        themeOverlay.setAlpha(opacityValue);
        keyboardThemeOverlay.setImageDrawable(themeOverlay);
        Glide.with(this).asDrawable().load(getResources().getIdentifier("btn" + position + "_preview", "drawable", getPackageName())).into(themeImage);
    }

    /**
     * The chosen filter always renders from originalImage, so picking a second filter replaces the
     * first instead of stacking on it. The result is shown at once but written to disk only by the
     * next crop or by the Done save.
     */
    @Override
    public void onFilterClick(int position) {
        mGpuImage.setFilter(category1Filters.get(position));
        finalImage = mGpuImage.getBitmapWithFilterApplied(originalImage);
        keyboardBackground.setImageBitmap(finalImage);
    }

    /**
     * Only a rewarded finish unlocks the theme: its KEY_THEME_ flag is set in the package-named
     * preferences so later taps skip the video, and the theme is applied. An unrewarded finish
     * changes nothing.
     */
    @Override
    public void onRewardVideoFinished(boolean rewarded) {
        if (rewarded) {
            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("KEY_THEME_" + tempThemePosition, true).apply();
            mThemeButtonAdapter.setSelectedTheme(tempThemePosition);

            applyTheme(tempThemePosition);

            tempThemePosition = 0;
        }
    }

    @Override
    public void interstitialClosed() {
        // Reached after an interstitial shown from the header back button; the activity finishes
        // once the ad closes.
        finish();
    }

    /**
     * Builds the fifteen filters in the order the filter strip shows them. A strip position is an
     * index into this list, so inserting or reordering entries changes which filter each position
     * applies.
     */
    private void fillImageFilters() {
        category1Filters = new ArrayList<>();
        category1Filters.add(new GPUImageColorBalanceFilter());
        category1Filters.add(new GPUImageFalseColorFilter(0.16f, 0.18f, 0.21f, 0.99f, 0.95f, 0.71f));
        category1Filters.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, .2f, .75f));
        category1Filters.add(new GPUImageGaussianBlurFilter(3.5f));
        category1Filters.add(new GPUImageBrightnessFilter(0.5f));
        category1Filters.add(new GPUImageColorInvertFilter());
        category1Filters.add(new GPUImageFalseColorFilter(0.37f, 0f, 1f, 0f, 1f, 0.7f));
        category1Filters.add(new GPUImageFalseColorFilter(0.47f, 0f, 0.87f, 1f, 1f, 0.25f));
        category1Filters.add(new GPUImageFalseColorFilter(0.81f, 0.5f, 0.71f, 1f, 0.93f, 0.77f));
        category1Filters.add(toneCurve(26));
        category1Filters.add(toneCurve(33));
        category1Filters.add(toneCurve(45));
        category1Filters.add(toneCurve(48));
        category1Filters.add(toneCurve(50));
        category1Filters.add(toneCurve(55));
    }

    /**
     * Returns a tone curve filter loaded from the raw resource whose number matches the argument,
     * from curve1 to curve58; any other number returns the filter with no curve file loaded.
     * fillImageFilters calls it only with 26, 33, 45, 48, 50 and 55.
     */
    private GPUImageToneCurveFilter toneCurve(int position) {
        GPUImageToneCurveFilter specialEffectsFilter = new GPUImageToneCurveFilter();
        switch (position) {
            case 1: {
                InputStream is = getResources().openRawResource(R.raw.curve1);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 2: {
                InputStream is = getResources().openRawResource(R.raw.curve2);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 3: {
                InputStream is = getResources().openRawResource(R.raw.curve3);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 4: {
                InputStream is = getResources().openRawResource(R.raw.curve4);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 5: {
                InputStream is = getResources().openRawResource(R.raw.curve5);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 6: {
                InputStream is = getResources().openRawResource(R.raw.curve6);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 7: {
                InputStream is = getResources().openRawResource(R.raw.curve7);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 8: {
                InputStream is = getResources().openRawResource(R.raw.curve8);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 9: {
                InputStream is = getResources().openRawResource(R.raw.curve9);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 10: {
                InputStream is = getResources().openRawResource(R.raw.curve10);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 11: {
                InputStream is = getResources().openRawResource(R.raw.curve11);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 12: {
                InputStream is = getResources().openRawResource(R.raw.curve12);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 13: {
                InputStream is = getResources().openRawResource(R.raw.curve13);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 14: {
                InputStream is = getResources().openRawResource(R.raw.curve14);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 15: {
                InputStream is = getResources().openRawResource(R.raw.curve15);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 16: {
                InputStream is = getResources().openRawResource(R.raw.curve16);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 17: {
                InputStream is = getResources().openRawResource(R.raw.curve17);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 18: {
                InputStream is = getResources().openRawResource(R.raw.curve18);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 19: {
                InputStream is = getResources().openRawResource(R.raw.curve19);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 20: {
                InputStream is = getResources().openRawResource(R.raw.curve20);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 21: {
                InputStream is = getResources().openRawResource(R.raw.curve21);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 22: {
                InputStream is = getResources().openRawResource(R.raw.curve22);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 23: {
                InputStream is = getResources().openRawResource(R.raw.curve23);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 24: {
                InputStream is = getResources().openRawResource(R.raw.curve24);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 25: {
                InputStream is = getResources().openRawResource(R.raw.curve25);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 26: {
                InputStream is = getResources().openRawResource(R.raw.curve26);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 27: {
                InputStream is = getResources().openRawResource(R.raw.curve27);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 28: {
                InputStream is = getResources().openRawResource(R.raw.curve28);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 29: {
                InputStream is = getResources().openRawResource(R.raw.curve29);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 30: {
                InputStream is = getResources().openRawResource(R.raw.curve30);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 31: {
                InputStream is = getResources().openRawResource(R.raw.curve31);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 32: {
                InputStream is = getResources().openRawResource(R.raw.curve32);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 33: {
                InputStream is = getResources().openRawResource(R.raw.curve33);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 34: {
                InputStream is = getResources().openRawResource(R.raw.curve34);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 35: {
                InputStream is = getResources().openRawResource(R.raw.curve35);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 36: {
                InputStream is = getResources().openRawResource(R.raw.curve36);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 37: {
                InputStream is = getResources().openRawResource(R.raw.curve37);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 38: {
                InputStream is = getResources().openRawResource(R.raw.curve38);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 39: {
                InputStream is = getResources().openRawResource(R.raw.curve39);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 40: {
                InputStream is = getResources().openRawResource(R.raw.curve40);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 41: {
                InputStream is = getResources().openRawResource(R.raw.curve41);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 42: {
                InputStream is = getResources().openRawResource(R.raw.curve42);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 43: {
                InputStream is = getResources().openRawResource(R.raw.curve43);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 44: {
                InputStream is = getResources().openRawResource(R.raw.curve44);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 45: {
                InputStream is = getResources().openRawResource(R.raw.curve45);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 46: {
                InputStream is = getResources().openRawResource(R.raw.curve46);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 47: {
                InputStream is = getResources().openRawResource(R.raw.curve47);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 48: {
                InputStream is = getResources().openRawResource(R.raw.curve48);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 49: {
                InputStream is = getResources().openRawResource(R.raw.curve49);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 50: {
                InputStream is = getResources().openRawResource(R.raw.curve50);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 51: {
                InputStream is = getResources().openRawResource(R.raw.curve51);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 52: {
                InputStream is = getResources().openRawResource(R.raw.curve52);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 53: {
                InputStream is = getResources().openRawResource(R.raw.curve53);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 54: {
                InputStream is = getResources().openRawResource(R.raw.curve54);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 55: {
                InputStream is = getResources().openRawResource(R.raw.curve55);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 56: {
                InputStream is = getResources().openRawResource(R.raw.curve56);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 57: {
                InputStream is = getResources().openRawResource(R.raw.curve57);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
            case 58: {
                InputStream is = getResources().openRawResource(R.raw.curve58);
                specialEffectsFilter.setFromCurveFileInputStream(is);
            }
            break;
        }
        return specialEffectsFilter;
    }
}
