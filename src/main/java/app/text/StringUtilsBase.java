package app.text;

/**
 * Base class of StringUtilsKt; it holds nothing.
 */
public class StringUtilsBase {
}
