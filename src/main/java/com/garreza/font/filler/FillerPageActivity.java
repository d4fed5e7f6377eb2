/*
 * Displays one fixed layout on creation and holds no state, logic or input handling of its own.
 */
package com.garreza.font.filler;

import android.app.Activity;
import android.os.Bundle;

import com.garreza.font.R;

public class FillerPageActivity extends Activity {	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.junk_com_garreza_font_anfhacb28_activity_ysxibc2);	
	}
}
