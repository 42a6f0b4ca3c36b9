/*
 * Wraps the private "Data" preferences file to read the user's name, phone and picture and to
 * write the name, notification date and two status flags, and bundles small utilities: id and date
 * helpers, month filtering, email checking and a Firebase messaging token request. The constructor
 * opens the file once and keeps a single editor that every setter writes through, so a value
 * staged by setNotifDate goes out with the next commit made by any other setter. Three comparator
 * instances are built up front for sorting expenses by date or amount and group expenses by date.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.seldavik.zed.data.models.Expense;
import com.seldavik.zed.data.models.ExpenseObject;
import com.seldavik.zed.data.models.GroupExpenseModel;

import app.data.OnCompleteHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public final ExpenseAmountComparator amountComparator;
    public final ExpenseDateComparator expenseDateComparator;
    public final GroupDateComparator groupDateComparator;

    /**
     * Orders Expense objects by their dd-MMM-yyyy date strings, latest first, because it compares
     * the second argument's date against the first's; a null on either side makes the pair count
     * as equal.
     */
    public static final class ExpenseDateComparator implements Comparator {

        /**
         * Month abbreviations are parsed in the device's default locale, so whether a name such as
         * Jan parses depends on that locale.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        @Override
        public int compare( Object expense1, Object expense2) {
            try {
                return (expense1 != null && expense2 != null)
                        ? (dateFormat.parse
                        (((Expense) expense2 ).getDate())).compareTo(
                        dateFormat.parse(((Expense) expense1).getDate())
                )
                        : 0;
            } catch (ParseException e) {
                // A date that fails to parse escapes as the original ParseException, now
                // unchecked, and aborts the sort.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception unchanged, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased, so the checked exception is thrown without a
            // throws clause; the RuntimeException return type only lets callers write throw
            // sneakyThrow(e).
            throw (T) thrown;
        }
    }

    /**
     * Orders ExpenseObject items by their expense amount, smallest first, using Float.compare; a
     * null on either side counts as equal.
     */
    public static final class ExpenseAmountComparator implements Comparator {
        @Override
        public int compare( Object expense1, Object expense2) {
            // Amounts are compared whole, so 12.1 sorts before 12.9.
            return (expense1 != null && expense2 != null)
                    ? (Float.compare(
                    ((ExpenseObject) expense1).getExpense().getAmount(),
                    ((ExpenseObject) expense2).getExpense().getAmount()
            ))
                    : 0;
        }
    }

    /**
     * Orders GroupExpenseModel items by date, latest first, parsing with java.time on API 26 and
     * above and with SimpleDateFormat below it.
     */
    public static final class GroupDateComparator implements Comparator {

        /**
         * Null below API 26, where compare never reads it; the fixed English locale keeps month
         * parsing independent of the device language.
         */
        public final DateTimeFormatter modernFormatter =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (DateTimeFormatter
                .ofPattern("dd-MMM-yyyy", Locale.ENGLISH)) : null;

        @Override
        public int compare( Object expense1, Object expense2) {
            try {
                // On the java.time branch an unparseable date raises DateTimeParseException, which
                // is unchecked and so is not caught by the ParseException handler.
                return (expense1 != null && expense2 != null)
                        ?
                        ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
                        ? (LocalDate.parse
                        (((GroupExpenseModel) expense2 ).getDate(),modernFormatter))
                                .compareTo(
                        (LocalDate.parse (((GroupExpenseModel) expense1).getDate(),modernFormatter)
                )): ((dateFormat.parse ( ((GroupExpenseModel) expense2 ).getDate()))
                        .compareTo(dateFormat.parse(((GroupExpenseModel) expense1 ).getDate())) ))
                        : 0;
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Declared after compare but initialised during construction, so it is ready before any
         * compare call; unlike modernFormatter it uses the default locale.
         */
        public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        // Rethrows a checked exception unchanged, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * Requests the messaging token for the default FirebaseApp; getToken returns at once, and when
     * the task finishes its outcome goes to an OnCompleteHandler built with this helper.
     */
    public final void fetchToken() {
        FirebaseMessaging firebaseMsgInstance;
        synchronized (FirebaseMessaging.class) {
            firebaseMsgInstance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        Task<String> tokenTask = firebaseMsgInstance.getToken();

        tokenTask.addOnCompleteListener(new OnCompleteHandler(this));
    }

    public final int generateId() {
        // Divides the current epoch milliseconds by a random divisor from 1020 to 1029 and
        // truncates to int, e.g. 2,050,000 ms / 1025 gives 2000; two calls can return the same
        // value.
        return (int) (System.currentTimeMillis() / (1020 + new Random().nextInt(10)));
    }

    public final String todayDate() {
        // Formats the current time as yyyy-MM-dd in the default time zone, a different pattern
        // from the dd-MMM-yyyy strings the comparators parse.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();
    }

    // Returns the month abbreviations contained in the input, in calendar order.
    public final List<String> filterMonths( List<String> months) {
        List monthsList = new ArrayList<>();
        List result = new ArrayList<>();
        monthsList.add("Jan");
        monthsList.add("Feb");
        monthsList.add("Mar");
        monthsList.add("Apr");
        monthsList.add("May");
        monthsList.add("Jun");
        monthsList.add("Jul");
        monthsList.add("Aug");
        monthsList.add("Sep");
        monthsList.add("Oct");
        monthsList.add("Nov");
        monthsList.add("Dec");

        // Because the loop walks the fixed list, duplicates collapse and entries differing in case
        // are dropped, e.g. [Mar, Jan, Mar, jan] gives [Jan, Mar].
        for (final String month : (Iterable<String>) monthsList) {
            if (months.contains(month)) {
                result.add(month);
            }
        }

        return result;
    }

    public final String getUserName() {
        // Each getter returns null when its key has never been written.
        return prefs.getString("userName", null);
    }

    public final String getPhoneNumber() {
        return prefs.getString("phoneNum", null);
    }

    public final String getProfilePic() {
        return prefs.getString("profilePic", null);
    }

    public final boolean setUserName( String value) {
        // commit writes synchronously and returns false if the write failed; it also flushes
        // anything still staged on the shared editor.
        return prefsEditor.putString("userName", value).commit();
    }

    public final SharedPreferences.Editor setNotifDate( String value) {
        // Only stages the value and returns the editor; it reaches the file once the caller or a
        // later setter commits or applies this same editor.
        return prefsEditor.putString("notifDate",value);
    }

    public final boolean setDetailsEntered(boolean value) {
        boolean committed = prefsEditor.putBoolean("isDetailsEntered", value).commit();
        return committed;
    }

    public final boolean setLoggedIn(boolean value) {
        boolean committed = prefsEditor.putBoolean("isLoggedIn", value).commit();
        return committed;
    }

    public final boolean isValidEmail( String target) {
        Pattern pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(target);
        return matcher.find();
    }

    public PrefsHelper(Context context) {
        // MODE_PRIVATE limits the file to this app, and every PrefsHelper opens the same "Data"
        // file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Data",Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"Data\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        // This one editor is reused by all setters for the object's lifetime.
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
        this.prefsEditor = editor;
        this.amountComparator = new ExpenseAmountComparator();
        this.expenseDateComparator = new ExpenseDateComparator();
        this.groupDateComparator = new GroupDateComparator();
    }
}
