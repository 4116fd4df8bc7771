/*
 * Lets the user build a list of muscles for the upper or lower limb, mark each one Weak or Strong,
 * and see the localizations that fit that pattern. A muscle enters the list in onRestart, which
 * reads CommonStringandFunction.CommonObject when the screen returns. SetList then rebuilds the
 * rows from listMuscel and the stored statuses and calls CallLocalization. CallLocalization
 * queries NWDatabase and combines the per-muscle lists into listLocalization, shown as plain
 * buttons, and listLocalization1, shown in parentheses. Each localization list is a flat list of
 * triples: name, category, reflexes. A row index is the key into listMuscel, the view arrays and
 * the preferences at once, so these must always move together.
 */
package com.BriviDex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.TorveRia.ChartObject;
import com.TorveRia.CommonStringandFunction;
import com.Database.NWDatabase;
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.ZalriRex.ZalriRexMain;
import com.Wellalor.R;

import java.util.ArrayList;

/**
 * Screen where the user lists muscles, marks each Weak or Strong, and sees the localizations that
 * fit. Each muscle's status is stored in the "wellaLorData" preferences under its list index as a
 * string ("0", "1", …).
 */
public class MusclesMain extends Activity implements OnClickListener {

	/**
	 * Name of the preferences file that holds one status string ("Weak" or "Strong") per muscle
	 * row, keyed by the row index as text.
	 */
	final String prefname = "wellaLorData";
	/**
	 * Assigned only in onRestart. SetList and CallLocalization open their own local handles to the
	 * same file.
	 */
	SharedPreferences settings = null;
	Context mContext;

	/**
	 * Rebuilt by SetList on every call. Slot i in these three arrays belongs to listMuscel.get(i).
	 */
	Button List_Muscles[];
	Button List_Delete[];
	TextView Text_Status[];
	private ArrayList <ChartObject> listMuscel = new ArrayList <ChartObject> ();
	/**
	 * Per-muscle localization triples, filled in CallLocalization. SetList sets the array length,
	 * so SetList must run after any change in the list size and before CallLocalization indexes
	 * these arrays.
	 */
	private ArrayList <String> listLocalizationArray[];
	/**
	 * Second per-muscle list from GetListLocalization2. It is filled only in the branches where
	 * Weak and Strong muscles are mixed.
	 */
	private ArrayList <String> listLocalizationArray1[];
	/**
	 * Triples shown as plain buttons. The localization click handlers also read this field at
	 * click time.
	 */
	private ArrayList <String> listLocalization = new ArrayList <String> ();
	/**
	 * Triples shown in parentheses. DifferentEle1 and DifferentEle2 also append to this field
	 * directly, besides returning their result.
	 */
	private ArrayList <String> listLocalization1 = new ArrayList <String> ();

	private Button ButToUpper = null;
	private Button ButSort = null;
	private Button ButHeading = null;
	private Button ButChart = null;
	private Button ButDiagram = null;
	private Button ButMusles = null;
	private Button ButSensory = null;
	private Button ButAdd = null;
	/**
	 * Chooses the "_lower" or "_upper" database tables. Set_Layout sets it to false, so the screen
	 * always opens in upper-limb mode.
	 */
	private boolean boolLower = true;
	/**
	 * When true, SetList adds a Delete button to each row.
	 */
	private boolean boolEdit = false;

	private RelativeLayout RelMusles = null;
	private RelativeLayout RelLocalization = null;

	/**
	 * The activity's own preference file. It holds only the first-run flag.
	 */
	private SharedPreferences mPrefs = null;
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.muscels_layout);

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
		ButAdd = (Button) findViewById(R.id.ButMuscle);
		RelLocalization = (RelativeLayout)findViewById(R.id.RelLocalozations);
		RelMusles = (RelativeLayout)findViewById(R.id.RelMuscels);

		ButChart.setOnClickListener(this);
		ButDiagram.setOnClickListener(this);
		ButMusles.setOnClickListener(this);
		ButSensory.setOnClickListener(this);
		ButToUpper.setOnClickListener(this);
		ButSort.setOnClickListener(this);
		ButAdd.setOnClickListener(this);

		// Upper-limb mode at start. The button labels describe the switch target and the add
		// target, and onClick flips all three together.
		boolLower = false;
		ButToUpper.setText("To Lower");
		ButAdd.setText("Add Muscle - Upper");
		ButHeading.setTextSize(12);

		// This is the activity's own preference file, separate from the "wellaLorData" file that
		// holds the muscle statuses.
		mPrefs=getPreferences(MODE_PRIVATE);
		
		String FirstTime=mPrefs.getString("FirstTimeMain", "");

		// An empty default means the flag was never stored. The hint is shown, then "true" is
		// committed, so later launches skip it.
		if(FirstTime.equals(""))
		{
			
			// Does nothing, so OK only dismisses the hint.
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			};
			new AlertDialog.Builder(this).setMessage("Where is the patient weak? Add muscles and choose whether they are strong or weak to display possible localizations.")
			.setPositiveButton("OK", dialogClickListener).show();
			
			SharedPreferences.Editor ed=mPrefs.edit();
			ed.putString("FirstTimeMain","true");			
			ed.commit();
		}
	}

	/**
	 * Appends CommonStringandFunction.CommonObject, the muscle picked in another screen, unless it
	 * is null or a muscle with the same name is already listed. RepetedValue stays true only in
	 * that append case. The pick is taken once: it is cleared here.
	 */
	@Override
	protected void onRestart() {
		boolean RepetedValue = true;
		super.onRestart();
		Log.e("OnRestart", "" + 1);
		// i is declared outside the loop because its final value becomes the new row's index. When
		// no name matches, the loop ends with i equal to listMuscel.size().
		int i = 0;
		if (CommonStringandFunction.CommonObject != null) {
			for (i = 0; i < listMuscel.size(); i++) {
				if (listMuscel.get(i).muscle.equals( 
						CommonStringandFunction.CommonObject.muscle)) {
					Log.e("OnRestart",
							""+ CommonStringandFunction.CommonObject.muscle);
					RepetedValue = false;
					break;
				}
			}
		} else {
			Log.e("Object", "null");
			RepetedValue = false;
		}
		if (RepetedValue) {
			Log.e("OnRestart true",""+ CommonStringandFunction.CommonObject.muscle);
			settings = mContext.getSharedPreferences(prefname, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// i is 0 here only when the list was empty. Statuses left from an earlier list are
			// then wiped before the new muscle's status is stored. This happens, for example,
			// after the limb switch, which empties listMuscel but leaves the preferences as they
			// were.
			if(i==0)
			{
				editor.clear();
				editor.commit();
				Log.e("List","CLear");
				listMuscel=new ArrayList <ChartObject> ();
			}
				listMuscel.add(CommonStringandFunction.CommonObject);
				// A new muscle always starts as Weak. Example: with two muscles listed, i is 2,
				// key "2" gets "Weak" and the muscle is appended at index 2.
				editor.putString(String.valueOf(i), "Weak");
				Log.e("List","Add");
				editor.commit();
		}
		CommonStringandFunction.CommonObject = null;
		// Runs even when nothing was added, so the rows and statuses are re-read each time the
		// screen comes back.
		SetList();
	}

	/**
	 * Clears both panels, rebuilds the view arrays to match listMuscel, and gives each row a
	 * muscle button, a status text read from the preferences and, in edit mode, a Delete button.
	 * When the list is not empty, it then recomputes the localizations with row 0 selected.
	 */
	public void SetList() {
		Log.e("MusclesMain","setList called");
		int Margin_top = 0;
		RelMusles.removeAllViews();
		RelLocalization.removeAllViews();
		List_Muscles = new Button[listMuscel.size()];
		List_Delete = new Button[listMuscel.size()];
		Text_Status = new TextView[listMuscel.size()];
		listLocalizationArray = new ArrayList[listMuscel.size()];
		listLocalizationArray1 = new ArrayList[listMuscel.size()];
		String sta=new String();
		
		SharedPreferences settings = mContext.getSharedPreferences(prefname, MODE_PRIVATE);
		for (int i = 0; i < listMuscel.size(); i++) {
			List_Muscles[i] = new Button(this);
			List_Muscles[i].setTextSize(12);
			List_Muscles[i].setText(listMuscel.get(i).muscle);
			List_Muscles[i].setGravity(Gravity.CENTER_VERTICAL);
			List_Muscles[i].setTextColor(Color.BLACK);

			List_Delete[i] = new Button(this);
			List_Delete[i].setTextSize(12);
			List_Delete[i].setText("Delete");
			List_Delete[i].setGravity(Gravity.CENTER_VERTICAL);
			List_Delete[i].setTextColor(Color.BLACK);

			Text_Status[i] = new TextView(this);
			Text_Status[i].setTextSize(12);
			// This is null when no status is stored for this index. The text is then empty, which
			// the tap handler treats as not Strong, so the first tap marks the row Strong.
			sta = settings.getString(String.valueOf(i), null);
			Text_Status[i].setText(sta);
			Log.e("Button", Text_Status[i].getText()+"  "+i+" "+sta);
			Text_Status[i].setGravity(Gravity.CENTER_VERTICAL);
			Text_Status[i].setTextColor(Color.BLACK);

			// Rows are 70 px tall and spaced 75 apart, so row i sits at top margin 75*i; row 2,
			// for example, is at 150. The status text starts at 290, inside the 350-wide muscle
			// button. The Delete button starts at 355.
			LayoutParams layoutParams = new LayoutParams(350, 70);
			layoutParams.setMargins(1, Margin_top, 0, 0);
			RelMusles.addView(List_Muscles[i], layoutParams);
	
			// Each listener needs its own final copy of the row index to capture.
			final int position = i;

			LayoutParams layoutParamsdelete = new LayoutParams(90, 70);
			layoutParamsdelete.setMargins(355, Margin_top + 2, 0, 0);

			LayoutParams layoutParamsText = new LayoutParams(60, 70);
			layoutParamsText.setMargins(290, Margin_top, 0, 0);


			RelMusles.addView(Text_Status[i], layoutParamsText);

			// Delete buttons are created for every row but attached only in edit mode.
			if (boolEdit) {
				RelMusles.addView(List_Delete[i], layoutParamsdelete);
			}
			Margin_top = Margin_top + 75;

			 final int positiondelete = i;
			List_Delete[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Each row captures its own index. Removing an item shifts later muscles up one
					// place, so their stored marks move up with them before the list is rebuilt.
					SharedPreferences.Editor editor = settings.edit();
					// Example: with rows 0 to 3, deleting row 1 copies key "2" into "1" and key
					// "3" into "2". Key "3" itself is not rewritten.
					for (int k = positiondelete + 1; k < listMuscel.size(); k++)
						editor.putString(String.valueOf(k - 1), settings.getString(String.valueOf(k), null));
					editor.commit();
					// The shift above uses the size before removal as its bound, so the removal
					// has to come after it.
					listMuscel.remove(positiondelete);
					SetList();
				}
			});

			List_Muscles[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Resets every muscle button to black. CallLocalization then colours the
					// tapped one blue, so only that row stays highlighted.
					for (int i = 0; i < listMuscel.size(); i++) {
						List_Muscles[i].setTextColor(Color.BLACK);
					}
					// Toggles the shown status. stat 0 makes CallLocalization store Weak, and stat
					// 1 makes it store Strong.
					if (Text_Status[position].getText().equals("Strong")) {
						Text_Status[position].setText("Weak");
						CallLocalization(position, arg0, 0);
					} else {
						Text_Status[position].setText("Strong");
						CallLocalization(position, arg0, 1);
					}
				}
			});
		}
		// After each rebuild, row 0 is highlighted and the localizations are recomputed with stat
		// 3, which stores no status.
		if(listMuscel.size()>0){
			Log.e("MuscleMain",""+List_Muscles[0]);
			CallLocalization(0, List_Muscles[0], 3);}
		
	}

	/**
	 * Stores the row's status for stat 0 (Weak) or 1 (Strong); any other stat stores nothing. It
	 * then picks a branch from the statuses shown in Text_Status, not from the preferences, and
	 * builds the localization buttons. Requires position < listMuscel.size() and the arrays sized
	 * by SetList for the current list.
	 */
	public void CallLocalization(int position, View v, int stat) {
		Log.e("position", " " + position);
		SharedPreferences settings = mContext.getSharedPreferences(prefname, MODE_PRIVATE);

		SharedPreferences
		.Editor editor = mContext.getSharedPreferences(prefname, MODE_PRIVATE).edit();

		if (stat == 0) {
			editor.putString(String.valueOf(position), "Weak");
			editor.commit();
		}

		if (stat == 1) {
			editor.putString(String.valueOf(position), "Strong");
			editor.commit();
		}

		((Button) v).setTextColor(Color.BLUE);

		RelLocalization.removeAllViews();

		NWDatabase NWDatabaseDB = new NWDatabase(this);
		NWDatabaseDB.openDB();


		// The selected muscle's full list is the default result. It stays unchanged when no branch
		// below replaces it.
		if (boolLower) {
			listLocalization = NWDatabaseDB
			.GetListLocalization("localizations_lower",
					listMuscel.get(position).muscle);
		} else {
			listLocalization = NWDatabaseDB
			.GetListLocalization("localizations_upper",
					listMuscel.get(position).muscle);
		}
		int i = 0;

		// Fetches every row's lists fresh each time. The branches below may overwrite these
		// entries or change them in place.
		for (i = 0; i < listMuscel.size(); i++) {
			if (boolLower) {
				listLocalizationArray[i] = NWDatabaseDB
				.GetListLocalization("localizations_lower",
						listMuscel.get(i).muscle);
			} else {
				listLocalizationArray[i] = NWDatabaseDB
				.GetListLocalization("localizations_upper",
						listMuscel.get(i).muscle);
			}

		}

		i = 0;

		// strong stays true only if every row is Strong, while strongexist is true if any row is.
		// The list is never empty here, so the if below is taken exactly when at least one row is
		// Strong.
		boolean strong = true, weak = true;
		boolean strongexist = false;
		int strongcount = 0;


		for (i = 0; i < listMuscel.size(); i++) {

			if (Text_Status[i].getText().equals("Strong")){

				strongexist = true;
				strongcount++;
				Log.e("MusclesMain"," "+strongcount);
			}
			else
				strong = false;

		}
		i = 0;

		int weakPos=0;
		if (strong || strongexist) {
			Log.e("Muscles Main","Inside if (strong)");
			// When every muscle is Strong, nothing is shown. A single muscle in this branch must
			// be Strong.
			if (listMuscel.size()==1||strongcount==listMuscel.size()) {
				listLocalization = new ArrayList <String> ();
				listLocalization1 = new ArrayList <String> ();
				Log.e("MusclesMain"," "+listMuscel.size()+" ");
			}
			

			else if (listMuscel.size()==2) {

				// With two muscles, one Strong and not both, exactly one row is Weak.
				// listLocalization1 starts empty because DifferentEle1 appends into it.
				listLocalization1 = new ArrayList <String> ();
				// Finds the Weak row. Its index is weakPos, whose list seeds common below.
				for (i = 0; i < listMuscel.size(); i++) {

					if (Text_Status[i].getText().equals("Weak")) {
						Log.e("MusclesMain"," "+Text_Status[i].getText().equals("Week"));
						if (boolLower) {
							listLocalization = NWDatabaseDB
							.GetListLocalization("localizations_lower",
									listMuscel.get(i).muscle);
						} else {
							listLocalization = NWDatabaseDB
							.GetListLocalization("localizations_upper",
									listMuscel.get(i).muscle);
						}

						weakPos = i;
						break;
					}
				}

				// Strong rows take their lists from GetListLocalization1 and GetListLocalization2.
				// Weak rows take the plain list plus GetListLocalization2.
				for (i = 0; i < listMuscel.size(); i++) {
					if (Text_Status[i].getText().equals("Strong")) {
						Log.e("MusclesMain"," "+Text_Status[i].getText().equals("Strong"));
						if (boolLower) {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization1("localizations_lower",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_lower",
									listMuscel.get(i).muscle);

						} else {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization1("localizations_upper",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_upper",
									listMuscel.get(i).muscle);
						}
					} else {

						if (boolLower) {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization("localizations_lower",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_lower",
									listMuscel.get(i).muscle);
						} else {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization("localizations_upper",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_upper",
									listMuscel.get(i).muscle);
						}
					}
				}

				ArrayList <String> common = new ArrayList <String> ();

				ArrayList <String> commonTemp = new ArrayList <String> ();

				Log.e("Muscles Main","Inside if (strong  2)");
				// common refers to the Weak row's list itself, not to a copy.
				common = listLocalizationArray[weakPos];





				for (i = 0; i < listMuscel.size(); i++) {
					if (i != weakPos) {
						Log.e("WeakPos", " " + weakPos);
						if (Text_Status[i].getText().equals("Weak")) {

							common = CommonElement(common,
									listLocalizationArray[i]);
							listLocalizationArray[i].clear();
						} else {
							Log.e("Muscles Main" ,
									"" + listLocalizationArray[i]);

							// DifferentEle1 moves the triples whose names appear in the Strong
							// muscle's second list into listLocalization1. DifferentEle then drops
							// any remaining triple whose name is in its first list. Example: weak
							// names A, B, C with the strong second list holding B and the first
							// list holding C leave A plain and (B) in parentheses.
							common = DifferentEle1(common,
									listLocalizationArray1[i]);

							common = DifferentEle(common,
									listLocalizationArray[i]);

							// Copies common triple by triple. This needs the size of common to be
							// a multiple of 3.
							for (int j = 0; j < common.size(); j = j + 3) {
								Log.e("Common", " " + common.get(j));
								commonTemp.add(common.get(j + 0).toString());
								Log.e("Muscles Main", "Inside if (weak)"
										+ common.get(j + 0).toString());
								commonTemp.add(common.get(j + 1).toString());
								Log.e("Muscles Main", "Inside if (weak)"
										+ common.get(j + 1).toString());
								commonTemp.add(common.get(j + 2).toString());
								Log.e("Muscles Main", "Inside if (weak)"
										+ common.get(j + 2).toString());
							}
							if (listMuscel.size() > 1) {

								listLocalization = commonTemp;
								Log.e("ll", " " + listLocalization + " "
										+ commonTemp);
							}
						}
					}
				}

			}

			else {

				// Three or more muscles with Weak and Strong mixed. listLocalization1 carries
				// across the row loop and collects the parenthesized triples.
				listLocalization1 = new ArrayList <String> ();
				for (i = 0; i < listMuscel.size(); i++) {

					if (Text_Status[i].getText().equals("Weak")) {
						if (boolLower) {
							listLocalization = NWDatabaseDB
							.GetListLocalization("localizations_lower",
									listMuscel.get(i).muscle);
						} else {
							listLocalization = NWDatabaseDB
							.GetListLocalization("localizations_upper",
									listMuscel.get(i).muscle);
						}

						weakPos = i;
						break;
					}
				}

				for (i = 0; i < listMuscel.size(); i++) {
					if (Text_Status[i].getText().equals("Strong")) {
						if (boolLower) {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization1("localizations_lower",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_lower",
									listMuscel.get(i).muscle);

						} else {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization1("localizations_upper",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_upper",
									listMuscel.get(i).muscle);
						}
					} else {

						if (boolLower) {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization("localizations_lower",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_lower",
									listMuscel.get(i).muscle);
						} else {
							listLocalizationArray[i] = NWDatabaseDB
							.GetListLocalization("localizations_upper",
									listMuscel.get(i).muscle);
							listLocalizationArray1[i] = NWDatabaseDB
							.GetListLocalization2("localizations_upper",
									listMuscel.get(i).muscle);
						}
					}
				}

				ArrayList <String> common = new ArrayList <String> ();

				ArrayList <String> commonTemp = new ArrayList <String> ();
				ArrayList <String> temp = new ArrayList <String> ();
				ArrayList <String> temp1 = new ArrayList <String> ();
				ArrayList <String> commonT1 = new ArrayList <String> ();
				String sc1 = new String();
				String sc = new String();

				Log.e("Muscles Main","Inside if (strong  2)");
				// Starts from the first Weak row's list. listLocalization is cleared because it is
				// replaced by commonTemp at the end.
				common = listLocalizationArray[weakPos];
				listLocalization.clear();
				commonTemp.clear();
				temp1.clear();
				commonT1.clear();



				for (i = 0; i < listMuscel.size(); i++) {
					if (i != weakPos) {
						Log.e("WeakPos", " " + weakPos);
						if (Text_Status[i].getText().equals("Weak")) {
							boolean found=false;
							// For a further Weak row, the parenthesized triples are merged back
							// into common before the intersection. A name set aside earlier
							// therefore survives if this muscle also has it, and the split below
							// returns it to listLocalization1.
							common=commonAdd(common,listLocalization1);
							Log.e("Commom In Weak 0",""+common);
							
							Log.e("WEak ", "" + listLocalizationArray[i]);
							common = CommonElement1(common,
									listLocalizationArray[i]);
							commonT1 = new ArrayList <String> ();
							temp1 = new ArrayList <String> ();
							
							// Splits the intersection by name. Names already in listLocalization1
							// go to temp1 and stay parenthesized; the rest go to commonT1 and stay
							// plain. Example: with common names A and B and listLocalization1
							// holding B, A stays plain and B stays in parentheses.
							for(int h=0;h<common.size();h=h+3)
							{
								sc=common.get(h);
								 found=false;
								for(int h1=0;h1<listLocalization1.size();h1=h1+3)
								{
									 sc1=listLocalization1.get(h1);
									
									
									if(sc.equals(sc1))
									{
										 found=true;
										break;
									}
								}
								if(found)
								{
									temp1.add(common.get(h));
									temp1.add(common.get(h+1));
									temp1.add(common.get(h+2));
								}
								else{
									commonT1.add(common.get(h));
									commonT1.add(common.get(h+1));
									commonT1.add(common.get(h+2));
								}
								
							}
							listLocalization1.clear();
							Log.e("temp1 In Weak 1",""+temp1);
							common.clear();
							listLocalization1=temp1;
							Log.e("listLocalization1 In Weak 1",""+listLocalization1);
							common=commonT1;
							Log.e("Commom In Weak 1",""+common);
							Log.e("CommonT1 In Weak 1",""+common);
						} else {
							
							Log.e("Strong", "" + listLocalizationArray[i]);

							// For a Strong row, DifferentEle2 moves matching triples from common
							// into listLocalization1, skipping names already there. commonDiff
							// then drops parenthesized triples whose name is in this muscle's
							// first list, and DifferentEle drops those names from common.
							common = DifferentEle2(common,
									listLocalizationArray1[i]);
							listLocalization1=commonDiff(listLocalization1,listLocalizationArray[i]);
							common = DifferentEle(common,
									listLocalizationArray[i]);
							// These lists were consumed above.
							listLocalizationArray[i].clear();
							listLocalizationArray1[i].clear();
							Log.e("Commom In Strong",""+common);
						}
					}
				}

				for (int j = 0; j < common.size(); j = j + 3) {
					Log.e("Common", " " + common.get(j));
					commonTemp.add(common.get(j + 0).toString());
					Log.e("Muscles Main", "Inside if (weak)"
							+ common.get(j + 0).toString());
					commonTemp.add(common.get(j + 1).toString());
					Log.e("Muscles Main", "Inside if (weak)"
							+ common.get(j + 1).toString());
					commonTemp.add(common.get(j + 2).toString());
					Log.e("Muscles Main", "Inside if (weak)"
							+ common.get(j + 2).toString());}
				Log.e("listLocalization before",""+listLocalization1);
				// Removes from listLocalization1 any name already shown as a plain button, so a
				// localization never appears both ways. Example: plain A and parenthesized A and D
				// leave only (D).
				for (int z = 0; z < listLocalization1.size(); z = z + 3) {
					int matches = 0;
					for (int j = 0; j < commonTemp.size(); j = j + 3) {
						if (listLocalization1.get(z).equals(commonTemp.get(j ))) {
							Log.e("Element in commonTemp", commonTemp.get(j)+"");
							matches++;
							break;
						}
					}
					if (matches == 0) {

						temp.add(listLocalization1.get(z));
						temp.add(listLocalization1.get(z+1));
						temp.add(listLocalization1.get(z+2));
					}
				}
				Log.e("Element in temp", temp+"");
				listLocalization1 = temp;
				Log.e("Element in common", listLocalization1+"");
				// commonTemp holds its own entries, so clearing common does not empty the
				// displayed list.
				common.clear();

				listLocalization = commonTemp;
				Log.e("CommonTemp", commonTemp+"");

			}

		} else {

			// No row is Strong on this path.
			ArrayList <String> commonTemp = new ArrayList <String> ();
			listLocalization1 = new ArrayList <String> ();

			// localizations are only shown when every muscle is weak
			for (i = 0; i < listMuscel.size(); i++) {
				if (!Text_Status[i].getText().equals("Weak")) {
					weak = false;
					break;
				}
			}

			// weak is false only if some row's status is neither Weak nor Strong. listLocalization
			// then keeps the selected muscle's full list.
			if (weak) {
				Log.e("Muscles Main","Inside if (weak)");
				// CommonElement intersects single elements, so names, categories and reflexes all
				// count, and it filters the larger argument in place. At i = 0 it compares the
				// list with itself and changes nothing.
				ArrayList <String> common = listLocalizationArray[0];

				for (i = 0; i < listMuscel.size(); i++) {
					common = CommonElement(common,
							listLocalizationArray[i]);
				}

				// Walks the selected muscle's triples and keeps a triple whose name equals an
				// element of common, adding it once per equal element. Example: name A appearing
				// once in common adds A's triple once.
				for (i = 0; i < listLocalization.size() / 3; i++) {
					for (int j = 0; j < common.size(); j++) {
						if (common.get(j).equals(listLocalization.get(i * 3 + 0))) {
							commonTemp.add(listLocalization.get(i * 3 + 0).toString());
							Log.e("Muscles Main", "Inside if (weak)"
									+ listLocalization.get(i * 3 + 0).toString());
							commonTemp.add(listLocalization.get(i * 3 + 1).toString());
							Log.e("Muscles Main", "Inside if (weak)"
									+ listLocalization.get(i * 3 + 0).toString());
							commonTemp.add(listLocalization.get(i * 3 + 2).toString());
							Log.e("Muscles Main", "Inside if (weak)"
									+ listLocalization.get(i * 3 + 0).toString());
						}
					}
				}

				listLocalization = commonTemp;
				Log.e("Localization", commonTemp+"");
			}
		}
		// All queries are done by this point, so the database is closed before the buttons are
		// built.
		NWDatabaseDB.CloseDB();
		Log.e("Muscles", " " + listLocalization1.size());
		Button List_Localization[] = new Button[listLocalization.size()
		                                         + listLocalization1.size()];
		int Margin_top = 0;


		// Plain buttons come first, then parenthesized ones. Example: 6 plain elements and 3
		// parenthesized give i = 0 and 1 as plain, and i = 2 as parenIndex 0.
		for (i = 0; i < (listLocalization.size() / 3)
		+ (listLocalization1.size() / 3); i++) {
			final int positioninner = i;
			if (i < (listLocalization.size() / 3)) {
				List_Localization[i] = new Button(this);
				List_Localization[i].setTextSize(12);

				List_Localization[i].setText(listLocalization.get(i * 3 + 0));

				List_Localization[i].setTextColor(Color.BLACK);
				List_Localization[i].setGravity(Gravity.CENTER_VERTICAL);
				Log.e("Localization", listLocalization.get(i * 3 + 0)+"");
			} else {
				int parenIndex = (i - listLocalization.size() / 3);

				List_Localization[i] = new Button(this);
				List_Localization[i].setTextSize(12);
				List_Localization[i].setText("("
						+ listLocalization1.get(parenIndex * 3 + 0) + ")");
				List_Localization[i].setTextColor(Color.BLACK);
				List_Localization[i].setGravity(Gravity.CENTER_VERTICAL);
				Log.e("Localization", listLocalization1.get(parenIndex * 3 + 0)+"");
			}

			LayoutParams layoutParams = new LayoutParams(380, 70);
			layoutParams.setMargins(1, Margin_top, 0, 0);

			RelLocalization.addView(List_Localization[i], layoutParams);

			Margin_top = Margin_top + 75;

			// Reads the lists at click time. Every call that changes them also rebuilds these
			// buttons, so the indexes still match.
			List_Localization[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MusclesMain.this, MuslesDescription.class);
					if (positioninner < (listLocalization.size() / 3)) {
						// Triple layout: index 0 is the localization, 1 the category, 2 the
						// reflexes.
						intent.putExtra("Category",
								listLocalization.get(positioninner * 3 + 1));
						Log.e("Localization",
								""+ listLocalization.get(positioninner * 3 + 1));
						intent.putExtra("Localization",
								listLocalization.get(positioninner * 3 + 0));
						Log.e("Localization",
								""+ listLocalization.get(positioninner * 3 + 0));
						intent.putExtra("Reflexes",
								listLocalization.get(positioninner * 3 + 2));
						Log.e("Localization",
								""+ listLocalization.get(positioninner * 3 + 2));
					} else {
						int parenIndex = (positioninner - listLocalization.size() / 3);

						intent.putExtra("Category",
								listLocalization1.get(parenIndex * 3 + 1));
						Log.e("Localization",
								"" + listLocalization1.get(parenIndex * 3 + 1));
						intent.putExtra("Localization",
								listLocalization1.get(parenIndex * 3 + 0));
						Log.e("Localization",
								"" + listLocalization1.get(parenIndex * 3 + 0));
						intent.putExtra("Reflexes",
								listLocalization1.get(parenIndex * 3 + 2));
						Log.e("Localization",
								"" + listLocalization1.get(parenIndex * 3 + 2));
					}

					// The chart table follows the same limb as the localization
					// tables.
					if (boolLower) {
						intent.putExtra("Table", "chart_lower");
					} else {
						intent.putExtra("Table", "chart_upper");
					}
					startActivity(intent);
				}
			});
		}

	}

	/**
	 * Handles the edit toggle, the limb switch, adding a muscle, and the three screens that
	 * replace this one.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = null;   
		if (view.getId() == R.id.ButSort) {
			// Toggles edit mode and rebuilds the rows so Delete buttons appear or disappear.
			if (boolEdit) {
				boolEdit = false;
				ButSort.setText("Edit");
				SetList();	
		}	
		else {
			boolEdit = true;
			ButSort.setText("Done");
			SetList();}
	}
		if (view.getId() == R.id.ButToupper) 
		{
			if (boolLower) 
			{
				boolLower = false;
				ButToUpper.setText("To Lower");
				ButAdd.setText("Add Muscle - Upper");
			} 
			else 
			{
				boolLower = true;
				ButToUpper.setText("To Upper");
				ButAdd.setText("Add Muscle - Lower");
			}
			// Switching limb empties the list and both panels. The stored statuses stay until the
			// next first add wipes them in onRestart.
			RelMusles.removeAllViews();
			RelLocalization.removeAllViews();	
			listMuscel=new ArrayList <ChartObject> ();	
		}
		if (R.id.ButMuscle == view.getId()) 
		{
			// Cleared before leaving, so onRestart sees only a muscle stored after this point.
			CommonStringandFunction.CommonObject = null;
			intent = new Intent(this, MuslesList.class);
			intent.putExtra("boolLower", boolLower);
			startActivity(intent);
		}
	    // Each of these three opens another screen and finishes this one, so the muscle list is
	    // lost.
	    if (view.getId() == R.id.ButChart) 
		{
           intent = new Intent(this, CydeRioMain.class);
           startActivity(intent);   
		   finish();
		} 
		else if (view.getId() == R.id.ButDiagram) 
		{
			intent = new Intent(this, JalleTraList.class);
			startActivity(intent);
			finish();
		} 
		else if (view.getId() == R.id.butSensory) 
		{
			intent = new Intent(this, ZalriRexMain.class);
			startActivity(intent);
			finish();
		} 

	}

	/**
	 * Filters whichever argument is larger with retainAll and returns that same list, so the
	 * caller's list changes in place. On equal sizes a2 is filtered. Example: with a1 of size 6
	 * and a2 of size 3, a1 keeps only the elements found in a2.
	 */
	public ArrayList <String> CommonElement(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();

		Log.e("Array elements of array1", "" + a1);

		Log.e("Array elements of array2", "" + a2);



		if (a1.size() > a2.size()) {

			a1.retainAll(a2);
			common = a1;

		} else {
			a2.retainAll(a1);
			common = a2;
		}

		return (common);
	}

	/**
	 * Returns, in a1 order, each a1 triple whose name matches some name in a2. It returns an empty
	 * list if either list has fewer than 3 elements. Both lists must hold whole triples.
	 */
	public ArrayList <String> CommonElement1(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();


		Log.e("elements of array1", "" + a1);
		Log.e("elements of array2", "" + a2);

		if((a1.size()<3)||(a2.size()<3))
			return common;

		String sc1= new String();
		String sc= new String();
		
		for (int i = 0; i < a1.size(); i=i+3) {
			sc = a1.get(i);

			for (int j = 0; j < a2.size(); j=j+3) {
				sc1 = a2.get(j);

				if (sc.equals(sc1)) {
					common.add(a1.get(i));
					common.add(a1.get(i+1));
					common.add(a1.get(i+2));
					Log.e("Different Ele", " " + sc+ "  " + sc1);
					break;
				}
			}

		}
		Log.e("CommonEle Ele", " " + common);
		return common;

	}

	/**
	 * Splits the a1 triples by name. Triples whose name is absent from a2 are returned. The others
	 * are appended to listLocalization1 with no duplicate check. Example: a1 = A,B and a2 = B
	 * return A and append B.
	 */
	public ArrayList <String> DifferentEle1(ArrayList <String>a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();
		Log.e("Array elements of array1", "" + a1);
		Log.e("Array elements of array2", "" + a2);
		Log.e("Array elements of array1", "" + a1.size());
		Log.e("Array elements of array2", "" + a2.size());

		String sc = new String();
		String sc1 = new String();
		for (int i = 0; i < a1.size(); i=i+3) {
			int k = 0;

			sc = a1.get(i);
			for (int j = 0; j < a2.size(); j=j+3) {

				sc1 = a2.get(j);

				if (sc.equals(sc1)) {
					k++;
				}


				Log.e("Different Ele", " " + sc + "  " + sc1);

			}
			if (k == 0) {
				common.add(a1.get(i));
				common.add(a1.get(i+1));
				common.add(a1.get(i+2));
			} else {
				listLocalization1.add(a1.get(i));
				listLocalization1.add(a1.get(i+1));
				listLocalization1.add(a1.get(i+2));
			}
		}
		Log.e("Array elements of common", "" + common);
		return common;

	}

	/**
	 * Like DifferentEle1, but a triple whose name is already in listLocalization1 is not appended
	 * again. Triples whose names are absent from a2 are returned.
	 */
	public ArrayList <String> DifferentEle2(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();
		Log.e("Array elements of array1", "" + a1);
		Log.e("Array elements of array2", "" + a2);
		Log.e("Array elements of array1", "" + a1.size());
		Log.e("Array elements of array2", "" + a2.size());
		String sc = new String();
		String sc1 = new String();
		for (int i = 0; i < a1.size(); i=i+3) {
			int k = 0;

			sc = a1.get(i);
			boolean found = false;
			
			for (int j = 0; j < a2.size(); j=j+3) {

				sc1 = a2.get(j);

				if (sc.equals(sc1)) {
					k++;
				}

				Log.e("Different Ele", " " + sc + "  " + sc1);

			}
			if (k != 0) {

                 for(int m = 0; m < listLocalization1.size(); m=m+3){
                	 String m1 = listLocalization1.get(m);
                	 Log.e("Different Ele", "  " +  m1);
                	 if (sc.equals(m1)) {
                		found = true;
                		break;
                	}
                 }
				

                 if (!found) {	
					 listLocalization1.add(a1.get(i));
					 listLocalization1.add(a1.get(i+1));
					 listLocalization1.add(a1.get(i+2));
					 Log.e("Different Ele", "  " + listLocalization1);
                		}
         }else{
				
				common.add(a1.get(i));
				common.add(a1.get(i+1));
				common.add(a1.get(i+2));
			}

			Log.e("Different Ele", "  " + found);
		}
		Log.e("Array elements of common", "" + common);
		return common;

	}

	/**
	 * Returns the a1 triples whose names do not appear among the a2 names. a1 is not changed.
	 */
	public ArrayList <String> DifferentEle(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();
		Log.e("Array elements of array1", "" + a1);
		Log.e("Array elements of array2", "" + a2);
		String sc = new String();
		String sc1 = new String();
		for (int i = 0; i < a1.size(); i=i+3) {
			int k = 0;

			sc = a1.get(i);
			for (int j = 0; j < a2.size(); j=j+3) {

				sc1 = a2.get(j);

				if (sc.equals(sc1)) {
					k++;
				}


				Log.e("Different Ele", " " + sc + "  " + sc1);

			}
			if (k == 0) {
				common.add(a1.get(i));
				common.add(a1.get(i+1));
				common.add(a1.get(i+2));
			}
		}
		Log.e("Array elements of common", "" + common);
		return common;

	}

	/**
	 * Union by name. All a1 triples are kept, followed by the a2 triples whose names are not in
	 * a1. When one argument is empty, the other is returned itself, not copied. Example: A,B and
	 * B,C give A,B,C.
	 */
	public ArrayList <String> commonAdd(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();
		Log.e("Array elements of array1", "" + a1);

		Log.e("Array elements of array2", "" + a2);
		
		String sc = new String();
		String sc1 = new String();
		
		if((a1.size()==0)&&(a2.size()==0))
		{
			return common;
		}
		else if(a1.size()==0)
		return a2;
		else if(a2.size()==0)
			return a1;
		
		for(int i=0;i<a1.size();i=i+3)
		{
			common.add(a1.get(i));
			common.add(a1.get(i+1));
			common.add(a1.get(i+2));
		}
		for (int j = 0; j < a2.size(); j=j+3) {
			sc1 = a2.get(j);

			boolean found = false;
			for (int k = 0; k < a1.size(); k=k+3) {
				sc = a1.get(k);
				if (sc.equals(sc1)) {
					found = true;
					break;
				}
			}
			if (!found) {
				common.add(a2.get(j));
				common.add(a2.get(j+1));
				common.add(a2.get(j+2));
			} }

		Log.e("Array elements of common", "" + common);
		return common;

	}

	/**
	 * Returns the a1 triples whose names are not found among the a2 names. It gets the same result
	 * as DifferentEle, without logging each comparison.
	 */
	public ArrayList <String> commonDiff(ArrayList <String> a1, ArrayList <String> a2) {
		ArrayList <String> common = new ArrayList <String> ();

		Log.e("Array elements of array1", "" + a1);

		Log.e("Array elements of array2", "" + a2);


		String sc2 = new String();
		String sc3 = new String();

		for (int h = 0; h < a1.size(); h=h+3) {
			sc2 = a1.get(h);
			boolean found = false;
			for (int h1 = 0; h1 < a2.size(); h1=h1+3) {
				sc3 = a2.get(h1);

				if (sc2.equals(sc3)) {

					found = true;
					break;
				}
			}
			if (!found) 
			{

				common.add(a1.get(h));
				common.add(a1.get(h+1));
				common.add(a1.get(h+2));
			}
		}

		Log.e("commonDiff", "" + common);
		return common;

	}



}
