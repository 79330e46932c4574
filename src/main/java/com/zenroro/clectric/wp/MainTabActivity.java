/*
 * Hosts the four main screens as tabs switched by a radio group, and routes back presses through
 * an interstitial ad. onCreate registers the home, list, download and more activities under the
 * tags that TabCheckListener switches by, opens the home tab and wires the radio buttons. Back
 * starts an ad load whose MainAdListener either shows the ad and finishes when it closes, or opens
 * the exit dialog. The dialog's exit button reaches the inherited back handling through
 * callSuperBackPressed.
 */
package com.zenroro.clectric.wp;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainTabActivity extends TabActivity {
	TabHost tabHost;
	private RadioGroup tabGroup;
	private RadioButton homeTabButton;
	private RadioButton listTabButton;
	private RadioButton downloadTabButton;
	private RadioButton moreTabButton;
	InterstitialAd interstitialAd;

	/**
	 * This static bridge lets listener classes run the inherited back handling; calling
	 * onBackPressed instead would reach the override and load another ad.
	 */
	static void callSuperBackPressed(MainTabActivity activity) {
		activity.superOnBackPressed();
	}

	// Asks the user to rate the app or exit when no interstitial could be loaded
	static void showExitDialog(MainTabActivity activity) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
				.setTitle(R.string.notice).setMessage(R.string.message_notice)
				.setNegativeButton(R.string.ratete, new MainRateListener(activity))
				.setPositiveButton(R.string.exit, new ExitDialogListener(activity))
				.show();
	}

	// Back loads an interstitial; the ad listener then finishes or shows the exit dialog
	@Override
	public void onBackPressed() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new MainAdListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs);
		// The interstitial is created once per activity and reused by every back press.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		tabGroup = (RadioGroup) findViewById(R.id.main_radio);
		tabHost = getTabHost();
		tabHost.addTab(tabHost
				.newTabSpec("tabHome")
				.setIndicator("tabHome")
				.setContent(new Intent(MainTabActivity.this, ActivityHome.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabList")
				.setIndicator("tabList")
				.setContent(new Intent(MainTabActivity.this, ActivityList.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabDownload")
				.setIndicator("tabDownload")
				.setContent(new Intent(MainTabActivity.this,
						ActivityDownload.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabMore")
				.setIndicator("tabMore")
				.setContent(new Intent(MainTabActivity.this, ActivityMore.class)));

		homeTabButton = (RadioButton) findViewById(R.id.radio_button0);
		listTabButton = (RadioButton) findViewById(R.id.radio_button1);
		downloadTabButton = (RadioButton) findViewById(R.id.radio_button2);
		moreTabButton = (RadioButton) findViewById(R.id.radio_button3);
		// The more button gets its own click listener, since TabCheckListener has no case for it.
		moreTabButton.setOnClickListener(new MainMoreClickListener(this));

		// Index 0 is the first tab added, home.
		tabHost.setCurrentTab(0);
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	/**
	 * Being private, this is reached from outside only through callSuperBackPressed.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}
}
