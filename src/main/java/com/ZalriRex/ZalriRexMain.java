/*
 * Shows a tappable arm or leg diagram and turns a touch into a region number for NESensotyList.
 * The toggle button swaps the image and flips booltoUpper, which selects the region map onTouch
 * applies and the chart name it sends. onTouch splits the image into left and right halves and
 * three vertical bands. It then asks RetunAboveorBelow which side of a limb-outline segment the
 * point lies on. On the first launch a one-time hint dialog appears, remembered in this activity's
 * preferences.
 */
package com.ZalriRex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.BriviDex.MusclesMain;
import com.Wellalor.R;

public class ZalriRexMain extends Activity implements View.OnClickListener, View.OnTouchListener {

	private Button ButToUpper=null;
	private Button ButHeading=null;
	private Button ButChart=null;
	private Button ButDiagram=null;
	private Button ButMusles=null;
	private Button ButSensory=null;
	private ImageView ImgDiagram=null;
	/**
	 * True while the arm image is shown. onTouch and the toggle button both read it, and only the
	 * toggle button changes it.
	 */
	private boolean booltoUpper=true;
	private SharedPreferences mPrefs = null;
	
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sensorylayout);
       
        Set_Layout();
    }
    
   
    
    private void Set_Layout(){
    	
    	ButToUpper=(Button)findViewById(R.id.ButToupper);
    	ButHeading=(Button)findViewById(R.id.ButMainText);
    	ButChart=(Button)findViewById(R.id.ButChart);
    	ButDiagram=(Button)findViewById(R.id.ButDiagram);
    	ButMusles=(Button)findViewById(R.id.ButMuscles);
    	ButSensory=(Button)findViewById(R.id.butSensory);
    	
    	
    	ImgDiagram=(ImageView)findViewById(R.id.TeldeDor);
    	// getIdentifier returns 0 if no drawable has this name.
    	int resId = getResources().getIdentifier("full_arm", "drawable", "com.Wellalor");
    	
    	ImgDiagram.setImageResource(resId);
    	
    	ButToUpper.setText("To Lower");
    	ImgDiagram.setOnTouchListener(this); 	
    	ButChart.setOnClickListener(this);
    	ButDiagram.setOnClickListener(this);
    	ButMusles.setOnClickListener(this);
    	ButSensory.setOnClickListener(this);
    	
    	ButToUpper.setOnClickListener(this);
    	
    	ButHeading.setTextSize(12);
    	
    	// getPreferences gives a file private to this activity, so the hint flag is not shared
    	// with other screens.
    	mPrefs = getPreferences(MODE_PRIVATE);
    	// An absent key reads as "", so the dialog appears only until "FirstTime" has been stored.
    	// commit() writes the flag synchronously.
    	if (mPrefs.getString("FirstTime", "").equals("")){
    		new AlertDialog.Builder(this).setMessage("Where is the patient numb ? Touch a limb to display possible localization.").setPositiveButton("OK",dialogClickListener).show();
    		SharedPreferences.Editor ed = mPrefs.edit();
			ed.putString("FirstTime","true");
			ed.commit();
    	}
    	
    	
    }
    
    
    /**
     * Both cases are empty; the AlertDialog closes itself after a button press, so OK needs no
     * handling.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	        	break;
	        case DialogInterface.BUTTON_NEGATIVE:
	        	break;
	        }
	    }
    };
    
    
    public void onClick(View v) {
    	
    	//Toggle between upper and lower limb diagram
    	if(v.getId()==R.id.ButToupper){
    		if(booltoUpper){
    			int resId = getResources().getIdentifier("full_leg_frontback", "drawable", "com.Wellalor");
            	ImgDiagram.setImageResource(resId);
            	booltoUpper=false;
            	ButToUpper.setText("To Upper");
            }else{
            	int resId = getResources().getIdentifier("full_arm", "drawable", "com.Wellalor");
                ImgDiagram.setImageResource(resId);
                booltoUpper=true;
                ButToUpper.setText("To Lower");
            }
    	}
    	
        //Chart
    	if(v.getId()==R.id.ButChart){
    		// Chart, diagram and muscles replace this screen. A diagram touch instead keeps this
    		// screen on the stack beneath NESensotyList.
    		Intent intent = new Intent(ZalriRexMain.this, CydeRioMain.class);
    		startActivity(intent);
    		finish();
    		
    		}else if(v.getId()==R.id.ButDiagram){
    			Intent intent = new Intent(ZalriRexMain.this, JalleTraList.class);
    	  		startActivity(intent);
    	  		finish();
    			
    		
    	}else if(v.getId()==R.id.butSensory){
    		 	
    	}else if(v.getId()==R.id.ButMuscles){	
    
    		Intent intent = new Intent(ZalriRexMain.this, MusclesMain.class);
    		startActivity(intent);
    		finish();	
    	
    	}
    	
    
    }



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
			// Coordinates are raw view pixels, so the thresholds hold only for the diagram at a
			// fixed drawn size. Tag is 1-based, and NESensotyList subtracts 1 from it to index its
			// tables.
			int Tag;
			//Map the touched point to a region of the diagram, split by the limb outline segments
			if (booltoUpper){
				// A Y of exactly 165 or 254 fails both earlier band tests and lands in the last
				// band.
				if (event.getX()<165){
					if (event.getY()<165){
						// Segment from (117,0) to (85,-165) has slope 5.15625 and intercept
						// -603.28. At X=100, Y=50 the line gives -87.66 while -Y is -50, so the
						// result is "above" and Tag 1. At X=140, Y=50 the line gives 118.59, so
						// the result is "below" and Tag 2.
						String value=RetunAboveorBelow(117,0,85,-165,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=1;	
						}else{
							Tag=2;
						}
					}else if (event.getY()>165 && event.getY()<254){
						String value=RetunAboveorBelow(85,-165,114,-254,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=6;	
						}else{
							Tag=5;
						}

					}else{
						String value=RetunAboveorBelow(114,-254,123,-344,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=8;	
						}else{
							Tag=7;
						}
					}
				}else{
					if (event.getY()<134){
						String value=RetunAboveorBelow(248,0,228,-139,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=3;	
						}else{
							Tag=3;
						}
					}else if (event.getY()>134 && event.getY()<254){
						String value=RetunAboveorBelow(228,-139,208,-254,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=6;	
						}else{
							Tag=5;
						}
					}else{
						String value=RetunAboveorBelow(208,-254,201,-344,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=9;	
						}else{
							Tag=10;
						}
					}
				}
				
				Intent intent = new Intent(ZalriRexMain.this, NESensotyList.class);
				intent.putExtra("Tag", Tag);
				intent.putExtra("Chart", "Upper");
				startActivity(intent);
			}else{
				
				if (event.getX()<160){
					if (event.getY()<171){
						String value=RetunAboveorBelow(123,0,116,-171,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=11;	
						}else{
							Tag=12;
						}
						
					}else if (event.getY()>171 && event.getY()<274){
						String value=RetunAboveorBelow(116,-171,115,-274,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=15;	
						}else{
							Tag=16;
						}
						
						
					}else{
						String value=RetunAboveorBelow(115,-274,120,-345,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=20;	
						}else{
							Tag=19;
						}
					}
					
				}else{
					
					if (event.getY()<154){
						String value=RetunAboveorBelow(202,0,205,-153,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=14;	
						}else{
							Tag=13;
						}
					
						
					}else if (event.getY()>154 && event.getY()<274){
						
						String value=RetunAboveorBelow(205,-153,220,-274,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=18;	
						}else{
							Tag=17;
						}
					}else{
						String value=RetunAboveorBelow(220,-274,203,-345,event.getX(),event.getY());
						if (value.equals("above")){
							Tag=17;	
						}else{
							Tag=21;
						}
					}
					
					
				}
				
				Intent intent = new Intent(ZalriRexMain.this, NESensotyList.class);
				intent.putExtra("Tag", Tag);
				intent.putExtra("Chart", "Lower");
				startActivity(intent);
			}
			// Returning false leaves the event to the view's own touch handling.
			return false;
	}
	
	//Tells whether the point (X, -Y) lies above or below the line through (x1,y1) and (x2,y2)
	public String RetunAboveorBelow(double x1,double y1,double x2,double y2,double X,double Y){
		String Return="";
		double m=((y2-y1)/(x2-x1));
		
		double c=y1-(m*x1);
		
		// For ordinary numbers these two tests are complementary, so one of them sets the result.
		// Because of ">=", a point exactly on the line counts as "above".
		if(((-1)*Y)>=((m*X)+c)){
			Return="above";
		}
		if(((-1)*Y)<((m*X)+c)){
			Return="below";
		}
		
		
		return Return;
	}
}
