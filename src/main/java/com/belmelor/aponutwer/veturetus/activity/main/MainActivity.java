package com.belmelor.aponutwer.veturetus.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.repository.ui.update.UpdatePresenter;
import app.repository.ui.update.UpdateView;
import app.repository.ui.update.UpdatePresenterImpl;
import app.repository.list.AddonAdapter;
import app.addon.model.Addon;
import app.addon.model.AddonActionListener;
import app.addon.scroll.AddonScrollListener;
import app.billing.BillingHelper;
import app.repository.AddonRepository;
import app.common.base.util.AppUtils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.belmelor.aponutwer.veturetus.BaseApplication;
import com.belmelor.aponutwer.veturetus.activity.BillingActivity;
import com.belmelor.aponutwer.veturetus.activity.SettingsActivity;
import com.sword.mods.addons.power.blade.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Main Activity which contain all the pack and behavior addons list
 * coming from the server.
 * <p>
 * <p>
 * Main Activity which show all add-ons in a list with infinite scroll.
 */
public class MainActivity extends AppCompatActivity implements UpdateView,
    AddonScrollListener.StateListener {
  /**
   * List all the Addons.
   * size increases as we scroll the list down.
   */
  public List<Object> addons;
  public ProgressBar loadingBar;
  // main presenter of this activity.
  public UpdatePresenter presenter;
  // it add Addon Objects in the MainActivity's UI.
  public AddonAdapter addonAdapter;
  // Recycler view list.
  public RecyclerView addonList;
  /**
   * Link url to download once the storage
   * permission is granted.
   */
  public String pendingUrl;
  /**
   * Download Progress view or percentage view.
   * {@link CircleProgress}
   */
  public CircleProgress progressView;
  // Dialog to show downloading or error.
  public Dialog dialog;
  // helper class for IAP.
  public BillingHelper billing;

  /**
   * Start Main Activity the main activity of the
   * {@link MainActivity}
   *
   * @param context From source context.
   */
  public static void start(Context context) {

    context.startActivity(new Intent(context, MainActivity.class));
  }

  // show or hide the loading progress bar.
  @Override public void setRefreshing(boolean refreshing) {

    if (refreshing)
    { loadingBar.setVisibility(View.VISIBLE); }
    else
    { loadingBar.setVisibility(View.INVISIBLE); }
  }

  /**
   * Show error to the user.
   *
   * @param error Error Message to display.
   */
  public void showError(String error) {

    AppUtils.showMessage(this, addonList, error);
  }

  /**
   * Hide Progress Dialog.
   * {@link MainActivity#showProgress()}
   */
  @Override public void hideProgress() {

    dialog.dismiss();
  }

  @Override
  @SuppressLint("ResourceType")
  public void showError() {

    // Overwrites the dialog field. If a download dialog was showing, hideProgress will no longer
    // reach it.
    dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_error_download_pack);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
  }

  @Override public void showUpdateDone() {

    addonAdapter.loadingAnimator.stop();
  }

  /**
   * {@inheritDoc}
   */
  @Override public void loadAddons() {

    // The current item count is passed as the offset, so each request continues after the addons
    // already shown.
    presenter.loadAddons(addonAdapter.getAddons().size());
  }

  /**
   * Show Download Dialog on the current view.
   * {@link MainActivity#hideProgress()}
   */
  @Override @SuppressLint("ResourceType") public void showProgress() {

    dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Not cancelable, so the download dialog closes only through hideProgress.
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.dialog_download);
    progressView = dialog.findViewById(R.id.circle_progress);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
  }

  @Override public int getShownCount() {

    return addonAdapter.getAddons().size();
  }

  /**
   * {@inheritDoc}
   */
  @SuppressLint("NewApi") @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar_main);
    setSupportActionBar(toolbar);
    loadingBar = findViewById(R.id.main_progress_init_addons);
    presenter = new UpdatePresenterImpl(this,
        ((BaseApplication) getApplicationContext()).getRepository());
    presenter.checkServerVersion();
    billing = new BillingHelper(this);
    addonList = findViewById(R.id.addons_recycler_view);
    ((SimpleItemAnimator) addonList.getItemAnimator()).setSupportsChangeAnimations(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    AddonScrollListener addonScrollListener =
        new AddonScrollListener(linearLayoutManager,
            this);
    addonList.addOnScrollListener(addonScrollListener);
    addonList.setLayoutManager(linearLayoutManager);
    addons = new ArrayList<>();
    addonAdapter = new AddonAdapter(addons, addonClickListener);
    addonList.setAdapter(addonAdapter);
    presenter.start();
    // The presenter has already started. With no network, only a message is shown, and loading is
    // not stopped.
    if (!AppUtils.isNetworkAvailable(this)) {
      showError(getString(R.string.text_internet_connection_error));
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {

    getMenuInflater().inflate(R.menu.menu_main_activity, menu);
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void onDestroy() {

    super.onDestroy();
    ((AddonRepository) ((UpdatePresenterImpl) presenter).host).close();
    if (billing != null) {
      billing.endConnection();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.item_menu_settings) {
      startActivityForResult(new Intent(this, SettingsActivity.class), 202);
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length > 0) {
      // checkStoragePermission always requests write then read, so a non-empty result is read as
      // two entries in that order. An empty array, from a cancelled prompt, downloads nothing.
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED
          && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        Log.v(ContentValues.TAG, "Permission: " + permissions[0]
            + "was " + grantResults[0]);
        // pendingUrl was set in onInstall just before checkStoragePermission asked for access.
        presenter.downloadAddon(pendingUrl);
        //resume tasks needing this permission
      }
    }
  }

  @Override public void onStop() {

    super.onStop();
    presenter.stop();
  }

  @Override public void setUpdateVisible(boolean visible) {

    addonAdapter.updateVisible = visible;
  }

  @Override public void setDownloadProgress(int progress) {

    progressView.setProgress(progress);
  }

  @Override public void showFile(String fileName) {

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(
        Uri.fromFile(new File(fileName)), "application/mcaddon");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
        m.invoke(null);
      } catch (Exception e) {
        e.printStackTrace();
        // A fresh VM policy holds no death penalty for file URIs, so the view intent can start.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
      }
    }
    startActivity(intent);
  }

  @Override public void showAddons(List<Addon> addonModels) {

    // Items are appended, never cleared, so the list grows as the user scrolls. The adapter holds
    // this same list.
    addons.addAll(addonModels);
  }

  /**
   * Implementation of {@link AddonActionListener} to run on possible
   * user actions on {@link AddonAdapter}.
   */
  public AddonActionListener addonClickListener = new AddonListener(this) {

    @Override public void onInstall(String url) {
      // Checks run in this order: network, then purchase, then target app installed, then storage
      // permission. The first one that fails ends the action.
      if(!AppUtils.isNetworkAvailable(MainActivity.this)) {
        AppUtils.showMessage(MainActivity.this, addonList,
            getResources().getString(R.string.text_internet_connection_error));
        return;
      }
      if(!billing.isSubscribed())
      {
        openBilling();
        return;
      }
      if (!AppUtils.isAppInstalled(MainActivity.this)) {
        AppUtils.showMessage(MainActivity.this, addonList,
            getResources().getString(R.string.text_info_app_not_found));
        return;
      }
      // Kept for onRequestPermissionsResult in case the permission prompt has to be shown first.
      pendingUrl = url;
     // When this returns false, a permission prompt has been started, and the download resumes in
     // onRequestPermissionsResult.
     if(checkStoragePermission())
     {
       presenter.downloadAddon(url);
     }
    }
  };

  /**
   * Check if permission is granted to read and write data from
   * sd card.
   *
   * @return : true if permission is granted.
   */
  public final boolean checkStoragePermission() {
    // Below API 23, permissions are granted at install time, so no prompt is needed.
    if (Build.VERSION.SDK_INT >= 23) {
      if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          && this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        return true;
      } else {
        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
        return false;
      }
    } else {
      return true;
    }
  }

  /**
   * Open the in-app purchase page.
   */
  public final void openBilling() {

    Intent intent = new Intent(this, BillingActivity.class);
    intent.putExtra("intent.key.start.from.splash", false);
    startActivityForResult(intent, 202);
  }

  @Override public Context getContext() {

    return this;
  }

  /**
   * The {@link AddonActionListener} that the rows' buttons hand on to: it knows the activity that
   * opens an add-on, and installs the pack or behavior behind a URL.
   */
  public abstract static class AddonListener implements AddonActionListener {
    public final MainActivity activity;

    public AddonListener(MainActivity activity) {

      this.activity = activity;
    }

    public abstract void onInstall(String url);
  }
}
