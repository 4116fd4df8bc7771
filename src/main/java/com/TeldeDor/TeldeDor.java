/*
 * Shows a full-screen diagram for the localization held in the shared DiagramObject, switches it
 * between its muscle and nerve drawables, and lays four region labels beneath it. onCreate removes
 * the title bar, inflates the layout and calls Set_Layout, which wires the views and listeners and
 * then calls SetImage. SetImage flips the private boolnerves flag on every call, so the flag
 * decides which drawable the next call loads. Drawable names are built from the localization
 * string, and each resolved id is written back to the shared static resId. Clicks switch the
 * diagram, start other activities or finish this one, and a hint dialog appears until a preference
 * records that it was shown.
 */
package com.TeldeDor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.CydeRio.CydeRioMain;
import com.BriviDex.MusclesMain;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.LandscapeImage;
import com.Wellalor.R;

/**
 * TeldeDor class is defined for the diagram activity
 */
public class TeldeDor extends Activity implements View.OnClickListener,GestureDetector.OnDoubleTapListener 
{
	/** Button labelled with the previous screen; closes the diagram */
	private Button ButToUpper = null;
	/** Toggles between the muscle and nerve diagrams */
	private Button ButSort = null;
	/** Shows the localization name */
	private Button ButHeading = null;
	/** Opens the chart */
	private Button ButChart = null;
	/** Closes the diagram */
	private Button ButDiagram = null;
	/** Opens the muscles screen */
	private Button ButMusles = null;
	/** Opens the sensory screen */
	private Button ButSensory = null;
	/** Declaring the Image that is displayed */
	private ImageView ImgDiagram = null; 
	/** True while the nerve diagram is shown */
	private boolean boolnerves=false;
	/** Holds the region labels under the diagram */
	private RelativeLayout RelBottomText = null;
	/** Top margin of the region labels */
	private int height=0;
	/** Listener for the OK button of the first-run hint dialog */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
	{
	    // Empty body: pressing OK only lets the dialog dismiss itself, and no state changes.
	    public void onClick(DialogInterface dialog, int which)
	    {}};
	    
	    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		 // The no-title feature has to be requested before setContentView, or Android throws;
		 // Set_Layout then relies on the inflated layout for every findViewById.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diagram_image);

		Set_Layout();
	}
	/**
	 * Sets variables for button, image, and text
	 */
	private void Set_Layout()
	{
		ButToUpper = (Button) findViewById(R.id.ButToupper);
		ButSort = (Button) findViewById(R.id.ButSort);
		ButHeading = (Button) findViewById(R.id.ButMainText);
		ButChart = (Button) findViewById(R.id.ButChart);
		ButDiagram = (Button) findViewById(R.id.ButDiagram);
		ButMusles = (Button) findViewById(R.id.ButMuscles);
		ButSensory = (Button) findViewById(R.id.butSensory);
		ImgDiagram = (ImageView) findViewById(R.id.TeldeDor);
		RelBottomText = (RelativeLayout) findViewById(R.id.ImageText);

		// The drawable name is the localization with spaces replaced, then lowercased, then
		// hyphens replaced, plus a suffix: "Upper Arm-Left" becomes "upper_arm_left___muscle".
		String StrDiagramname = CommonStringandFunction.CommonObjectDiagram.localization.replaceAll(" ", "_").toLowerCase().replaceAll("-", "_")+"___muscle";
		// getIdentifier returns 0 when no drawable has that name in the com.Wellalor package.
		int resId=this.getResources().getIdentifier(StrDiagramname, "drawable", "com.Wellalor"); 
		ImgDiagram.setBackgroundResource(resId);
		ImgDiagram.setOnClickListener(this);
		// height ends up 0 after the next line, so every region label in SetImage gets a zero top
		// margin.
		height = ImgDiagram.getMeasuredHeight();
		height = 0;
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		ButHeading.setTextSize(14);
		ButHeading.setText(CommonStringandFunction.CommonObjectDiagram.localization);
		// The back button's label comes from the "Button" string extra of the starting Intent;
		// getExtras() is used without a check, so that Intent needs extras.
		String StrHeading = getIntent().getExtras().getString("Button");
		ButToUpper.setText(StrHeading);
		// Because boolnerves starts false, this call takes the nerve branch and replaces the
		// muscle background set above, so the screen opens on the nerve diagram with the sort
		// button reading "To Muscles".
		SetImage();
		// getPreferences is private to this activity; the empty default for "FirstTime" means the
		// key was never written, so the hint shows once and the stored "true" suppresses it
		// afterwards.
		SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
		 if( (mPrefs.getString("FirstTime", "")).equals(""))
		 {
		        new AlertDialog.Builder(this)
		        .setMessage("Swipe to scroll the diagram, or double-tap to rotate it.")
		        .setPositiveButton("OK", dialogClickListener)
		        .show();
		        // commit writes synchronously, so the flag is stored before Set_Layout returns.
		        SharedPreferences.Editor ed = mPrefs.edit();
		        ed.putString("FirstTime","true");
		        ed.commit();
		    }
	}
	/**
	 * Sets image and text dependent on the sort button value
	 */
	private void SetImage()
	{
		TextView[] BottomText = new TextView[4];
		// Cleared first so each switch replaces the four labels instead of adding another row on
		// top of the old ones.
		RelBottomText.removeAllViews();
		String[] BottomName  = new String[] {"Shoulder","Upper Arm","Forearm","Hand"};
		String[] BottomName2  = new String[] {"Pelvis","Thigh","Lower leg","Foot"};
		// boolnerves true means the nerve diagram is on screen, so this branch loads the muscle
		// drawable and clears the flag; the else branch does the reverse.
		if(boolnerves)
		{
			String StrDiagramname = CommonStringandFunction.CommonObjectDiagram.localization.replaceAll(" ", "_").toLowerCase().replaceAll("-", "_")+"___muscle";
			int resId=this.getResources().getIdentifier(StrDiagramname, "drawable", "com.Wellalor"); 
			ImgDiagram.setBackgroundResource(resId);
			boolnerves=false;
			ButSort.setText("To Nerves");
			CommonStringandFunction.resId=resId;
			// The bitmap is decoded only to read its width, which decodeResource reports after
			// density scaling; a width over 1000 px selects the upper-limb names, otherwise the
			// lower-limb names.
			Bitmap mBitmap =  BitmapFactory.decodeResource(this.getResources(), resId);
			int widthObj=mBitmap.getWidth();
			if(widthObj>1000)
			{
				for (int i=0;i<4;i++)
				{
					// Only this wide muscle case sets height 60, text size 16 and gravity 97; the
					// other three cases use size 15 and centered text.
					BottomText[i] = new  TextView(TeldeDor.this);
					BottomText[i].setTextSize(16);
					BottomText[i].setHeight(60);
					BottomText[i].setText(BottomName[i]);
					BottomText[i].setBackgroundColor(Color.TRANSPARENT);
					BottomText[i].setTextColor(Color.YELLOW);
					BottomText[i].setGravity(97);
					if(i==0)
					{
						// Wide layout: widths 625, 265, 302 and 273 at left margins 1, 626, 889
						// and 1191 put the four labels in one row, each starting near where the
						// previous one ends (1 + 625 = 626).
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                625, 50);
				        layoutParams.setMargins(1, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==1)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                265, 50);
				        layoutParams.setMargins(626, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==2)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                302, 50);
				        layoutParams.setMargins(889, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==3)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                273, 50);
				        layoutParams.setMargins(1191, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
				}	
				
			}
			else
			{
				for (int i=0;i<4;i++)
				{
					BottomText[i] = new  TextView(TeldeDor.this);
					BottomText[i].setTextSize(15);
					BottomText[i].setText(BottomName2[i]);
					BottomText[i].setBackgroundColor(Color.TRANSPARENT);
					BottomText[i].setTextColor(Color.YELLOW);
					BottomText[i].setGravity(Gravity.CENTER);
					if(i==0)
					{
						// Narrow layout: widths 293, 134, 240 and 208 at margins 1, 293, 427 and
						// 667, so Thigh starts at 293 and Lower leg at 293 + 134 = 427.
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                293, 50);
				        layoutParams.setMargins(1, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==1)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                134, 50);
				        layoutParams.setMargins(293, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==2)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                240, 50);
				        layoutParams.setMargins(427, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==3)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                208, 50);
				        layoutParams.setMargins(667, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
				}
			}
		}
		else
		{
			// Same name rule with the ___nerve suffix; the label placement below matches the
			// muscle branch except for text size, height and gravity in the wide case.
			String StrDiagramname = CommonStringandFunction.CommonObjectDiagram.localization.replaceAll(" ", "_").toLowerCase().replaceAll("-", "_")+"___nerve";
			int resId=this.getResources().getIdentifier(StrDiagramname, "drawable", "com.Wellalor"); 
			ImgDiagram.setBackgroundResource(resId);
			boolnerves=true;
			ButSort.setText("To Muscles");
			// resId is overwritten on every switch, so the shared value always matches the
			// drawable set as background just above.
			CommonStringandFunction.resId=resId;
			Bitmap mBitmap =  BitmapFactory.decodeResource(this.getResources(), resId);
			int widthObj=mBitmap.getWidth();
			if(widthObj>1000)
			{
				for (int i=0;i<4;i++)
				{
					BottomText[i] = new  TextView(TeldeDor.this);
					BottomText[i].setTextSize(15);
					BottomText[i].setText(BottomName[i]);
					BottomText[i].setBackgroundColor(Color.TRANSPARENT);
					BottomText[i].setTextColor(Color.YELLOW);
					BottomText[i].setGravity(Gravity.CENTER);
					if(i==0)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                625, 50);
				        layoutParams.setMargins(1, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==1)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                265, 50);
				        layoutParams.setMargins(626, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==2)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                302, 50);
				        layoutParams.setMargins(889, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==3)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                273, 50);
				        layoutParams.setMargins(1191, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
				}	
				
			}
			else
			{
				for (int i=0;i<4;i++)
				{
					BottomText[i] = new  TextView(TeldeDor.this);
					BottomText[i].setTextSize(15);
					BottomText[i].setText(BottomName2[i]);
					BottomText[i].setBackgroundColor(Color.TRANSPARENT);
					BottomText[i].setTextColor(Color.YELLOW);
					BottomText[i].setGravity(Gravity.CENTER);
					if(i==0)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                293, 50);
				        layoutParams.setMargins(1, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==1)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                134, 50);
				        layoutParams.setMargins(293, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==2)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                240, 50);
				        layoutParams.setMargins(427, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
					else if(i==3)
					{
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				                208, 50);
				        layoutParams.setMargins(667, height, 0, 0);
				        RelBottomText.addView(BottomText[i], layoutParams);
					}
				}
			}
			
			
		}
	}

	/**
	 * ButSort is tested in its own if, outside the else-if chain; its id matches none of the later
	 * tests, so a sort click only switches the diagram. ButDiagram and ButToupper both just finish
	 * this activity.
	 */
	public void onClick(View arg0) 
	{
		if(arg0.getId()==R.id.ButSort)
		{
			SetImage();
		}
		if(arg0.getId()==R.id.ButChart)
		{		
			Intent i = new Intent(TeldeDor.this, CydeRioMain.class);
			startActivity(i);
		}
		else if(arg0.getId()==R.id.ButDiagram)
			finish();
		else if(arg0.getId()==R.id.butSensory)
		{		
			 Intent i = new Intent(TeldeDor.this, ZalriRexMain.class);
			startActivity(i);
		}
		else if(R.id.TeldeDor==arg0.getId())
		{
			// Tapping the diagram itself opens LandscapeImage; no extra is put on the Intent.
			Intent i = new Intent(TeldeDor.this, LandscapeImage.class);
			startActivity(i);
		}
		else if(arg0.getId()==R.id.ButMuscles)
		{
			 Intent i = new Intent(TeldeDor.this, MusclesMain.class);
			startActivity(i);
		}
		else if(arg0.getId()==R.id.ButToupper)
		{
			finish();
		}
	}
	/**
	 * All three double-tap callbacks return false, which reports the event as not consumed, and do
	 * nothing else.
	 */
	public boolean onDoubleTap(MotionEvent e) 
	{
		return false;
	}
	public boolean onDoubleTapEvent(MotionEvent e) 
	{
		return false;
	}
	public boolean onSingleTapConfirmed(MotionEvent e) 
	{
		return false;
	}

	


}
