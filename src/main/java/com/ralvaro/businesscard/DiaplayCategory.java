/*
 * Lists every stored category and acts on taps. A tap saves the chosen name in default
 * SharedPreferences under CATEGORY and opens DisplayCard, which reads that key back. A long press
 * asks for confirmation, then deletes the category and the contacts filed under it, and restarts
 * this Activity to rebuild the list. The categorylist1 field keeps row order, so a row position
 * indexes straight into it.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DiaplayCategory extends Activity {

	DataBaseHandler db = new DataBaseHandler(this);

	Button btn_addcategory;

	ListView lv;

	/**
	 * Filled in database order before the adapter is set; position n in the ListView is
	 * categorylist1.get(n) in both click listeners.
	 */
	List<String> categorylist1;

	SharedPreferences prefs;
	
	/**
	 * Set in the long-press listener and read later by the dialog's Delete listener, which runs
	 * after onItemLongClick has returned.
	 */
	String deletecategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.displaycategory);

		btn_addcategory = (Button) this
				.findViewById(R.id.btn_adddispaycategory);

		lv = (ListView) this.findViewById(R.id.lv_displaycategory);

		categorylist1 = new ArrayList<String>();
		

		btn_addcategory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				

				Intent in = new Intent(DiaplayCategory.this,
						AddCategory.class);

				startActivity(in);

				finish();

				

			}

		});

		 // Each returned Contact carries an id and a category name; only the name reaches the
		 // list.
		 List<Contact> contacts = db.getAllCategory();

		for (Contact cn : contacts) {
			String log = "Id: " + cn.getID() + " ,Category: " + cn.getCategory();
			// Writing Contacts to log
			int id1=cn.getID();
			String category=cn.getCategory();

			Log.d("Name: ", log);
			
			System.out.println("Value from database>>>>>>>>"+id1);
			System.out.println("Value from database>>>>>>>>"+category);
			
			categorylist1.add(category);
			
			db.close();

		}
		
		// simple_list_item_1 shows each string as one text row, using the list filled just above.
		lv.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, categorylist1));
		
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				String value1=categorylist1.get(position);

				Log.i("selectedvalue", String.valueOf(value1));
				Log.i("selectedvalue", String.valueOf(value1));

				

				
				// The choice travels through shared preferences rather than the Intent;
				// DisplayCard reads CATEGORY in its onCreate, and commit writes synchronously, so
				// the value is stored before that screen starts.
				prefs = PreferenceManager.getDefaultSharedPreferences(DiaplayCategory.this);

			    Editor editor = prefs.edit();

			    editor.putString("CATEGORY", String.valueOf(value1));

			    editor.commit();


				
				Intent in = new Intent(DiaplayCategory.this,
						DisplayCard.class);

				startActivity(in);

				finish();

				

			}

		});
		
		lv.setOnItemLongClickListener(new OnItemLongClickListener() {

			

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int pos, long id) {
				
				

				System.out.println("value of position>>>>>>>>>"+pos);
				System.out.println("value of position>>>>>>>>>"+pos);

				deletecategory = categorylist1.get(pos);

				Log.i("selectedvalue", String.valueOf(deletecategory));
				Log.i("selectedvalue", String.valueOf(deletecategory));

				// Setting Dialog Title
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(DiaplayCategory.this);
				alertDialog.setTitle("Delete");

				// Setting Dialog Message
				alertDialog.setMessage("Are you sure you want to Delete this?");

				// On pressing Delete button
				alertDialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// Two deletes keyed by the same name: one for the category entry and one
						// for the contacts stored under that category.
						db.deleteCategory(new Contact(deletecategory));
						db.deleteAllContact(new Contact(deletecategory));
						db.close();
						
						
						
						// Finishing and starting this Activity's own Intent reruns onCreate, which
						// re-reads the database so the deleted row is gone.
						Intent in = getIntent();

						finish();

						startActivity(in);
						
						Toast.makeText(getApplicationContext(), "You clicked on YES", Toast.LENGTH_SHORT).show();
					}
				});

				// on pressing cancel button
				alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(), "You clicked on NO", Toast.LENGTH_SHORT).show();
						// Dismisses the dialog without touching the database.
						dialog.cancel();
					}
				});

				// Showing Alert Message
				alertDialog.show();
				
				
				
				// True marks the long press as handled, so the item click listener does not run
				// when the finger lifts.
				return true;
			}

			
		});
		
		

	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back from the category list always goes to MainActivity.
        Intent in = new Intent(DiaplayCategory.this, MainActivity.class);

        startActivity(in);
        finish();

    }

}
