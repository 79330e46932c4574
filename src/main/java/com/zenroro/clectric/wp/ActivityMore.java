/*
 * Shows the static activity_more layout; the activity keeps no state and sets no listeners.
 */
package com.zenroro.clectric.wp;

import android.app.Activity;
import android.os.Bundle;

public class ActivityMore extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }

}
