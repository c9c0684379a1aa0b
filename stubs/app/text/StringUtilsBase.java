// Stand-in: the base type of the unreached StringUtilsKt copy, which no job uses; the least it
// needs to compile.
package app.text;

/**
 * Base class of StringUtilsKt; it holds nothing.
 */
public class StringUtilsBase {
}
