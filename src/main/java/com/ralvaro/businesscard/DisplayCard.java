/*
 * Shows the cards of the category chosen on DiaplayCategory. It reads CATEGORY from default
 * SharedPreferences, loads every contact, keeps those whose category matches and hands them to
 * ContactImageAdapter. A tap opens ViewCard with the card's id, category and tab as string extras.
 * A long press confirms and deletes that card by id, then restarts this Activity to reload the
 * list. Row positions index into imageArry in both listeners.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DisplayCard extends Activity {
	
	TextView tv;
	
	/**
	 * Set by both click listeners; the delete dialog's listener reads it after onItemLongClick
	 * returns, so it holds the id of the row last long pressed.
	 */
	int id1;
	
	String category;
	
	Button btn_add;
	
	ListView dataList;
	
	/**
	 * Only the contacts of the chosen category, in database order; row pos maps to
	 * imageArry.get(pos).
	 */
	ArrayList<Contact> imageArry = new ArrayList<Contact>();
	
	DataBaseHandler db = new DataBaseHandler(this);
	
	ContactImageAdapter adapter;
	
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	
		this.setContentView(R.layout.displaycard);
		
		tv=(TextView)this.findViewById(R.id.tv_header);
		
		 
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);

	    // Falls back to "Not set" when no category has been chosen; the header then shows that
	    // text and only contacts whose category equals it, ignoring case, are kept.
	    category = prefs.getString("CATEGORY", "Not set");
	    
	   
		

		
		tv.setText(category);
		
		
				
		System.out.println("Value of category>>>>"+category);
		
		System.out.println("Value of category>>>>"+category);
		
		System.out.println("Value of category>>>>"+category);
		
		
		dataList = (ListView) findViewById(R.id.list_displaycard);
		
		
		  List<Contact> contacts = db.getAllContacts();
		  
		    for (Contact cn : contacts) {
		        String log = "ID:"+cn.getID()+" CATEGORY: "+cn.getCategory() +" TAB: " + cn.getTab() + " ,Image: " + cn.getImage();
		            // Writing Contacts to log
		    Log.d("Result: ", log);
		    
		    // Case is ignored and the preference is trimmed, but the contact's category is
		    // compared as stored: a preference of "Family" matches "family" but not " Family".
		    if(cn.getCategory().equalsIgnoreCase(category.toString().trim()))
		    {
		    	imageArry.add(cn);
		    }

		   
		    } 
		    // An empty result still gets an adapter below, so the list shows empty after the
		    // toast.
		    if(imageArry.isEmpty())
		    {
		    	Toast.makeText(this, "There is no card to display.", Toast.LENGTH_SHORT).show();
		    }
		    
		    adapter = new ContactImageAdapter(this,
					R.layout.list, imageArry);

		    dataList.setAdapter(adapter);
		    
		    dataList.setOnItemClickListener(new OnItemClickListener() {

				

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
						long arg3) {

					
					System.out.println("value of position>>>>>>>>>"+pos);
					System.out.println("value of position>>>>>>>>>"+pos);
					System.out.println("value of position>>>>>>>>>"+pos);
					
					
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					
					 
					id1=(imageArry.get(pos).getID());
					// This local shadows the category field, so the extra carries the tapped
					// card's own category.
					String category=(imageArry.get(pos).getCategory());
					String tab=(imageArry.get(pos).getTab());
					
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+id1);
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+category);
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+tab);

					Intent in = new Intent(DisplayCard.this,
							ViewCard.class);
					
		    		// Every extra is sent as a string, the id included: an id of 7 is sent as "7".
		    		in.putExtra("ID", String.valueOf(id1));
					
					in.putExtra("CATEGORY", String.valueOf(category));
					
					in.putExtra("TAB", String.valueOf(tab));
					

					// This Activity is not finished here, so back from ViewCard returns to this
					// list.
					startActivity(in);

					

				}

			});
		    
		    dataList.setOnItemLongClickListener(new OnItemLongClickListener() {

				

				@Override
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
						int pos, long id) {

					System.out.println("value of position>>>>>>>>>"+pos);
					System.out.println("value of position>>>>>>>>>"+pos);
					System.out.println("value of position>>>>>>>>>"+pos);
					
					
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+String.valueOf(imageArry.get(pos)));
					
					 
					id1=(imageArry.get(pos).getID());
					String category=(imageArry.get(pos).getCategory());
					
					
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+id1);
					System.out.println("Value rowItems1.get(position)>>>>>>>>"+category);
					

					

					// Setting Dialog Title
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(DisplayCard.this);
					alertDialog.setTitle("Delete");

					// Setting Dialog Message
					alertDialog.setMessage("Are you sure you want to call this?");

					// On pressing Delete button
					alertDialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
							// The Contact carries only the id, so the card is chosen by id alone.
							db.deleteContact(new Contact(id1));
							 
								db.close();

								// Restarting with the same Intent reruns onCreate, which re-reads
								// the database and the CATEGORY preference, so the deleted card no
								// longer shows.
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
							dialog.cancel();
						}
					});

					// Showing Alert Message
					alertDialog.show();
					
					
					

					// True marks the long press as handled, so the tap listener does not also open
					// ViewCard.
					return true;
				}
		    
		        
		    });
		  
		
		

	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back goes to the category list rather than to the screen below in the stack.
        Intent in = new Intent(DisplayCard.this, DiaplayCategory.class);

        startActivity(in);
        finish();

    }

}
