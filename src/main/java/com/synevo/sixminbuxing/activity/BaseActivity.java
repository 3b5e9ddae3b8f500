/*
 * Gives screens a shared header. onCreate finds the name, back and setting views and fills the
 * name from the application's username. Back closes the screen and setting opens SettingActivity.
 * Subclasses can hide the name or back view, and can start another screen with an optional Bundle
 * through the three-argument startActivity.
 */
package com.synevo.sixminbuxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.application.SIXMINApplication;

/**
 * Screens with the header_com header. Subclasses inject their layout before super.onCreate, so
 * the header views are found here.
 */
public class BaseActivity extends Activity {
	private TextView name;
	private View back;
	private View setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		name = (TextView) findViewById(R.id.name);
		back = findViewById(R.id.back);
		setting = findViewById(R.id.setting);
		// The username is read only once, here, so a name changed later shows only after the
		// screen is recreated.
		name.setText(((SIXMINApplication) getApplication()).getUsername());
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BaseActivity.this, SettingActivity.class));
			}
		});
	}

	public void setNameTextViewVisible(int visibility) {
		name.setVisibility(visibility);
	}

	public void setBackImageViewVisible(int visibility) {
		back.setVisibility(visibility);
	}

	/**
	 * This overloads startActivity rather than overriding it. Extras are copied onto the Intent
	 * only when a Bundle is given, so null starts the screen with no extras.
	 */
	public void startActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
}
