/*
 * Lists the entries for one body region of a limb diagram and hands a tapped entry on to a detail
 * screen. onCreate reads the region number and chart from the launching Intent and fills two
 * parallel tables. In each table a row holds the region heading in column 0, followed by that
 * region's entries. Set_Layout then wires the buttons and attaches ListAdapter, which shows one
 * Entries row and derives each row's image from the matching ImageNames cell. A tap queries
 * NWDatabase with the Entries text and starts sensoryDescription with the results, while the
 * navigation buttons replace this screen with another top-level screen.
 */
package com.ZalriRex;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Database.NWDatabase;
import com.CydeRio.CydeRioMain;
import com.BriviDex.MusclesMain;
import com.Wellalor.R;

import java.util.ArrayList;

/**
 * Shows the entries for one diagram region picked in ZalriRexMain. Needs the extras "Tag" (the
 * 1-based region number) and "Chart" ("Upper" or "Lower").
 */
public class NESensotyList extends ListActivity implements View.OnClickListener {

	
	/**
	 * Display and lookup table. The row index is the region number minus one, column 0 is the
	 * heading and columns 1 onward are the list entries; the trimmed cell text is the database
	 * key.
	 */
	String[][] Entries;
	/**
	 * Parallel to Entries cell for cell, except that femoral and tibial entries drop their
	 * qualifier. For example, "Femoral - above inguinal ligament" and "Femoral - below inguinal
	 * ligament" both map to the drawable "femoral".
	 */
	String[][] ImageNames;
	private Button ButToUpper=null;
	private Button ButHeading=null;
	private Button ButChart=null;
	private Button ButDiagram=null;
	private Button ButMusles=null;
	private Button ButSensory=null;
	/**
	 * Compared only against "Upper"; any other value is handled as the lower chart.
	 */
	private String StrChart="";
	/**
	 * Zero-based row into Entries and ImageNames, set once in onCreate. Tag 1 gives row 0,
	 * "Lateral upper arm - dorsal", and a Tag outside 1 to 21 makes the first Entries access
	 * throw.
	 */
	private int intTag=0;
	/**
	 * Filled by onListItemClick, which reads positions 0, 1 and 2 as localization, category and
	 * reflexes.
	 */
	private ArrayList<String> listLocalization=new ArrayList<String>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diagram_layout);
    
     	//DataBase::
		NWDatabase NWDatabaseDB=new NWDatabase(this);
		NWDatabaseDB.openDB();
		NWDatabaseDB.CloseDB();
		
		// getExtras() must be non-null here, or the next line throws. A missing "Tag" reads as 0,
		// which gives intTag -1.
		Bundle extras = getIntent().getExtras();
		intTag=extras.getInt("Tag")-1;
		// A missing "Chart" leaves StrChart null, and the equals calls in Set_Layout and the
		// adapter then throw.
		StrChart=extras.getString("Chart");
    	
    	Entries = new String[][]{
    			{"Lateral upper arm - dorsal", "Axillary", "Posterior cord", "Radial - axilla" ,"C5"},
    			{"Medial upper arm - dorsal", "C5", "Upper trunk","Posterior cord", "Radial - axilla"},
    			{"Lateral upper arm - volar","C5", "Upper trunk"},
    			{"Medial upper arm - volar","(T2, which is not included in this program)" },
    			{"Medial forearm", "Medial antebrachial cutaneous", "T1","Lower trunk " , " Medial cord", "C8","C7 "," Middle trunk"},
    			{"Lateral forearm","Lateral antebrachial cutaneous" ,"Musculocutaneous", "C6", "Upper trunk","C7 "," Middle trunk", "Radial - axilla", "Posterior cord"},
    			{"Medial dorsal hand","Ulnar - elbow", "C8", "Ulnar - wrist","Lower trunk " ,  " Medial cord","C7 "," Middle trunk"},
                {"Lateral dorsal hand", "Superficial radial "," Radial - spiral groove", "C6", "Upper trunk","Radial - axilla", "Posterior cord","C7 "," Middle trunk"},
                {"Lateral palmar hand", "Median - wrist", "Median - forearm","C6", "C7 " , " Middle trunk","Upper trunk", "Lateral cord"},
                {"Medial palmar hand", "Ulnar - elbow", "C8", "Lower trunk " ,  " Medial cord","Ulnar - wrist","C7 " , " Middle trunk"},
                {"Lateral thigh - anterior","Lateral femoral cutaneous", "L2","Femoral - above inguinal ligament","Femoral - below inguinal ligament"},
                {"Medial thigh - anterior","Femoral - above inguinal ligament", "Femoral - below inguinal ligament", "L3", "L2","Obturator"},
                {"Medial thigh - posterior","Posterior cutaneous nerve of the thigh", "Obturator", "L3", "S2","Femoral - above inguinal ligament", "Femoral - below inguinal ligament"},
                {"Lateral thigh - posterior", "Posterior cutaneous nerve of the thigh","L2", "S2", "Femoral - above inguinal ligament","Femoral - below inguinal ligament"},
                {"Lateral shin","Common peroneal", "L5", "Superficial peroneal", "Sciatic","S1"},
                {"Medial shin","L4", "Femoral - above inguinal ligament" , "Femoral - below inguinal ligament","Saphenous"},
                {"Medial calf","L4", "Femoral - above inguinal ligament" , "Femoral - below inguinal ligament","S1", "Saphenous","S2"},
                {"Lateral calf", "Common peroneal", "L5", "Superficial peroneal","Sciatic", "S1", "S2"},
                {"Lateral dorsal foot","S1", "Common peroneal","Superficial peroneal", "Sural","Sciatic","Tibial - lower leg ", " Tibial - tarsal tunnel"},
                {"Medial dorsal foot", "Common peroneal", "L5" ,"Deep peroneal", "Superficial peroneal","Sciatic", "Saphenous"},
                {"Plantar foot", "Tibial - lower leg ", " Tibial - tarsal tunnel","S1","Common peroneal","Superficial peroneal","Sciatic"}};
    	
    	//Entries used to build the drawable names of the list images
    	ImageNames = new String[][]{
    			{"Lateral upper arm - dorsal", "Axillary", "Posterior cord", "Radial - axilla" ,"C5"},
    			{"Medial upper arm - dorsal", "C5", "Upper trunk","Posterior cord", "Radial - axilla"},
    			{"Lateral upper arm - volar","C5", "Upper trunk"},
    			{"Medial upper arm - volar","(T2, which is not included in this program)" },
    			{"Medial forearm", "Medial antebrachial cutaneous", "T1","Lower trunk " , " Medial cord", "C8","C7 "," Middle trunk"},
    			{"Lateral forearm","Lateral antebrachial cutaneous" ,"Musculocutaneous", "C6", "Upper trunk","C7 "," Middle trunk", "Radial - axilla", "Posterior cord"},
    			{"Medial dorsal hand","Ulnar - elbow", "C8", "Ulnar - wrist","Lower trunk " ,  " Medial cord","C7 "," Middle trunk"},
                {"Lateral dorsal hand", "Superficial radial "," Radial - spiral groove", "C6", "Upper trunk","Radial - axilla", "Posterior cord","C7 "," Middle trunk"},
                {"Lateral palmar hand", "Median - wrist", "Median - forearm","C6", "C7 " , " Middle trunk","Upper trunk", "Lateral cord"},
                {"Medial palmar hand", "Ulnar - elbow", "C8", "Lower trunk " ,  " Medial cord","Ulnar - wrist","C7 " , " Middle trunk"},
                {"Lateral thigh - anterior","Lateral femoral cutaneous", "L2","Femoral","Femoral"},
                {"Medial thigh - anterior", "Femoral", "Femoral", "L3", "L2","Obturator"},
                {"Medial thigh - posterior","Posterior cutaneous nerve of the thigh", "Obturator", "L3", "S2","Femoral", "Femoral"},
                {"Lateral thigh - posterior", "Posterior cutaneous nerve of the thigh","L2", "S2", "Femoral","Femoral"},
                {"Lateral shin","Common peroneal", "L5", "Superficial peroneal", "Sciatic","S1"},
                {"Medial shin","L4", "Femoral" , "Femoral","Saphenous"},
                {"Medial calf","L4", "Femoral" , "Femoral","S1", "Saphenous","S2"},
                {"Lateral calf", "Common peroneal", "L5", "Superficial peroneal","Sciatic", "S1", "S2"},
                {"Lateral dorsal foot","S1", "Common peroneal","Superficial peroneal", "Sural","Sciatic","Tibial", " Tibial"},
                {"Medial dorsal foot", "Common peroneal", "L5" ,"Deep peroneal", "Superficial peroneal","Sciatic", "Saphenous"},
                {"Plantar foot", "Tibial", " Tibial","S1","Common peroneal","Superficial peroneal","Sciatic"}};
       
        // Must run after both tables are built, since it reads Entries and the adapter it attaches
        // reads both tables.
        Set_Layout();
    }
    
    
    /**
     * Binds the six header buttons and registers this activity as click handler for five of them.
     * It then marks the sensory tab as selected, sets the heading from the region row and attaches
     * the adapter.
     */
    private void Set_Layout(){
    	
    	ButToUpper=(Button)findViewById(R.id.ButToupper);
    	ButHeading=(Button)findViewById(R.id.ButMainText);
    	ButChart=(Button)findViewById(R.id.ButChart);
    	ButDiagram=(Button)findViewById(R.id.ButDiagram);
    	ButMusles=(Button)findViewById(R.id.ButMuscles);
    	ButSensory=(Button)findViewById(R.id.butSensory);
    
    	
    	ButChart.setOnClickListener(this);
    	ButDiagram.setOnClickListener(this);
    	ButMusles.setOnClickListener(this);
    	ButSensory.setOnClickListener(this);
    	
    	ButToUpper.setOnClickListener(this);
    	
    
    	
    	ButDiagram.setBackgroundResource(R.drawable.diagram_unselected);	
    	ButSensory.setBackgroundResource(R.drawable.sensory_seleted);


    	// Placeholder text. Both branches below overwrite it with the row's heading, so upper and
    	// lower charts get the same header and button text.
    	ButHeading.setText("Chart- Lower");
    	ButHeading.setTextSize(12);
    	
    	if (StrChart.equals("Upper")){
    		ButHeading.setText(Entries[intTag][0] );
    		ButToUpper.setText("Sensory Localizer");
    	}else{
    		ButHeading.setText(Entries[intTag][0] );
    		ButToUpper.setText("Sensory Localizer");
    	}
    	// ListActivity's getListView() needs the inflated layout to contain a ListView with the id
    	// android.R.id.list.
    	getListView().setAdapter(new ListAdapter(this));
    }
    
    /**
     * Adapter over one Entries row that skips the heading column, so list position p shows column
     * p+1.
     */
    public class ListAdapter extends BaseAdapter{
        Context mContext;
        private LayoutInflater mInflater;
        public ListAdapter(Context c){
               mContext=c;
               mInflater = LayoutInflater.from(c);
        }
        @Override
        public int getCount() {
            // Column 0 is the heading, so a row of n cells yields n-1 list rows. Row 3 has two
            // cells and shows a single entry.
            return (StrChart.equals("Upper")?Entries[intTag].length-1:Entries[intTag].length-1);
        }
        @Override
        public Object getItem(int position) {
            // Returns the position itself; onListItemClick indexes Entries by position directly
            // rather than through this value.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
               ViewHolder holder;
               holder = new ViewHolder();
                // A new row is inflated on every call and convertView is replaced, so neither row
                // views nor ViewHolders carry over between calls.
                convertView = mInflater.inflate(R.layout.sensory_list_row, null);
                holder.imgListText = (ImageView) convertView.findViewById(R.id.imgSensory);
                holder.txtListText = (TextView) convertView.findViewById(R.id.txtSensory);
               
               if(StrChart.equals("Upper")){
                    holder.txtListText.setText(Entries[intTag][(position+1)]);
               }else{
                    holder.txtListText.setText(Entries[intTag][(position+1)]);
               }
               try{
            	   // The drawable name comes from the ImageNames row: trim, then " - " becomes "_",
            	   // then spaces become "_", then lowercase. For example, "Radial - axilla"
            	   // becomes "radial_axilla". Replacing " - " first avoids "radial___axilla".
            	   int resId = getResources().getIdentifier(ImageNames[intTag][position+1].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase(), "drawable", "com.Wellalor");
            	 	// Logs the derived name and then the resulting id, which getIdentifier returns
            	 	// as 0 when no drawable of that name exists.
            	 	Log.d("Image Name",ImageNames[intTag][position+1].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase());
            	   	Log.d("resId--------->", ""+resId);
            	   holder.imgListText.setImageResource(resId);
            	   
            	   //No drawable found: fall back to the previous entry's image
            	   if (resId==0){
            		   // Column position is one to the left, so for the first entry (position 0)
            		   // it is the heading cell. If no drawable matches
            		   // "(t2,_which_is_not_included_in_this_program)", the lookup falls back to
            		   // "medial_upper_arm_volar".
            		   resId = getResources().getIdentifier(ImageNames[intTag][position].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase(), "drawable", "com.Wellalor");
            		   Log.d("Image Name",ImageNames[intTag][position].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase());
                	   holder.imgListText.setImageResource(resId);
            	   }
               }catch(Exception exp){
            	   // Any failure in the lookup above, such as an index past the end of the ImageNames
            	   // row, also falls back to the previous column's image.
            	   int resId = getResources().getIdentifier(ImageNames[intTag][position].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase(), "drawable", "com.Wellalor");
            	   	Log.d("Image Name",ImageNames[intTag][position].trim().replaceAll(" - ","_").replaceAll(" ", "_").toLowerCase());
            	   holder.imgListText.setImageResource(resId);
               }
               return convertView;
        }
       }
     /**
      * Holds the two views of one sensory_list_row. It is static because it keeps no reference to
      * the activity.
      */
     static class ViewHolder{
             public TextView txtListText;
             public ImageView imgListText;
       }

    
    
    
    /**
     * Looks up the localization details for the clicked entry in the table that matches the chart.
     * The trimmed Entries text is the lookup key.
     */
    public void onListItemClick(ListView parent, View v, int position, long id) {
    		    	
    	// A database handle is opened and closed around the single query of each tap.
    	NWDatabase NWDatabaseDB=new NWDatabase(this);
		NWDatabaseDB.openDB();
		if (StrChart.equals("Upper")){
			// position+1 skips the heading column, matching the adapter. trim() strips the padding
			// some cells carry, such as "Lower trunk ".
			listLocalization=NWDatabaseDB.GetListLocalizationForSensory("localizations_upper ", Entries[intTag][position+1].trim());
		}else{
			listLocalization=NWDatabaseDB.GetListLocalizationForSensory("localizations_lower", Entries[intTag][position+1].trim());
		}
		NWDatabaseDB.CloseDB();
		
    	Intent intent=new Intent(NESensotyList.this, sensoryDescription.class);
    	// Expects the query to return at least three values; a shorter list makes get(1) or get(2)
    	// throw IndexOutOfBoundsException.
    	intent.putExtra("Category", listLocalization.get(1));
    	intent.putExtra("Localization", listLocalization.get(0));
    	intent.putExtra("Reflexes", listLocalization.get(2));
		// The table name passed on follows the same Upper/other split used for the query above.
		if (!StrChart.equals("Upper")){
			intent.putExtra("Table", "chart_lower");
		}else{
			intent.putExtra("Table", "chart_upper");
		}
    	
    	// Column 0 carries the region heading through to the detail screen.
    	intent.putExtra("Heading", Entries[intTag][0]);
    	startActivity(intent);
    }
    
    /**
     * Each check is a separate if, but a view has one id, so at most one branch runs. The sensory
     * button is registered but matches none of them.
     */
    public void onClick(View v) {
    	
  	  //back
    	if(v.getId()==R.id.ButToupper){
    		// When this list was started by a diagram touch in ZalriRexMain, closing it returns
    		// there, because that activity stays on the stack.
    		finish();
  	}
      
      //Chart
      if (v.getId()==R.id.ButChart){
    	 // Chart, diagram and muscles each start their screen and finish this one, so Back from
    	 // there does not return to this list.
    	 Intent intent = new Intent(NESensotyList.this, CydeRioMain.class);
    	 startActivity(intent);
    	 finish();
    	}
      
     //Diagram
     if (v.getId()==R.id.ButDiagram){
    	  	 Intent intent = new Intent(NESensotyList.this, com.JalleTra.JalleTraList.class);
    	  	startActivity(intent);
    	  	finish();
    	}
     
     	//Muscles
    	if(v.getId()==R.id.ButMuscles){	
    		Intent intent = new Intent(NESensotyList.this, MusclesMain.class);
    		startActivity(intent);
    		finish();	    		
    	}
      
    }
}
