/*
 * Loads the muscle list for one chart from the database into ListShown and shows it through an
 * inner adapter that, for most sort keys, inserts a heading wherever the key value changes from
 * one row to the next. Screens share state through static fields of CommonStringandFunction rather
 * than results: NWSort writes the sort key, onRestart reloads only when boolChartSort is set, and
 * onListItemClick stores the picked record before opening CydeRioDescription. Each load opens a
 * fresh NWDatabase and closes it before the adapter is replaced.
 */
package com.CydeRio;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.TorveRia.ChartObject;
import com.TorveRia.CommonStringandFunction;
import com.Database.NWDatabase;
import com.JalleTra.JalleTraList;
import com.BriviDex.MusclesMain;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

import java.util.ArrayList;

/**
 * Lists the muscles of the upper or lower chart, grouped under headings by the key in
 * CommonStringandFunction.SortPositionName. boolLower tells which chart ListShown holds, and every
 * reload must keep the two in step.
 */
public class CydeRioMain extends ListActivity implements OnClickListener {
	
	/**
	 * The adapter reads this field on every call rather than holding a copy, so each reload
	 * assigns a new list here and then sets a fresh adapter to make the list view redraw.
	 */
	private ArrayList<ChartObject> ListShown = new ArrayList<ChartObject>();
	private Button ButToUpper=null,ButSort=null,ButHeading=null,ButChart=null,ButDiagram=null,ButMusles=null,ButSensory=null;	
	
	private boolean boolLower=false;
	
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.chartlayout);
		 // The key is static and may still hold a value from an earlier visit, so each creation
		 // resets it to Roots to match the upper list loaded next.
		 CommonStringandFunction.SortPositionName= "Roots";
		 NWDatabase NWDatabaseDB = new NWDatabase(this);
		 NWDatabaseDB.openDB();
		 ListShown = NWDatabaseDB.GetListUpper(CommonStringandFunction.SortPositionName); 
		 NWDatabaseDB.CloseDB();
		 getListView().setAdapter(new ListAdapter(this));
		 Set_Layout();
	 }
	
	private void Set_Layout() 
	{
		ButToUpper=(Button) findViewById(R.id.ButToupper);
		ButSort=(Button) findViewById(R.id.ButSort);
		ButHeading=(Button) findViewById(R.id.ButMainText);
		ButChart=(Button) findViewById(R.id.ButChart);
		ButDiagram=(Button) findViewById(R.id.ButDiagram);
		ButMusles=(Button) findViewById(R.id.ButMuscles);	
		ButSensory=(Button) findViewById(R.id.butSensory);
		
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		
		// NWSort picks its key set by testing whether this text ends with "Chart - Upper", and the
		// same text is passed on as the back label, so these strings must stay exact.
		ButHeading.setText("Chart - Upper");
		ButToUpper.setText("To Lower");
	}
	
	
    /**
     * Runs when the screen returns to the front after being stopped. ButSort sets boolChartSort,
     * while the chart switch and CydeRioDescription's ButToupper clear it, so after a sort every
     * later return reloads until one of those clears it. Unlike the chart switch, this reload has
     * no fallback when the key gives no rows.
     */
    @Override
    protected void onRestart() 
    {
        super.onRestart();
                
        // Reload the list when returning from the sort screen
        if(CommonStringandFunction.boolChartSort)
        {
	        NWDatabase NWDatabaseDB = new NWDatabase(this);
			NWDatabaseDB.openDB();
			
		    	if(boolLower == true)
		    	{
		    		ListShown = NWDatabaseDB.GetListLower(CommonStringandFunction.SortPositionName);
		    	}
		    	else
		    	{
		    		ListShown = NWDatabaseDB.GetListUpper(CommonStringandFunction.SortPositionName);
		    	}
		    Log.d("--------------------->",""+ListShown.size());
			NWDatabaseDB.CloseDB();
			getListView().setAdapter(new ListAdapter(this));
        }        

    }
	
	/**
	 * A new holder is made for each getView call and never stored on the row, so it only groups
	 * the two text views within that call.
	 */
	static class ViewHolder {
        public TextView txtListText;

        public TextView txtHeadingText;
    }
	
	/**
	 * Rows are never recycled: convertView is ignored and each call inflates a new row, which lets
	 * a row switch between the plain and heading layouts freely.
	 */
	public class ListAdapter extends BaseAdapter {

		Context mContext;
		private LayoutInflater mInflater;

		public ListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return ListShown.size();
		}

		/**
		 * Returns the position itself, not the record; callers read ListShown directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Keys ending in Muscle get plain rows; the other keys get a heading where the value
		 * differs from the row above. With Roots as key and rows whose roots are C5, C5 and C6,
		 * position 0 gets heading C5, position 1 a plain row and position 2 heading C6.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = null;
			ViewHolder holder = new ViewHolder();
			ChartObject newobj = ListShown.get(position);
			ChartObject oldobj;
			if(CommonStringandFunction.SortPositionName.endsWith("Muscle"))
			{
					vi = mInflater.inflate(R.layout.list_row, null); 
			
					holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
					holder.txtListText.setTextSize(16);
					
					// replaceAll reads bold_roots as a regular expression and wraps each match in
					// bold tags; with roots "C5, C6" and bold_roots "C5" the text becomes
					// "<b>C5</b>, C6".
					String root = newobj.roots.replaceAll(newobj.bold_roots, "<b>"+newobj.bold_roots+"</b>"); 
					holder.txtListText.setText(Html.fromHtml
							(
							"<b>"+newobj.muscle +"</b>"+
							"<br/>" +
							"<font color=\"#696565\">&nbsp;&nbsp;&nbsp;&nbsp;"+
							newobj.innervation+"   " +
							root+"</Font>"
							));
					
			}
			else if(CommonStringandFunction.SortPositionName.endsWith("Nerve"))
			{
				// Rows are grouped by trimmed innervation. A heading is shown only where the value
				// differs from the row above, so equal values must sit next to each other in
				// ListShown.
				String newData;
				// Trimming keeps a trailing space from splitting one nerve into two groups.
				newData = newobj.innervation.trim();
				Log.e("newData",newData);
				
				// A heading row starts each new group of the sort key
				if(position == 0)
				{
					
					vi = mInflater.inflate(R.layout.list_row_heading, null); 
					holder.txtListText = (TextView)vi.findViewById(R.id.TextRow);
					holder.txtHeadingText = (TextView)vi.findViewById(R.id.TextRowheading);
					holder.txtHeadingText.setTextSize(16);
					holder.txtHeadingText.setTextColor(Color.WHITE);
					holder.txtHeadingText.setText(newData);
					Log.e("newData",newData);
				}
				else
				{
					String OldData;
					oldobj = ListShown.get(position-1);
					OldData = oldobj.innervation.trim();
					Log.e("OldData",OldData);
					if(newData.equals(OldData))
					{
						vi = mInflater.inflate(R.layout.list_row, null); 
						holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
						Log.e("Equal",OldData);
					}
					else
					{
						Log.e("Not Equal",OldData+" "+newData);
						vi = mInflater.inflate(R.layout.list_row_heading, null); 
						
						holder.txtListText = (TextView)vi.findViewById(R.id.TextRow);
						holder.txtHeadingText = (TextView)vi.findViewById(R.id.TextRowheading);
						holder.txtHeadingText.setTextSize(16);
						holder.txtHeadingText.setTextColor(Color.WHITE);
						holder.txtHeadingText.setText(newData);
					}
				}	
				
				// Both row layouts hold a TextRow view, so looking it up again here serves
				// whichever layout was inflated. The innervation is left out of these rows because
				// the heading already shows it.
				holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
				holder.txtListText.setTextSize(16);
				String root = newobj.roots.replaceAll(newobj.bold_roots, "<b>"+newobj.bold_roots+"</b>"); 
				holder.txtListText.setText(Html.fromHtml
						(
						"<b>"+newobj.muscle +"</b>" +
						"<br/>" +
						"<font color=\"#696565\">&nbsp;&nbsp;"+
						root +"</Font>"
						));
				
			}	
			else
			{
				// Each key is matched exactly to one field of the record; the previous row's value
				// is read the same way below.
				String newData = null,OldData = null;
				
				if(CommonStringandFunction.SortPositionName.equals("Roots"))
					newData = newobj.roots.trim();
				else if(CommonStringandFunction.SortPositionName.equals("Action"))
					newData = newobj.action.trim();
				else if(CommonStringandFunction.SortPositionName.equals("Trunk"))
					newData = newobj.trunk.trim();
				else if(CommonStringandFunction.SortPositionName.equals("Cord"))
					newData = newobj.cord.trim();
				else if(CommonStringandFunction.SortPositionName.equals("Plexus"))
					newData = newobj.plexus.trim();
				
				if(position == 0)
				{
					vi = mInflater.inflate(R.layout.list_row_heading, null); 
					holder.txtListText = (TextView)vi.findViewById(R.id.TextRow);
					holder.txtHeadingText = (TextView)vi.findViewById(R.id.TextRowheading);
					holder.txtHeadingText.setTextSize(16);
					holder.txtHeadingText.setTextColor(Color.WHITE);
					holder.txtHeadingText.setText(newData);
				}
				else
				{
					oldobj = ListShown.get(position-1);
					
					if(CommonStringandFunction.SortPositionName.equals("Roots"))
						OldData = oldobj.roots.trim();
					else if(CommonStringandFunction.SortPositionName.equals("Action"))
						OldData = oldobj.action.trim();
					else if(CommonStringandFunction.SortPositionName.equals("Trunk"))
						OldData = oldobj.trunk.trim();
					else if(CommonStringandFunction.SortPositionName.equals("Cord"))
						OldData = oldobj.cord.trim();
					else if(CommonStringandFunction.SortPositionName.equals("Plexus"))
						OldData = oldobj.plexus.trim();
					
					if(newData.equals(OldData))
					{
						vi = mInflater.inflate(R.layout.list_row, null); 
						holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
					}
					else
					{
						vi = mInflater.inflate(R.layout.list_row_heading, null); 
						holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
						holder.txtHeadingText = (TextView)vi.findViewById(R.id.TextRowheading);
						holder.txtHeadingText.setTextSize(16);
						holder.txtHeadingText.setTextColor(Color.WHITE);
						holder.txtHeadingText.setText(newData);
					}
				}
				
				holder.txtListText = (TextView)	vi.findViewById(R.id.TextRow);
				holder.txtListText.setTextSize(16);
				String root = newobj.roots.replaceAll(newobj.bold_roots, "<b>"+newobj.bold_roots+"</b>"); 
				holder.txtListText.setText(Html.fromHtml
						(
						"<b>"+newobj.muscle +"</b>"+
						"<br/>" +
						"<font color=\"#696565\">&nbsp;&nbsp;&nbsp;&nbsp;"+
						newobj.innervation+"   " +
						root+"</Font>"
						));
			}
				return vi;
		}
	}
	
	/**
	 * Headings are drawn inside rows rather than as extra list items, so the click position is
	 * also the index into ListShown.
	 */
	public void onListItemClick(ListView parent, View v, int position, long id) 
	{
	    // CydeRioDescription reads the picked record from this shared field, not from the intent.
	    CommonStringandFunction.CommonObject = ListShown.get(position);  
		Intent intent = new Intent(this, CydeRioDescription.class);			
		intent.putExtra("Button", ButHeading.getText());
		
		if(boolLower == true)
			intent.putExtra("uplo", "1");
		else
			intent.putExtra("uplo", "2");
		
		startActivity(intent);
	}
	
	public void onClick(View view) 
	{
		if(view.getId() == R.id.ButToupper)
		{
			// Clearing the flag keeps a later onRestart from reloading over the chart picked here.
			CommonStringandFunction.boolChartSort = false;
			NWDatabase NWDatabaseDB = new NWDatabase(this);
			NWDatabaseDB.openDB();
			
			if(boolLower == true)
			{
				ListShown = NWDatabaseDB.GetListUpper(CommonStringandFunction.SortPositionName);
				boolLower = false;
				ButHeading.setText("Chart - Upper");
				ButToUpper.setText("To Lower");
				
				// Fall back to sorting by roots when the current sort gives no rows
				if(ListShown.size() == 0)
				{
					CommonStringandFunction.SortPositionName= "Roots";
					ListShown = NWDatabaseDB.GetListUpper(CommonStringandFunction.SortPositionName);
				}
			}
			else
			{
				ListShown = NWDatabaseDB.GetListLower(CommonStringandFunction.SortPositionName);
				boolLower = true;
				ButHeading.setText("Chart - Lower");
				ButToUpper.setText("To Upper");
				
				if(ListShown.size() == 0)
				{
					CommonStringandFunction.SortPositionName= "Roots";
					ListShown = NWDatabaseDB.GetListLower(CommonStringandFunction.SortPositionName);
				}
			}
			NWDatabaseDB.CloseDB();
			getListView().setAdapter(new ListAdapter(this));
		}
		
		if(view.getId() == R.id.ButSort)
		{
			// Set before NWSort starts so that onRestart reloads with whatever key it stores.
			CommonStringandFunction.boolChartSort = true;
			Intent intent = new Intent(this, NWSort.class);
			intent.putExtra("Button", ButHeading.getText());
			startActivity(intent);
		}
		
		// The empty branch still ends the chain, so ButChart starts nothing.
		if(view.getId() == R.id.ButChart)
		{
			// Already on the chart screen
		}
		else if(view.getId() == R.id.ButDiagram) 
		{
			Intent intent = new Intent(this, JalleTraList.class);
			startActivity(intent);
			// Finishing here, unlike in CydeRioDescription, replaces this screen instead of
			// stacking on it.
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
