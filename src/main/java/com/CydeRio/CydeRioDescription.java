/*
 * Reads the record picked on the chart from shared state, looks up its action text in the database
 * with the "uplo" extra choosing the query, and renders everything as HTML in one text view.
 * Set_Layout does all the work once, after setContentView, because it needs the views to exist.
 * The bottom buttons either close this screen or start another one on top of it, and one of them
 * also clears the shared sort flag that CydeRioMain reads when it comes back to the front.
 */
package com.CydeRio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.Database.NWDatabase;
import com.JalleTra.JalleTraList;
import com.BriviDex.MusclesMain;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

/**
 * Shows the full record of the row picked on the chart. The record comes from
 * CommonStringandFunction.CommonObject, which CydeRioMain sets just before starting this screen,
 * so it must be non-null here.
 */
public class CydeRioDescription extends Activity implements OnClickListener {
	
	private Button ButToUpper=null,ButHeading=null,ButChart=null,ButDiagram=null,ButMusles=null,ButSensory=null;	
	private TextView TextDescription=null;

	
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 	requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.chart_description);
			Set_Layout();
	 }
	
	private void Set_Layout() 
	{
		ButToUpper=(Button) findViewById(R.id.ButToupper);
		ButHeading=(Button) findViewById(R.id.ButMainText);
		TextDescription = (TextView) findViewById(R.id.TextDescription);
		ButChart=(Button) findViewById(R.id.ButChart);
		ButDiagram=(Button) findViewById(R.id.ButDiagram);
		ButMusles=(Button) findViewById(R.id.ButMuscles);	
		ButSensory=(Button) findViewById(R.id.butSensory);
		
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		
		 Intent intent = getIntent();
		 // The heading text of the calling screen, shown on the back button so it names the screen
		 // that closing returns to.
		 String StrHeading = intent.getStringExtra("Button");
		 ButHeading.setText(CommonStringandFunction.CommonObject.muscle);
		 ButToUpper.setText(StrHeading);
		 
		 // "uplo" must be a decimal string. CydeRioMain sends "1" for the lower chart and "2" for
		 // the upper one, and Integer.parseInt throws on anything that is not a number.
		 String uploValue = intent.getStringExtra("uplo");			
	
		 Log.e("Chart", uploValue);
		 int uploNumber = Integer.parseInt(uploValue);
	
		 	
		 String action = null;
		 NWDatabase NWDatabaseDB = new NWDatabase(this);
		 try 
		 {
			 NWDatabaseDB.openDB();
			 
				 // "1" means the lower chart, anything else the upper chart
				 if (uploNumber == 1)
				 {
					 action = NWDatabaseDB.GetAction(CommonStringandFunction.CommonObject.muscle);
				 }
				
				 else 
				 {
					 action = NWDatabaseDB.GetAction1(CommonStringandFunction.CommonObject.muscle);
				 }
				  NWDatabaseDB.CloseDB();
		 }
		 catch (Exception e) 
		 {
			 // On any failure action stays null, and the concatenation below then prints it as the
			 // word null after "Action : ".
			 Log.e("NWDes", "" + e.getMessage());
			 NWDatabaseDB.CloseDB();			
		 }
	
		 String Description;
		 // A record with a trunk value gets trunk and cord lines; one without gets a plexus line
		 // instead. Any other null field is printed as null by the concatenation.
		 if(CommonStringandFunction.CommonObject.trunk != null)
		 {
			 	Description = "<b><u>"+CommonStringandFunction.CommonObject.muscle+"</b></u><br/><br/>"+
			 	CommonStringandFunction.CommonObject.innervation +"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.roots +"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.trunk +"  Trunk<br/><br/>"+
			 	CommonStringandFunction.CommonObject.cord +"   Cord<br/><br/>"+
			 	"Action : "+action+"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.how_to_test+"<br/><br/>";	
		 }
		 else
		 {
			 	Description = "<b><u>"+CommonStringandFunction.CommonObject.muscle+"</b></u><br/><br/>"+
			 	CommonStringandFunction.CommonObject.innervation +"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.roots +"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.plexus +"   Plexus<br/><br/>"+
			 	"Action : "+action+"<br/><br/>"+
			 	CommonStringandFunction.CommonObject.how_to_test+"<br/><br/><br/>";	
		 }
			 // Html.fromHtml turns the bold, underline and br tags into styled text with line
			 // breaks.
			 TextDescription.setText(Html.fromHtml(Description));
	}
	
	
	
	/**
	 * ButToupper is tested in its own if, so after finishing it still runs through the chain
	 * below, which matches nothing for that id.
	 */
	public void onClick(View view) 
	{
		if(view.getId() == R.id.ButToupper)
		{
			// Clearing the flag stops CydeRioMain.onRestart from reloading its list when this
			// screen closes.
			CommonStringandFunction.boolChartSort = false;
			finish();
		}
		if(view.getId() == R.id.ButChart)
		{
			finish();
		}
		else if(view.getId() == R.id.ButDiagram) 
		{
			Intent intent = new Intent(this, JalleTraList.class);
			// Other screens are started without finishing, so pressing back from them returns
			// here.
			startActivity(intent);
		}
		else if(view.getId() == R.id.butSensory)
		{
			Intent intent = new Intent(this, ZalriRexMain.class);
			startActivity(intent);
		}
		else if(view.getId() == R.id.ButMuscles) 
		{
			Intent intent = new Intent(this, MusclesMain.class);
			startActivity(intent);
		}		
	}
	
}
