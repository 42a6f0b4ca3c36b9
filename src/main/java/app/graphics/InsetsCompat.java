/*
 * Immutable left, top, right and bottom insets that convert to and from the platform Insets type.
 * Equality and hashing go by the four values, so two instances holding the same numbers compare
 * and hash alike.
 */
package app.graphics;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // All-zero input returns the shared EMPTY instance instead of a new object, although
        // calling the constructor directly always allocates.
        return (left != 0 || top != 0 || right != 0 || bottom != 0) ? new InsetsCompat(left, top, right, bottom) : EMPTY;
    }

    public static InsetsCompat fromPlatform(Insets insets) {
        return InsetsCompat.of(
                insets.left,
                insets.top,
                insets.right,
                insets.bottom
        );
    }

    /**
     * Builds a new platform Insets from the four fields on each call.
     */
    public Insets toPlatform() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || InsetsCompat.class != o.getClass()) return false;

        InsetsCompat insets = (InsetsCompat) o;

        if (this.bottom != insets.bottom) return false;
        if (this.left != insets.left) return false;
        if (this.right != insets.right) return false;
        return this.top == insets.top;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in left, top, right, bottom order, so for (1,
        // 2, 3, 4) the result goes 1, 33, 1026, then 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}
