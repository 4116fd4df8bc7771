package com.CydeRio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.TorveRia.CommonStringandFunction;
import com.JalleTra.JalleTraList;
import com.BriviDex.MusclesMain;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

/**
 * Lists the sort keys as buttons. A click stores the key in
 * CommonStringandFunction.SortPositionName and closes, and CydeRioMain then reloads in onRestart.
 */
public class NWSort extends Activity implements OnClickListener {
	
	private RelativeLayout LayBody=null;
	private Button ButToUpper=null,ButHeading=null,ButChart=null,ButDiagram=null,ButMusles=null,ButSensory=null;	
	
	/**
	 * These names must match the keys CydeRioMain.getView tests: "Muscle" and "Nerve" by suffix,
	 * the rest exactly.
	 */
	private String[] UpperKeys= new String[] { "Muscle", "Nerve", "Roots","Action", "Trunk", "Cord"};
	private String[] SortKeys= new String[] { "Muscle", "Nerve", "Roots","Action", "Plexus"};
	
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
  		 setContentView(R.layout.chart_sort);
		 Set_Layout();
	 }
	
	private void Set_Layout() 
	{
		ButToUpper=(Button) findViewById(R.id.ButToupper);
		ButChart=(Button) findViewById(R.id.ButChart);
		ButDiagram=(Button) findViewById(R.id.ButDiagram);
		ButMusles=(Button) findViewById(R.id.ButMuscles);	
		ButSensory=(Button) findViewById(R.id.butSensory);
		ButHeading=(Button) findViewById(R.id.ButMainText);
		
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		
		 Bundle extras = getIntent().getExtras();
		 // The "Button" extra is required. CydeRioMain sends its heading text, "Chart - Upper" or
		 // "Chart - Lower".
		 String StrHeading = extras.getString("Button");
		 ButHeading.setText("Sort By");
		 ButToUpper.setText(StrHeading);
		 
				    int leftMar = 30;
					int TopMar = 55;
			    	
					// Holds up to 15 keys; both arrays hold fewer.
					final Button[] Sortbutton = new Button[15];
					
					// The upper chart sorts by trunk and cord instead of plexus
					if(StrHeading.endsWith("Chart - Upper"))
					{
						SortKeys = UpperKeys;	
					}
					
					LayBody = (RelativeLayout) findViewById(R.id.LayBody);
					
				 	for (int i = 0; i < SortKeys.length; i++)
			    	{
			    		 Sortbutton[i] = new Button(this);	
			    		 Sortbutton[i].setTextSize(16);
			    		 Sortbutton[i].setText(SortKeys[i]);
			    	 	 Sortbutton[i].setBackgroundResource(R.drawable.button_row);
			    	 	 // Buttons are 420x70 pixels, placed 80 pixels apart: tops at 55, 135, 215
			    	 	 // and so on, with the sixth at 455.
			    	 	 RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams  (420,70);
				    	 layoutParams.setMargins(leftMar, TopMar, 0, 0);
				    	 LayBody.addView(Sortbutton[i],layoutParams);
				    	 TopMar=TopMar+80;
					    
				    	 final int position = i;
				    	 Sortbutton[i].setOnClickListener(new View.OnClickListener() 
				         {
						        public void onClick(View v) {
						        	
						        	// SortKeys is read at click time, so after the swap above this
						        	// picks from UpperKeys.
						        	CommonStringandFunction.SortPositionName = SortKeys[position];
						        	finish();
						        }
				         });
				         
			    	}
			 	
	}
	
	public void onClick(View view) 
	{
		// Closing here keeps the old key. The chart still reloads because boolChartSort stays
		// true.
		if(view.getId() == R.id.ButToupper)
		{
			finish();
		}
		
		if(view.getId() == R.id.ButChart)
		{
			finish();
		}
		else if(view.getId() == R.id.ButDiagram) 
		{
			Intent intent = new Intent(this, JalleTraList.class);
			startActivity(intent);
			finish();
		}
		else if(view.getId() == R.id.butSensory)
		{
			Intent intent = new Intent(this, ZalriRexMain.class);			
			startActivity(intent);
			finish();
		}
		else if(view.getId() == R.id.ButMuscles) 
		{
			Intent intent = new Intent(this, MusclesMain.class);
			startActivity(intent);
			finish();
		}		
	}
	
}
