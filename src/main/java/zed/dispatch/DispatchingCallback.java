/*
 * Funnels many unrelated callback entry points through one class: each constructor stores its
 * argument in target and fixes a numeric code in type, and each interface method switches on that
 * code, casts target back to the matching class and runs the body for that case. Methods c, a, b,
 * h and d each handle a few codes and send every other code to one default branch, which casts
 * target to that default's class. Method a either posts a gzipped JSON request over
 * HttpURLConnection and turns the reply into a status, redirect URL and wait time, or groups
 * cursor rows into a map of sets. Method d pushes an incoming value into a view-model field or
 * redraws views of a fragment or activity. The object keeps no mutable state of its own; every
 * effect lands on target.
 */
package zed.dispatch;

import app.upload.k_2;

import app.network.NoInternetBottomSheet;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b4.n_2;
import b4.r_2;

import b8.k0_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.zed.R;
import com.seldavik.zed.base.BaseActivity;
import com.seldavik.zed.data.models.User;
import com.seldavik.zed.ui.group.groupExpenseView.GroupExpenseViewActivity;
import com.seldavik.zed.ui.group.manageGroups.ManageGroupsActivity;
import com.seldavik.zed.ui.group.manageGroups.myGroups.MyGroupsFragment;
import com.seldavik.zed.ui.settings.profile.ProfileFragment;
import com.seldavik.zed.ui.settings.settings.SettingsFragment;

import adapters.GroupAdapter;
import adapters.ExpenseListAdapter;
import adapters.MemberAdapter;

import app.ui.actions.StatusViewModel;
import app.addexpense.categories.ExpensesViewModel;
import app.budget.BudgetViewPagerFragment;
import ui.budgetforms.BudgetViewModel;
import ui.home.expenses.ExpensesViewPagerFragment;
import ui.home.expenses.FetchExpensesFragment;
import groupJoin.GroupJoinViewModel;
import app.helpers.ImageHelper;
import logout.LogoutViewModel;
import ixleVel.MyGroupsViewModel;
import paidby.PaidByFragment;
import paidby.PaidByViewModel;
import app.profile.ProfileViewModel;
import settings.SettingsViewModel;
import ui.statistics.StatisticsViewPagerFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import e7.u0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import m8.f_2;

import zed.dispatch.d_2;

import v3.m_2;
import v3.o_2;
import v3.s_2;

import w3.i_2;

/**
 * Shared implementation of several callback interfaces; {@link #type} selects which body runs.
 */
public final class DispatchingCallback implements c4.b_2.a_2, n_2.d_2, n_2.b_2, i9.a_2.a_3, s5.a_2, z0.n_2 {
    /**
     * Code set by the constructor that built this object and never changed afterward; the
     * constructors use each code from 0 to 29 exactly once, and every switch below reads this
     * field to choose how target is cast and used.
     */
    public final int type;
    /**
     * Object the selected body acts on; its run-time class must agree with type, because every
     * branch casts it without an instanceof check.
     */
    public final Object target;

    /**
     * Each constructor pairs one parameter class with one fixed code, and Java picks the overload
     * from the argument's static type, so the call site alone decides which branch will later run.
     */
    public DispatchingCallback(k_2 target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchingCallback(SQLiteDatabase target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchingCallback(b4.c_2 target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchingCallback(r_2 target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchingCallback(k0_2 target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchingCallback(ExpensesViewPagerFragment target) {
        this.type = 22;
        this.target = target;
    }

    public DispatchingCallback(FetchExpensesFragment target) {
        this.type = 23;
        this.target = target;
    }

    public DispatchingCallback(StatisticsViewPagerFragment target) {
        this.type = 24;
        this.target = target;
    }

    public DispatchingCallback(BaseActivity target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchingCallback(GroupExpenseViewActivity target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchingCallback(MyGroupsFragment target) {
        this.type = 19;
        this.target = target;
    }

    public DispatchingCallback(ProfileFragment target) {
        this.type = 25;
        this.target = target;
    }

    public DispatchingCallback(SettingsFragment target) {
        this.type = 27;
        this.target = target;
    }

    public DispatchingCallback(ProfileViewModel target) {
        this.type = 26;
        this.target = target;
    }

    public DispatchingCallback(SettingsViewModel target) {
        this.type = 28;
        this.target = target;
    }

    public DispatchingCallback(LogoutViewModel target) {
        this.type = 29;
        this.target = target;
    }

    /**
     * A map passed here is the one the default branch of a fills, keyed by the boxed long read
     * from cursor column 0.
     */
    public DispatchingCallback(Map target) {
        this.type = 5;
        this.target = target;
    }

    /**
     * The latch passed here is counted down by the default branch of h, once per call.
     */
    public DispatchingCallback(CountDownLatch target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchingCallback(BudgetViewModel target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchingCallback(ExpensesViewModel target) {
        this.type = 13;
        this.target = target;
    }

    public DispatchingCallback(m8.d_2 target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchingCallback(f_2 target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchingCallback(StatusViewModel target) {
        this.type = 14;
        this.target = target;
    }

    public DispatchingCallback(PaidByFragment target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchingCallback(PaidByViewModel target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchingCallback(d_2 target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchingCallback(GroupJoinViewModel target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchingCallback(MyGroupsViewModel target) {
        this.type = 20;
        this.target = target;
    }

    public DispatchingCallback(y7.c_2 target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchingCallback(BudgetViewPagerFragment target) {
        this.type = 21;
        this.target = target;
    }

    @Override
    public Object c() {
        // Code 1 returns whatever target.m() yields; every other code takes the default branch and
        // treats target as an initializer.
        switch (this.type) {
            case 1:
                return ((b4.c_2) this.target).m();
            default: {
                k_2 initializer = (k_2) this.target;
                // Calls initializer.c.b with each element returned by initializer.b.Z() and the
                // constant 1, in iteration order; an empty result makes no calls, and the method
                // returns null either way.
                for (i_2 transportContext : initializer.b.Z()) {
                    initializer.c.b(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object a(Object argument) {
        // Any Throwable raised below, checked or not, leaves through sneakyThrow unchanged, so the
        // body can call checked I/O methods even though a declares no checked exceptions.
        try {
            switch (this.type) {
                case 0: {
                    d_2 backend = (d_2) this.target;
                    d_2.a_2 request = (d_2.a_2) argument;
                    u0_2.l("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // Connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // backend.g, so the two limits can differ.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Automatic redirects are off so that a 301, 302 or 307 reply reaches the
                    // Location handling further down instead of being followed by the connection
                    // itself.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // String.format with the constant yields the header value datatransport/3.0.0
                    // android/ on every request.
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // Content-Encoding gzip matches the GZIPOutputStream wrapping of the body;
                    // Accept-Encoding gzip is why the reply branch checks the response's
                    // Content-Encoding before unzipping.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The key header is sent only when request.c is non-null; with a null key the
                    // request goes out without it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Try-with-resources closes stream before outputStream, which writes the gzip
                    // trailer before the underlying output is closed; the body must be complete
                    // before getResponseCode reads the reply.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        c9.a_2 encoder = backend.a;
                        o_2 body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((e9.d_2) encoder).a(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // Connection failures and unknown hosts become status 500 with no redirect
                        // URL and zero wait, and the method returns without reading any response.
                        u0_2.n("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new d_2.b_2(500, null, 0L);
                    } catch (c9.c_2 | IOException e) {
                        // Encoding failures and any other IOException while writing become status
                        // 400; ConnectException and UnknownHostException are IOExceptions too, but
                        // the earlier clause catches them first.
                        u0_2.n("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new d_2.b_2(400, null, 0L);
                    }
                    // Reading the status here is the step that waits for the server reply; the
                    // three header values logged next are for diagnostics only and do not affect
                    // the result.
                    int responseCode = connection.getResponseCode();
                    u0_2.p("CctTransportBackend", "Status Code: " + responseCode);
                    u0_2.p("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    u0_2.p("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects; any other code besides 200 is
                    // returned as is, so a 503 reply gives (503, null, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new d_2.b_2(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the reply's Content-Encoding is exactly
                        // gzip; any other value, or no header at all, reads the raw stream.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            // The reader is handed to s_2.a, and field a_5 of its result becomes
                            // the third value of the result, the only path that can produce a
                            // nonzero wait.
                            long nextRequestWaitMillis =
                                    ((m_2) s_2.a(new BufferedReader(new InputStreamReader(stream)))).a_5;
                            return new d_2.b_2(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // A redirect returns the Location header as a URL with zero wait; new URL
                    // throws MalformedURLException when the header is absent or malformed, and
                    // that exception leaves through the outer catch.
                    String location = connection.getHeaderField("Location");
                    return new d_2.b_2(responseCode, new URL(location), 0L);
                }
                // Groups cursor rows by column 0: each row adds an entry built from columns 1 and
                // 2 to the set stored under its id, creating the set the first time an id appears.
                // Rows (7, x, y) and (7, p, q) both go into the one set under 7L. The cursor is
                // read from its current position onward and is not closed here.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) argument;
                    while (cursor.moveToNext()) {
                        // map.get and map.put both receive the boxed Long, so an existing set is
                        // found only under a key stored as a Long.
                        long id = cursor.getLong(0);
                        Set entries = (Set) map.get(id);
                        if (entries == null) {
                            entries = new HashSet<>();
                            map.put(id, entries);
                        }
                        entries.add(new n_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void b(i9.b_2 provider) {
        // Codes 6 and 9 and the default each cast provider.get() to a different class and store it
        // through set on target.b; the cast fails if the provider returns some other type.
        switch (this.type) {
            case 6: {
                y7.c_2 nativeComponent = (y7.c_2) this.target;
                // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                nativeComponent.b.set((y7.a_2) provider.get());
                return;
            }
            case 9:
                ((m8.d_2) this.target).b.set((s7.b_2) provider.get());
                return;
            default:
                ((f_2) this.target).b.set((v7.b_2) provider.get());
                return;
        }
    }

    @Override
    public Object h(s5.i_2 task) {
        switch (this.type) {
            case 7: {
                k0_2 coordinator = (k0_2) this.target;
                // task.p() decides success; on success task.l() yields the report whose b() value
                // is both logged and used as the session id that picks which files are deleted.
                if (task.p()) {
                    b8.z_2 report = (b8.z_2) task.l();
                    String message = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    g8.e_2 fileStore = coordinator.b;
                    String sessionId = report.b();
                    g8.b_2 sessionFilter = new g8.b_2(sessionId);
                    // Delete the files that belong to the report's session.
                    for (File file : (List<File>) g8.e_2.a(g8.e_2.e(fileStore.c, sessionFilter),
                            g8.e_2.e(fileStore.e, sessionFilter), g8.e_2.e(fileStore.d, sessionFilter))) {
                        // The result of delete is not checked, so the case returns true once the
                        // loop ends no matter how many deletions succeeded.
                        file.delete();
                    }
                    return true;
                } else {
                    // On failure the exception from task.k() is logged as a warning, no files are
                    // touched, and false is returned.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                    return false;
                }
            }
            // Each call lowers the count by one and returns null, so a thread waiting on a latch
            // created with count 3 resumes after the third call; calls after it reaches zero
            // change nothing.
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public void d(Object value) {
        // Codes 11 through 28 have their own case; every other code goes to default, and of the
        // constructors only the one for code 29 leads there.
        switch (this.type) {
            case 11: {
                BaseActivity activity = (BaseActivity) this.target;
                Boolean isConnected = (Boolean) value;
                // Only an explicit FALSE shows the sheet; TRUE and null both take the else branch
                // and dismiss it.
                if (Boolean.FALSE.equals(isConnected)) {
                    // A finishing activity is left alone in both branches, and isAdded keeps the
                    // same sheet from being shown twice or dismissed while not attached.
                    if (!activity.isFinishing()) {
                        NoInternetBottomSheet dialog = activity.internetLostDialog;
                        if (!dialog.isAdded()) {
                            dialog.show(activity.getSupportFragmentManager(), "internetLostDialog");
                        }
                    }
                } else if (!activity.isFinishing()) {
                    NoInternetBottomSheet dialog = activity.internetLostDialog;
                    if (dialog.isAdded()) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            case 12: {
                BudgetViewModel budgetViewModel = (BudgetViewModel) this.target;
                Boolean submitting = (Boolean) value;
                // The value goes through k into the view model's submitting field; cases 13, 14,
                // 17, 18, 20 and 28 forward their values into their own fields the same way.
                budgetViewModel.submitting.k(submitting);
                return;
            }
            case 13: {
                ExpensesViewModel expensesViewModel = (ExpensesViewModel) this.target;
                List expenses = (List) value;
                expensesViewModel.expenses.k(expenses);
                return;
            }
            case 14: {
                StatusViewModel statusViewModel = (StatusViewModel) this.target;
                Boolean isValid = (Boolean) value;
                statusViewModel.isValid.k(isValid);
                return;
            }
            case 15: {
                GroupExpenseViewActivity groupExpenseViewActivity = (GroupExpenseViewActivity) this.target;
                User user = (User) value;
                // The paid-by name is set first; Glide then loads the profile picture into
                // imgPaidBy and shows ic_user if loading fails.
                groupExpenseViewActivity.tvPaidByName.setText(user.getName());
                RequestBuilder<Drawable> requestBuilder = Glide.with(groupExpenseViewActivity)
                        .load(user.getProfilePic()).error(R.drawable.ic_user);
                requestBuilder.into(groupExpenseViewActivity.imgPaidBy);
                return;
            }
            case 16: {
                PaidByFragment paidByFragment = (PaidByFragment) this.target;
                List members = (List) value;
                // An empty member list changes nothing, so the progress bar stays visible. Each
                // lookup needs paidByFragment.getView() to be non-null; otherwise the cast yields null and
                // the next call throws NullPointerException.
                if (!members.isEmpty()) {
                    // getView is called again before every lookup rather than kept in one
                    // variable, so each lookup reads the fragment's view as it is at that moment.
                    View root = paidByFragment.getView();
                    ((ProgressBar) (root == null ? null : root.findViewById(R.id.progressBar)))
                            .setVisibility(View.INVISIBLE);
                    root = paidByFragment.getView();
                    ((RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_paid_by)))
                            .setVisibility(View.VISIBLE);
                    root = paidByFragment.getView();
                    RecyclerView recyclerView =
                            (RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_paid_by));
                    // The adapter is given the static PaidByFragment.listener, which is shared by
                    // all instances, and a vertical LinearLayoutManager built from the fragment's
                    // activity is attached next.
                    recyclerView.setAdapter(new MemberAdapter(members, PaidByFragment.listener));
                    root = paidByFragment.getView();
                    recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_paid_by));
                    recyclerView.setLayoutManager(new LinearLayoutManager(paidByFragment.getActivity()));
                }
                return;
            }
            case 17: {
                PaidByViewModel paidByViewModel = (PaidByViewModel) this.target;
                List members = (List) value;
                paidByViewModel.members.k(members);
                return;
            }
            case 18: {
                GroupJoinViewModel groupJoinViewModel = (GroupJoinViewModel) this.target;
                Boolean isSuccess = (Boolean) value;
                groupJoinViewModel.joined.k(isSuccess);
                return;
            }
            case 19: {
                MyGroupsFragment myGroupsFragment = (MyGroupsFragment) this.target;
                List groups = (List) value;
                // A non-empty list installs a new GroupAdapter and hides both the progress bar and
                // the empty image; an empty list only shows the empty image and hides the progress
                // bar, so an adapter set by an earlier call stays in place.
                if (!groups.isEmpty()) {
                    GroupAdapter groupAdapter = new GroupAdapter(groups, ManageGroupsActivity.groupActionListener);
                    View root = myGroupsFragment.getView();
                    ((RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_groups)))
                            .setAdapter(groupAdapter);
                    root = myGroupsFragment.getView();
                    RecyclerView recyclerView =
                            (RecyclerView) (root == null ? null : root.findViewById(R.id.recycler_view_groups));
                    recyclerView.setLayoutManager(new LinearLayoutManager(myGroupsFragment.getActivity()));
                    root = myGroupsFragment.getView();
                    ((ProgressBar) (root == null ? null : root.findViewById(R.id.progress_bar)))
                            .setVisibility(View.INVISIBLE);
                    myGroupsFragment.emptyGroupsImage.setVisibility(View.INVISIBLE);
                } else {
                    myGroupsFragment.emptyGroupsImage.setVisibility(View.VISIBLE);
                    View root = myGroupsFragment.getView();
                    ((ProgressBar) (root == null ? null : root.findViewById(R.id.progress_bar)))
                            .setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 20: {
                MyGroupsViewModel myGroupsViewModel = (MyGroupsViewModel) this.target;
                List groups = (List) value;
                myGroupsViewModel.groups.k(groups);
                return;
            }
            case 21: {
                BudgetViewPagerFragment budgetViewPagerFragment = (BudgetViewPagerFragment) this.target;
                List budgetYears = (List) value;
                // Tabs are rebuilt on every call: removeAllTabs runs first and then one tab is
                // added per string in list order, so a list of three strings always ends with
                // exactly three tabs.
                if (!budgetYears.isEmpty()) {
                    budgetViewPagerFragment.tabs_year.setVisibility(View.VISIBLE);
                    budgetViewPagerFragment.tabs.setVisibility(View.VISIBLE);
                    budgetViewPagerFragment.imgEmptyBudget.setVisibility(View.INVISIBLE);
                    budgetViewPagerFragment.tabs_year.removeAllTabs();
                    for (String year : (List<String>) budgetYears) {
                        TabLayout yearTabs = budgetViewPagerFragment.tabs_year;
                        TabLayout.Tab newTab = yearTabs.newTab();
                        newTab.setText(year);
                        // The second argument is true only while the tab row is empty.
                        yearTabs.addTab(newTab, yearTabs.getTabCount() == 0);
                    }
                    // indexOf returns -1 when currentYear is not in the list, and that index is
                    // passed straight to getTabAt.
                    int indexOfCurrentYear = budgetYears.indexOf(budgetViewPagerFragment.year);
                    TabLayout yearTabs = budgetViewPagerFragment.tabs_year;
                    yearTabs.selectTab(yearTabs.getTabAt(indexOfCurrentYear), true);
                } else {
                    // With no years the two tab rows become GONE and take no space, while the
                    // pager and the empty image use INVISIBLE or VISIBLE and keep their layout
                    // slots.
                    budgetViewPagerFragment.viewpager.setVisibility(View.INVISIBLE);
                    budgetViewPagerFragment.imgEmptyBudget.setVisibility(View.VISIBLE);
                    budgetViewPagerFragment.tabs_year.setVisibility(View.GONE);
                    budgetViewPagerFragment.tabs.setVisibility(View.GONE);
                }
                return;
            }
            case 22: {
                ExpensesViewPagerFragment expensesViewPagerFragment = (ExpensesViewPagerFragment) this.target;
                List expenseYears = (List) value;
                if (!expenseYears.isEmpty()) {
                    expensesViewPagerFragment.yearTabs.setVisibility(View.VISIBLE);
                    expensesViewPagerFragment.tabs.setVisibility(View.VISIBLE);
                    expensesViewPagerFragment.yearTabs.removeAllTabs();
                    for (String year : (List<String>) expenseYears) {
                        TabLayout yearTabs = expensesViewPagerFragment.yearTabs;
                        TabLayout.Tab newTab = yearTabs.newTab();
                        newTab.setText(year);
                        yearTabs.addTab(newTab, yearTabs.getTabCount() == 0);
                    }
                    // Selection runs only after every tab is added, so the position found in
                    // expenseYears is the position of the tab with that text.
                    int indexOfCurrentYear = expenseYears.indexOf(expensesViewPagerFragment.currentYear);
                    TabLayout yearTabs = expensesViewPagerFragment.yearTabs;
                    yearTabs.selectTab(yearTabs.getTabAt(indexOfCurrentYear), true);
                    // The empty-state image is hidden only after the tabs are rebuilt and one is
                    // selected.
                    expensesViewPagerFragment.imageViewEmptyExpense.setVisibility(View.INVISIBLE);
                } else {
                    expensesViewPagerFragment.viewPager.setVisibility(View.INVISIBLE);
                    expensesViewPagerFragment.imageViewEmptyExpense.setVisibility(View.VISIBLE);
                    expensesViewPagerFragment.yearTabs.setVisibility(View.GONE);
                    expensesViewPagerFragment.tabs.setVisibility(View.GONE);
                }
                return;
            }
            case 23: {
                FetchExpensesFragment fetchExpensesFragment = (FetchExpensesFragment) this.target;
                List expenses = (List) value;
                // Both branches install a new ExpenseListAdapter and hide the progress bar; only
                // the non-empty branch also sets a vertical, non-reversed layout manager, so an
                // empty list keeps whatever manager the view already has.
                if (!expenses.isEmpty()) {
                    ExpenseListAdapter adapter = new ExpenseListAdapter(expenses, fetchExpensesFragment.clickListener);
                    fetchExpensesFragment.recyclerViewExpenses.setAdapter(adapter);
                    fetchExpensesFragment.recyclerViewExpenses.setLayoutManager(new LinearLayoutManager(fetchExpensesFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                    fetchExpensesFragment.progressBarExpenses.setVisibility(View.INVISIBLE);
                } else {
                    ExpenseListAdapter adapter = new ExpenseListAdapter(expenses, fetchExpensesFragment.clickListener);
                    fetchExpensesFragment.recyclerViewExpenses.setAdapter(adapter);
                    fetchExpensesFragment.progressBarExpenses.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 24: {
                StatisticsViewPagerFragment statisticsViewPagerFragment = (StatisticsViewPagerFragment) this.target;
                List statsYears = (List) value;
                if (!statsYears.isEmpty()) {
                    statisticsViewPagerFragment.tabs_year.setVisibility(View.VISIBLE);
                    statisticsViewPagerFragment.tabs.setVisibility(View.VISIBLE);
                    statisticsViewPagerFragment.imgEmptyStats.setVisibility(View.INVISIBLE);
                    statisticsViewPagerFragment.tabs_year.removeAllTabs();
                    for (String year : (List<String>) statsYears) {
                        TabLayout yearTabs = statisticsViewPagerFragment.tabs_year;
                        TabLayout.Tab newTab = yearTabs.newTab();
                        newTab.setText(year);
                        yearTabs.addTab(newTab, yearTabs.getTabCount() == 0);
                    }
                    // Same rebuild-then-select order as the budget and expense cases, using the
                    // fragment's year field.
                    int indexOfCurrentYear = statsYears.indexOf(statisticsViewPagerFragment.year);
                    TabLayout yearTabs = statisticsViewPagerFragment.tabs_year;
                    yearTabs.selectTab(yearTabs.getTabAt(indexOfCurrentYear), true);
                } else {
                    statisticsViewPagerFragment.viewpager.setVisibility(View.INVISIBLE);
                    statisticsViewPagerFragment.imgEmptyStats.setVisibility(View.VISIBLE);
                    statisticsViewPagerFragment.tabs_year.setVisibility(View.GONE);
                    statisticsViewPagerFragment.tabs.setVisibility(View.GONE);
                }
                return;
            }
            case 25: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                User user = (User) value;
                // Every lookup below needs profileFragment.getView() to be non-null, or the following call
                // throws.
                View root = profileFragment.getView();
                EditText nameText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.edt_name)))
                        .getEditText();
                // Name and phone come from profileFragment.utils rather than from the User value;
                // only the email and the picture are taken from the argument.
                nameText.setText(profileFragment.utils.getUserName());
                root = profileFragment.getView();
                EditText emailText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.edt_email)))
                        .getEditText();
                emailText.setText(user.getEmail());
                root = profileFragment.getView();
                EditText phoneText = ((TextInputLayout) (root == null ? null : root.findViewById(R.id.edt_phone)))
                        .getEditText();
                phoneText.setText(profileFragment.utils.getPhoneNumber());
                // Glide shows ic_user while the profile picture loads; the error drawable set next
                // is a circular text drawable of size 200 built from the stored user name.
                RequestBuilder<Drawable> options = Glide.with(profileFragment.requireContext()).load(user.getProfilePic()).placeholder(R.drawable.ic_user);
                Context context = profileFragment.requireContext();
                String userName = profileFragment.utils.getUserName();
                // An avatar generated from the user name is passed to options.error alongside the
                // profile picture.
                RequestBuilder<Drawable> requestBuilder = options.error(ImageHelper.createTextDrawable(context, 200, ImageHelper.CIRCLE, userName));
                root = profileFragment.getView();
                // The request is bound last to the ImageView with id profile_pic, found through a
                // fresh getView call.
                requestBuilder.into((ImageView) (root != null ? root.findViewById(R.id.profile_pic) : null));
                return;
            }
            case 26: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                User profileUser = (User) value;
                // This case calls setValue on the user field, whereas the other view-model cases
                // forward their values through k.
                profileViewModel.user.setValue(profileUser);
                return;
            }
            case 27: {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                User user = (User) value;
                // As in the other fragment cases, settingsFragment.getView() must be non-null here.
                View root = settingsFragment.getView();
                ((TextView) (root != null ? root.findViewById(R.id.user_name) : null)).setText(user.getName());
                return;
            }
            case 28: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                User settingsUser = (User) value;
                settingsViewModel.user.k(settingsUser);
                return;
            }
            default: {
                // Code 29 ends here: the Boolean is forwarded through k into loggedOut, with null
                // passed along unchanged.
                LogoutViewModel logoutViewModel = (LogoutViewModel) this.target;
                Boolean isLoggedOut = (Boolean) value;
                logoutViewModel.loggedOut.k(isLoggedOut);
                return;
            }
        }
    }

    // Rethrows a checked exception from a method that cannot declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and cannot fail; at the call site T is inferred as
        // RuntimeException, which lets a checked throwable pass without a throws clause, and the
        // declared return is never reached but lets callers write throw before the call.
        throw (T) thrown;
    }
}
