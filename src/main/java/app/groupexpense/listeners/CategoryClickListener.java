/*
 * Runs one routine per case. It walks the group's ids, clears every checked box except the one the
 * case names, then checks the clicked box and writes the case's string to the fragment.
 * CategoryBinder builds one listener per checkbox, so each box carries its own case index and its
 * own ids array. The fragment's view and parentView must both contain the boxes: the box to keep
 * is found through the first, and the boxes to clear through the second. The fields are set once
 * in the constructor and only read on each click. Nothing carries over between clicks except the
 * checkbox states and the fragment's category and paymentMode.
 */
package app.groupexpense.listeners;

import android.view.View;
import android.widget.CheckBox;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.group.groupHome.addGroupExpense.AddGroupExpenseFragment;

/**
 * Makes a group of checkboxes behave as a single choice: the clicked box is checked,
 * every other box of the group is unchecked, and the choice is stored on the fragment
 * as its category (cases 0 to 11) or its payment mode (the rest).
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 14 each name one box and one string; any other
     * value, negative or above 14, falls through to the wallet branch.
     */
    public final int caseIndex;
    /**
     * Resource ids of every box in the group. Only the array reference is stored, so later writes
     * to the caller's array change which boxes a click clears. Each id must resolve to a CheckBox
     * under parentView, or the cast in the loop fails.
     */
    public final int[] ids;
    /**
     * Receives the chosen string and supplies the view in which the box to keep is looked up.
     */
    public final AddGroupExpenseFragment fragment;
    /**
     * Root searched for the boxes to clear. It must hold every id in ids, since each one found is
     * cast to CheckBox and read.
     */
    public final View parentView;

    public CategoryClickListener(int[] ids, AddGroupExpenseFragment fragment, View parentView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.ids = ids;
        this.fragment = fragment;
        this.parentView = parentView;
    }

    @Override
    public final void onClick(View view) {
        // All sixteen branches have the same shape. They differ only in the id of the box to keep,
        // the string, and whether it goes to category or paymentMode, so any change to the routine
        // has to be repeated in every branch.
        switch (caseIndex) {
        case 0: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            // With an empty ids array the loop body never runs. The clicked box is simply checked
            // and the value stored, with no view lookups at all.
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                // The fragment's view is fetched again for each id. Whenever ids is non-empty it
                // must exist and contain the box to keep: with no view, selected is null and the
                // getId call below throws NullPointerException.
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_shopping);
                // Because selected was found by R.id.cb_shopping, this compares id with that
                // resource id, so the shopping box is never cleared here. Example with ids
                // {shopping, fuel, gift} and fuel checked: shopping is skipped, fuel is unchecked,
                // and gift is left as it is.
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    // Only boxes that are currently checked are changed. Duplicate ids are
                    // harmless, because after the first pass that box is no longer checked.
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            // A CompoundButton toggles itself before its click listener runs, so a click on the
            // box that was already checked would leave it unchecked. The setChecked(true) just
            // above restores it, keeping one box checked and in line with the stored string. The
            // category keeps this string until a later category click overwrites it.
            fragment.category = "shopping";
            break;
        }
        // Fuel branch: the same routine, keeping cb_fuel and storing "fuel".
        case 1: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                // The box skipped is chosen by caseIndex, not by the clicked view. If this
                // listener sat on some other box, cb_fuel would be spared while the clicked box
                // was also checked, so the binder must pair case 1 with the fuel box.
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_fuel);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "fuel";
            break;
        }
        // Gift branch: keeps cb_gift and stores "gift". Like every category branch, it leaves
        // paymentMode untouched.
        case 2: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_gift);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "gift";
            break;
        }
        // Salon branch: keeps cb_salon and stores "salon".
        case 3: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_salon);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "salon";
            break;
        }
        // Studies branch: keeps cb_studies and stores "studies".
        case 4: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_studies);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "studies";
            break;
        }
        // Gym branch: keeps cb_gym and stores "gym".
        case 5: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_gym);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "gym";
            break;
        }
        // Entertainment branch: keeps cb_entertainment and stores "entertainment".
        case 6: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_entertainment);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "entertainment";
            break;
        }
        // Travel branch: keeps cb_travel and stores "travel".
        case 7: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_travel);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "travel";
            break;
        }
        // Laundry branch: keeps cb_laundry and stores "laundry".
        case 8: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_laundry);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "laundry";
            break;
        }
        // Food branch: keeps cb_food and stores "food".
        case 9: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_food);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "food";
            break;
        }
        // Health branch: keeps cb_health and stores "health".
        case 10: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_health);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "health";
            break;
        }
        // Groceries is the last category branch; from case 12 on, the string goes to paymentMode
        // instead.
        case 11: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_groceries);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.category = "groceries";
            break;
        }
        // Card is the first payment-mode branch. The routine is unchanged, but "card" goes to
        // paymentMode, and category keeps whatever an earlier category click set.
        case 12: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_card);
                if (id != ((CheckBox) selected).getId()) {
                    // Which boxes get cleared depends only on the ids this listener was given. A
                    // payment click clears category boxes only if their ids are in this array.
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.paymentMode = "card";
            break;
        }
        // Cash branch: keeps cb_cash and stores "cash" as the payment mode.
        case 13: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_cash);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.paymentMode = "cash";
            break;
        }
        // UPI branch: keeps cb_upi and stores "upi" as the payment mode.
        case 14: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_upi);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.paymentMode = "upi";
            break;
        }
        // Reached for any caseIndex outside 0 to 14, so an unmatched index still selects the
        // wallet box and stores "wallet".
        default: {
            int[] ids = this.ids;
            AddGroupExpenseFragment fragment = this.fragment;
            View parentView = this.parentView;
            int i = 0;
            int length = ids.length;
            while (i < length) {
                int id = ids[i];
                i += 1;
                View fragmentView = fragment.getView();
                View selected = fragmentView == null ? null : fragmentView.findViewById(R.id.cb_wallet);
                if (id != ((CheckBox) selected).getId()) {
                    CheckBox box = (CheckBox) parentView.findViewById(id);
                    if (box.isChecked()) {
                        box.setChecked(false);
                    }
                }
            }
            ((CheckBox) view).setChecked(true);
            fragment.paymentMode = "wallet";
            break;
        }
        }
    }
}
