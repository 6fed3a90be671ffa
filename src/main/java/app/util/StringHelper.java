/*
 * Static one-line helpers that parse whole numbers from edit fields, strings and Editables, apply
 * a multiply-and-add, and build strings from parts. Helpers that take a StringBuilder append to
 * the caller's builder in place, so it keeps the added text after the call. Two helpers serve
 * Binder code: one passes a message and cause to C2 and returns a new RemoteException, the other
 * reads a strong binder from a Parcel as an IObjectWrapper and recycles the Parcel.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.text.DecimalFormat;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {


    /**
     * Text that is empty or not a base-10 long throws NumberFormatException, and the arithmetic
     * wraps on long overflow. Example: text "12" with multiplier 100 and addend 5 gives 1205.
     */
    public static Long parseTextLinear(AppCompatEditText editText, long multiplier, long addend) {
        return Long.parseLong(editText.getText().toString()) * multiplier + addend;
    }

    /**
     * Example: "7" with multiplier 3 and addend 1 gives 22; null or non-numeric input throws
     * NumberFormatException.
     */
    public static Long parseLinear(String string, long multiplier, long addend) {
        return Long.parseLong(string) * multiplier + addend;
    }

    /**
     * Capacity only sizes the initial buffer and never limits the result. Example: prefix "x=" and
     * value 4 give "x=4".
     */
    public static String concatWithInt(int capacity, String prefix, int value) {
        return (new StringBuilder(capacity)).append(prefix).append(value).toString();
    }

    /**
     * Shifts value so that from maps to zero, then scales and adds offset. Example: value 5, from
     * 2, scale 10, offset 1 gives 31.
     */
    public static float lerpScaled(float value, float from, float scale, float offset) {
        return (value - from) * scale + offset;
    }

    /**
     * Multiplies before the integer division, which truncates toward zero, and the product can
     * overflow int. Example: 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11.
     */
    public static int scaleAndOffsetInt(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * Joins strings and ints in argument order. Example: "a", 1, "b", 2 gives "a1b2".
     */
    public static String concatFive(int capacity, String s0, int i0, String s1, int i1) {
        return (new StringBuilder(capacity)).append(s0).append(i0).append(s1).append(i1).toString();
    }

    public static String concatThree(int capacity, String prefix, String suffix) {
        return (new StringBuilder(capacity)).append(prefix).append(suffix).toString();
    }

    public static String concatFour(int capacity, String s0, String s1, String s2) {
        return (new StringBuilder(capacity)).append(s0).append(s1).append(s2).toString();
    }

    /**
     * getChildCount counts the child views currently attached to the RecyclerView, not the
     * adapter's items. The whole builder text is returned, not just the count.
     */
    public static String appendViewCount(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.getChildCount());
        return builder.toString();
    }

    /**
     * Example: "25" times 4 with pattern "#,##0" appends "100", then the suffix. Non-numeric text
     * throws before anything is appended.
     */
    public static String appendFormattedProduct(String string, long multiplier, DecimalFormat decimalFormat, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(decimalFormat.format(Long.parseLong(string) * multiplier));
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment enters the string through its toString(), and a null fragment becomes
        // "null".
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendFormatted(DecimalFormat decimalFormat, long value, StringBuilder builder, String suffix) {
        builder.append(decimalFormat.format(value));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The int multiplier is widened to long, so the product is computed in long arithmetic.
     */
    public static long parseEditableTimes(Editable editable, int multiplier) {
        return Long.parseLong(editable.toString()) * multiplier;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderFour(int capacity, String s0, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s0).append(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilderOf(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * Appends both strings to the caller's builder and returns a DecimalFormat built only from
     * pattern; the builder text does not affect the format. An invalid pattern throws
     * IllegalArgumentException after the appends.
     */
    public static DecimalFormat createDecimalFormat(StringBuilder builder, String first, String second, String pattern) {
        builder.append(first);
        builder.append(second);
        return new DecimalFormat(pattern);
    }

    public static void appendLong(long value, StringBuilder builder, String suffix) {
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Logs the builder's full text after the fragment is appended, so any earlier contents of the
     * builder appear in the log line too.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * The comparison uses String.equals, so an o that is not a String, such as a StringBuilder
     * with the same text, never matches.
     */
    public static boolean textEquals(AppCompatEditText editText, Object o) {
        return editText.getText().toString().equals(o);
    }

    public static boolean textEqualsString(AppCompatEditText editText, String string) {
        return editText.getText().toString().equals(string);
    }

    public static int addTextInt(AppCompatEditText editText, int addend) {
        return Integer.parseInt(editText.getText().toString()) + addend;
    }

    /**
     * String.valueOf turns a null argument into "null", so null counts as length 4 instead of
     * throwing.
     */
    public static int lengthPlus(String string, int addend) {
        return String.valueOf(string).length() + addend;
    }

    /**
     * The message and cause go only to C2; the returned exception carries neither.
     */
    public static RemoteException createRemoteException(String message, Throwable tr) {
        d.c.b.b.a.w.a.C2(message, tr);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the read, so the caller must not use it again.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

}
