/*
 * Applies values from the dashboard's data sources to DashboardFragment's views, with the integer
 * kind given at construction choosing which branch of d handles every value. Kinds 0 to 4 handle,
 * in turn, the group status text, the per-category expense list, the highest-expense card, the
 * insights list and a category count. Any other kind handles a group count. The last two branches
 * share the fragment's groupCount and categoryCount fields: each stores its own value, then
 * recomputes the spent percentage and balance text from both. Views come from fragment fields, and
 * some branches end by throwing on a null field after earlier views have already changed.
 */
package app.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.zed.R;
import com.seldavik.zed.data.models.ExpenseObject;
import com.seldavik.zed.ui.home.HomeActivity;

import adapters.CategoryExpenseAdapter;
import adapters.InsightAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z0.n_2;

public final class DashboardObserver implements n_2 {
    /**
     * Fixed at construction and never changed, so one instance always runs the same branch; any
     * value outside 0 to 4 falls to the default group-count branch.
     */
    public final int kind;
    public final DashboardFragment fragment;

    public DashboardObserver(DashboardFragment dashboardFragment, int kind) {
        this.kind = kind;
        this.fragment = dashboardFragment;
    }

    @Override // z0.n_2
    public final void d(Object obj) {
        // Each branch casts obj to the type its kind expects: Integer for 0, 4 and the default,
        // Map for 1, ExpenseObject for 2 and List for 3. A value of another type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0: {

                DashboardFragment dashboardFragment = this.fragment;
                Integer num = (Integer) obj;
                int state = DashboardFragment.DEFAULT_STATE;

                t6.e_2.o(dashboardFragment, "this$0");

                // Any count other than zero, including null, takes this branch; a count of 3 gives
                // "You are in 3 group(s)". Both branches call showGroupCard, so the card is shown
                // whatever the count.
                if (num == null || num.intValue() != 0) {
                    dashboardFragment.showGroupCard();
                    TextView tvGroupCount = dashboardFragment.tvGroupCount;

                    if (tvGroupCount == null) {
                        t6.e_2.z("tvGroupCount");
                        throw null;
                    }

                    tvGroupCount.setText(String.format("You are in %d group(s)", Arrays.copyOf(new Object[]{num}, 1)));
                    return;
                }

                // Only an exact zero reaches here, and since this format string has no specifiers
                // the text is the literal prompt.
                dashboardFragment.showGroupCard();
                TextView tvGroupCount = dashboardFragment.tvGroupCount;

                if (tvGroupCount == null) {
                    t6.e_2.z("tvGroupCount");
                    throw null;
                }

                tvGroupCount.setText(String.format("Create a group now", Arrays.copyOf(new Object[0], 0)));
                return;
            }
            case 1: {

                DashboardFragment dashboardFragment = this.fragment;
                Map<String, Integer> map = (Map) obj;
                t6.e_2.m(map, "it");

                // An empty map hides the list through setCategoryExpenseVisibility with 0 and
                // keeps the current adapter; a non-empty map installs a new adapter and passes 1.
                if (!map.isEmpty()) {
                    Set<String> keySet = map.keySet();

                    // Names and totals go to the adapter as two lists copied from the same map's
                    // keys and values, in the map's iteration order; a map holding food=120 then
                    // fuel=40 gives [food, fuel] and [120, 40].
                    CategoryExpenseAdapter categoryExpenseAdapter = new CategoryExpenseAdapter(new ArrayList(keySet), new ArrayList(map.values()));
                    RecyclerView recyclerView = dashboardFragment.recyclerViewCategoryExpense;

                    if (recyclerView == null) {
                        t6.e_2.z("recyclerViewCategoryExpense");
                        throw null;
                    }

                    recyclerView.setAdapter(categoryExpenseAdapter);
                    DashboardFragment.setCategoryExpenseVisibility(dashboardFragment, 1);
                } else {
                    DashboardFragment.setCategoryExpenseVisibility(dashboardFragment, 0);
                }
                return;
            }
            case 2: {

                DashboardFragment dashboardFragment = this.fragment;
                ExpenseObject expenseObject = (ExpenseObject) obj;

                // A null value means there is no highest expense: the card still leaves its
                // loading state but shows a placeholder icon and message, and the date and amount
                // views are left untouched.
                if (expenseObject == null) {
                    // The shimmer field is checked first, so a null shimmer throws before any view
                    // changes; a null header or image field throws after the shimmer is already
                    // hidden.
                    FrameLayout frameLayout = dashboardFragment.shimmerLayoutHighestExpense;

                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);

                        TextView header = dashboardFragment.tvHighestExpenseCardHead;

                        if (header == null) {
                            t6.e_2.z("tvHighestExpenseHeader");
                            throw null;
                        }

                        header.setVisibility(0);
                        ImageView imageView = dashboardFragment.imgMaxCategory;

                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_no_highest_expense);
                            // max_category is looked up in the fragment's root view rather than
                            // held in a field, so with no view or no such id the message is
                            // skipped without throwing.
                            View view = dashboardFragment.getView();
                            TextView categoryView = view != null ? (TextView) view.findViewById(R.id.max_category) : null;

                            if (categoryView != null) {
                                categoryView.setText("No expense added yet !");
                            }

                            return;
                        }

                        t6.e_2.z("img_max_category");
                        throw null;
                    }

                    t6.e_2.z("shimmerLayoutHighestExpense");
                    throw null;
                }

                // Same hide-shimmer, show-header order as the null case, done before the category
                // icon is picked.
                FrameLayout frameLayout = dashboardFragment.shimmerLayoutHighestExpense;

                if (frameLayout != null) {
                    frameLayout.setVisibility(8);

                    TextView header = dashboardFragment.tvHighestExpenseCardHead;

                    if (header == null) {
                        t6.e_2.z("tvHighestExpenseHeader");
                        throw null;
                    }

                    header.setVisibility(0);

                    // The string switch matches exact, case-sensitive names: "fuel" selects
                    // ic_fuel_selected, while "Fuel" or any unlisted name falls to the default
                    // gift icon. A null category makes the switch throw NullPointerException.
                    switch (expenseObject.getExpense().getCategory()) {
                        case "studies": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_studies_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "food": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_food_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "groceries": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_groceries_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "travel": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_travel_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "shopping": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_shopping_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "health": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_health_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "entertainment": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_entertainment_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "fuel": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_fuel_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "salon": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_salon_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "laundry": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_laundry_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        case "gym": {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_gym_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }

                        // Catch-all for every category without its own case.
                        default: {
                            ImageView imageView = dashboardFragment.imgMaxCategory;

                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_gift_selected);
                                break;
                            } else {
                                t6.e_2.z("img_max_category");
                                throw null;
                            }
                        }
                    }

                    // The category is shown exactly as stored; like max_expense below, this
                    // looked-up view is optional and skipped when absent.
                    View categoryRoot = dashboardFragment.getView();
                    TextView categoryView = categoryRoot != null ? (TextView) categoryRoot.findViewById(R.id.max_category) : null;

                    if (categoryView != null) {
                        categoryView.setText(expenseObject.getExpense().getCategory());
                    }

                    // Unlike the two looked-up views, tvDate is a required field: if it is null
                    // the branch throws after the icon and category text are already set.
                    TextView dateView = dashboardFragment.tvDate;

                    if (dateView != null) {
                        dateView.setText(expenseObject.getExpense().getDate());
                    } else {
                        t6.e_2.z("tvDate");
                        throw null;
                    }

                    View amountRoot = dashboardFragment.getView();
                    TextView amountView = amountRoot != null ? (TextView) amountRoot.findViewById(R.id.max_expense) : null;

                    if (amountView != null) {
                        // The amount is cast to int before formatting, so any fractional part is
                        // dropped rather than rounded: 249.75 would show as "Rs 249".
                        amountView.setText(String.format("Rs %s", Arrays.copyOf(new Object[]{String.valueOf((int) expenseObject.getExpense().getAmount())}, 1)));
                        return;
                    }

                    return;
                }

                t6.e_2.z("shimmerLayoutHighestExpense");
                throw null;
            }
            case 3: {

                DashboardFragment dashboardFragment = this.fragment;
                List list = (List) obj;
                t6.e_2.m(list, "it");
                // An empty list returns without touching any view, so the insights shimmer and
                // list keep whatever visibility they had.
                if (!list.isEmpty()) {
                    RecyclerView recyclerView = dashboardFragment.recyclerViewInsights;

                    if (recyclerView != null) {
                        t6.e_2.l(HomeActivity.linkListener);
                        // The adapter gets whatever static linkListener HomeActivity holds at the
                        // moment the insights arrive.
                        InsightAdapter insightAdapter = new InsightAdapter(list, HomeActivity.linkListener);
                        recyclerView.setAdapter(insightAdapter);
                        // The shimmer is hidden only after the new adapter is attached, and the
                        // list is shown last, so the list never appears before it has content.
                        FrameLayout frameLayout = dashboardFragment.shimmerLayoutInsight;

                        if (frameLayout != null) {
                            frameLayout.setVisibility(8);
                            RecyclerView insightsView = dashboardFragment.recyclerViewInsights;

                            if (insightsView != null) {
                                insightsView.setVisibility(0);
                                return;
                            } else {
                                t6.e_2.z("recyclerViewInsights");
                                throw null;
                            }
                        }

                        t6.e_2.z("shimmerLayoutInsightRecyclerView");
                        throw null;
                    }

                    t6.e_2.z("recyclerViewInsights");
                    throw null;
                }

                return;
            }
            case 4: {

                DashboardFragment dashboardFragment = this.fragment;
                Integer num = (Integer) obj;

                // Stores an incoming category count. Zero is handled apart below, and null is not
                // treated as zero, so it enters this branch.
                if (num == null || num.intValue() != 0) {
                    t6.e_2.m(num, "it");
                    // The field is stored before recomputing because calculatePercentage and
                    // updateBalanceText read both counts. If a group count of 3 arrived earlier, a
                    // category count of 5 recomputes with (3, 5).
                    dashboardFragment.categoryCount = num.intValue();
                    Integer calculatePercentage = DashboardFragment.calculatePercentage(dashboardFragment, dashboardFragment.groupCount, dashboardFragment.categoryCount);
                    t6.e_2.l(calculatePercentage);
                    DashboardFragment.updateSpentPercentage(dashboardFragment, calculatePercentage.intValue());
                    DashboardFragment.updateBalanceText(dashboardFragment, dashboardFragment.groupCount, dashboardFragment.categoryCount);
                    return;
                }

                // For zero, only the balance text is refreshed, with 0. categoryCount keeps its
                // previous value and the percentage is not recomputed.
                DashboardFragment.updateBalanceText(dashboardFragment, dashboardFragment.groupCount, 0);
                return;
            }
            default: {

                DashboardFragment dashboardFragment = this.fragment;
                Integer num = (Integer) obj;

                // Mirror of kind 4 for the group count, except that null rather than zero is the
                // special case; a zero count is stored and recomputed like any other.
                if (num != null) {
                    dashboardFragment.groupCount = num.intValue();
                    Integer calculatePercentage = DashboardFragment.calculatePercentage(dashboardFragment, dashboardFragment.groupCount, dashboardFragment.categoryCount);
                    t6.e_2.l(calculatePercentage);
                    DashboardFragment.updateSpentPercentage(dashboardFragment, calculatePercentage.intValue());
                    DashboardFragment.updateBalanceText(dashboardFragment, dashboardFragment.groupCount, dashboardFragment.categoryCount);
                    return;
                }

                // A null group count refreshes the balance text with 0 groups, while groupCount
                // keeps its last stored value and the percentage stays as it was.
                DashboardFragment.updateBalanceText(dashboardFragment, 0, dashboardFragment.categoryCount);
                return;
            }
        }
    }
}
