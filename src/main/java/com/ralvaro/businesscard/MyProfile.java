/*
 * Edits a single stored profile: onCreate reads all profile records from the database handler,
 * copies the last one's nine values into the text fields, and shows hints for any value that is
 * missing. The save button's label is Save or Update, depending on whether a mobile number was
 * loaded. The click handler reads that label back to choose between adding a new Contact and
 * updating the loaded one by id1. Saving happens only after every field is non-empty and the
 * mobile number matches regexStr; the screen then opens Settings and finishes, as it also does on
 * back.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;
import java.util.regex.Pattern;

public class MyProfile extends Activity{

	/**
	 * One input field per profile value; the click handler reads all nine back, trimmed, when
	 * saving.
	 */
	EditText fname,lname,street1,street2,city,state,country,zip,mobileno;
	/**
	 * Values copied from the stored profile; each stays null when no record exists, and null
	 * decides between text and hint below.
	 */
	String str_fname,str_lname,str_street1,str_street2,str_city,str_state,str_country,str_zip,str_mobileno;
	Button save;
	/**
	 * Created as a field initialiser with this activity as context, and used both to load the
	 * profile in onCreate and to write it on save.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	/**
	 * Id of the loaded profile record, placed into the Contact given to UpdateProfile; stays 0
	 * when nothing was loaded.
	 */
	int id1;
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
              "[a-zA-Z0-9+._%-+]{1,256}" +
              "@" +
              "[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" +
              "(" +
              "." +
              "[a-zA-Z0-9][a-zA-Z0-9-]{0,25}" +
              ")+"
        );
	String number;
	/**
	 * Optional leading plus, then 10 to 13 digits and nothing else: "+919876543210" (12 digits)
	 * passes, "98765-43210" fails on the dash, and "12345" fails on length.
	 */
	final String regexStr = "^[+]?[0-9]{10,13}$";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myprofille);
		
		fname = (EditText) findViewById(R.id.et_profilefirstname);
		lname = (EditText) findViewById(R.id.et_profilelastname);
		street1 = (EditText) findViewById(R.id.et_profilestreet1);
		street2 = (EditText) findViewById(R.id.et_profilestreet2);		
		city = (EditText) findViewById(R.id.et_profilecity);
		state = (EditText) findViewById(R.id.et_profilestate);
		country = (EditText) findViewById(R.id.et_profilecountry);
		zip = (EditText) findViewById(R.id.et_profilezip);
		mobileno = (EditText) findViewById(R.id.et_profilemobileno);
		
		save = (Button) findViewById(R.id.btn_profilesave);		

		//Retrive Info.
		List<Contact> contacts = db.getAllProfile();       
        // Each pass overwrites the same fields, so with several stored profiles the last one in
        // the list is the one shown and updated; with none, every string stays null.
        for (Contact cn : contacts) {
           
            	id1 = cn.getID();
            	str_fname = cn.getfname();
            	str_lname = cn.getlname();
            	str_street1 = cn.getStreet1();
            	str_street2 = cn.getStreet2();
            	str_city = cn.getCity();
            	str_country = cn.getCountry();
            	str_state = cn.getState();
            	str_zip = cn.getZip();
            	str_mobileno = cn.getmobileno();
            	System.out.println("Value from database>>>>>>>>" + str_fname);
            	System.out.println("Value from database>>>>>>>>" + str_lname);
            	System.out.println("Value from database>>>>>>>>" + str_street1);
            	System.out.println("Value from database>>>>>>>>" + str_street2);
            	System.out.println("Value from database>>>>>>>>" + str_city);
            	System.out.println("Value from database>>>>>>>>" + str_country);
            	System.out.println("Value from database>>>>>>>>" + str_state);
            	System.out.println("Value from database>>>>>>>>" + str_zip);
            	System.out.println("Value from database>>>>>>>>" + str_mobileno);
            	db.close();             
         }   
        
        //Check if any or general information is in database or not. And set to edittext.
		if(str_fname!= null){
			
          // A stored value is trimmed and shown; a missing one leaves the field empty with a hint
          // instead, and the same pattern repeats for each field below.
          fname.setText(str_fname.toString().trim());
          
		} else {
            
            fname.setHint("First Name");
            
          }
		if(str_lname!= null){
			
	          lname.setText(str_lname.toString().trim());
	          
			} else {
	            
				lname.setHint("Last Name");
	            
	          }
		if(str_street1!= null){
			
	          street1.setText(str_street1.toString().trim());
	          
			} else {
	            
				street1.setHint("Street 1");
	            
	          }
		if(str_street2!= null){
			
	          street2.setText(str_street2.toString().trim());
	          
			} else {
	            
				street2.setHint("Street 2");
	            
	          }
		if(str_city!= null){
			
	          city.setText(str_city.toString().trim());
	          
			} else {
	            
				city.setHint("City");
	            
	          }
		if(str_state!= null){
			
	          state.setText(str_state.toString().trim());
	          
			} else {
	            
				state.setHint("State");
	            
	          }
		if(str_country!= null){
			
	          country.setText(str_country.toString().trim());
	          
			} else {
	            
				country.setHint("Country");
	            
	          }
		if(str_zip!= null){
			
	          zip.setText(str_zip.toString().trim());
	          
			} else {
	            
				zip.setHint("Zip");
	            
	          }
		
				
		if(str_mobileno!= null){
	        mobileno.setText(str_mobileno.toString().trim());
	         
			} else {
	        	mobileno.setHint("Mobail Number");
	          }
		
		//Set text lable based on if we have any previous information or not.
		if(str_mobileno!= null){
	        
	        // The label doubles as the mode flag: it is read back on click to choose between
	        // adding and updating, and it depends only on whether a mobile number was loaded.
	        save.setText("Update");
	         
			} else {
				
				 save.setText("Save");
	          }
		
		
		
		//check validation and add info to database
		save.setOnClickListener(new View.OnClickListener() {							
							
			// Fields are checked top to bottom and only the first empty one gets an error;
			// clearing it with setText removes whitespace-only input so the hint shows again.
			// Nothing is saved until every check passes.
			@Override
			public void onClick(View v) {				
				
				//Validation
				if(fname.getText().toString().trim().equalsIgnoreCase("")) {
					fname.setError("Enter Value.");
					fname.setText("");
				} 
				else if(lname.getText().toString().trim().equalsIgnoreCase("")) {
					
					lname.setError("Enter Value.");
					lname.setText("");
				} 
				else if(street1.getText().toString().trim().equalsIgnoreCase("")) {
					
					street1.setError("Enter Value.");
					street1.setText("");
				} 
				else if(street2.getText().toString().trim().equalsIgnoreCase("")) {
					
					street2.setError("Enter Value.");
					street2.setText("");
				} 
				else if(city.getText().toString().trim().equalsIgnoreCase("")) {
					
					city.setError("Enter Value.");
					city.setText("");
				} 
				else if(state.getText().toString().trim().equalsIgnoreCase("")) {
					
					state.setError("Enter Value.");
					state.setText("");
				} 
				else if(country.getText().toString().trim().equalsIgnoreCase("")) {
					
					country.setError("Enter Value.");
					country.setText("");
				} 
				else if(zip.getText().toString().trim().equalsIgnoreCase("")) {
					
					zip.setError("Enter Value.");
					zip.setText("");
				} 
				else if(mobileno.getText().toString().trim().equalsIgnoreCase("")) {
					
					mobileno.setError("Enter Value.");
					mobileno.setText("");
				}
				else if (!mobileno.getText().toString().trim().matches(regexStr)) {
					
				// Reached only for non-empty input, so this catches wrong characters or a wrong
				// length according to regexStr.
				mobileno.setError("Enter valid Value.");    			
				mobileno.setText("");
			}
	
				
				else{
					
					// Compared ignoring case against the two labels set in onCreate; the trimmed
					// text picks insert for "Save" and update with id1 for "Update".
					String btn_text = save.getText().toString().trim();
					if(btn_text.equalsIgnoreCase("Save")) {
					//Add information to database.
					db.addProfile(new Contact(fname.getText().toString().trim(), lname.getText().toString().trim(), street1.getText().toString().trim(),street2.getText().toString().trim(), city.getText().toString().trim(), state.getText().toString().trim(), country.getText().toString().trim(), zip.getText().toString().trim(), mobileno.getText().toString().trim()));
					
					//This is use to close databse connection
					db.close();
					
					Toast.makeText(getApplicationContext(), "Your Profile Saved successfully.", Toast.LENGTH_SHORT).show();
					
				}
					else if(btn_text.equalsIgnoreCase("Update")) {
					//Update information in database.
					db.UpdateProfile(new Contact(id1, fname.getText().toString().trim(), lname.getText().toString().trim(), street1.getText().toString().trim(),street2.getText().toString().trim(), city.getText().toString().trim(), state.getText().toString().trim(), country.getText().toString().trim(), zip.getText().toString().trim(), mobileno.getText().toString().trim()));
					
					//This is use to close databse connection
					db.close();
					
					Toast.makeText(getApplicationContext(), "Your Profile Updated successfully.", Toast.LENGTH_SHORT).show();
					
				}
					// Runs after either branch, so a valid save always returns to Settings and
					// closes this screen.
					Intent in = new Intent(MyProfile.this,Settings.class);
					startActivity(in);
					finish();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Default back handling runs first, then Settings is started explicitly so back from here
		// lands there.
		super.onBackPressed();
		Intent in = new Intent(MyProfile.this,Settings.class);
		startActivity(in);
		finish();
	}

}
