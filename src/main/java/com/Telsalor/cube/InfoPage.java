package com.Telsalor.cube;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The page about the app: its privacy text. */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
    }
}
