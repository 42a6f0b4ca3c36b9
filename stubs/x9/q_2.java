// Compile-level stand-in for Gson's LazilyParsedNumber (shrunk name; library copy app/json): a number kept
// as its text and parsed when read.
package x9;

import java.math.BigDecimal;

public final class q_2 extends Number {
    public final String value;

    public q_2(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        return new BigDecimal(value).intValue();
    }

    @Override
    public long longValue() {
        return new BigDecimal(value).longValue();
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
