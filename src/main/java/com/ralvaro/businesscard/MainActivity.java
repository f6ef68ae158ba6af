/*
 * Home screen with five buttons. On the first launch it seeds three default categories; it then
 * writes "logged" markers into default SharedPreferences so later launches skip the seeding. Add
 * card, category, settings and search each start their screen and finish this one. Feedback opens
 * an email chooser and leaves this screen in place.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	Button btn_addcard, btn_category, btn_feedback, btn_setting, btn_search;
	
	DataBaseHandler db = new DataBaseHandler(this);

	SharedPreferences prefs;

	String lock;

	List<String> categorylist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_main);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// LOGFORSUB is absent on a fresh install, so the default "Not Set" marks the first launch;
		// onCreate writes "logged" to it at the end.
		lock = prefs.getString("LOGFORSUB", "Not Set");

		System.out.println("value of password>>>>>>>>>>>>>>" + lock);

		btn_addcard = (Button) this.findViewById(R.id.btn_businesscard);

		btn_category = (Button) this.findViewById(R.id.btn_category);

		btn_setting = (Button) this.findViewById(R.id.btn_setting);
		
		btn_feedback = (Button) this.findViewById(R.id.btn_feedback);
		
		btn_search = (Button) this.findViewById(R.id.btn_search);

		// The three names to seed; the list is used only for that seeding.
		categorylist = new ArrayList<String>();

		categorylist.add("Business");
		
		categorylist.add("Family");
		categorylist.add("Friend");
		

		// Default categories are only added on the first launch
		if (((lock.toString().equalsIgnoreCase("Not Set"))))
		 {
			
			// Each name is stored by its own addCategory call with a single-string Contact, and
			// close follows each call.
			for(int i=0;i<categorylist.size();i++)
			{
				db.addCategory(new Contact(categorylist.get(i)
                        .toString().trim()));
				
				db.close();
			}

		}

		else {
			
			// On later launches the defaults are dropped from memory and nothing is inserted.
			categorylist.clear();
			

			
		}

		btn_addcard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MainActivity.this, SelectCategory.class);

				startActivity(in);
				finish();

			}

		});

		btn_category.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MainActivity.this,
						DiaplayCategory.class);

				startActivity(in);

				finish();

			}

		});

		btn_setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MainActivity.this, Settings.class);

				startActivity(in);

				finish();

			}

		});
		
		btn_feedback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app
				// that sends text; this screen is not finished, so it is still there on return.
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(
				android.content.Intent.EXTRA_EMAIL,
				new String[] { "support@feedback.example" });
				emailIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				"Send FeedBack For BusinessCard Application");
				emailIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				"");
				startActivity(Intent.createChooser(
						emailIntent, "Send mail..."));

			}

		});
		
		btn_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MainActivity.this, Search.class);

				startActivity(in);

				finish();

			}

		});

		// Written after the seeding check, so this launch seeds once and each later onCreate reads
		// "logged" and skips it; LOG is set alongside.
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("LOG", "logged");

		editor.putString("LOGFORSUB", "logged");

		// Commit the edits!
		editor.commit();

	}

		

	

	

}
