/*
 * Lets the user type a category name, store it through DataBaseHandler and go back to the
 * DiaplayCategory list. Save, cancel and the back key each start DiaplayCategory and then finish
 * this screen, so the form is not kept behind the list.
 */
package com.ralvaro.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class AddCategory extends Activity {
	
	/**
	 * Built when the field is initialised, with this Activity as context; save closes it after
	 * each insert.
	 */
	DataBaseHandler db = new DataBaseHandler(this);
	
	Button btn_save;
	
	Button btn_cancel;
	
	EditText et_category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	
		this.setContentView(R.layout.addcategory);
		
				
		btn_save = (Button)this.findViewById(R.id.btn_categorysave);
		
		btn_cancel = (Button)this.findViewById(R.id.btn_cancel);
		
		et_category =(EditText)this.findViewById(R.id.et_addcategory);
		
		
		btn_save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Trimming before the empty test rejects input made only of spaces; the error is
				// shown on the field and nothing is stored.
				if (et_category.getText().toString().trim().equalsIgnoreCase("")) {
					
					et_category.setError("Enter Value.");
	            }
				else
				{
					// The name goes in through the single-string Contact constructor, which sets
					// only the tab-or-category field.
					db.addCategory(new Contact(et_category.getText()
                            .toString().trim()));
					db.close();
					Intent in = new Intent(AddCategory.this,
							DiaplayCategory.class);
					
					startActivity(in);
					// Finishing after starting the list means this form does not stay below it.
					finish();

				}
				
				

			}
			
		});
		
		

		
		btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				Intent in = new Intent(AddCategory.this,
						DiaplayCategory.class);

				startActivity(in);

				finish();

				

			}
			
		});
		
		

		
	}
	
	@Override
    public void onBackPressed() {
        // The default back handling runs first, and then the list is started explicitly, so back
        // lands on DiaplayCategory.
        super.onBackPressed();

        Intent in = new Intent(this, DiaplayCategory.class);

        startActivity(in);
        finish();

    }


}
