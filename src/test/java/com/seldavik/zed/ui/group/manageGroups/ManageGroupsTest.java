/*
 * Robolectric tests that drive the group management screen through its buttons, then read back
 * what it wrote under groups and users in the Firebase database through TestSupport. Each test
 * signs in first and tears down after. open builds the activity and keeps its controller in the
 * static field opened; openCreateForm and openJoinForm add the floating-button clicks that lead to
 * each form. create relies on opened still holding the screen it was given, because it ends that
 * controller's lifecycle. openedGroup takes the next started activity, so each call must match
 * exactly one launch of the group home screen.
 */
package com.seldavik.zed.ui.group.manageGroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.GroupRepository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.seldavik.zed.R;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.Group;
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity;
import com.seldavik.zed.ui.group.manageGroups.myGroups.MyGroupsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import ixleVel.MyGroupsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManageGroupsTest {
    /**
     * Phone number of the member already in the seeded group, so the join test can check that the
     * joiner is added after it.
     */
    private static final String OTHER = "9123456780";
    /**
     * Controller of the most recently opened screen. It is static because the static helpers share
     * it, and create pauses, stops and destroys it once that screen finishes.
     */
    private static ActivityController<ManageGroupsActivity> opened;

    @Before
    public void setUp() {
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void eachCreatedGroupOpensOnceWithItsLogoAndIsListedAndAnEmptyNameIsRefused() throws InterruptedException {
        // Nothing is typed yet, so this first click must produce the error text on the name field.
        ManageGroupsActivity activity = openCreateForm();
        click(activity, R.id.btn_create_grp);
        assertEquals("Please enter a valid group name!",
                ((EditText) activity.findViewById(R.id.edt_grp_name)).getError().toString());

        String key = create(activity, "Goa trip", "goa.png");
        // The stored logo is a URI string. The picked file was goa.png, yet the logo must end in
        // .jpg and exist on disk, so it cannot be the picked file itself.
        String logo = (String) TestSupport.stored("groups/" + key + "/groupPic").getValue();
        assertTrue(logo.endsWith(".jpg") && new File(Uri.parse(logo).getPath()).exists());
        // The creator becomes the only member, and the new key is the only entry in the user's
        // group list.
        assertEquals(Collections.singletonList(key), TestSupport.stored("users/" + TestSupport.PHONE + "/myGroups").getValue());
        assertEquals(Collections.singletonList(TestSupport.PHONE), TestSupport.stored("groups/" + key + "/membersList").getValue());

        // A fresh screen must read the new group back into its list, and tapping that row must
        // open the same key.
        ManageGroupsActivity again = open();
        RecyclerView list = again.findViewById(R.id.recycler_view_groups);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Goa trip", ((TextView) row.findViewById(R.id.tv_grp_name)).getText().toString());
        row.performClick();
        assertEquals(key, openedGroup(again));

        // Group keys and logo names divide the wall clock by 1020 to 1029 ms, so ids made within
        // that step can repeat; a person's second create comes later than that.
        Thread.sleep(1100);
        // The second key is appended after the first rather than replacing it, two groups exist in
        // total, and the two logos have different URIs.
        String second = create(openCreateForm(), "Flatmates", "flat.png");
        assertEquals(Arrays.asList(key, second), TestSupport.stored("users/" + TestSupport.PHONE + "/myGroups").getValue());
        assertEquals(2, ((Map<?, ?>) TestSupport.stored("groups").getValue()).size());
        assertNotEquals(logo, TestSupport.stored("groups/" + second + "/groupPic").getValue());
    }

    @Test
    public void aKnownCodeAddsTheMemberAndALaterUnknownCodeIsRefused() {
        // Seeds group 4242 with OTHER as its only member, so joining by that code should append
        // the signed-in phone after OTHER.
        FirebaseDatabase.getInstance().getReference("groups").child("4242")
                .setValue(new Group("Flat", null, "4242", Arrays.asList(OTHER), new ArrayList<>()));
        ManageGroupsActivity activity = openJoinForm("4242");
        assertEquals("4242", openedGroup(activity));
        // Only one screen may be launched for a join; a second launch would show up here as a
        // non-null intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(OTHER, TestSupport.PHONE), TestSupport.stored("groups/4242/membersList").getValue());
        assertEquals(Collections.singletonList("4242"), TestSupport.stored("users/" + TestSupport.PHONE + "/myGroups").getValue());

        // On a new screen, an unknown code must show the toast, launch nothing and leave the
        // user's list as it was.
        ManageGroupsActivity later = openJoinForm("1111111111");
        assertEquals("Invalid access code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals(Collections.singletonList("4242"), TestSupport.stored("users/" + TestSupport.PHONE + "/myGroups").getValue());
    }

    @Test
    public void aKnownCodeAfterAnUnknownOneOnTheSameScreenOpensOnlyItsGroup() {
        FirebaseDatabase.getInstance().getReference("groups").child("4242")
                .setValue(new Group("Flat", null, "4242", Arrays.asList(OTHER), new ArrayList<>()));
        // The same screen is reused. After the unknown code is refused, the right code typed into
        // the same field must open only 4242, and the count of 1 shows the refusal toast did not
        // appear again.
        ManageGroupsActivity activity = openJoinForm("1111111111");
        assertEquals("Invalid access code", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edt_invite_code)).setText("4242");
        click(activity, R.id.join_button);
        assertEquals("4242", openedGroup(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aGroupChangeReachesTheListOnceHoweverOftenMyGroupsChanged() {
        // The user is a member of 4242. The loop rewrites myGroups three times, each time keeping
        // 4242 and changing the second key.
        FirebaseDatabase.getInstance().getReference("groups").child("4242")
                .setValue(new Group("Flat", null, "4242", Arrays.asList(TestSupport.PHONE), new ArrayList<>()));
        ManageGroupsActivity activity = open();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        MyGroupsFragment list = (MyGroupsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Takes the repository behind the list fragment's view model, so its groups stream can be
        // observed directly.
        GroupRepository repository = ((MyGroupsViewModel) list.viewModel.getValue()).groupRepository;
        DatabaseReference myGroups = FirebaseDatabase.getInstance().getReference("users/" + TestSupport.PHONE + "/myGroups");
        for (String other : Arrays.asList("1", "2", "3")) {
            myGroups.setValue(Arrays.asList("4242", other));
            TestSupport.idle();
        }

        // The counter is kept in an array so the lambda can change it. observeForever delivers the
        // current value at once, so 2 means one post on registering and exactly one for the
        // rename; a higher count would mean each earlier myGroups change left its own listener on
        // the group.
        int[] posts = {0};
        repository.getGroups().observeForever(groups -> posts[0]++);
        FirebaseDatabase.getInstance().getReference("groups/4242/name").setValue("Flat 2");
        TestSupport.idle();
        assertEquals(2, posts[0]);
    }

    @Test
    public void sharingAGroupSendsItsCode() {
        FirebaseDatabase.getInstance().getReference("groups").child("4242")
                .setValue(new Group("Flat", null, "4242", Arrays.asList(TestSupport.PHONE), new ArrayList<>()));
        FirebaseDatabase.getInstance().getReference("users/" + TestSupport.PHONE + "/myGroups")
                .setValue(Collections.singletonList("4242"));
        ManageGroupsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view_groups);
        // Taps the share icon of the only row.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_share).performClick();

        // The share goes through a chooser, and the ACTION_SEND intent wrapped in its EXTRA_INTENT
        // must carry the code in its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("4242"));
    }

    private static ManageGroupsActivity open() {
        // setup runs the activity up to resumed, and the controller is stored so create can later
        // end this screen's lifecycle.
        opened = Robolectric.buildActivity(ManageGroupsActivity.class).setup();
        TestSupport.idle();
        return opened.get();
    }

    private static ManageGroupsActivity openCreateForm() {
        ManageGroupsActivity activity = open();
        // The add/join button is clicked before the create button, in the order a user would use
        // them.
        click(activity, R.id.fab_add_join_group);
        click(activity, R.id.fab_create_group);
        return activity;
    }

    /** Creates a group with a logo picked from the gallery in the last opened screen, which closes; the key of the one group screen it opens. */
    private static String create(ManageGroupsActivity activity, String name, String logoFile) {
        // The logo button starts a picker. Its intent is answered with RESULT_OK and a file URI,
        // as a gallery would answer.
        click(activity, R.id.group_pic);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo(logoFile))));
        ((EditText) activity.findViewById(R.id.edt_grp_name)).setText(name);
        click(activity, R.id.btn_create_grp);
        // The group home launch is read first, so the following null check proves nothing else was
        // launched.
        String key = openedGroup(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // This ends the controller saved by open, so the activity passed in must be the one opened
        // last.
        opened.pause().stop().destroy();
        return key;
    }

    private static ManageGroupsActivity openJoinForm(String code) {
        // Callers read the outcome of the submitted code from toasts or started activities.
        ManageGroupsActivity activity = open();
        click(activity, R.id.fab_add_join_group);
        click(activity, R.id.fab_join_group);
        ((EditText) activity.findViewById(R.id.edt_invite_code)).setText(code);
        click(activity, R.id.join_button);
        return activity;
    }

    private static void click(ManageGroupsActivity activity, int id) {
        // Every click is followed by idle, so the assertions that follow see its effects.
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** The group key the screen opened GroupHomeActivity with. */
    private static String openedGroup(ManageGroupsActivity activity) {
        // Takes the next started intent and fails unless it targets GroupHomeActivity; if nothing
        // was started, the intent is null and the test fails on it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupHomeActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("groupId");
    }

    private static File logo(String name) {
        // Writes three bytes into a file in the app's cache directory, so the picker result points
        // at a real file; an I/O error fails the test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

}
