package com.quabelio.qckj.djx;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/** The screen of one drama, given by its id in key_drama_id. */
public class DramaDetailActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drama_detail);
        int id = getIntent().getIntExtra("key_drama_id", 0);
        ((TextView) findViewById(R.id.tv_info)).setText("drama " + id);
    }
}
