/*
 * Holds a primary and a secondary value, both fixed at construction, as one pair.
 */
package app.pairs;

import hc.PrimaryValue;
import hc.SecondaryValue;

public final class ValuePair {
    public ValuePair(PrimaryValue primary, SecondaryValue secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final PrimaryValue primary;
    public final SecondaryValue secondary;
}
