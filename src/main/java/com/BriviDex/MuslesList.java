/*
 * Shows a pick list of muscles for the lower or the upper limb, chosen by the "boolLower" extra,
 * and sorted either by muscle or by action. ButSort switches the sort, reloads ListShown from
 * NWDatabase and installs a fresh adapter that reads the field directly. Tapping a row stores its
 * ChartObject in the static CommonStringandFunction.CommonObject and finishes; ButToupper clears
 * that field to null before finishing.
 */
package com.BriviDex;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

import java.util.ArrayList;

public class MuslesList extends ListActivity implements OnClickListener {

	private ArrayList<ChartObject> ListShown = new ArrayList<ChartObject>();

	private Button ButToUpper = null, ButSort = null, ButHeading = null,ButChart = null, ButDiagram = null, ButMusles = null, ButSensory = null;
	/**
	 * boolMuscle is true while the list is sorted by muscle, and boolLower picks the GetListLower
	 * query over GetListUpper.
	 */
	private boolean boolMuscle = true, boolLower = true;
	private String StrSortby = "Muscle";

	// Set Layout..
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.chartlayout);
		
		Bundle bundle = this.getIntent().getExtras();
		boolLower     = bundle.getBoolean("boolLower");
		StrSortby = "Muscle";
		
		NWDatabase NWDatabaseDB = new NWDatabase(this);
		NWDatabaseDB.openDB();
		if(boolLower){
			ListShown = NWDatabaseDB.GetListLower(StrSortby);
		}else{
			ListShown = NWDatabaseDB.GetListUpper(StrSortby);
		}	
		NWDatabaseDB.CloseDB();
		
		getListView().setAdapter(new ListAdapter(this));
		
		Set_Layout();
	}

	private void Set_Layout() {
		ButToUpper                    = (Button) findViewById(R.id.ButToupper);
		ButSort       = (Button) findViewById(R.id.ButSort);
		ButHeading    = (Button) findViewById(R.id.ButMainText);
		ButChart      = (Button) findViewById(R.id.ButChart);
		ButDiagram    = (Button) findViewById(R.id.ButDiagram);
		ButMusles     = (Button) findViewById(R.id.ButMuscles);
		ButSensory    = (Button) findViewById(R.id.butSensory);
		
		// Set Click Listner
		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		
		// These backgrounds mark the muscles tab as the selected one.
		ButChart.setBackgroundResource(R.drawable.chart_unselected);
		ButMusles.setBackgroundResource(R.drawable.muscles_selected);
		
		ButHeading.setText("Add - Muscle");
		ButToUpper.setText("Muscle Loc..");
		// The label names the mode the next tap switches to, not the current one.
		ButSort.setText("By Action");
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Position indexes ListShown directly, so the adapter must be rebuilt whenever ListShown
		// is replaced.
		CommonStringandFunction.CommonObject = ListShown.get(position);
		finish();		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ButToupper) {
			// A null value tells later readers of the shared field that nothing was picked.
			CommonStringandFunction.CommonObject = null;
			finish();
		}
		if(v.getId() == R.id.ButSort){
			// Each tap switches between "Muscle" and "Action" and flips the label to match.
			if(boolMuscle){
				boolMuscle = false;
				StrSortby = "Action";
				ButSort.setText("By Muscle");
			}else{
				boolMuscle = true;
				StrSortby = "Muscle";
				ButSort.setText("By Action");
			}
			
			NWDatabase NWDatabaseDB = new NWDatabase(this);
			NWDatabaseDB.openDB();
			if(boolLower){
				ListShown = NWDatabaseDB.GetListLower(StrSortby);
			}else{
				ListShown = NWDatabaseDB.GetListUpper(StrSortby);
			}	
			NWDatabaseDB.CloseDB();
			
			// A new adapter is installed so that the list redraws from the replaced ListShown.
			getListView().setAdapter(new ListAdapter(this));
		}

		if (v.getId() == R.id.ButChart) {
			Intent i = new Intent(MuslesList.this, CydeRioMain.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ButDiagram) {
			Intent i = new Intent(MuslesList.this, JalleTraList.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.butSensory) {
			Intent i = new Intent(MuslesList.this, ZalriRexMain.class);
			startActivity(i);
			finish();
		} else if (v.getId() == R.id.ButMuscles) {
			finish();
		}
	}

	/**
	 * Holds a row's text views; txtHeadingText is set only on heading rows.
	 */
	static class ViewHolder {
		public TextView txtListText;
		public TextView txtHeadingText;
	}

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
		 * The position itself is returned, not the ChartObject; row clicks read ListShown
		 * directly.
		 */
		public Object getItem(int i) {
			return i;
		}

		public long getItemId(int i) {
			return i;
		}

		/**
		 * A fresh view is inflated on every call and convertView is not reused. In action mode a
		 * row gets the heading layout when it is first or when its trimmed action differs from the
		 * previous row. For example, the actions "Flexion", "Flexion", "Extension" put headings on
		 * rows 0 and 2.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			ChartObject obj = ListShown.get(position);
			ChartObject objold;
			// StrSortby only ever holds "Muscle" or "Action", so endsWith picks the muscle mode.
			if (StrSortby.endsWith("Muscle")) {
				view = mInflater.inflate(R.layout.list_row, null);

				holder = new ViewHolder();
				holder.txtListText = (TextView) view.findViewById(R.id.TextRow);
				holder.txtListText.setTextSize(13);
				// LayoutParams heights are in pixels, so each row is 40 pixels tall.
				holder.txtListText.getLayoutParams().height = 40;

				obj.roots.replaceAll(obj.bold_roots, "<b>"+ obj.bold_roots + "</b>");
				holder.txtListText.setText(Html.fromHtml("<b>" + obj.muscle+ "</b>"));

			} else {
				String newData   = null;
				String OldData   = null;
				
				if (StrSortby.equals("Action")){
					newData = obj.action.trim();
				}

				if (position == 0) {
				
					view = mInflater.inflate(R.layout.list_row_heading, null);
					
					holder = new ViewHolder();
					holder.txtListText = (TextView) view.findViewById(R.id.TextRow);
					holder.txtHeadingText = (TextView) view.findViewById(R.id.TextRowheading);
					holder.txtHeadingText.setTextSize(16);
					holder.txtHeadingText.setTextColor(Color.WHITE);
					holder.txtHeadingText.setText(newData);
				} else {
					
					// The headings rely on rows with the same action being next to each other in
					// the query order.
					objold = ListShown.get(position - 1);
					
					if (StrSortby.equals("Action")){
						OldData = objold.action.trim();
					}
					
					if (newData.equals(OldData)) {
						view = mInflater.inflate(R.layout.list_row, null);
					
						holder = new ViewHolder();
						holder.txtListText = (TextView) view.findViewById(R.id.TextRow);
					} else {
					
						view = mInflater.inflate(R.layout.list_row_heading, null);
						
						holder = new ViewHolder();
						holder.txtListText = (TextView) view.findViewById(R.id.TextRow);
						holder.txtHeadingText = (TextView) view.findViewById(R.id.TextRowheading);
						
						holder.txtHeadingText.setTextSize(16);
						holder.txtHeadingText.setTextColor(Color.WHITE);
						holder.txtHeadingText.setText(newData);
					}
				}
				// TextRow is looked up again because it exists in both layouts, so every row gets
				// the same text styling.
				holder.txtListText = (TextView) view.findViewById(R.id.TextRow); 
				holder.txtListText.setTextSize(13);
				holder.txtListText.getLayoutParams().height = 40;
				holder.txtListText.setText(Html.fromHtml("<b>" + obj.muscle + "</b>"));
			}
			return view;
		}
	}
}
