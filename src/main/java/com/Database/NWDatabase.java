/*
 * Copies a bundled SQLite database of muscle charts and nerve localizations into the app's
 * database directory, opens it read-only, and answers lookups from it. A caller constructs the
 * object with a Context and calls createDatabaseIfNotExists before openDB on first run. Every
 * query method then uses the one shared handle that openDB sets, and CloseDB releases it. Queries
 * are built as SQL text with LIKE '%...%' substring matches. Results come back as lists of
 * ChartObject, DiagramObject or strings, or as HTML text for display, and most chart and diagram
 * text has '^' turned into ','. SQLException is mostly caught and logged, so a failed query
 * usually yields an empty or partial result rather than an exception.
 */
package com.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.TorveRia.ChartObject;
import com.TorveRia.DiagramObject;
import com.Wellalor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class NWDatabase {
	/**
	 * Default directory; the constructor replaces it, and paths are built by plain concatenation
	 * DB_PATH + DB_NAME, so it must end in "/".
	 */
	private String DB_PATH = "/data/data/com.Wellalor/databases/";

	 /**
	  * File name used both to look up the directory in the constructor and as the copy target and
	  * open path.
	  */
	 private String DB_NAME = "Wellalor.sqlite";

	/**
	 * Kept so createDatabaseIfNotExists can read the raw resource through it.
	 */
	private Context m_contextObj = null;
	/**
	 * Null until openDB succeeds; shared by every query method, so queries only work between
	 * openDB and CloseDB.
	 */
	private SQLiteDatabase m_sqlDataBaseObj = null;

	/**
	 * getDatabasePath(DB_NAME) returns the full file path and getParent strips the file name, so
	 * DB_PATH becomes the platform's database directory for this app plus a trailing "/".
	 */
	public NWDatabase(Context context) {
		m_contextObj = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Ensures a database file exists at DB_PATH + DB_NAME by copying R.raw.database byte for byte
	 * when the directory or the file is missing; an existing file is left as it is. Stream
	 * failures propagate to the caller as IOException.
	 */
	public void createDatabaseIfNotExists(Context context) throws IOException {
		// ///////Check database already exist or not///////////////////
		boolean createDB = false;
		// Starts false, so the delete-and-recopy branch below runs only when this is set to true.
		boolean DBVerChanged = false;
		File DBDirectory = new File(DB_PATH);
		File DBFile = new File(DB_PATH + DB_NAME);

		// mkdir creates only the last directory level and its result isn't checked; if it fails,
		// opening the output file below throws FileNotFoundException, which is an IOException.
		if (!DBDirectory.exists()) {//If database folder does not exist, create both folder and new database.
			DBDirectory.mkdir();

			createDB = true;
		}
		else if (!DBFile.exists()) {// If new database does not exist, create the new database.
			createDB = true;
		}
		else {// Database exists; replace it only when its version changed.
			if(DBVerChanged) //If database version is changed
			{
				DBFile.delete();
				createDB = true;
			}
		}
		if(createDB) // Create or(and) update the database
		{
			// Copy the bundled database into the database file
			String DBFilePath = DB_PATH + DB_NAME;
			// FileOutputStream creates the file, or truncates it if it is there, before the copy
			// starts.
			OutputStream myOutput = new FileOutputStream(DBFilePath);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];

			int length;
			InputStream myInput = m_contextObj.getResources().openRawResource(R.raw.database);
			// read returns -1 at end of stream, which ends the loop; only the count actually read
			// is written. A 2500-byte resource gives writes of 1024, 1024 and 452 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myInput.close();

			// Close the streams
			myInput.close();
			// Flushing and closing before returning puts every byte in the file before openDB
			// opens it.
			myOutput.flush();
			myOutput.close();
		}
	}

	/**
	 * Opens DB_PATH + DB_NAME, the file createDatabaseIfNotExists copies, read-only. Any exception
	 * is logged, and the handle keeps its previous value.
	 */
	public void openDB() {
		try {
			// Read-only fits the rest of the class, since every query here is a SELECT; a failure
			// leaves the handle unchanged.
			m_sqlDataBaseObj = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
			Log.e("NWD", "OPen");
		} catch (Exception e) {
			Log.e("NWD Error",""+e.getMessage());
		}
	}

	/**
	 * Any exception, including the NullPointerException from calling this before a successful
	 * openDB, is caught and ignored.
	 */
	public void CloseDB() {
		try {
			m_sqlDataBaseObj.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the action text of the first chart_lower row whose muscle column contains
	 * MuscleName, with '^' turned into ','. Single quotes are doubled so they stay inside the SQL
	 * literal, e.g. a'b becomes '%a''b%'.
	 */
	public String GetAction(String MuscleName)
	{
		Log.e("NWD GetAction1",""+MuscleName);
		// Starts empty, so an SQLException or a name that matches no row leaves "" as the result.
		String action=new String();
		// Substring match: "Gluteus" builds like '%Gluteus%' and can match several rows; only the
		// first row in cursor order is used.
		String SqlQuery = "SELECT action FROM chart_lower where muscle like '%"+MuscleName.replaceAll("'", "''")+"%'";
		SqlQuery=SqlQuery.trim();
		Log.e("NWD GetAction1",""+SqlQuery);
		Cursor dbCursor = null;
		try {   dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

		if (dbCursor != null) {
			int iTotalAction = dbCursor.getCount();
			Log.e("NEDatabase",""+iTotalAction);
			// moveToFirst is false for an empty cursor, leaving action as the empty string.
			if (dbCursor.moveToFirst())
				action=dbCursor.getString(0).replace('^', ',');
			dbCursor.close();
		} } catch (SQLException e) {
			Log.e("NWD Error",""+e.getMessage());
		}finally
			   {
			    if (dbCursor != null) {
			        dbCursor.close();
			  }
		  }
		Log.e("NWD GetAction action",""+action);	
		return action;
	}
	/**
	 * Same lookup as GetAction, but against chart_upper; the trailing space in the query text is
	 * removed by the trim below.
	 */
	public String GetAction1(String muscle)
	{
		Log.e("NWD GetAction1",""+muscle);
		String action=new String();
		
		
		String SqlQuery = "SELECT action FROM chart_upper where muscle like '%"+muscle.replaceAll("'", "''")+"%' ";
		SqlQuery=SqlQuery.trim();
		Log.e("NWD GetAction1",""+SqlQuery);
		Cursor dbCursor = null;
		try {   dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

		if (dbCursor != null) {
			int iTotalAction = dbCursor.getCount();
			Log.e("NEDatabase",""+iTotalAction);
			if (dbCursor.moveToFirst())
				action=dbCursor.getString(0).replace('^', ',');
			dbCursor.close();
		} } catch (SQLException e) {
			Log.e("NWD Error",""+e.getMessage());
		}finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		Log.e("NWD GetAction1 action",""+action);
		return action;
	}

	/**
	 * Returns every upper chart row as a ChartObject, chosen by the suffix of OrderBy. "Nerve"
	 * groups muscles under each nerve from localizations_upper. "Roots" reads chart_upper
	 * unsorted. "Action" reads chart_upper_temp sorted by OrderBy then muscle, and any other value
	 * reads chart_upper sorted the same way. OrderBy goes into the SQL text as is, so it must be
	 * something SQLite accepts in ORDER BY. Returns null only when the first query of the Nerve
	 * path throws.
	 */
	public ArrayList<ChartObject> GetListUpper(String OrderBy) {
		ArrayList<ChartObject> ListUpper = new ArrayList<ChartObject>();

		String SqlQuery;
		if(OrderBy.endsWith("Nerve"))
		{

			ArrayList<String> ListMuscles = new ArrayList<String>();
			ArrayList<String> ListNerves = new ArrayList<String>();
			// LIKE without wildcards matches the whole value, case-insensitively for ASCII letters
			// in SQLite's default LIKE.
			SqlQuery ="Select localization,muscles_major,muscles_minor from localizations_upper where category like 'Nerve'";
			Log.d("Query ------>", SqlQuery);
			String str;
			Cursor dbCursor = null;
			int totalLocalization = 0;
			try {
								
				dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

				if (dbCursor != null) {
					totalLocalization = dbCursor.getCount();
					dbCursor.moveToFirst();

					for (int i = 0; i < totalLocalization; i++) {
						str = dbCursor.getString(0);
						ListNerves.add(str);

						// Major and minor muscle lists are joined with ';' so a single split later
						// handles both; "A; B" and "C" become "A; B;C", giving tokens "A", " B"
						// and "C" before trimming.
						String str1 = dbCursor.getString(1) + ";"
								+ dbCursor.getString(2);

						ListMuscles.add(str1);
						Log.e("List in nerve", str);
						Log.e("List  1 in nerve", str1);
						dbCursor.moveToNext();
					}
					dbCursor.close();
				}
			} catch (SQLException e) {
				dbCursor.close();
				Log.e("Nemi", "Error " + e.getMessage());
				ListUpper = null;
				return ListUpper;
			}
			String delims = ";";
			String[] tokens;
			String tok1;
			// ListNerves and ListMuscles were filled in the same loop, so index j pairs a nerve
			// with its own muscle list.
			for(int j=0;j<totalLocalization;j++)
			{
				str=ListMuscles.get(j);
				tokens = str.split(delims);
				tok1=ListNerves.get(j);

				for (int i = 0; i < tokens.length; i++) {
					Log.e("String",tokens[i]);
					String tok= tokens[i].trim();
					
					Log.e("String1",tok+" "+tok1);
					// "(None)" marks an empty muscle list in the data; such tokens query nothing.
					if(tok.equals("(None)"))
					{
						
						
					}
					else{
						try {
							// The muscle match is a substring match, so one token can add several
							// chart rows. A muscle listed under several nerves is added once per
							// nerve.
							SqlQuery = "SELECT muscle "
									+",innervation ,roots ,bold_roots ,action ,trunk,cord,how_to_test text FROM chart_upper where muscle like '%"+tok.replaceAll("'", "''")+"%'";
							dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
							Log.d("---------------->", dbCursor.getCount()
									+ SqlQuery);
							if (dbCursor != null) {
								int iTotalRows = dbCursor.getCount();
								dbCursor.moveToFirst();

								for (int i1 = 0; i1 < iTotalRows; i1++) {

									ChartObject ChartObjectobj = new ChartObject();

									ChartObjectobj.muscle = dbCursor.getString(
											0).replace('^', ',');
									// The nerve name from the localization row replaces the
									// chart's innervation column, which is selected but not read
									// here, so each object shows the nerve it is grouped under.
									ChartObjectobj.innervation = tok1;
									ChartObjectobj.roots = dbCursor.getString(2)
											.replace('^', ',');
									ChartObjectobj.bold_roots = dbCursor
											.getString(3).replace('^', ',');
									ChartObjectobj.action = dbCursor.getString(4)
											.replace('^', ',');
									ChartObjectobj.trunk = dbCursor.getString(5)
											.replace('^', ',');
									ChartObjectobj.cord = dbCursor.getString(6)
											.replace('^', ',');
									
									ChartObjectobj.how_to_test = dbCursor
											.getString(7).replace('^', ',');
									ListUpper.add(ChartObjectobj);
									dbCursor.moveToNext();
								}
								dbCursor.close();
							}
						} catch (SQLException e) {
							Log.e("Error",""+e.getMessage());
						}
					}

				}
			}
			Log.e("Nerve",""+ListUpper);
			return ListUpper;
		}

		// With no ORDER BY, rows come in whatever order SQLite returns them.
		if (OrderBy.endsWith("Roots")) {
			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,trunk,cord,how_to_test text FROM chart_upper";

		}
		
		else if (OrderBy.endsWith("Action"))
		{

			// chart_upper_temp must have the same column names as chart_upper for this query and
			// the index-based reads below.
			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,trunk,cord,how_to_test text FROM chart_upper_temp "
					+ "Order By " +  OrderBy + "," + "muscle";
		}

		else {

			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,trunk,cord,how_to_test text FROM chart_upper "
					+ "Order By " +  OrderBy + "," + "muscle";
		}
		Log.d("---------------->", SqlQuery);
		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

			if (dbCursor != null) {
				int iTotalRows = dbCursor.getCount();
				// With zero rows the loop body doesn't run and an empty list is returned.
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalRows; i++) {

					ChartObject ChartObjectobj = new ChartObject();

					// Columns are read by position 0 to 7 in SELECT order; the alias text on
					// how_to_test has no effect on that.
					ChartObjectobj.muscle = dbCursor.getString(0).replace('^',
							',');
					ChartObjectobj.innervation = dbCursor.getString(1).replace(
							'^', ',');
					ChartObjectobj.roots = dbCursor.getString(2).replace('^',
							',');
					ChartObjectobj.bold_roots = dbCursor.getString(3).replace(
							'^', ',');
					ChartObjectobj.action = dbCursor.getString(4).replace('^',
							',');
					ChartObjectobj.trunk = dbCursor.getString(5).replace('^',
							',');
					ChartObjectobj.cord = dbCursor.getString(6).replace('^',
							',');
					ChartObjectobj.how_to_test = dbCursor.getString(7).replace('^',',');
					ListUpper.add(ChartObjectobj);
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			Log.e("NWD Error",""+e.getMessage());
		}
		finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListUpper;
	}

	/**
	 * Lower-limb counterpart of GetListUpper with the same four paths chosen by the suffix of
	 * OrderBy. It reads the lower tables, and its seven columns carry plexus where the upper ones
	 * carry trunk and cord. Returns null only when the first Nerve query throws.
	 */
	public ArrayList<ChartObject> GetListLower(String OrderBy) {
		ArrayList<ChartObject> ListLower = new ArrayList<ChartObject>();

		String SqlQuery;
		if(OrderBy.endsWith("Nerve"))
		{

			ArrayList<String> ListMuscles = new ArrayList<String>();
			ArrayList<String> ListNerves = new ArrayList<String>();
			// Same nerve grouping as the upper list, taken from localizations_lower.
			SqlQuery ="Select localization,muscles_major,muscles_minor from localizations_lower where category like 'Nerve'";
			Log.d("Query ------>", SqlQuery);
			String str;
			Cursor dbCursor = null;
			int totalLocalization = 0;
			try {
								
				dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

				if (dbCursor != null) {
					totalLocalization = dbCursor.getCount();
					dbCursor.moveToFirst();

					for (int i = 0; i < totalLocalization; i++) {
						str = dbCursor.getString(0);
						ListNerves.add(str);

						String str1 = dbCursor.getString(1) + ";"
								+ dbCursor.getString(2);

						ListMuscles.add(str1);
						Log.e("List in nerve", str);
						Log.e("List  1 in nerve", str1);
						dbCursor.moveToNext();
					}
					dbCursor.close();
				}
			} catch (SQLException e) {
				dbCursor.close();
				Log.e("Nemi", "Error " + e.getMessage());
				ListLower = null;
				return ListLower;
			}
			String delims = ";";
			String[] tokens;
			String tok1;
			for(int j=0;j<totalLocalization;j++)
			{
				str=ListMuscles.get(j);
				tokens = str.split(delims);
				tok1=ListNerves.get(j);

				for (int i = 0; i < tokens.length; i++) {
					Log.e("String",tokens[i]);
					String tok= tokens[i].trim();
					
					Log.e("String1",tok+" "+tok1);
					if(tok.equals("(None)"))
					{
						
						
					}
					else{						
						try {
							SqlQuery = "SELECT muscle "
									+",innervation ,roots ,bold_roots ,action ,plexus ,how_to_test text FROM chart_lower where muscle like '%"+tok.replaceAll("'", "''")+"%'";
							dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
							Log.d("---------------->", dbCursor.getCount()
									+ SqlQuery);
							if (dbCursor != null) {
								int iTotalRows = dbCursor.getCount();
								dbCursor.moveToFirst();

								for (int i1 = 0; i1 < iTotalRows; i1++) {

									ChartObject ChartObjectobj = new ChartObject();

									ChartObjectobj.muscle = dbCursor.getString(
											0).replace('^', ',');
									// As in the upper list, the grouping nerve name is used
									// instead of the chart's innervation column.
									ChartObjectobj.innervation = tok1;
									ChartObjectobj.roots = dbCursor.getString(2)
											.replace('^', ',');
									ChartObjectobj.bold_roots = dbCursor
											.getString(3).replace('^', ',');
									ChartObjectobj.action = dbCursor.getString(4)
											.replace('^', ',');
									ChartObjectobj.plexus = dbCursor.getString(5)
											.replace('^', ',');
									ChartObjectobj.how_to_test = dbCursor
											.getString(6).replace('^', ',');
									ListLower.add(ChartObjectobj);
									dbCursor.moveToNext();
								}
								dbCursor.close();
							}
						} catch (SQLException e) {
							Log.e("Error",""+e.getMessage());
						}
					}

				}
			}
			Log.e("Nerve",""+ListLower);
			return ListLower;
		}

		if (OrderBy.endsWith("Roots")) {
			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,plexus ,how_to_test text FROM chart_lower";

		}
		
		else if (OrderBy.endsWith("Action"))
		{

			// Sorting by OrderBy then muscle; chart_lower_temp must share chart_lower's columns.
			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,plexus ,how_to_test text FROM chart_lower_temp "
					+ "Order By " + OrderBy + "," + "muscle";
		}

		else {

			SqlQuery = "SELECT muscle "
					+ ",innervation ,roots ,bold_roots ,action ,plexus ,how_to_test text FROM chart_lower "
					+ "Order By " + OrderBy + "," + "muscle";
		}
		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

			Log.d("---------------->", dbCursor.getCount() + SqlQuery);

			if (dbCursor != null) {
				int iTotalRows = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalRows; i++) {

					ChartObject ChartObjectobj = new ChartObject();

					ChartObjectobj.muscle = dbCursor.getString(0).replace('^',
							',');
					ChartObjectobj.innervation = dbCursor.getString(1).replace(
							'^', ',');
					ChartObjectobj.roots = dbCursor.getString(2).replace('^',
							',');
					ChartObjectobj.bold_roots = dbCursor.getString(3).replace(
							'^', ',');
					ChartObjectobj.action = dbCursor.getString(4).replace('^',
							',');
					// plexus sits at index 5 and how_to_test at 6, matching the seven-column
					// SELECT.
					ChartObjectobj.plexus = dbCursor.getString(5).replace('^',
							',');
					ChartObjectobj.how_to_test = dbCursor.getString(6)
							.replace('^', ',');
					ListLower.add(ChartObjectobj);
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			Log.e("NWD Error",""+e.getMessage());
		  }
		finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListLower;
	}

	/**
	 * Returns every row of TableName as a DiagramObject with '^' turned into ','; TableName is put
	 * into the SQL text as is and must have the six selected columns.
	 */
	public ArrayList<DiagramObject> GetListDiagram(String TableName) {
		ArrayList<DiagramObject> ListDiagram = new ArrayList<DiagramObject>();

		String SqlQuery = "SELECT localization "
				+ ",category ,muscles_major ,muscles_minor "
				+ ", sensory_distribution ,reflexes FROM " + TableName;
		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

			if (dbCursor != null) {
				int iTotalRows = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalRows; i++) {
					DiagramObject DiagramObjectobj = new DiagramObject();
					DiagramObjectobj.localization = dbCursor.getString(0)
							.replace('^', ',');
					DiagramObjectobj.category = dbCursor.getString(1).replace(
							'^', ',');
					DiagramObjectobj.muscles_major = dbCursor.getString(2)
							.replace('^', ',');
					DiagramObjectobj.muscles_minor = dbCursor.getString(3)
							.replace('^', ',');
					DiagramObjectobj.sensory_distribution = dbCursor
							.getString(4).replace('^', ',');
					DiagramObjectobj.reflexes = dbCursor.getString(5).replace(
							'^', ',');

					// Only for localizations_upper, the row whose trimmed localization is "Medial
					// brachial cutaneous" is left out; all rows of other tables are kept.
					if (TableName.equals("localizations_upper")) {
						if (!DiagramObjectobj.localization.trim()
								.equals("Medial brachial cutaneous"))
							ListDiagram.add(DiagramObjectobj);
					} else {
						ListDiagram.add(DiagramObjectobj);
					}
					dbCursor.moveToNext();

				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			Log.e("NWD Error",""+e.getMessage());
		} finally {
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListDiagram;
	}

	/**
	 * Returns a flat list with three entries per matching row, in the order localization,
	 * category, reflexes, so callers read it in steps of three. Two matching rows give six
	 * entries, with the second row starting at index 3. A row matches when Muscles appears in
	 * either its major or its minor list.
	 */
	public ArrayList<String> GetListLocalization(String TableName,
			String Muscles) {
		ArrayList<String> ListLocalization = new ArrayList<String>();
		String SqlQuery = "select localization,category,reflexes  from "
				+ TableName + " where " + " muscles_major like  '%"
				+ Muscles.replaceAll("'", "''") + "%'" + " or muscles_minor "
				+ "like '%" + Muscles.replaceAll("'", "''")+ "%' ";

		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			Log.d("Query ------>", dbCursor.getCount() + SqlQuery);
			if (dbCursor != null) {
				int iTotalLocalizeList = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalLocalizeList; i++) {
					ListLocalization.add(dbCursor.getString(0));
					ListLocalization.add(dbCursor.getString(1));
					ListLocalization.add(dbCursor.getString(2));
					Log.d("dbCursor.getString(0)", dbCursor.getString(0));
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			dbCursor.close();
		}
		finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListLocalization;
	}

	/**
	 * Same flat three-per-row result as GetListLocalization, but matching only the muscles_minor
	 * column.
	 */
	public ArrayList<String> GetListLocalization2(String TableName,String Muscles) {
		ArrayList<String> ListLocalization = new ArrayList<String>();
		String SqlQuery = "select localization,category,reflexes  from "
				+ TableName + " where " + " muscles_minor "
				+ "like  '%" + Muscles.replaceAll("'", "''")+ "%' ";

		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			Log.d("Query ------>", dbCursor.getCount() + SqlQuery);
			if (dbCursor != null) {
				int iTotalLocalizeList = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalLocalizeList; i++) {
					ListLocalization.add(dbCursor.getString(0));
					ListLocalization.add(dbCursor.getString(1));
					ListLocalization.add(dbCursor.getString(2));
					Log.d("dbCursor.getString(0)", dbCursor.getString(0));
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			dbCursor.close();
			Log.e("Error in Getloca",""+ListLocalization);
		}
		finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListLocalization;
	}

	/**
	 * Same flat three-per-row result, matching only the muscles_major column.
	 */
	public ArrayList<String> GetListLocalization1(String TableName,String Muscles) {
		ArrayList<String> ListLocalization = new ArrayList<String>();
		String SqlQuery = "select localization,category,reflexes  from "
				+ TableName + " where " + " muscles_major like  '%"
				+ Muscles.replaceAll("'", "''") + "%' " ;

		Cursor dbCursor = null;
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);
			Log.d("Query ------>", dbCursor.getCount() + SqlQuery);
			if (dbCursor != null) {
				int iTotalLocalizeList = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalLocalizeList; i++) {
					ListLocalization.add(dbCursor.getString(0));
					ListLocalization.add(dbCursor.getString(1));
					ListLocalization.add(dbCursor.getString(2));
					Log.d("dbCursor.getString(0)", dbCursor.getString(0));
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			dbCursor.close();
			Log.e("Error in Getloca",""+ListLocalization);
		}
		finally
		{
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListLocalization;
	}

	/**
	 * Same flat three-per-row result, matching rows whose localization name contains Sensory.
	 */
	public ArrayList<String> GetListLocalizationForSensory(String TableName,
			String Sensory) {
		ArrayList<String> ListLocalization = new ArrayList<String>();

		String SqlQuery = "select localization, category, reflexes  from "
				+ TableName + " where " + " localization like '%"
				+ Sensory.replaceAll("'", "''") + "%' ";
		Cursor dbCursor = null;
		Log.d("Query ------>", SqlQuery);
		try {
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

			if (dbCursor != null) {
				int iTotalLocalizeList = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalLocalizeList; i++) {
					ListLocalization.add(dbCursor.getString(0));
					ListLocalization.add(dbCursor.getString(1));
					ListLocalization.add(dbCursor.getString(2));
					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			
			
		} finally {
			if (dbCursor != null) {
				dbCursor.close();
			}
		}
		return ListLocalization;
	}

	/**
	 * Builds HTML listing the chart muscles tied to a localization. Each entry is the muscle name,
	 * then its innervation in gray parentheses, then two line breaks; the result is "(None)" when
	 * nothing matches.
	 */
	public String GetLocalizationDetail(String TableName, String Localization,String Category) {
		String ListLocalization = "";
		Log.e("GetLocalizationDetail",ListLocalization);
		// Any name containing "Ulnar" or "Tibial" is cut to that word, so a longer name matches
		// every chart row that mentions the nerve. The checks run before quote escaping.
		if (Localization.indexOf("Ulnar") != -1) {
			Localization = "Ulnar";
		} else if (Localization.indexOf("Tibial") != -1) {
			Localization = "Tibial";
		}
		// Escape quotes for use inside the SQL string literals
		Localization = Localization.replaceAll("'", "''");

		 String SqlQuery;
		 // Any table name other than chart_lower is searched as chart_upper.
		 if(TableName.equals("chart_lower")){
			 // A category ending in "root" also searches the roots column; other categories search
			 // only plexus and innervation.
			 if(Category.toLowerCase().trim().endsWith("root"))
			 {
				 SqlQuery = "Select muscle,innervation from chart_lower where"
							+ " roots like '%"+Localization+"%' or plexus like '%"+Localization+"%' or innervation like '%"+ Localization + "%'";
			 }
			 else{
				 // For category exactly "plexus", " plexus" is removed from the name, so "Lumbar
				 // plexus" searches for "Lumbar".
				 if(Category.toLowerCase().trim().equals("plexus")){
					 Localization=Localization.replaceAll(" plexus", "").trim();
				 }

				 SqlQuery = "Select muscle,innervation from chart_lower where "
							+ " plexus like '%"+Localization+"%' or innervation like '%"+ Localization + "%'";
			 }
			 
		 }
			 else{
				 // Upper search: a root category checks roots, trunk, innervation and cord, and
				 // other categories drop roots.
				 if(Category.toLowerCase().trim().endsWith("root"))
				 {
					 SqlQuery = "Select muscle,innervation from chart_upper where"
								+ " roots like '%"+Localization
								+"%' or trunk like '%"
                                +Localization+"%' or innervation like '%"
								+ Localization + "%'" 
								+ "  or cord like '%" + Localization + "%'";
					
				 }else{
					 if(Category.toLowerCase().trim().equals("plexus")){
						 Localization=Localization.replaceAll(" plexus", "").trim();
					 }
					 SqlQuery = "Select muscle,innervation from chart_upper where "
								+ " trunk like '%"+Localization
								+"%' or innervation like '%"
								+ Localization + "%'" 
								+ " or cord like '%" + Localization + "%'";
				 }
				
		 }
		Log.d("Query ------>", SqlQuery);
		
		Cursor dbCursor = null;

		try {

			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery, null);

			if (dbCursor != null) {
				int iTotalLocalizeList = dbCursor.getCount();
				dbCursor.moveToFirst();

				for (int i = 0; i < iTotalLocalizeList; i++) {

					// A row ("Biceps", "Musculocutaneous") appends Biceps<br/><font
					// color="#787878">&nbsp;&nbsp;&nbsp;(Musculocutaneous)</Font><br/><br/>.
					ListLocalization += dbCursor.getString(0)
							+ "<br/><font color=\"#787878\">"
							+ "&nbsp;&nbsp;&nbsp;(" + dbCursor.getString(1)
							+ ")</Font>" + "<br/><br/>";

					dbCursor.moveToNext();
				}
				dbCursor.close();
			}
		} catch (SQLException e) {
			Log.e("Erroe",""+e.getMessage());
			
			
		}
		if (ListLocalization.equals(""))
		{ 	Log.e("(None)","(None)");
			ListLocalization += "(None)";
		}
		return ListLocalization;
	}

	/**
	 * Builds HTML for one localization from its own muscle lists: majors first, then minors, each
	 * muscle followed by its chart roots in gray parentheses. The localization row comes from
	 * localizations_lower for chart_lower and from localizations_upper otherwise. Returns null if
	 * either localization query throws, and "(None)" if no entry was built.
	 */
	public String GetLocalizationDetail1(String TableName, String Localization,
			String Category) {
		String ListLocalization = "";
		
		String ListLocalization1 = "";
		String ListLocalization2 = "";


		Cursor dbCursor = null;
		Log.d("Query ------>", Localization);
		String SqlQuery1;
		String SqlQuery2;
		if(TableName.equals("chart_lower")){
			SqlQuery1 ="Select muscles_major from localizations_lower where localization like '%"+Localization.replaceAll("'", "''")+"%'";
			SqlQuery2 ="Select muscles_minor from localizations_lower where localization like '%"+Localization.replaceAll("'", "''")+"%'";
		}else{
			SqlQuery1 ="Select muscles_major from localizations_upper where localization like '%"+Localization.replaceAll("'", "''")+"%'";
			SqlQuery2 ="Select muscles_minor from localizations_upper where localization like '%"+Localization.replaceAll("'", "''")+"%'";
			
		}
		Log.d("Query ------>", SqlQuery1);
		Log.d("Query ------>", SqlQuery2);
		
		
		String str;
		
		try {

			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery1, null);

			if (dbCursor != null) {
				
				// Only the first localization whose name contains the given text is used; with none,
				// the list reads as the data's "(None)".
				str=dbCursor.moveToFirst() ? dbCursor.getString(0) : "(None)";
				ListLocalization1=ListLocalization1+str;
					Log.e("List in nerve", ""+str);
					
				
				dbCursor.close();
			}
		} catch (SQLException e) {
			dbCursor.close();
			Log.e("Nemi", "Error " + e.getMessage());
			ListLocalization = null;
			return ListLocalization;
		}
		String delims = ";";
		String[] tokens;
		
		// Splitting on ';' turns "A;B" into two tokens; a list that is just "(None)" gives one
		// token, which stops the loop at once.
		tokens = ListLocalization1.split(delims);
		String tok = new String();
		for (int i = 0; i < tokens.length; i++) {
			Log.e("String",tokens[i]);
			tok= tokens[i].trim();
					
			Log.e("String1",tok);
			// The first "(None)" token ends the loop, so tokens after it aren't looked up.
			if(tok.equals("(None)"))
			{
				
				
				break;
			}
			else{
							
			try {
				if(TableName.equals("chart_lower")){
					// Substring match on muscle; only the first matching chart row's roots are
					// used, with '^' turned into ','.
					SqlQuery1 ="Select roots from chart_lower where muscle like '%"+tok.replaceAll("'", "''")+"%'";
					
				}else{
					SqlQuery1 ="Select roots from chart_upper where muscle like '%"+tok.replaceAll("'", "''")+"%'";
				}
					dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery1, null);
				if (dbCursor != null) {
					// The roots shown come from the first chart row whose muscle contains the
					// token; a muscle with no chart row is left out.
					if (dbCursor.moveToFirst())
						ListLocalization+=tok + "<br/><font color=\"#787878\">"
									+ "&nbsp;&nbsp;&nbsp;(" + dbCursor.getString(0).replace('^', ',')
									+ ")</Font>" + "<br/><br/>";
					Log.e("List in nerve", ""+ListLocalization);


					dbCursor.close();
				}
			}  catch (SQLException e) {
				dbCursor.close();
				
				
			}
			

		}
		}
		
		
		
		try {

			// Minor muscles come from the first localization row matching the same text, looked up
			// separately from the major list.
			dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery2, null);

			if (dbCursor != null) {
				
				str=dbCursor.moveToFirst() ? dbCursor.getString(0) : "(None)";
				ListLocalization2=ListLocalization2+str;
					Log.e("List in nerve", ""+str);
					
				
				dbCursor.close();
			}
		} catch (SQLException e) {
			dbCursor.close();
			Log.e("Nemi", "Error " + e.getMessage());
			ListLocalization = null;
			return ListLocalization;
		}
		 
		
		tokens = ListLocalization2.split(delims);
		
		for (int i = 0; i < tokens.length; i++) {
			Log.e("String",tokens[i]);
			
			String tok1= tokens[i].trim();
					
			Log.e("String1",tok);
			// As with the majors, the first "(None)" token ends the minor loop.
			if(tok1.equals("(None)"))
			{
				
				
				break;
			}
			else{
							
			try {
				if(TableName.equals("chart_lower")){
					SqlQuery1 ="Select roots from chart_lower where muscle like '%"+tok1.replaceAll("'", "''")+"%'";
					
				}else{
					SqlQuery1 ="Select roots from chart_upper where muscle like '%"+tok1.replaceAll("'", "''")+"%'";
				}
					dbCursor = m_sqlDataBaseObj.rawQuery(SqlQuery1, null);
				if (dbCursor != null) {
					if (dbCursor.moveToFirst())
						ListLocalization+=tok1 + "<br/><font color=\"#787878\">"
									+ "&nbsp;&nbsp;&nbsp;(" + dbCursor.getString(0).replace('^', ',')
									+ ")</Font>" + "<br/><br/>";
					Log.e("List in nerve", ""+ListLocalization);


					dbCursor.close();
				}
			}  catch (SQLException e) {
				dbCursor.close();
				
				
			}
			

		}
		}
		
		// "(None)" appears only when neither list added an entry, for example when every muscle
		// had no chart row.
		if (ListLocalization.equals(""))
		{ 	Log.e("(None)","(None)");
			ListLocalization += "(None)";
		}
		return ListLocalization;
	}
	
	
	

}
