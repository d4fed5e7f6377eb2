/*
 * Shows one fixed layout when created; it has no state, input handling or other behaviour.
 */
package com.garreza.font.blank;

import android.app.Activity;
import android.os.Bundle;

import com.garreza.font.R;

public class BlankPageActivity extends Activity {	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.junk_com_garreza_font_clcmmx23_activity_okguec2);	
	}
}
