/*
 * Both buttons lead away, and the back key leads to MainActivity. In every case the screen starts
 * its target first and then finishes, so it never stays underneath.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Opens MyProfile and AddCategoryFromSetting, finishing itself on each move.
 */
public class Settings extends Activity {

	Button btn_myprofile, btn_addcategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.setting);

		btn_myprofile = (Button) this.findViewById(R.id.btn_myprofile);

		btn_addcategory = (Button) this.findViewById(R.id.btn_addcategory);

		btn_myprofile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Settings.this, MyProfile.class);

				startActivity(in);

				finish();

			}

		});

		btn_addcategory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Settings.this, AddCategoryFromSetting.class);

				startActivity(in);

				finish();

			}

		});

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity. The start that follows puts MainActivity in
		// front, whatever opened Settings.
		super.onBackPressed();

		Intent in = new Intent(Settings.this, MainActivity.class);

		startActivity(in);
		finish();

	}

}
