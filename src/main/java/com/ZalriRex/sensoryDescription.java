/*
 * Detail screen for one localization chosen in the sensory section. It reads the Category, Table,
 * Localization, Heading and Reflexes extras and builds one HTML string: a title, the muscles text
 * from NWDatabase, the reflexes, and a Sensory Distribution heading. It then maps the localization
 * to a drawable name and either shows that picture or appends "(None)". A bottom tab bar with the
 * sensory tab selected switches sections, ButSort opens ImageMuscles for the localization, and
 * ButToupper returns to the previous screen.
 */
package com.ZalriRex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.Database.NWDatabase;
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.BriviDex.ImageMuscles;
import com.BriviDex.MusclesMain;
import com.Wellalor.R;

public class sensoryDescription extends Activity implements View.OnClickListener{
	
	private Button ButToUpper = null ;
	private Button ButSort = null ;
	private Button ButHeading = null ;
	private Button ButChart = null ;
	private Button ButDiagram = null ; 
	private Button ButMusles = null ;
	private Button ButSensory = null ;
	
	private TextView TxtDescription = null ;
	private ImageView ImgDescription = null ;
	
	/**
	 * The raw Localization extra, kept after setup so onClick can pass it on to ImageMuscles.
	 */
	private String Localization = null ;
	
	/**
	 * Base name of the sensory picture, derived from Localization in implimentingData.
	 */
	private String Localization1 = null ;
	
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.muscels_description_layout);
		
		CommonStringandFunction.boolDiagram = false ;
		
		Set_Layout();
	}
	private void Set_Layout()
	{
		ButToUpper = (Button)findViewById(R.id.ButToupper);
		ButSort = (Button)findViewById(R.id.ButSort);
		ButHeading = (Button)findViewById(R.id.ButMainText);
		ButChart = (Button)findViewById(R.id.ButChart);
		ButDiagram = (Button)findViewById(R.id.ButDiagram);
		ButMusles = (Button)findViewById(R.id.ButMuscles);
		ButSensory = (Button)findViewById(R.id.butSensory);
		
		
		TxtDescription = (TextView)findViewById(R.id.TextLocalization);
		ImgDescription = (ImageView)findViewById(R.id.ImageLocaligation);
		
		ButChart.setBackgroundResource(R.drawable.chart_unselected);
		ButDiagram.setBackgroundResource(R.drawable.diagram_unselected);
		ButMusles.setBackgroundResource(R.drawable.muscles_unselected);
		// The sensory tab alone gets its selected picture, marking which section this screen
		// belongs to.
		ButSensory.setBackgroundResource(R.drawable.sensory_seleted);
		
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		
		// Runs last because it writes into the views found above.
		implimentingData();
	}
	private void implimentingData()
	{
		// The extras must be present: Category and Table go straight to Log.d as the message, and
		// Category, Localization and Reflexes are dereferenced below.
		Bundle extras = getIntent().getExtras();
		String  Category  = extras.getString("Category") ;
		String TableName = extras.getString("Table") ;
		Localization = extras.getString("Localization") ;

		String Heading = extras.getString("Heading") ;
		String Reflexes = extras.getString("Reflexes");
		String StrSensitive = "" ;
		String StrDescription = "" ;
		Log.d("Category ----->",Category);
		Log.d("Table ----->",TableName);
		Log.d("Localization---->",""+Localization);
		Log.d("Heading---->",""+Heading);

		
		ButToUpper.setText(Heading);
		ButHeading.setText(Localization);
	
		// For nerves, the three peroneal names keep their text plus " nerve", and the femoral and
		// tibial sites are reworded; any other name goes through the generic rewrite.
		if(Category.equals("Nerve"))
		{
			if(Localization.equals("Deep peroneal") || Localization.equals("Common peroneal") || Localization.equals("Superficial peroneal"))
			{
				StrDescription = "<b><u><h3>"+Localization+" nerve</h3></b></u>Muscles Supplied";
			}
			else if(Localization.equals("Femoral - below inguinal ligament"))
			{
				StrDescription = "<b><u><h3>"+"Femoral nerve below inguinal ligament"+"</h3></b></u>Muscles Supplied";	
			}
			else if(Localization.equals("Femoral - above inguinal ligament")){
				StrDescription = "<b><u><h3>"+"Femoral nerve above inguinal ligament"+"</h3></b></u>Muscles Supplied";
			}
			
			else if(Localization.equals("Tibial - lower leg")){
				StrDescription = "<b><u><h3>"+"Tibial nerve in the lower leg"+"</h3></b></u>Muscles Supplied";
			}
			else if(Localization.equals("Tibial - tarsal tunnel")){
				StrDescription = "<b><u><h3>"+"Tibial nerve at the tarsal tunnel"+"</h3></b></u>Muscles Supplied";
			}
			else
			{
				// Generic rewrite: suffixes are stripped and the hyphen becomes "nerve at the", so
				// "Ulnar - elbow" becomes "Ulnar nerve at the elbow".
				StrDescription = "<b><u><h3>"+Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","").replaceAll(" trunk","").replaceAll("-","nerve at the")+" </h3></b></u>Muscles Supplied";
			}
		}else{
			// Non-nerve categories drop the suffix and append the Category, so "Lateral cord"
			// becomes "Lateral" followed by a space and the Category text.
			StrDescription = "<b><u><h3>"+Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","").replaceAll(" trunk","")+" "+Category+"</h3></b></u>Muscles Supplied";
		}
		Log.d("HTML ----->",StrDescription);
		// Turns the plain label into its own bold heading; it runs before the database text is
		// appended, so only the label added above is rewritten.
		StrDescription = StrDescription.replaceAll("Muscles Supplied","<b><h3>Muscles Supplied</h3></b>");
		NWDatabase NWDatabaseDB = new NWDatabase(this);     
		NWDatabaseDB.openDB();
		
		// Nerves are looked up by the unchanged Localization through GetLocalizationDetail1, and
		// other categories by the suffix-stripped name through GetLocalizationDetail; the
		// connection is closed after the single query.
		if(Category.equals("Nerve"))
		{
			StrSensitive = NWDatabaseDB.GetLocalizationDetail1(TableName, Localization, Category) ;
			 
			StrDescription = StrDescription+StrSensitive;
		}
		else
		{
			StrSensitive = NWDatabaseDB.GetLocalizationDetail(TableName, Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","").replaceAll(" trunk",""), Category) ;

			StrDescription = StrDescription+StrSensitive;
		}
		
		NWDatabaseDB.CloseDB();

		// Semicolons in Reflexes become line breaks, so "a;b" shows as two lines under the
		// Reflexes heading.
		StrDescription = StrDescription+"<b><h3>Reflexes</h3></b>"+Reflexes.replaceAll(";", "<br/>")+"<b><h3>Sensory Distribution</h3></b><br/>";
		
		TxtDescription.setText(Html.fromHtml(StrDescription));
		
		TxtDescription.setTextColor(Color.BLACK);
		TxtDescription.setTextSize(16.0f);

		// Exact names are checked before the substring tests, and the order matters: "Tibial -
		// lower leg" and "Tibial - tarsal tunnel" both fall through to the Tibial test, while
		// "Medial cord" borrows the "Lower trunk" picture.
		if(Localization.equals("Medial cord"))
			{
				Localization1 = "Lower trunk";
			}
		else if(Localization.equals("Middle trunk")){
				Localization1 = "C7";
			}
		else if(Localization.equals("Musculocutaneous")){
				Localization1 = "Lateral antebrachial cutaneous";
			}
		else if(Localization.equals("Radial - spiral groove")){
				Localization1 = "Superficial radial";
			}
		else if(Localization.equals("Femoral - below inguinal ligament") || Localization.equals("Femoral - above inguinal ligament")){
				Localization1 = "Femoral";
			}

		else if(Localization.indexOf("Ulnar - elbow")!=-1){
			Localization1 = "Ulnar-elbow";
		}
		else if(Localization.indexOf("Ulnar - wrist")!=-1){
			Localization1 = "Ulnar-wrist";
		}
		else if(Localization.indexOf("Median - forearm")!=-1){
			Localization1 = "Median-forearm";
			}
		else if(Localization.indexOf("Median - wrist")!=-1){
			Localization1 = "Median-wrist";
			}
		else if(Localization.indexOf("Radial - axilla")!=-1){
			Localization1 = "Radial-axilla";
			}
		else if(Localization.indexOf("Tibial")!=-1){
			Localization1 = "Tibial";
			}
		else
			{
				Localization1 = Localization;
			}
		// The name is turned into a drawable name by changing hyphens and spaces to underscores
		// and lowercasing, so "Ulnar-elbow" becomes ulnar_elbow and "Lower trunk" becomes
		// lower_trunk; getIdentifier returns 0 when no such drawable exists.
		int resId = getResources().getIdentifier(Localization1.replaceAll("-","_").replaceAll(" ","_").toLowerCase(), "drawable", "com.Wellalor");
		Log.d("Image Name", Localization1.replaceAll("-","_").replaceAll(" ","_").toLowerCase());
		Log.d("resId", ""+resId);
		// With no picture, "(None)" is shown under the Sensory Distribution heading instead.
		if(resId==0)
		{
			StrDescription = StrDescription+"<b>(None)</b>";
		}
		// Every bold span, including those from the database and the "(None)" just added, is
		// wrapped in h6, so "<b>(None)</b>" becomes "<b><h6>(None)</h6></b>".
		StrDescription = StrDescription.replaceAll("<b>","<b><h6>");
		StrDescription = StrDescription.replaceAll("</b>","</h6></b>");

		
		TxtDescription.setText(Html.fromHtml(StrDescription));
		TxtDescription.setTextColor(Color.BLACK);
		TxtDescription.setTextSize(16.0f);
		
		// The picture is set only when one was found; otherwise the ImageView keeps whatever the
		// layout gave it.
		if(resId!=0)
		{
			ImgDescription.setImageResource(resId);				
		}
	}
	/**
	 * ButSort and ButToupper use separate ifs, and the tab buttons use their own else-if chain;
	 * only the tabs and ButToupper finish this screen.
	 */
	public void onClick(View v) {
		if(v.getId() == R.id.ButSort){

		    // The same Localization value goes in both extras, and this screen stays in the back
		    // stack under ImageMuscles.
		    Intent intent = new Intent(this,ImageMuscles.class);
		    intent.putExtra("ImageName",Localization);
		    intent.putExtra("Button",Localization );
			startActivity(intent);

		}
		if(v.getId() == R.id.ButToupper){
			finish();
		}
		
		if(v.getId() == R.id.ButChart){
			Intent intent = new Intent(this, CydeRioMain.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.ButDiagram){
			Intent intent = new Intent(this, JalleTraList.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.butSensory){
			Intent intent = new Intent(this, ZalriRexMain.class);
			startActivity(intent);
			finish();
		}else if(v.getId() == R.id.ButMuscles){
			Intent intent = new Intent(this, MusclesMain.class);
			startActivity(intent);
			finish();
		}

	}

}
