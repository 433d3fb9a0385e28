/*
 * Displays the exit layout and shows a short toast when created; it has no other behaviour.
 */
package com.dordezo.prasarbharati.ads;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordezo.prasarbharati.R;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        Toast.makeText(this, "This is taget activity", Toast.LENGTH_SHORT).show();
    }
}
