package com.dorvetor.flowerframe.ui.activities.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvetor.flowerframe.ui.activities.home.MainActivity;

import unnamed.ActivityInitializer;
import unnamed.AppPreferences;
import unnamed.LaunchConfig;

public final class FirstActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.INSTANCE.init(this);
        super.onCreate(savedInstanceState);

        Intent intent;

        // Routes to MainActivity when the home screen is ready, otherwise to SplashActivity. The
        // launch flag is cleared only on the home path.
        if (LaunchConfig.Companion.getInstance().isHomeReady()) {
            AppPreferences.getInstance(this).setLaunchFlag(false);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing removes this routing screen, so Back from the target never returns here.
        finish();
    }
}
