/*
 * Hosts the main screen: a bottom navigation bar, a container whose fragment replaceFragment
 * swaps, and an add menu of two labelled FABs that start hidden and are folded back on every
 * onStart and onResume. onCreate publishes two static callbacks that let other code switch the
 * shown fragment or open a link. It also drives Play in-app updates: HomeCallbackHandler instances
 * receive AppUpdateInfo results, and onStateUpdate finishes the update once the download is done.
 * onCreate must run before replaceFragment, onResume, onStop or onDestroy, which use the fields it
 * sets.
 */
package com.seldavik.zed.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.budget.BudgetViewPagerFragment;
import app.callbacks.LinkListener;
import app.callbacks.NavigationListener;
import app.dashboard.DashboardFragment;
import app.helpers.IdleAnimatorListener;
import app.helpers.PrefsHelper;
import app.helpers.ViewAnimations;
import app.network.NoInternetBottomSheet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;

import home.HomeCallbackHandler;
import home.HomeClickListener;

import ui.home.expenses.ExpensesViewPagerFragment;
import ui.statistics.StatisticsViewPagerFragment;

import zed.dispatch.NavigationDispatcher;

public final class HomeActivity extends BaseActivity implements InstallStateUpdatedListener {
    /**
     * Set in the constructor to NavigationDispatcher.INSTANCE, so every HomeActivity uses the same
     * bottom-navigation listener object.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationItemListener;
    public PrefsHelper utils;
    /**
     * This and linkListener are static, null until the first onCreate and replaced by each later
     * one, so callers reach the activity whose onCreate ran most recently.
     */
    public static NavigationListener navigationListener;
    public static LinkListener linkListener;
    public AppUpdateManager appUpdateManager;
    public boolean isUpdating;
    /**
     * Null until onCreate assigns getSupportFragmentManager(); replaceFragment dereferences it, so
     * no fragment switch may happen before that.
     */
    public FragmentManager fragmentManager;

    public HomeActivity() {
        // Registers an activity-result callback under the next local request key
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The second argument, 0, sets this handler's role; onResume passes 1 and checkForUpdate
        // passes 2 to their HomeCallbackHandler instances.
        HomeCallbackHandler callback = new HomeCallbackHandler(this, 0);
        registerForActivityResult(contract, callback);
        navigationItemListener = NavigationDispatcher.INSTANCE;
    }

    /**
     * Swaps whatever fragment is in R.id.container for the given one with an empty tag; commit()
     * schedules the transaction rather than running it at once, and every call site passes a new
     * fragment instance.
     */
    public static final void replaceFragment(HomeActivity homeActivity, Fragment fragment) {
        FragmentManager manager = homeActivity.fragmentManager;
        manager.beginTransaction().replace(R.id.container, fragment, "").commit();
    }

    /**
     * Creates a manager from the base context and asks it for AppUpdateInfo; the result goes to
     * HomeCallbackHandler index 2 on the main thread, and if the task fails no listener here runs.
     */
    public final void checkForUpdate() {
        AppUpdateManager create = AppUpdateManagerFactory.create(getBaseContext());
        this.appUpdateManager = create;
        Task<AppUpdateInfo> updateInfoTask = create.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new HomeCallbackHandler(this, 2));
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // 11 is InstallStatus.DOWNLOADED in Play Core, so only a finished download triggers
        // completeUpdate; every other status is ignored.
        if (installState.installStatus() == 11) {
            completeUpdate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The option FABs and their labels start GONE, transparent and shifted by their height,
        // which is 0 before the first layout pass.
        FloatingActionButton mFabExpense = (FloatingActionButton) findViewById(R.id.fab_expense);
        mFabExpense.setVisibility(View.GONE);
        mFabExpense.setTranslationY(mFabExpense.getHeight());
        mFabExpense.setAlpha(0.0f);
        FloatingActionButton mFabBudget = (FloatingActionButton) findViewById(R.id.fab_budget);
        mFabBudget.setVisibility(View.GONE);
        mFabBudget.setTranslationY(mFabBudget.getHeight());
        mFabBudget.setAlpha(0.0f);
        TextView mLabelAddExpense = (TextView) findViewById(R.id.label_add_expense);
        mLabelAddExpense.setVisibility(View.GONE);
        mLabelAddExpense.setTranslationY(mLabelAddExpense.getHeight());
        mLabelAddExpense.setAlpha(0.0f);
        TextView mLabelAddBudget = (TextView) findViewById(R.id.label_add_budget);
        mLabelAddBudget.setVisibility(View.GONE);
        mLabelAddBudget.setTranslationY(mLabelAddBudget.getHeight());
        mLabelAddBudget.setAlpha(0.0f);
        utils = new PrefsHelper(this);
        new NoInternetBottomSheet();
        checkForUpdate();
        // A token is fetched only when none is stored under fcmToken, since getString returns its
        // null default for a missing key.
        if (getUtils().prefs.getString("fcmToken", null) == null) {
            getUtils().fetchToken();
        }
        // This replaces the manager created in checkForUpdate. This instance gets the listener, and
        // onResume, onStop, onDestroy and completeUpdate all use it, so it must be set before
        // those run.
        AppUpdateManager create = AppUpdateManagerFactory.create(this);
        this.appUpdateManager = create;
        create.registerListener(this);
        ((BottomNavigationView) findViewById(R.id.bottomNavigationView))
                .setOnNavigationItemSelectedListener(this.navigationItemListener);
        fragmentManager = getSupportFragmentManager();
        HomeActivity.replaceFragment(this, new DashboardFragment());
        // Each method puts a new instance of its fragment into the container.
        navigationListener = new NavigationListener() {
            @Override
            public void openExpenses() {
                HomeActivity.replaceFragment(HomeActivity.this, new ExpensesViewPagerFragment());
            }

            @Override
            public void openDashboard() {
                HomeActivity.replaceFragment(HomeActivity.this, new DashboardFragment());
            }

            @Override
            public void openBudget() {
                HomeActivity.replaceFragment(HomeActivity.this, new BudgetViewPagerFragment());
            }

            @Override
            public void openStatistics() {
                HomeActivity.replaceFragment(HomeActivity.this, new StatisticsViewPagerFragment());
            }
        };
        linkListener = new LinkListener() {
            @Override
            public void openLink(String link) {
                // The link is parsed as a Uri and opened with ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                HomeActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        };
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new HomeClickListener(this, 0));
        ((ConstraintLayout) findViewById(R.id.layout_add_expense)).setOnClickListener(new HomeClickListener(this, 1));
        ((ConstraintLayout) findViewById(R.id.layout_add_budget)).setOnClickListener(new HomeClickListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Folds the add menu back each time the activity resumes: the main FAB gets rotateToggle
        // with false and both option FABs go through slideOut.
        ViewAnimations.rotateToggle((FloatingActionButton) findViewById(R.id.fab), false);
        ViewAnimations.slideOut((FloatingActionButton) findViewById(R.id.fab_budget));
        ViewAnimations.slideOut((FloatingActionButton) findViewById(R.id.fab_expense));
        TextView mLabelAddExpense = (TextView) findViewById(R.id.label_add_expense);
        // Each label is made GONE at once, reset to full alpha at rest, then animated over 200 ms
        // to its own height below and zero alpha, the same end state onCreate set.
        mLabelAddExpense.setVisibility(View.GONE);
        mLabelAddExpense.setAlpha(1.0f);
        mLabelAddExpense.setTranslationY(0.0f);
        mLabelAddExpense.animate().setDuration(200).translationY(mLabelAddExpense.getHeight()).alpha(0.0f)
                .setListener(new IdleAnimatorListener()).start();
        TextView mLabelAddBudget = (TextView) findViewById(R.id.label_add_budget);
        mLabelAddBudget.setVisibility(View.GONE);
        mLabelAddBudget.setAlpha(1.0f);
        mLabelAddBudget.setTranslationY(0.0f);
        mLabelAddBudget.animate().setDuration(200).translationY(mLabelAddBudget.getHeight()).alpha(0.0f)
                .setListener(new IdleAnimatorListener()).start();
        // Runs after onCreate and onStart, so this queries the manager onCreate registered;
        // results go to HomeCallbackHandler index 1.
        Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new HomeCallbackHandler(this, 1));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same fold-back as onResume without the update query; when the activity returns to the
        // foreground onStart runs first.
        ViewAnimations.rotateToggle((FloatingActionButton) findViewById(R.id.fab), false);
        ViewAnimations.slideOut((FloatingActionButton) findViewById(R.id.fab_budget));
        ViewAnimations.slideOut((FloatingActionButton) findViewById(R.id.fab_expense));
        TextView mLabelAddExpense = (TextView) findViewById(R.id.label_add_expense);
        mLabelAddExpense.setVisibility(View.GONE);
        mLabelAddExpense.setAlpha(1.0f);
        mLabelAddExpense.setTranslationY(0.0f);
        mLabelAddExpense.animate().setDuration(200).translationY(mLabelAddExpense.getHeight()).alpha(0.0f)
                .setListener(new IdleAnimatorListener()).start();
        TextView mLabelAddBudget = (TextView) findViewById(R.id.label_add_budget);
        mLabelAddBudget.setVisibility(View.GONE);
        mLabelAddBudget.setAlpha(1.0f);
        mLabelAddBudget.setTranslationY(0.0f);
        mLabelAddBudget.animate().setDuration(200).translationY(mLabelAddBudget.getHeight()).alpha(0.0f)
                .setListener(new IdleAnimatorListener()).start();
    }

    public final PrefsHelper getUtils() {
        return utils;
    }

    public final void completeUpdate() {
        Toast.makeText(this, "App Updated", Toast.LENGTH_LONG).show();
        // The toast is shown before completeUpdate installs the downloaded update, and the
        // listener is then removed so later state changes do not reach this activity.
        appUpdateManager.completeUpdate();
        appUpdateManager.unregisterListener(this);
    }

    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        getUtils().setNotifDate(getUtils().todayDate());
        // The second argument is the update type, 0 for flexible and 1 for immediate; both flows
        // record today's date through setNotifDate and use request code 17362.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, 17362);
    }

    public final void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        getUtils().setNotifDate(getUtils().todayDate());
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 17362);
        getUtils().setNotifDate(getUtils().todayDate());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop and onDestroy both unregister this activity from the manager.
        appUpdateManager.unregisterListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration happens only in onCreate, so after onStop no install-state updates reach
        // onStateUpdate unless the activity is created again.
        appUpdateManager.unregisterListener(this);
    }
}
