/*
 * Hosts a single PresentationFragment in content_frame, built from the launching intent's id,
 * title and currentIndex extras.
 */
package com.galdelin.apps.learn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galdelin.apps.learn.hindi.R;

import fragment.PresentationFragment;

public class PresentationActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        Intent intent = getIntent();

        String id = intent.getStringExtra("id");
        String category = intent.getStringExtra("title");
        // currentIndex falls back to 0 when the extra is missing; absent id or title extras arrive
        // as null and are passed on unchanged, and the title extra becomes the category argument.
        int currentIndex = intent.getIntExtra("currentIndex", 0);
        // After a configuration change the restored presentation stays.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, PresentationFragment.newInstance(id, category, currentIndex)).commit();

    }


}
