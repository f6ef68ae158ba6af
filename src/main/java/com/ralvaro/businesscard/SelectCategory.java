/*
 * Lists the stored category names and hands the chosen one to AddCard. onCreate fills
 * categorylist1 from the database and shows it with a simple adapter. A tap sends the name at that
 * position as the CATEGORY extra, starts AddCard and finishes this screen, while back opens
 * MainActivity instead.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SelectCategory extends Activity {

	ListView lv;
	List<String> categorylist1;
	DataBaseHandler db = new DataBaseHandler(this);
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.selectcategory);
			
			//list view object
			lv = (ListView) findViewById(R.id.list_category);
			
			categorylist1 = new ArrayList<String>();
			
			List<Contact> contacts = db.getAllCategory();       
	        // Each stored category adds its name in database order, so list positions match
	        // categorylist1 indexes.
	        for (Contact cn : contacts) {
	            String log = "Id: "+cn.getID()+" ,Category: " + cn.getCategory() ;
	            	int id1 = cn.getID();
	            	String category = cn.getCategory();
	                // Writing Contacts to log
	            	Log.d("Name: ", log);
	            	System.out.println("Value from database>>>>>>>>" + id1);
	            	System.out.println("Value from database>>>>>>>>" + category);
	            	categorylist1.add(category);		
	            	db.close();             
	         }   
	        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,categorylist1));
	        
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	   		 public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	   		    {
	   			Log.i ( "outcome", "OUTCOMELIST");
	   			
	   			// The adapter was built on categorylist1, so the tapped position indexes it
	   			// directly.
	   			String value1= categorylist1.get(position);
	   			
	   			Log.i("selectedvalue",String.valueOf(value1));
	   			Log.i("selectedvalue",String.valueOf(value1));
	   			
	   			Intent in = new Intent(SelectCategory.this,AddCard.class);
				in.putExtra("CATEGORY", String.valueOf(value1));
				
				startActivity(in);
				// Finishing here means back from the card screen does not return to this list.
				finish();
	   			
	   			Toast.makeText(SelectCategory.this,"Your Selection"+value1.toString().trim()+"is saved." , Toast.LENGTH_SHORT).show();
	   		    }
	   		});

		}

	@Override
		public void onBackPressed() {
			// After default back handling, the main screen is opened rather than whatever came
			// before.
			super.onBackPressed();
			Intent in = new Intent(SelectCategory.this,MainActivity.class);
			startActivity(in);
			finish();
		}
}
