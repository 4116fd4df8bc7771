/*
 * Lists diagram entries read from NWDatabase, either the "localizations_upper" set or the
 * "localizations_lower" set, with a heading row wherever the category changes. Set_Layout loads
 * the upper set, and ButToupper swaps sets and flips boolLower. onRestart reloads whichever set
 * boolLower names; each load replaces ListShown and installs a new ListAdapter. Tapping a row
 * stores its DiagramObject in the shared CommonStringandFunction.CommonObjectDiagram and opens
 * TeldeDor with the heading text as the "Button" extra.
 */
package com.JalleTra;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.TorveRia.CommonStringandFunction;
import com.TorveRia.DiagramObject;
import com.Database.NWDatabase;
import com.TeldeDor.TeldeDor;
import com.Wellalor.R;

import java.util.ArrayList;

public class JalleTraList extends ListActivity implements View.OnClickListener {

    /**
     * ListShown holds whichever region is on screen, upper or lower, and the adapter and click
     * handler read only this list.
     */
    private ArrayList<DiagramObject> ListShown = new ArrayList<DiagramObject>();
    private Button ButToUpper = null;
    private Button ButSort = null;
    private Button ButHeading = null;
    private Button ButChart = null;
    private Button ButDiagram = null;
    private Button ButMusles = null;
    private Button ButSensory = null;
    /**
     * False while the upper set is shown. It is the only record of the current set, so onRestart
     * and the toggle both depend on it.
     */
    private boolean boolLower = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diagram_layout);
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
        ButChart.setOnClickListener(this);
        ButDiagram.setOnClickListener(this);
        ButMusles.setOnClickListener(this);
        ButSensory.setOnClickListener(this);
        ButToUpper.setOnClickListener(this);
        ButSort.setOnClickListener(this);
        ButHeading.setText("Diagrams - Upper");
        ButToUpper.setText("To Lower");
        // The database is opened for a single query and closed again; the returned list is still
        // used after CloseDB.
        NWDatabase NWDatabaseDB = new NWDatabase(this);
        NWDatabaseDB.openDB();
        ListShown = NWDatabaseDB.GetListDiagram("localizations_upper");
        NWDatabaseDB.CloseDB();
        getListView().setAdapter(new ListAdapter(JalleTraList.this));
    }

    /**
     * Reloads the current set when the activity comes back from being stopped, such as after
     * TeldeDor closes, so the list is read from the database again.
     */
    protected void onRestart() {
        super.onRestart();
        NWDatabase NWDatabaseDB = new NWDatabase(this);
        NWDatabaseDB.openDB();
        if (boolLower) {
            ListShown = NWDatabaseDB.GetListDiagram("localizations_lower");
        } else {
            ListShown = NWDatabaseDB.GetListDiagram("localizations_upper");
        }
        NWDatabaseDB.CloseDB();
        getListView().setAdapter(new ListAdapter(JalleTraList.this));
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
         * Returns the position, not the DiagramObject, so callers index ListShown directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is never reused, so each
            // row's layout can follow its own heading rule.
            ViewHolder holder = new ViewHolder();
            DiagramObject Obj = ListShown.get(position);
            DiagramObject objold;
            String NewData = Obj.category.trim();
            String OldData;
            // A heading row starts each new category
            if (position == 0) {
                convertView = mInflater.inflate(R.layout.list_row_heading, null);
                holder.txtHeadingText = (TextView) convertView.findViewById(R.id.TextRowheading);
                holder.txtHeadingText.setTextSize(16);
                holder.txtHeadingText.setTextColor(Color.WHITE);
                holder.txtHeadingText.setText(NewData);
            } else {
                // Compares trimmed categories with the previous entry, so a category gets a single
                // heading only if its rows are adjacent. For categories A, A, B the rows are
                // heading, plain, heading.
                objold = ListShown.get(position - 1);
                OldData = objold.category.trim();
                if (NewData.equals(OldData)) {
                    convertView = mInflater.inflate(R.layout.list_row, null);
                    holder.txtListText = (TextView) convertView.findViewById(R.id.TextRow);
                } else {
                    convertView = mInflater.inflate(R.layout.list_row_heading, null);
                    holder.txtHeadingText = (TextView) convertView.findViewById(R.id.TextRowheading);
                    holder.txtHeadingText.setTextSize(16);
                    holder.txtHeadingText.setTextColor(Color.WHITE);
                    holder.txtHeadingText.setText(NewData);
                }
            }
            // Looked up again after either inflation, so both list_row and list_row_heading must
            // contain a TextRow view; on heading rows the entry text also goes there.
            holder.txtListText = (TextView) convertView.findViewById(R.id.TextRow);

            // The height is set in raw pixels directly on the view's existing layout params.
            holder.txtListText.getLayoutParams().height = 40;
            holder.txtListText.setTextSize(16);
            // The localization is wrapped in bold tags and parsed with Html.fromHtml, which
            // renders it bold.
            Spanned sp = Html.fromHtml("<b>" + Obj.localization + "</b>");
            holder.txtListText.setText(sp);
            return convertView;

        }
    }

    public void onListItemClick(ListView parent, View v, int position, long id) {
        // The position indexes ListShown directly, as getItem implies. The object is handed over
        // through a shared static field rather than through the intent.
        CommonStringandFunction.CommonObjectDiagram = ListShown.get(position);
        Intent intent = new Intent(JalleTraList.this, TeldeDor.class);
        // ButHeading reads "Diagrams - Upper" or "Diagrams - Lower", so the opened screen
        // receives, as text, which set the entry came from.
        intent.putExtra("Button", ButHeading.getText());
        startActivity(intent);
    }

    /**
     * Filled per row inside getView and then dropped; it is not attached to the row view as a tag.
     */
    static class ViewHolder {
        public TextView txtListText;
        public TextView txtHeadingText;
    }

    public void onClick(View v) {

        // Toggles the set: boolLower, the heading and the button label change together, and the
        // button names the set that the next press switches to.
        if (v.getId() == R.id.ButToupper) {
            NWDatabase NWDatabaseDB = new NWDatabase(this);
            NWDatabaseDB.openDB();
            if (boolLower) {
                ListShown = NWDatabaseDB.GetListDiagram("localizations_upper");
                boolLower = false;
                ButHeading.setText("Diagrams - Upper");
                ButToUpper.setText("To Lower");
            } else {
                ListShown = NWDatabaseDB.GetListDiagram("localizations_lower");
                boolLower = true;
                ButHeading.setText("Diagrams - Lower");
                ButToUpper.setText("To Upper");
            }
            NWDatabaseDB.CloseDB();
            getListView().setAdapter(new ListAdapter(JalleTraList.this));

        }
        if (v.getId() == R.id.ButSort) {
            Intent intent = new Intent(JalleTraList.this, com.CydeRio.NWSort.class);
            intent.putExtra("Button", ButHeading.getText());
        }
        // The chart, sensory and muscles buttons open their screen and finish this list.
        if (v.getId() == R.id.ButChart) {
            Intent intent = new Intent(JalleTraList.this, com.CydeRio.CydeRioMain.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ButDiagram) {
        } else if (v.getId() == R.id.butSensory) {
            Intent intent = new Intent(JalleTraList.this, com.ZalriRex.ZalriRexMain.class);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ButMuscles) {
            Intent intent = new Intent(JalleTraList.this, com.BriviDex.MusclesMain.class);
            startActivity(intent);
            finish();
        }
    }


}
