/*
 * Same add-category form as AddCategory but with its own layout, opened from Settings. Save and
 * the back key return to Settings, while cancel opens DiaplayCategory, and each path finishes this
 * screen. A blank or all-space entry only sets an error on the field and stays here.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class AddCategoryFromSetting extends Activity {
	
	/**
	 * Built when the field is initialised with this Activity as context; save closes it after the
	 * one insert.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	
	Button btn_save;
	
	Button btn_cancel;
	
	EditText et_category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	
		this.setContentView(R.layout.addcategoryfrpmsettings);
		
				
		btn_save = (Button)this.findViewById(R.id.btn_categorysave);
		
		btn_cancel = (Button)this.findViewById(R.id.btn_cancel);
		
		et_category =(EditText)this.findViewById(R.id.et_addcategory);
		
		
		btn_save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The trimmed text is tested, so "   " counts as empty and nothing reaches the
				// database.
				if (et_category.getText().toString().trim().equalsIgnoreCase("")) {
					
					et_category.setError("Enter Value.");
	            }
				else
				{
					// Only the tab-or-category field of this Contact is set, from the trimmed
					// input.
					db.addCategory(new Contact(et_category.getText()
                            .toString().trim()));
					db.close();
					// After a save, control returns to Settings rather than to the category list.
					Intent in = new Intent(AddCategoryFromSetting.this,
							Settings.class);
					
					startActivity(in);
					finish();

				}
				
				

			}
			
		});
		
		

		
		btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Cancel goes to the category list, unlike save and back, which go to Settings.
				Intent in = new Intent(AddCategoryFromSetting.this,
						DiaplayCategory.class);

				startActivity(in);

				finish();

				

			}
			
		});
		
		

		
	}
	
	@Override
    public void onBackPressed() {
        // Default back handling runs first; Settings is then started explicitly and this form
        // finished.
        super.onBackPressed();

        Intent in = new Intent(this, Settings.class);

        startActivity(in);
        finish();

    }

}
