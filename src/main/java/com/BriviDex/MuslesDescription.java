/*
 * Shows one localization as a single HTML page with a heading, the muscles it supplies, its
 * reflexes and its sensory distribution, plus a drawable when one matches. onCreate sets the
 * layout, then Set_Layout wires the buttons and calls implimentingData, which reads the launching
 * Intent's "Category", "Table", "Localization" and "Reflexes" extras and queries NWDatabase.
 * Localization is kept in a field so that onClick can pass it on to ImageMuscles. The screen also
 * sets the shared static CommonStringandFunction.boolDiagram to true.
 */
package com.BriviDex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.Database.NWDatabase;
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

public class MuslesDescription extends Activity implements OnClickListener {

	private Button ButToUpper = null, ButSort = null, ButHeading = null,ButChart = null, ButDiagram = null, ButMusles = null, ButSensory = null;
	private TextView TxtDescription = null;
	private ImageView ImgDescription = null;
	/**
	 * Localization is the value received in the extras; Localization1 is the base name used to
	 * look up the sensory drawable.
	 */
	private String Localization = null, Localization1 = null;
	
	// Set Layout..
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.muscels_description_layout);
		Set_Layout();
	}

	private void Set_Layout() {
		ButToUpper     = (Button) findViewById(R.id.ButToupper);
		ButSort        = (Button) findViewById(R.id.ButSort);
		ButHeading     = (Button) findViewById(R.id.ButMainText);
		ButChart       = (Button) findViewById(R.id.ButChart);
		ButDiagram     = (Button) findViewById(R.id.ButDiagram);
		ButMusles      = (Button) findViewById(R.id.ButMuscles);
		ButSensory     = (Button) findViewById(R.id.butSensory);
		TxtDescription = (TextView) findViewById(R.id.TextLocalization);
		ImgDescription = (ImageView)findViewById(R.id.ImageLocaligation);

		// Set Click Listner
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		
		//Set Text
		ButToUpper.setText("Muscle Localizer");
		ButHeading.setText("");	
		// The shared static flag is set before the page is built, so other code reading
		// CommonStringandFunction sees it as soon as this screen opens.
		CommonStringandFunction.boolDiagram = true;
		implimentingData();
	}

	private void implimentingData() {
		Bundle bundle = this.getIntent().getExtras();
		String Category = bundle.getString("Category");
		String TableName = bundle.getString("Table");
		Localization = bundle.getString("Localization");
		String Reflexes = bundle.getString("Reflexes");
		String HTML = new String();

		Log.d("Category ----->", Category);
		Log.d("Localization---->", "" + Localization);

		ButHeading.setText(Localization);

		if (Category.equals("Nerve")) {
			String strLoc;
			// The named nerves get fixed headings; any other nerve falls through to the generic
			// string rewrite below.
			if(Localization.equals("Deep peroneal") || Localization.equals("Common peroneal") || Localization.equals("Superficial peroneal") ){
				strLoc = Localization+" nerve";
				HTML = "<b><u><h2>"+ strLoc +"</h2></b></u>Muscles Supplied";
			}else if(Localization.equals("Femoral - below inguinal ligament")){
				strLoc = "Femoral nerve below inguinal ligament";
				HTML = "<b><u><h2>"+ strLoc +"</h2></b></u>Muscles Supplied";
			}else if(Localization.equals("Femoral - above inguinal ligament")){
				strLoc = "Femoral nerve above inguinal ligament";
				HTML = "<b><u><h2>"+ strLoc +"</h2></b></u>Muscles Supplied";
			}else if(Localization.equals("Tibial - lower leg")){
				strLoc = "Tibial nerve in the lower leg";
				HTML = "<b><u><h2>"+ strLoc +"</h2></b></u>Muscles Supplied";
			}else if(Localization.equals("Tibial - tarsal tunnel")){
				strLoc = "Tibial nerve at the tarsal tunnel";
				HTML = "<b><u><h2>"+ strLoc +"</h2></b></u>Muscles Supplied";
			}else{
				// For example, "Radial - spiral groove" becomes "Radial nerve at the spiral groove
				// " and "Lateral cord" becomes "Lateral ", because " cord" is stripped and a space
				// is appended.
				strLoc = Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","")
									.replaceAll(" trunk","").replaceAll("-","nerve at the")+" ";

				HTML = "<b><u><h2>" + strLoc + "</h2></b></u>Muscles Supplied";
			}
		} else {
			// Outside the nerve category the same suffixes are stripped and the category is
			// appended, so "Upper trunk" gives "Upper" plus a space plus the category.
			HTML = "<b><u><h2>"+Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","").replaceAll(" trunk","")+" " + Category + "</h2></b></u>Muscles Supplied";
		}

		Log.d("HTML ----->", HTML);

		// This runs before any database text is appended, so only the heading's own "Muscles
		// Supplied" label is turned into an h3.
		HTML = HTML.replaceAll("Muscles Supplied", "<b><h3>Muscles Supplied</h3></b>");

		NWDatabase NWDatabaseDB = new NWDatabase(this);
		NWDatabaseDB.openDB();

		if (Category.equals("Nerve")) {
			// Nerves are queried with the full Localization through GetLocalizationDetail1, while
			// other categories use the stripped name, which matches the heading built above.
			HTML += NWDatabaseDB.GetLocalizationDetail1(TableName, Localization, Category);
		} else {
			HTML += NWDatabaseDB.GetLocalizationDetail(TableName,Localization.replaceAll(" plexus","").replaceAll(" peroneal","").replaceAll(" cord","").replaceAll(" trunk",""), Category);
		}
		NWDatabaseDB.CloseDB();

		// Each semicolon becomes a line break, so "A;B" shows as two lines.
		HTML += "<b><h3>Reflexes</h3></b>" + Reflexes.replaceAll(";","<br/>");

		HTML += "<b><h3>Sensory Distribution</h3></b><br/>";

		// The branches are tested in order and the first match wins; the indexOf checks match on a
		// substring, so "Tibial - lower leg" falls to the "Tibial" branch.
		if(Localization.equals("Medial cord")){
			Localization1 = "Lower trunk";
		}else if(Localization.equals("Middle trunk")){
			Localization1 = "C7";
		}else if(Localization.equals("Musculocutaneous")){
			Localization1 = "Lateral antebrachial cutaneous";
		}else if(Localization.equals("Radial - spiral groove")){
			Localization1 = "Superficial radial";
		}else if(Localization.equals("Femoral - below inguinal ligament") || Localization.equals("Femoral - above inguinal ligament")){
			Localization1 = "Femoral";
		}else if(Localization.indexOf("Ulnar - elbow")!= -1){
			Localization1 = "Ulnar-elbow";
		}else if(Localization.indexOf("Ulnar - wrist")!= -1){
			Localization1 = "Ulnar-wrist";
		}else if(Localization.indexOf("Median - forearm")!= -1){
			Localization1 = "Median-forearm";
		}else if(Localization.indexOf("Median - wrist")!= -1){
			Localization1 = "Median-wrist";
		}else if(Localization.indexOf("Radial - axilla")!= -1){
			Localization1 = "Radial-axilla";
		}else if(Localization.indexOf("Tibial")!= -1){
			Localization1 = "Tibial";
		}else{
			Localization1 = Localization;
		}

		// The drawable name replaces dashes and spaces with underscores and lowercases the result,
		// so "Radial - spiral groove" maps to "Superficial radial" and then to
		// "superficial_radial". getIdentifier returns 0 when no drawable has that name.
		int resId = this.getResources().getIdentifier(Localization1.replaceAll("-", "_").replaceAll(" ", "_").toLowerCase(), "drawable","com.Wellalor");
		Log.d("Image Name", Localization1.replaceAll("-", "_").replaceAll(" ","_").toLowerCase());
		Log.d("resId", "" + resId);
		if (resId == 0) {
			// With no image, "(None)" is written under the Sensory Distribution heading instead.
			HTML += "<b>(None)</b>";
		}

		// This runs last, so every bold tag, including the headings and any in the database text,
		// is given an h6 wrapper.
		HTML = HTML.replaceAll("<b>","<b><h6>").replaceAll("</b>","</h6></b>");

		TxtDescription.setText(Html.fromHtml(HTML));
		TxtDescription.setTextColor(Color.BLACK);
		TxtDescription.setTextSize(16);
		// The image is set only when a drawable was found; otherwise the ImageView keeps whatever
		// the layout gives it.
		if(resId != 0){
			ImgDescription.setImageResource(resId);
		}
	}

	@Override
	public void onClick(View v) {
		// ImageMuscles receives Localization under both "ImageName" and "Button".
		if (v.getId() == R.id.ButSort) {
			Intent i = new Intent(MuslesDescription.this, ImageMuscles.class);
			i.putExtra("ImageName", Localization);
			i.putExtra("Button", Localization);
			startActivity(i);
		}

		if (v.getId() == R.id.ButToupper) {
			finish();
		}

		// The navigation buttons open their screens and finish this one, so it does not stay on
		// the back stack; ButMuscles only finishes.
		if (v.getId() == R.id.ButChart) {
			Intent i = new Intent(MuslesDescription.this, CydeRioMain.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ButDiagram) {
			Intent i = new Intent(MuslesDescription.this, JalleTraList.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.butSensory) {
			Intent i = new Intent(MuslesDescription.this, ZalriRexMain.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ButMuscles) {
			finish();
		}
	}
}
