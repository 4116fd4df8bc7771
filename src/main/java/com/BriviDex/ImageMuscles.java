/*
 * Shows one body region's diagram as the background of an image view and lets the user flip it
 * between a muscle drawable and a nerve drawable, both looked up by a name built from the
 * "ImageName" extra. Set_Layout wires the buttons, reads the extras and picks the button artwork
 * from the shared CommonStringandFunction.boolDiagram flag. It then calls SetImage, which swaps
 * the drawable, flips boolnerves and rebuilds four region labels in RelBottomText. Each SetImage
 * call also writes the chosen drawable id to the shared CommonStringandFunction.resId. onClick
 * sends ButSort back to SetImage and the other buttons to other screens.
 */
package com.BriviDex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.Wellalor.R;

public class ImageMuscles extends Activity implements View.OnClickListener {

    private Button ButToUpper = null;
    private Button ButSort = null;
    private Button ButHeading = null;
    private Button ButChart = null;
    private Button ButDiagram = null;
    private Button ButMusles = null;
    private Button ButSensory = null;
    private ImageView ImgDiagram = null;
    /**
     * True while the nerve drawable is on screen. It starts false, so the first SetImage call,
     * made from Set_Layout, shows the nerve image and sets this to true.
     */
    private boolean boolnerves = false;
    private RelativeLayout RelBottomText = null;
    /**
     * Region name from the "ImageName" extra. Every drawable name in this class is built from it,
     * so it must be non-null before SetImage runs.
     */
    private String Localizaion = null;
    /**
     * Top margin, in pixels, for every region label. It is read once in Set_Layout and not updated
     * afterwards.
     */
    private int height = 0;
    /**
     * Handler for the first-launch hint's OK button. It does nothing, and the dialog closes by
     * itself after the press.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diagram_image);
        Set_Layout();
    }

    private void Set_Layout() {
        ButToUpper = (Button) findViewById(R.id.ButToupper);
        ButSort = (Button) findViewById(R.id.ButSort);
        ButHeading = (Button) findViewById(R.id.ButMainText);
        ButChart = (Button) findViewById(R.id.ButChart);
        ButDiagram = (Button) findViewById(R.id.ButDiagram);
        ButMusles = (Button) findViewById(R.id.ButMuscles);
        ButSensory = (Button) findViewById(R.id.butSensory);
        ImgDiagram = (ImageView) findViewById(R.id.TeldeDor);
        RelBottomText = (RelativeLayout) findViewById(R.id.ImageText);
        ImgDiagram.setOnClickListener(this);
        ButChart.setOnClickListener(this);
        ButDiagram.setOnClickListener(this);
        ButMusles.setOnClickListener(this);
        ButSensory.setOnClickListener(this);
        ButToUpper.setOnClickListener(this);
        ButSort.setOnClickListener(this);
        ButDiagram.setBackgroundResource(R.drawable.diagram_unselected);
        ButMusles.setBackgroundResource(R.drawable.muscles_unselected);
        // The shared flag decides which of the muscles and sensory buttons shows its selected
        // artwork, overriding the unselected defaults set just above.
        if(CommonStringandFunction.boolDiagram) {
            ButMusles.setBackgroundResource(R.drawable.muscles_selected);
            ButSensory.setBackgroundResource(R.drawable.sensory_unseleted);
        }else {
            ButMusles.setBackgroundResource(R.drawable.muscles_unselected);
            ButSensory.setBackgroundResource(R.drawable.sensory_seleted);
        }
        // Precondition: the starting intent must carry extras, including a non-null "ImageName",
        // or the calls below throw.
        Bundle extras = getIntent().getExtras();
        String StrHeading = extras.getString("Button");

        Localizaion = extras.getString("ImageName");
        ButToUpper.setText(StrHeading);
        ButHeading.setTextSize(14);
        ButHeading.setText(StrHeading);
        // Derives the drawable name from the region name: spaces become underscores, the text is
        // lower-cased, hyphens become underscores and "___muscle" is appended, so "Upper Arm-Left"
        // becomes "upper_arm_left___muscle". getIdentifier returns 0 when no drawable in
        // com.Wellalor has that name.
        int resId =getResources().getIdentifier(Localizaion.replaceAll(" ", "_").toLowerCase().replaceAll("-","_")+ "___muscle", "drawable", "com.Wellalor");
        ImgDiagram.setBackgroundResource(resId);
        // Read during onCreate, before the first layout pass, so the view has usually not been
        // measured yet and this gives 0; all label top margins come from this value.
        height = ImgDiagram.getHeight();
        ViewTreeObserver vto = ImgDiagram.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                ImgDiagram.getMeasuredHeight();

                return true;
            }
        });
        // Runs with boolnerves still false, so the muscle background just set is replaced by the
        // nerve drawable and ButSort reads "To Muscles".
        SetImage();
        // Show the usage hint only on the first launch
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
        // getPreferences keeps a file per activity, so the flag is stored for this screen only; an
        // absent key yields the "" default and marks a first launch.
        String restoredText = mPrefs.getString("FirstTime", "");
        if (restoredText.equals("")) {
            new AlertDialog.Builder(this).setMessage("Swipe to scroll the diagram, or double-tap to rotate it.").setPositiveButton("OK", dialogClickListener).show();

            // Stored right after the dialog is shown, so the hint appears once even if the user
            // leaves without pressing OK; commit writes synchronously.
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putString("FirstTime", "true");
            ed.commit();
        }

    }

    // Toggles between the muscle and nerve image and lays out the region labels below it
    private void SetImage() {
        TextView BottomText[] = new TextView[4];
        // Clearing the container first keeps repeated toggles from stacking one label set on top
        // of another.
        RelBottomText.removeAllViews();
        // BottomName is used for bitmaps wider than 1000 px and BottomName2 otherwise; entry i of
        // either array goes into the i-th hard-coded slot below.
        String BottomName[] = {"Shoulder", "Upper Arm",
                "Forearm",
                "Hand"};
        String BottomName2[] = {"Pelvis",
                "Thigh",
                "Lower leg",
                "Foot"};
        // Each call shows the other drawable: this branch switches from nerves to muscles, and the
        // else branch does the reverse. The button text names the view that the next press
        // switches to.
        if (boolnerves) {

            int resId = getResources().getIdentifier(Localizaion.replaceAll(" ", "_").toLowerCase().replaceAll("-","_") + "___muscle", "drawable", "com.Wellalor");
            ImgDiagram.setBackgroundResource(resId);
            boolnerves = false;
            ButSort.setText("To Nerves");
            // Shared static field, overwritten on every toggle with the drawable now shown.
            CommonStringandFunction.resId = resId;
            // The bitmap is decoded only to read its width, which picks the label set.
            // decodeResource with default options scales to the screen density, so the 1000
            // threshold applies to the scaled width.
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), resId);
            // Wide images: four slots at x = 1, 626, 889 and 1191 px with widths 625, 265, 302 and
            // 273 px, each 20 px tall and pushed down by height.
            if (mBitmap.getWidth() > 1000) {
                for (int i = 0; i < 4; i++) {
                    BottomText[i] = new TextView(this);
                    BottomText[i].setTextSize(15);
                    BottomText[i].setText(BottomName[i]);
                    BottomText[i].setBackgroundColor(Color.TRANSPARENT);
                    BottomText[i].setTextColor(Color.YELLOW);
                    BottomText[i].setGravity(97);
                    if (i == 0) {
                        // RelativeLayout.LayoutParams sizes and margins are raw pixels, so these
                        // positions do not scale with screen density.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                625, 20);
                        layoutParams.setMargins(1, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                265, 20);
                        layoutParams.setMargins(626, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 2) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                302, 20);
                        layoutParams.setMargins(889, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    } else if (i == 3) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                273, 20);
                        layoutParams.setMargins(1191, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    }
                }
            } else {
                // Narrow images: slots chain end to end, e.g. 293 + 134 = 427 and 427 + 240 = 667,
                // giving x = 1, 293, 427 and 667 and a right edge at 667 + 208 = 875 px.
                for (int i = 0; i < 4; i++) {
                    BottomText[i] = new TextView(this);
                    BottomText[i].setTextSize(15);
                    BottomText[i].setText(BottomName2[i]);
                    BottomText[i].setBackgroundColor(Color.TRANSPARENT);
                    BottomText[i].setTextColor(Color.YELLOW);
                    BottomText[i].setGravity(97);
                    if (i == 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                293, 20);
                        layoutParams.setMargins(1, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                134, 20);
                        layoutParams.setMargins(293, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 2) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                240, 20);
                        layoutParams.setMargins(427, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    } else if (i == 3) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                208, 20);
                        layoutParams.setMargins(667, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    }
                }
            }
        } else {

            // Same name derivation as in Set_Layout but with the "___nerve" suffix, so "Upper Arm"
            // gives "upper_arm___nerve".
            int resId = getResources().getIdentifier(Localizaion.replaceAll(" ", "_").toLowerCase().replaceAll("-","_") + "___nerve", "drawable", "com.Wellalor");
            ImgDiagram.setBackgroundResource(resId);
            boolnerves = true;
            ButSort.setText("To Muscles");
            CommonStringandFunction.resId = resId;
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), resId);
            // Label slots are the same as in the muscle branch; only the text gravity differs,
            // Gravity.CENTER here.
            if (mBitmap.getWidth() > 1000) {
                for (int i = 0; i < 4; i++) {
                    BottomText[i] = new TextView(this);
                    BottomText[i].setTextSize(15);
                    BottomText[i].setText(BottomName[i]);
                    BottomText[i].setBackgroundColor(Color.TRANSPARENT);
                    BottomText[i].setTextColor(Color.YELLOW);
                    BottomText[i].setGravity(Gravity.CENTER);
                    if (i == 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                625, 20);
                        layoutParams.setMargins(1, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                265, 20);
                        layoutParams.setMargins(626, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 2) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                302, 20);
                        layoutParams.setMargins(889, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    } else if (i == 3) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                273, 20);
                        layoutParams.setMargins(1191, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    }
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    BottomText[i] = new TextView(this);
                    BottomText[i].setTextSize(15);
                    BottomText[i].setText(BottomName2[i]);
                    BottomText[i].setBackgroundColor(Color.TRANSPARENT);
                    BottomText[i].setTextColor(Color.YELLOW);
                    BottomText[i].setGravity(Gravity.CENTER);
                    if (i == 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                293, 20);
                        layoutParams.setMargins(1, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 1) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                134, 20);
                        layoutParams.setMargins(293, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);
                    } else if (i == 2) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                240, 20);
                        layoutParams.setMargins(427, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    } else if (i == 3) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                208, 20);
                        layoutParams.setMargins(667, height, 0, 0);

                        RelBottomText.addView(BottomText[i], layoutParams);

                    }
                }
            }
        }
    }

    /**
     * ButSort is checked on its own before the chain below; its id matches none of the later
     * branches, so a press only toggles the image.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.ButSort) {
            SetImage();
        }
        // The chart, diagram, sensory and muscles buttons open their screen and finish this one,
        // so Back does not return here.
        if (v.getId() == R.id.ButChart) {
            Intent intent = new Intent(ImageMuscles.this,
                    com.CydeRio.CydeRioMain.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ButDiagram) {
            Intent intent = new Intent(ImageMuscles.this,
                    com.JalleTra.JalleTraList.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.butSensory) {
            Intent intent = new Intent(ImageMuscles.this,
                    com.ZalriRex.ZalriRexMain.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ButMuscles) {
            Intent intent = new Intent(ImageMuscles.this,
                    com.BriviDex.MusclesMain.class);
            startActivity(intent);
            finish();
        }else if (R.id.TeldeDor == v.getId()) {
            Intent intent = new Intent(ImageMuscles.this,
                    com.Wellalor.LandscapeImage.class);
            startActivity(intent);

        } else if (v.getId() == R.id.ButToupper) {
            // ButToupper only closes this screen, returning to whichever activity started it.
            finish();
        }
    }

}
