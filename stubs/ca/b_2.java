// Compile-level stand-in for Gson's JsonToken (shrunk name; library copy app/json).
package ca;

public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
