package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

/**
 * Letter avatars for users without a picture: the first letter of the name in white on a colour
 * chosen from the name, so one name always gets the same colour.
 */
public final class ImageHelper {
    /** Shape 1 is a circle; any other shape fills the whole square. */
    public static final int CIRCLE = 1;

    public static final BitmapDrawable createTextDrawable(Context context, int size, int shape, String name) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(Color.HSVToColor(new float[]{(name.hashCode() & 0x7fffffff) % 360, 0.5f, 0.8f}));
        if (shape == CIRCLE) {
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, background);
        } else {
            canvas.drawRect(0, 0, size, size, background);
        }
        Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);
        letter.setColor(Color.WHITE);
        letter.setTextSize(size / 2f);
        letter.setTextAlign(Paint.Align.CENTER);
        String text = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
        // The baseline is moved down by half the text height so the letter sits in the middle.
        canvas.drawText(text, size / 2f, size / 2f - (letter.descent() + letter.ascent()) / 2f, letter);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Glide options that show the letter avatar when the picture cannot be loaded. */
    public static final RequestOptions getProfileImageOptions(Context context, int size, int shape, String name) {
        return new RequestOptions().error(createTextDrawable(context, size, shape, name));
    }
}
