/*
 * Makes a group of checkboxes act as a single-choice set on the add-expense screen and records the
 * choice on the activity. Each listener holds an option number, the activity and an array of
 * checkbox ids. On a click it unchecks every checked box in the array except the option's own box,
 * then checks the clicked view. It then writes a fixed string to the activity's paymentMode
 * (options 0 to 3) or category (options 4 to 14 and any other value). The listener keeps no state
 * of its own between clicks; the only shared state it changes is the checkboxes and those two
 * activity fields.
 */
package app.addexpense.categories;

import android.view.View;
import android.widget.CheckBox;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.addExpense.AddExpenseActivity;

import t6.e_2;

/**
 * One instance serves one checkbox. The listener only reads its ids array, so one array can back a
 * whole group of listeners.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs: 0 card, 1 cash, 2 upi, 3 wallet, 4 shopping, 5 fuel, 6
     * gift, 7 salon, 8 studies, 9 gym, 10 entertainment, 11 travel, 12 laundry, 13 food, 14
     * health. Any other value, such as -1 or 15, reaches the default branch and picks groceries.
     */
    public final int option;
    /**
     * Activity whose layout is searched for every checkbox, and whose paymentMode or category
     * field receives the chosen string.
     */
    public final AddExpenseActivity activity;
    /**
     * Ids of the checkboxes to clear on a click. Each must name a CheckBox in the activity's
     * layout, since the loop casts the lookup result and calls isChecked on it. The array is kept
     * by reference, so later changes to its entries show up in later clicks.
     */
    public final int[] ids;

    /**
     * Stores its arguments as given and checks nothing, so a bad id or option only shows up when
     * the box is clicked.
     */
    public CategoryClickListener(int[] ids, AddExpenseActivity activity, int option) {
        this.option = option;
        this.ids = ids;
        this.activity = activity;
    }

    /**
     * Every branch has the same shape: clear the rest of the group, force the clicked view
     * checked, then set one field. Among the boxes in ids, only the option's own box keeps its
     * state, and the clicked view ends up checked. In normal use these are the same box, so
     * exactly one box in the group stays checked.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Branches differ only in which checkbox id they keep and which string they write. Options
        // 0 to 3 write paymentMode and leave category untouched, while options 4 and up write
        // category and leave paymentMode untouched.
        switch (this.option) {
            // Example: ids are {cb_card, cb_cash, cb_upi} and cb_cash is checked. cb_card is
            // skipped, cb_cash is unchecked and cb_upi stays unchecked. The clicked box is then
            // checked and paymentMode becomes "card".
            case 0: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                // With an empty ids array the loop does nothing, so only the clicked box and the
                // field change. A repeated id is harmless, because a box that is already unchecked
                // is left alone.
                for (int id : ids) {
                    // The option's own box is looked up again on every pass. Its id, not the
                    // clicked view's id, decides which entry is kept, so the listener must be
                    // attached to that same box for the group to stay single-choice.
                    CheckBox cb_card = (CheckBox) activity.findViewById(R.id.cb_card);
                    e_2.l(cb_card);
                    if (id != cb_card.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        // Only checked boxes are changed, so setChecked(false) runs at most once
                        // per checked box.
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                // The clicked view was just set checked even if it already was. A CheckBox toggles
                // itself before its click listener runs, so a click on the selected box would
                // otherwise leave nothing in the group checked. The cast also means view must be a
                // CheckBox.
                activity.paymentMode = "card";
                return;
            }
            // Cash repeats the card steps, with cb_cash as the kept box.
            case 1: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_cash = (CheckBox) activity.findViewById(R.id.cb_cash);
                    e_2.l(cb_cash);
                    if (id != cb_cash.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.paymentMode = "cash";
                return;
            }
            // UPI repeats the same steps, with cb_upi as the kept box.
            case 2: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_upi = (CheckBox) activity.findViewById(R.id.cb_upi);
                    e_2.l(cb_upi);
                    if (id != cb_upi.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.paymentMode = "upi";
                return;
            }
            // Wallet is the last option that writes paymentMode.
            case 3: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_wallet = (CheckBox) activity.findViewById(R.id.cb_wallet);
                    e_2.l(cb_wallet);
                    if (id != cb_wallet.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.paymentMode = "wallet";
                return;
            }
            // First category option: from here on the string goes to category. A payment choice
            // already made survives a category click as long as its boxes are not in this
            // listener's ids.
            case 4: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_shopping = (CheckBox) activity.findViewById(R.id.cb_shopping);
                    e_2.l(cb_shopping);
                    if (id != cb_shopping.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "shopping";
                return;
            }
            // Example: option 5 keeps cb_fuel, clears every other checked box in ids, and sets
            // category to "fuel".
            case 5: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_fuel = (CheckBox) activity.findViewById(R.id.cb_fuel);
                    e_2.l(cb_fuel);
                    if (id != cb_fuel.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "fuel";
                return;
            }
            case 6: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_gift = (CheckBox) activity.findViewById(R.id.cb_gift);
                    e_2.l(cb_gift);
                    if (id != cb_gift.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "gift";
                return;
            }
            case 7: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_salon = (CheckBox) activity.findViewById(R.id.cb_salon);
                    e_2.l(cb_salon);
                    if (id != cb_salon.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "salon";
                return;
            }
            // Studies repeats the same steps, with cb_studies as the kept box.
            case 8: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_studies = (CheckBox) activity.findViewById(R.id.cb_studies);
                    e_2.l(cb_studies);
                    if (id != cb_studies.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "studies";
                return;
            }
            case 9: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_gym = (CheckBox) activity.findViewById(R.id.cb_gym);
                    e_2.l(cb_gym);
                    if (id != cb_gym.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "gym";
                return;
            }
            case 10: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_entertainment = (CheckBox) activity.findViewById(R.id.cb_entertainment);
                    e_2.l(cb_entertainment);
                    if (id != cb_entertainment.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "entertainment";
                return;
            }
            // Travel repeats the same steps, with cb_travel as the kept box.
            case 11: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_travel = (CheckBox) activity.findViewById(R.id.cb_travel);
                    e_2.l(cb_travel);
                    if (id != cb_travel.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "travel";
                return;
            }
            case 12: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_laundry = (CheckBox) activity.findViewById(R.id.cb_laundry);
                    e_2.l(cb_laundry);
                    if (id != cb_laundry.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "laundry";
                return;
            }
            case 13: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_food = (CheckBox) activity.findViewById(R.id.cb_food);
                    e_2.l(cb_food);
                    if (id != cb_food.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "food";
                return;
            }
            // Health is the highest numbered option; 15 and above go to the default branch below.
            case 14: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_health = (CheckBox) activity.findViewById(R.id.cb_health);
                    e_2.l(cb_health);
                    if (id != cb_health.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                activity.category = "health";
                return;
            }
            // Catches every option outside 0 to 14, including negative ones, and treats it as
            // groceries rather than doing nothing.
            default: {
                int[] ids = this.ids;
                AddExpenseActivity activity = this.activity;
                int defaultValue = AddExpenseActivity.DEFAULT_VALUE;
                e_2.o(ids, "$ids");
                e_2.o(activity, "this$0");
                e_2.o(view, "view1");
                for (int id : ids) {
                    CheckBox cb_groceries = (CheckBox) activity.findViewById(R.id.cb_groceries);
                    e_2.l(cb_groceries);
                    if (id != cb_groceries.getId()) {
                        CheckBox other = (CheckBox) activity.findViewById(id);
                        if (other.isChecked()) {
                            other.setChecked(false);
                        }
                    }
                }
                ((CheckBox) view).setChecked(true);
                // Each branch returns right after setting its field, so no branch falls through
                // into the next one.
                activity.category = "groceries";
                return;
            }
        }
    }
}
