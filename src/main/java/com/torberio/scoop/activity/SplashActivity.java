/*
 * Decides the first real screen. It builds SplashViewModel, shows the version label and subscribes
 * to isLoggedIn, and only then calls startApp, so the answer can't be missed. When a non-null
 * answer arrives, it opens either the library or the login screen and finishes itself.
 */
package com.torberio.scoop.activity;

import android.content.Intent;
import android.os.Bundle;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.SplashScreenBinding;
import com.torberio.scoop.viewmodel.SplashViewModel;
import com.torberio.scoop.viewmodel.SplashViewModel_Factory;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

/**
 * The launcher: shows the splash with the version, lets SplashViewModel start the app (and wait for
 * a mandatory update dialog), then opens the library for a logged-in reader, else the login screen.
 */
public final class SplashActivity extends BaseActivity {

    public SplashViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory ignores the requested class and always builds the model from the session
        // manager and the update checker.
        ViewModel model = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) SplashViewModel_Factory.newInstance(UserSessionManager.getInstance(), UpdateChecker.getInstance());
            }
        }).get(SplashViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…ashViewModel::class.java)");
        this.viewModel = (SplashViewModel) model;

        SplashScreenBinding binding = (SplashScreenBinding) DataBindingUtil.setContentView(this, R.layout.splash_screen);
        // The label is followed by a version string fixed in this code.
        binding.versionName.setText(this.getString(R.string.version_label) + "1.10.2");

        this.viewModel.getIsLoggedIn().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoggedIn) {
                if (isLoggedIn != null) {
                    // The target is named by class name through setClassName. finish keeps the
                    // splash out of the back stack.
                    String next = isLoggedIn ? LibraryActivity.class.getName() : LoginActivity.class.getName();
                    SplashActivity.this.startActivity(new Intent().setClassName(SplashActivity.this, next));
                    SplashActivity.this.finish();
                }
            }
        });
        this.viewModel.startApp();
    }
}
