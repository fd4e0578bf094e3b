/*
 * Shows one add-on received through the intent (description, preview pager, expandable info card
 * and a horizontal list of suggested add-ons) and starts downloads of its pack or behavior. The
 * activity is the DownloadView of a DownloadPresenterImpl built in onCreate. The presenter fills
 * the suggestions through showAddons and reports downloads through the progress and result
 * callbacks. The install buttons check the network and the subscription, then installPack checks
 * the target app and storage permissions. When permissions must be requested, the URL waits in
 * pendingUrl until onRequestPermissionsResult. The dialog and progressView fields tie showProgress
 * to hideProgress and setDownloadProgress.
 */
package com.belmelor.aponutwer.veturetus.activity.addon;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.repository.ui.download.DownloadPresenter;
import app.repository.ui.download.DownloadView;
import app.repository.ui.download.DownloadPresenterImpl;
import app.repository.ui.download.pager.AddonPagerAdapter;
import app.repository.list.SuggestionAdapter;
import app.addon.model.Addon;
import app.addon.model.AddonItemClickListener;
import app.billing.BillingHelper;
import app.addons.client.core.anim.ExpandAnimation;
import app.addons.client.core.anim.ProgressAnimator;
import app.common.base.util.AppUtils;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.belmelor.aponutwer.veturetus.BaseApplication;
import com.belmelor.aponutwer.veturetus.activity.BillingActivity;
import com.belmelor.aponutwer.veturetus.util.custom.TextViewOutline;
import com.rd.PageIndicatorView;
import com.sword.mods.addons.power.blade.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Add-on Information Activity.
 */
public class AddonActivity extends AppCompatActivity implements DownloadView {
  /**
   * Progress Bar to show loading for suggestions.
   */
  public ProgressBar progressBar;
  /**
   * Presenter which will manage this class.
   */
  public DownloadPresenter presenter;
  /**
   * Mcpack card information about mcpack.
   */
  public CardView infoCard;
  /**
   * Boolean use to check whether card is expanded.
   */
  public boolean expanded = false;
  /**
   * Expand or collaps card press buttons.
   */
  public Button expandButton;
  /**
   * Suggestion Recycler View List.
   */
  public RecyclerView suggestionList;
  /**
   * Suggestion list data.
   */
  public ArrayList<Object> suggestions;
  /**
   * link url to download.
   */
  public String pendingUrl;
  /**
   * Suggestion List adapter.
   */
  public SuggestionAdapter suggestionAdapter;
  /**
   * DownLoad Progress Dialog.
   */
  public Dialog dialog;
  //download progress view
  public CircleProgress progressView;
  /**
   * Helper class for in-app purchases.
   * {@link BillingHelper}
   */
  public BillingHelper billing;
  /**
   * Start activity.
   *
   * @param context Start from.
   * @param addon   To show more information.
   */
  public static void start(Context context, Addon addon, boolean fromMain) {

    // The add-on extra key must match the one onCreate reads back with getParcelableExtra, so the
    // Addon travels as a Parcelable.
    Intent intent = new Intent(context, AddonActivity.class);
    intent.putExtra("com.ib.addons.minecraft.activity.addon", addon);
    intent.putExtra("com.ib.addons.start.from.main", fromMain);
    context.startActivity(intent);
  }

  @Override public void hideProgress() {

    // Dismisses the dialog field that showProgress assigned, so it needs showProgress to have run
    // first; before that the field is null.
    dialog.dismiss();
  }

  @Override public void setDownloadProgress(int progress) {

    // progressView is looked up from the download dialog's layout, so it has a value only after
    // showProgress.
    progressView.setProgress(progress);
  }

  /**
   * Show download Error.
   */
  @Override public void showDownloadError() {

    // A local dialog leaves the dialog field pointing at the download dialog. Unlike that one,
    // this dialog is cancelable, so the user can close it.
    Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_error_download_pack);
    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
  }

  @Override public void showAddons(ArrayList<Object> items) {

    // This list is the same object the SuggestionAdapter was built with, so it is cleared and
    // refilled in place rather than replaced.
    suggestions.clear();
    suggestions.addAll(items);
    // INVISIBLE hides the bar but keeps its space in the layout.
    progressBar.setVisibility(View.INVISIBLE);

  }

  @Override public void showDownloadedFile(String fileName) {
    // Hands the downloaded file to whatever app handles the mcaddon type. NEW_TASK is needed to
    // start it in its own task, and the read grant lets the receiver open the file.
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

  @Override public void showProgress() {

    // Stored in the field, unlike the error dialog, so hideProgress can dismiss it and setDownloadProgress
    // can reach progressView. It is not cancelable, so only hideProgress closes it.
    dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_download);
    progressView = dialog.findViewById(R.id.circle_progress);
    dialog.setCancelable(false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();

  }

  @Override public void finishLoading() {

    // Stops the loading animation owned by the suggestion adapter.
    suggestionAdapter.loadingAnimator.stop();
  }

  /**
   * Add listener to this var and it will call whenever
   * user select an item from suggestion List.
   * {@link AddonItemClickListener}{@link SuggestionAdapter}
   */
  public AddonItemClickListener itemClickListener = addon -> {
    // Opens a fresh AddonActivity for the chosen suggestion with fromMain false. Finishing this
    // one means a suggestion replaces the current screen instead of stacking on it.
    start(this, addon, false);
    finish();
  };

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_addon);
    Toolbar toolbar = findViewById(R.id.toolbar_activity_addon);
    toolbar.setNavigationIcon(R.drawable.ic_back_button);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The repository comes from the application object, so the app must run under BaseApplication
    // for this cast to succeed.
    presenter = new DownloadPresenterImpl(this,
        ((BaseApplication) getApplicationContext()).getRepository());
    billing = new BillingHelper(this);
    // current card views
    infoCard = findViewById(R.id.card_info);
    expandButton = findViewById(R.id.addon_btn_expand);
    final Button installPackButton = findViewById(R.id.addon_activity_btn_install_pack);
    final Button installBehaviorButton = findViewById(R.id.addon_activity_btn_install_behavior);
    progressBar = findViewById(R.id.suggestion_progress_bar);

    // addon name and description
    TextView description = findViewById(R.id.addon_description);
    // The addon comes from start under this key. Without it, the description lookup below fails
    // with a NullPointerException.
    final Addon addon = getIntent().getParcelableExtra("com.ib.addons.minecraft.activity.addon");
    assert addon != null;
    description.setText(addon.description);
    ((TextViewOutline) findViewById(R.id.toolbar_addon_text_name)).setText(addon.title);
    // Created before the adapter, which keeps this same list, and before loadSuggestions, whose
    // results showAddons writes into it.
    suggestions = new ArrayList<>();
    // initialize suggestion recycler view
    suggestionList = findViewById(R.id.addon_recycler_view_suggestion);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // This overrides the VERTICAL given to the constructor, so the suggestions scroll
    // horizontally.
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    suggestionList.setLayoutManager(linearLayoutManager);
    suggestionAdapter = new SuggestionAdapter(suggestions, itemClickListener);
    suggestionList.setAdapter(suggestionAdapter);


    // initialize view pager and its pager indicator view.
    presenter.loadSuggestions();
    ViewPager previewViewPager = findViewById(R.id.addon_preview_pager);
    final PageIndicatorView indicatorView = findViewById(R.id.addon_preview_pager_indicator);
    AddonPagerAdapter adapter = new AddonPagerAdapter(this, addon.getPreviews());
    // Only forwards the selected page index to the indicator so its dots follow swipes. The other
    // two callbacks are left empty.
    previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int i) {
        indicatorView.setSelection(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }

      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }
    });
    previewViewPager.setAdapter(adapter);

    // Expand and collapsing card view animations
    ProgressAnimator.collapse(infoCard);
    expandButton.setOnClickListener(view -> {
      if (!expanded) {
        View v = infoCard;
        // Measures the card at its full content height to get the animation target. It then
        // shrinks the card to 1 pixel and makes it visible, so ExpandAnimation grows it from
        // almost nothing.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        ExpandAnimation a = new ExpandAnimation(v, targetHeight);
        // The duration is one millisecond per density-independent pixel. For example, a 600 px
        // card on a density 2.0 screen expands in 300 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        // A 180-degree turn flips the button's arrow. Collapsing turns it back to 0.
        expandButton.animate().rotation(180).setDuration(150).start();
        expanded = true;
      }
      else {

        ProgressAnimator.collapse(infoCard);
        expandButton.animate().rotation(0).setDuration(150).start();
        expanded = false;
      }
    });
    // Network is checked first, then the subscription. An unsubscribed user is sent to
    // BillingActivity with request code 202, and the click ends without downloading.
    installPackButton.setOnClickListener(view -> {
      if(AppUtils.isNetworkAvailable(this)) {
        if(!billing.isSubscribed())
        {
          Intent intent = new Intent(this, BillingActivity.class);
          intent.putExtra("intent.key.start.from.splash", false);
          startActivityForResult(intent, 202);
          return;
        }
        // installPack still checks for the target app and for storage permissions before anything
        // downloads.
        installPack(addon.resource);
      }
      else
        AppUtils.showMessage(this, suggestionList,
            getResources().getString(R.string.text_internet_connection_error));

    });
    // Same gate as the pack button, but it installs the behavior URL.
    installBehaviorButton.setOnClickListener(view -> {
      if(AppUtils.isNetworkAvailable(this)) {
        if(!billing.isSubscribed())
        {
          Intent intent = new Intent(this, BillingActivity.class);
          intent.putExtra("intent.key.start.from.splash", false);
          startActivityForResult(intent, 202);
          return;
        }
        installPack(addon.behavior);
      }
      else
        AppUtils.showMessage(this, suggestionList,
            getResources().getString(R.string.text_internet_connection_error));
    });




  }

  public final void installPack(String url) {

    // Ends with a message and leaves pendingUrl unchanged when AppUtils reports the target app is
    // missing.
    if (!AppUtils.isAppInstalled(this)) {
      AppUtils.showMessage(this, suggestionList,
          getResources().getString(R.string.text_info_app_not_found));
      return;
    }
    // Saved before the permission check so onRequestPermissionsResult can resume this download
    // after the user answers.
    pendingUrl = url;
    boolean canDownload = true;
    // On API 23 and up, both storage permissions must be granted. Otherwise both are requested
    // with code 201 and the download waits. Below 23 the download starts at once.
    if (Build.VERSION.SDK_INT >= 23) {
      if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
          || this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
        canDownload = false;
      }
    }
    if (canDownload) {
      presenter.downloadAddon(url);
    }
  }

  @Override public void onDestroy() {

    super.onDestroy();
    // Stops the presenter's work for this view before the activity goes away.
    presenter.stop();
    // The broadcast is sent only when the purchase is known, and it comes before endConnection.
    if(billing.isSubscribed())
    { sendBroadcast(new Intent("com.ib.addons.remove.ads")); }
    if (billing != null) {
      // Releases the billing helper's connection created in onCreate.
      billing.endConnection();
    }
  }

  @Override public boolean onSupportNavigateUp() {
    // Makes the toolbar's up arrow act like the back button, returning to whatever screen started
    // this one.
    onBackPressed();
    return true;
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                   int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result, as when the request is interrupted, does nothing. Otherwise the download of
    // pendingUrl resumes only if write (index 0) and read (index 1) were both granted, in the
    // order installPack asked for them.
    if (grantResults.length > 0) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED
      && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        presenter.downloadAddon(pendingUrl);
      }

    }
  }
}
