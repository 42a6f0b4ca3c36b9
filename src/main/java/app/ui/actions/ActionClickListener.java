/*
 * Routes click events for seven screens through one listener: each constructor stores its screen
 * and a kind code, and onClick switches on that code to run the matching action. Sign-in checks
 * the typed phone number and navigates to OTP verification with it in a Bundle. Three expense and
 * group screens simply finish. The split sheet checks that the splits add up to the amount before
 * passing them on, join-group submits the invite code and observes the result, and onboarding
 * steps through its pages before opening authentication.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.seldavik.zed.R;
import com.seldavik.zed.data.models.SplitModel;
import com.seldavik.zed.ui.auth.AuthActivity;
import com.seldavik.zed.ui.auth.signIn.SignInFragment;
import com.seldavik.zed.ui.expenseView.ExpenseViewActivity;
import com.seldavik.zed.ui.group.groupDetails.GroupDetailsActivity;
import com.seldavik.zed.ui.group.groupExpenseView.GroupExpenseViewActivity;
import com.seldavik.zed.ui.group.manageGroups.joinGroup.JoinGroupFragment;
import com.seldavik.zed.ui.onboarding.OnBoardingActivity;

import adapters.SplitUnequallyAdapter;

import java.io.Serializable;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

import n5.r4_2;

import t6.e_2;
import kotlin.ranges.RangesKt;

import app.upload.ResultHandler;

import ia.SplitCallback;

import kotlin.ranges.IntRange;

import split.SplitBetweenBottomSheet;

import groupJoin.GroupJoinViewModel;

// kind: 0=SignInFragment, 1=ExpenseViewActivity, 2=GroupDetailsActivity,
//       3=GroupExpenseViewActivity, 4=SplitBetweenBottomSheet,
//       5=JoinGroupFragment, 6=OnBoardingActivity
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Picks the onClick branch; each constructor sets one value from 0 to 6, so the default branch
   * only ever runs for 6.
   */
  public final int kind;
  /**
   * Held as Object and cast back in onClick to the screen type that matches kind, so the two must
   * always be set together.
   */
  public final Object target;

  public ActionClickListener(SignInFragment target) {
    this.kind = 0;
    this.target = target;
  }

  public ActionClickListener(ExpenseViewActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public ActionClickListener(GroupDetailsActivity target) {
    this.kind = 2;
    this.target = target;
  }

  public ActionClickListener(GroupExpenseViewActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public ActionClickListener(JoinGroupFragment target) {
    this.kind = 5;
    this.target = target;
  }

  public ActionClickListener(OnBoardingActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public ActionClickListener(SplitBetweenBottomSheet target) {
    this.kind = 4;
    this.target = target;
  }

  // Parses a base-10 integer, or returns null when the text is not one.
  private static BigInteger toBigIntegerOrNull(String value) {
    r4_2.d(10);
    // Empty text is not a number, so it yields null before any character is inspected.
    int length = value.length();
    if (length == 0) {
      return null;
    }
    // A single character must be a digit, so a lone minus sign is rejected.
    if (length == 1) {
      if (Character.digit(value.charAt(0), 10) < 0) {
        return null;
      }
    } else {
      // Longer text may start with a minus sign, which is skipped, and every other character must
      // be a decimal digit, so "-42" parses but "+42" and "4 2" give null.
      for (int i = value.charAt(0) == '-' ? 1 : 0; i < length; i++) {
        if (Character.digit(value.charAt(i), 10) < 0) {
          return null;
        }
      }
    }
    r4_2.d(10);
    // Reached only after the checks, so the constructor sees digits with at most one leading minus
    // sign.
    return new BigInteger(value, 10);
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        SignInFragment target = (SignInFragment) this.target;
        int DEFAULT_ARG = SignInFragment.DEFAULT_ARG;
        e_2.o(target, "this$0");

        // The text is kept on the fragment because the navigation step below reads the number from
        // there.
        target.pendingPhone = String.valueOf(
                ((TextInputEditText) (target.getView() == null ? null : target.getView().findViewById(R.id.phone_input))).getText());
        boolean isNotEmpty = target.pendingPhone.length() > 0;

        boolean isValidPhone = false;
        if (isNotEmpty) {
          // Everything after the first character has to be a number.
          IntRange range = RangesKt.until(1, target.pendingPhone.length());
          e_2.o(range, "range");
          // range.getLast() is length minus 2, so adding 1 gives the end index and the substring
          // runs from index 1 to the end; for "+919876543210" it is "919876543210".
          String substring = target.pendingPhone.substring(range.getFirst(), range.getLast() + 1);
          e_2.m(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
          Log.d("Numeric", substring + " , " + target.pendingPhone);
          // Validity needs at least ten characters and a digit-only tail, and the first character
          // is not checked: "9876543210" passes, "98765" fails on length and "98765-4321" fails
          // the parse.
          isValidPhone = !TextUtils.isEmpty(target.pendingPhone) && target.pendingPhone.length() >= 10 && toBigIntegerOrNull(substring) != null;
        }

        // Empty and malformed input get the same error text on the phone field, and neither
        // navigates.
        if (!isNotEmpty) {
          View root = target.getView();
          ((TextInputEditText) (root == null ? null : root.findViewById(R.id.phone_input))).setError("Invalid phone number.");
        } else if (!isValidPhone) {
          View root = target.getView();
          ((TextInputEditText) (root == null ? null : root.findViewById(R.id.phone_input))).setError("Invalid phone number.");
        }

        if (isValidPhone) {
          String phoneNumber = target.pendingPhone;
          if (phoneNumber == null) {
            e_2.z("phoneNumber");
            throw null;
          }
          // The phone number is the only entry, so the Bundle ends up with one key.
          Pair<String, Object>[] pairsToBundle = new Pair[]{
                  new Pair<>("phoneNumber", phoneNumber)
          };

          Bundle result = new Bundle(pairsToBundle.length);
          // Each value is matched against Bundle's put methods in this order; a String is a
          // CharSequence, so the phone number is stored with putCharSequence, and a type with no
          // matching branch throws IllegalArgumentException.
          for (Pair<String, Object> pair : pairsToBundle) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
              result.putString(key, null);
            } else if (value instanceof Boolean) { result.putBoolean(key, (Boolean) value); }
            else if (value instanceof Byte) { result.putByte(key, (Byte) value); }
            else if (value instanceof Character) { result.putChar(key, (Character) value); }
            else if (value instanceof Double) { result.putDouble(key, (Double) value); }
            else if (value instanceof Float) { result.putFloat(key, (Float) value); }
            else if (value instanceof Integer) { result.putInt(key, (Integer) value); }
            else if (value instanceof Long) { result.putLong(key, (Long) value); }
            else if (value instanceof Short) { result.putShort(key, (Short) value); }
            else if (value instanceof Bundle) { result.putBundle(key, (Bundle) value); }
            else if (value instanceof CharSequence) { result.putCharSequence(key, (CharSequence) value); }
            else if (value instanceof Parcelable) { result.putParcelable(key, (Parcelable) value); }
            else if (value instanceof boolean[]) { result.putBooleanArray(key, (boolean[]) value); }
            else if (value instanceof byte[]) { result.putByteArray(key, (byte[]) value); }
            else if (value instanceof char[]) { result.putCharArray(key, (char[]) value); }
            else if (value instanceof double[]) { result.putDoubleArray(key, (double[]) value); }
            else if (value instanceof float[]) { result.putFloatArray(key, (float[]) value); }
            else if (value instanceof int[]) { result.putIntArray(key, (int[]) value); }
            else if (value instanceof long[]) { result.putLongArray(key, (long[]) value); }
            else if (value instanceof short[]) { result.putShortArray(key, (short[]) value); }
            else if (value instanceof Object[]) {
              Class<?> componentType = value.getClass().getComponentType();
              e_2.l(componentType);
              // Object arrays are placed by element type, tried as Parcelable, then String, then
              // CharSequence, then Serializable.
              if (Parcelable.class.isAssignableFrom(componentType)) {
                result.putParcelableArray(key, (Parcelable[]) value);
              } else if (String.class.isAssignableFrom(componentType)) {
                result.putStringArray(key, (String[]) value);
              } else if (CharSequence.class.isAssignableFrom(componentType)) {
                result.putCharSequenceArray(key, (CharSequence[]) value);
              } else if (Serializable.class.isAssignableFrom(componentType)) {
                result.putSerializable(key, (Serializable) value);
              } else {
                String valueType = componentType.getCanonicalName();
                throw new IllegalArgumentException("Illegal value array type " + valueType + " for key \"" + key + "\"");
              }
            } else if (value instanceof Serializable) { result.putSerializable(key, (Serializable) value); }
            else if (value instanceof IBinder) {
              result.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
              result.putSize(key, (Size) value);
            } else if (value instanceof SizeF) {
              result.putSizeF(key, (SizeF) value);
            } else { throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\""); }
          }
          NavController navController = target.navController;
          if (navController == null) {
            e_2.z("navController");
            throw null;
          }
          // The OTP destination reads the number from the Bundle under "phoneNumber".
          navController.navigate(R.id.action_signInFragment_to_otpVerificationFragment, result);
        }
        return;
      }
      case 1: {
        ExpenseViewActivity target = (ExpenseViewActivity) this.target;
        int DEFAULT_VALUE = ExpenseViewActivity.DEFAULT_VALUE;
        e_2.o(target, "this$0");
        // Cases 1 to 3 do nothing but close their activity, returning to the screen beneath it.
        target.finish();
        return;
      }
      case 2: {
        GroupDetailsActivity target = (GroupDetailsActivity) this.target;
        e_2.o(target, "this$0");
        target.finish();
        return;
      }
      case 3: {
        GroupExpenseViewActivity target = (GroupExpenseViewActivity) this.target;
        e_2.o(target, "this$0");
        target.finish();
        return;
      }
      case 4: {
        SplitBetweenBottomSheet target = (SplitBetweenBottomSheet) this.target;
        e_2.o(target, "this$0");

        List<SplitModel> splitModels = SplitUnequallyAdapter.splitModels;
        e_2.l(splitModels);
        // With no split rows the click does nothing at all: no toast and no dismissal.
        if (!splitModels.isEmpty()) {
          float totalAmount = 0.0f;
          List<SplitModel> splitModels1 = SplitUnequallyAdapter.splitModels;
          e_2.l(splitModels1);
          // Sums each row from the adapter's shared static list, the same list the listener
          // receives. For example, an amount of 100 split as 33.33, 33.33 and 33.34 may sum to
          // 99.99999 as a float, yet both sides round to 10000 cents and pass.
          for (SplitModel splitModel : splitModels1) totalAmount += splitModel.getAmount();

          // Equal splits skip the total check. Otherwise the float sum must equal amount to
          // the cent, as a float sum of amounts with cents can miss the total by a fraction.
          if (target.isEqualSplit || Math.round(target.amount * 100) == Math.round(totalAmount * 100)) {
            SplitCallback listener = SplitBetweenBottomSheet.resultListener;
            e_2.l(listener);
            // The listener receives the splits before the sheet is dismissed.
            listener.onSplitsSelected(SplitUnequallyAdapter.splitModels);
            target.dismiss();
          } else {
            // On a mismatch the sheet stays open so the user can correct the amounts.
            Toast.makeText(target.requireContext(), "Invalid distribution of expense amount", Toast.LENGTH_SHORT).show();
          }
        }
        return;
      }
      case 5: {
        JoinGroupFragment target = (JoinGroupFragment) this.target;
        int defaultValue = JoinGroupFragment.defaultValue;
        e_2.o(target, "this$0");
        String accessCode = ((EditText) (target.getView() == null ? null : target.getView().findViewById(R.id.edt_invite_code))).getText().toString();
        // Only emptiness is checked, so any non-empty code, even one of spaces, goes to the
        // repository.
        boolean isNotNull = accessCode.length() != 0;
        if (!isNotNull) {
          View root = target.getView();
          ((EditText) (root == null ? null : root.findViewById(R.id.edt_invite_code))).setError("Invalid access code !");
        }
        if (isNotNull) {
          GroupJoinViewModel groupJoinViewModel = (GroupJoinViewModel) target.viewModel.getValue();
          Objects.requireNonNull(groupJoinViewModel);
          // The join request starts before the result observer is attached. Each click with a
          // non-empty code replaces the earlier click's observer and clears its result.
          groupJoinViewModel.joined.removeObservers(target.getViewLifecycleOwner());
          groupJoinViewModel.joined.k(null);
          groupJoinViewModel.repository.joinGroup(accessCode);
          ((GroupJoinViewModel) target.viewModel.getValue()).joined.e(target.getViewLifecycleOwner(), new ResultHandler(target, accessCode));
        }
        return;
      }
      default: {
        OnBoardingActivity target = (OnBoardingActivity) this.target;
        int defaultValue = OnBoardingActivity.defaultValue;
        e_2.o(target, "this$0");
        ViewPager2 onBoardingViewPager = target.onBoardingViewPager;
        if (onBoardingViewPager == null) {
          e_2.z("onBoardingViewPager");
          throw null;
        }
        // Pages 0 and 1 advance by one, page 2 ends onboarding, and any other index is ignored.
        switch (onBoardingViewPager.getCurrentItem()) {
          default: break;
          case 0: {
            ViewPager2 onBoardingViewPager1 = target.onBoardingViewPager;
            if (onBoardingViewPager1 == null) {
              e_2.z("onBoardingViewPager");
              throw null;
            }
            onBoardingViewPager1.setCurrentItem(1);
            break;
          }
          case 1: {
            ViewPager2 onBoardingViewPager2 = target.onBoardingViewPager;
            if (onBoardingViewPager2 == null) {
              e_2.z("onBoardingViewPager");
              throw null;
            }
            onBoardingViewPager2.setCurrentItem(2);
            break;
          }
          case 2:
            // The first-launch flag lives under "isFirstTime" in the private "Data" preferences.
            SharedPreferences sharedPreferences = target.getSharedPreferences("Data", Context.MODE_PRIVATE);
            e_2.m(sharedPreferences, "context.getSharedPreferences(\"Data\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            e_2.m(editor, "sharedPreferences.edit()");
            new SimpleDateFormat("DD-MMM-yyyy");
            new SimpleDateFormat("DD-MMM-yyyy");
            if (Build.VERSION.SDK_INT >= 26) {
              DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
            }
            // commit writes synchronously, so the flag is stored as false before the auth screen
            // starts.
            editor.putBoolean("isFirstTime", false).commit();
            Context applicationContext = target.getApplicationContext();
            target.startActivity(new Intent(applicationContext, AuthActivity.class));
            // Finishing removes onboarding from the back stack, so back from authentication does
            // not return to it.
            target.finish();
            break;
        }
      }
    }
  }
}
